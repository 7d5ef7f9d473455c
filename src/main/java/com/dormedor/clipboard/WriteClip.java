/*
 * Serializes clipboard data into a temporary file through a RandomAccessFile, writing big-endian
 * primitives, length-prefixed strings and length-prefixed arrays, with size helpers that predict
 * those byte counts for headers. It also deduplicates images: findSameImage and findSameWMF keep
 * the parallel imageList/imageTypeList vectors and return the index of an equal entry, or append a
 * new one and return its index, so callers can refer to images by position. writeImage() later
 * dumps every collected entry to a second temp file. init must run before any write method,
 * because output stays null until then.
 */
package com.dormedor.clipboard;

import com.dormedor.TUtil;

import java.awt.Color;
import java.awt.Image;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.Vector;

public class WriteClip{
	/**
	 * Target of every write method; null until init, so earlier writes throw NullPointerException.
	 */
	private RandomAccessFile output = null;
	/**
	 * Holds BufferedImage, full temp-path String or WMF byte[] entries; index i matches index i of
	 * imageTypeList, and the find methods return positions in this list.
	 */
	private Vector imageList;
	/**
	 * One Byte per imageList entry; 3 marks a WMF byte array.
	 */
	private Vector imageTypeList;
	private int imageIndex;
	private RandomAccessFile imageraf;
	private RandomAccessFile traf;

	public WriteClip(){
		output = null;
		imageIndex = 0;
		imageList = new Vector(1,1);
		imageTypeList = new Vector(1,1);
	}

	/**
	 * The old clipboard.tmp is deleted first because "rw" mode keeps an existing file's bytes, so
	 * a shorter new write would leave a stale tail. mkdir creates only the last directory level.
	 */
	public void init()throws IOException{
		File f = new File(TUtil.getTempPath());
		if(!f.exists())
			f.mkdir();

		f = new File(TUtil.getTempPath() + "clipboard.tmp");
		if(f.exists())
			f.delete();

		output = new RandomAccessFile(f,"rw");
	}

	/**
	 * Errors are swallowed, including the NullPointerException when init was never called.
	 */
	public void Close(){
		try{
			output.close();
		}catch(IOException e){
		}catch(Exception e){
		}
	}

	/**
	 * The length counts the team byte plus writeString's 4-byte prefix and string bytes, e.g.
	 * processId "ab" gives 1 + (2 + 4) = 7, exactly the bytes written after the length.
	 */
	public void writeClipBoardHeader(byte team,String processId)throws IOException{
		output.writeShort(101);
		int pdlLength = 1 + getStringLength(processId);	//team + processId
		output.writeInt(pdlLength);
		output.writeByte(team);
		writeString(processId);
	}

	/**
	 * The caller supplies the payload length, typically from getArraySize or getStringLength.
	 */
	public void writeHeader(short pdlName,int pdlLength)throws IOException{
		output.writeShort(pdlName);
		output.writeInt(pdlLength);
	}

	/**
	 * A null array writes nothing at all, not even a length prefix, unlike writeString and
	 * writeArray.
	 */
	public void write(byte[] barray)throws IOException{
		if(barray==null)
			return;

		output.write(barray);
	}

	/**
	 * Only the low 8 bits of b are written; writeShort likewise keeps the low 16 bits.
	 */
	public void writeByte(int b)throws IOException{
		output.writeByte((byte)b);
	}

	public void writeBoolean(boolean b)throws IOException{
		output.writeBoolean(b);
	}

	public void writeShort(int s)throws IOException{
		output.writeShort((short)s);
	}

	public void writeChar(char c)throws IOException{
		output.writeChar(c);
	}

	public void writeInt(int i)throws IOException{
		output.writeInt(i);
	}

	/**
	 * Writes the row count, then each row through writeArray with its own length prefix; e.g.
	 * {{1f,2f},{}} gives 4 + (4+8) + 4 = 20 bytes, matching getArraySize for float[][]. A null fa
	 * throws.
	 */
	public void writeDoubleDimensionFloatArray(float[][] fa)throws IOException{
		int len=fa.length;
		output.writeInt(len);
		if(len>0){
			for(int i=0;i<len;i++)
			writeArray(fa[i]);
		}
	}

	public void writeFloat(float f)throws IOException{
		output.writeFloat(f);
	}

	public void writeDouble(double d)throws IOException{
		output.writeDouble(d);
	}

	public void writeLong(long l)throws IOException{
		output.writeLong(l);
	}

	/**
	 * Null and empty strings both write length 0, so a reader cannot tell them apart; bytes use
	 * the platform default charset, as getStringLength does.
	 */
	public void writeString(String s)throws IOException{
		byte[] sb=new byte[0];
		if(s!=null){
			sb=s.getBytes();
		}
		output.writeInt(sb.length);
		output.write(sb);
	}

	/**
	 * getRGB gives packed ARGB; null writes 0, the same value as fully transparent black.
	 */
	public void writeColor(Color color)throws IOException{
		if(color!=null)
			output.writeInt(color.getRGB());
		else{
			output.writeInt(0);
		}
	}

	public void writeImage(Image image,byte comp)throws IOException{
			//do nothing
	}
	
	/**
	 * Null or any type not listed in getArrayLength, including float[][], gives length 0 and no
	 * elements.
	 */
	public void writeArray(Object array)throws IOException{
		int len = getArrayLength(array);
		output.writeInt(len);
		if(len>0){
			writeArrayValue(array, len);
		}
	}
	
	/**
	 * String[][] recurses through writeArray, so each row gets its own count prefix.
	 */
	private void writeArrayValue(Object obj,int len)throws IOException{
		if(obj==null){
			//do nothing
		}else if(obj instanceof byte[]){
			for(int i=0;i<len;i++ )
				writeByte(((byte[])obj)[i]);
		}else if(obj instanceof short[]){
			for(int i=0;i<len;i++ )
				writeShort(((short[])obj)[i]);
		}else if(obj instanceof char[]){
			for(int i=0;i<len;i++ )
				writeChar(((char[])obj)[i]);					
		}else if(obj instanceof int[]){
			for(int i=0;i<len;i++ )
				writeInt(((int[])obj)[i]);			
		}else if(obj instanceof float[]){
			for(int i=0;i<len;i++ )
				writeFloat(((float[])obj)[i]);			
		}else if(obj instanceof double[]){
			for(int i=0;i<len;i++ )
				writeDouble(((double[])obj)[i]);			
		}else if(obj instanceof long[]){
			for(int i=0;i<len;i++ )
				writeLong(((long[])obj)[i]);			
		}else if(obj instanceof String[]){
			for(int i=0;i<len;i++ )
				writeString(((String[])obj)[i]);			
		}else if(obj instanceof String[][]){
			for(int i=0;i<len;i++ )
				writeArray(((String[][])obj)[i]);			
		}
	}	
	
	/**
	 * Element count of the first dimension; 0 for null or an unlisted type.
	 */
	public int getArrayLength(Object obj){
		int len = 0;
		if(obj==null){
			len=0;
		}else if(obj instanceof byte[]){
			len = ((byte[])obj).length;
		}else if(obj instanceof short[]){
			len = ((short[])obj).length;
		}else if(obj instanceof char[]){
			len = ((char[])obj).length;
		}else if(obj instanceof int[]){
			len = ((int[])obj).length;
		}else if(obj instanceof float[]){
			len = ((float[])obj).length;
		}else if(obj instanceof double[]){
			len = ((double[])obj).length;
		}else if(obj instanceof long[]){
			len = ((long[])obj).length;
		}else if(obj instanceof String[]){
			len = ((String[])obj).length;
		}else if(obj instanceof String[][]){
			len = ((String[][])obj).length;
		}
		return len;
	}
	
	/**
	 * Predicts the bytes writeArray or writeDoubleDimensionFloatArray produce: a 4-byte count plus
	 * element bytes, e.g. int[3] gives 3*4 + 4 = 16. Null and unlisted types give 4, matching the
	 * zero count writeArray writes.
	 */
	public int getArraySize(Object obj){
		int ret=4;
		int len = getArrayLength(obj);
		String[] str=null;
		String[][] str2;
		float[][]f2;
		if(obj instanceof byte[]){
			ret=len+4;
		}else if(obj instanceof short[]){
			ret=len*2+4;
		}else if(obj instanceof char[]){
			ret=len*2+4;
		}else if(obj instanceof int[]){
			ret=len*4+4;
		}else if(obj instanceof float[]){
			ret=len*4+4;			
		}else if(obj instanceof double[]){
			ret=len*8+4;
		}else if(obj instanceof long[]){
			ret=len*8+4;
		}else if(obj instanceof String[]){
			str=(String[])obj;
			ret=getStringArrayLength(str);
		}else if(obj instanceof String[][]){
			str2=(String[][])obj;
			// Each row adds its own count plus contents to the outer 4.
			len=((String[][])obj).length;
			for(int i=0;i<len;i++)
				ret=ret+getArraySize(str2[i]);
		}else if(obj instanceof float[][]){
			f2=(float[][])obj;
			len=((float[][])obj).length;
			for(int i=0;i<len;i++)
				ret=ret+getArraySize(f2[i]);
		}else{
			ret=4;
		}
		return ret;
	}

	public void printFilePointer()throws IOException{
	}

	private int getStringArraySize(String[] sArray){
		int size = 4;	//array length
		if(sArray==null || sArray.length<=0)
			return size;
			
		for(int i=0;i<sArray.length;i++){
			size += getStringLength(sArray[i]);
		}
		return size;
	}

	/**
	 * Outer count plus each string's prefixed size, e.g. {"a", null} gives 4 + 5 + 4 = 13.
	 */
	public int getStringArrayLength(String[] sArray){
		int bytes = 4;
		if(sArray==null || sArray.length<=0)
			return bytes;
		
		for(int i=0;i<sArray.length;i++){
			bytes += getStringLength(sArray[i]);
		}
		return bytes;
	}
	
	/**
	 * Null gives 4, since getArrayLength returns 0 and the loop does not run.
	 */
	public int getString2ArrayLength(String[][] s2Array){
		int bytes = 4;
		int sal = getArrayLength(s2Array);
		for(int i=0;i<sal;i++){
			bytes += getStringArrayLength(s2Array[i]);
		}
		return bytes;
	}

	/**
	 * Counts encoded bytes, not characters, so multi-byte characters add more than one; null still
	 * costs the 4-byte prefix.
	 */
	public int getStringLength(String s){
		if(s==null)
			return 4;

		return s.getBytes().length + 4;
	}

	/**
	 *  Comparison image color for image comparison
	 */
	public int findSameImage(byte image_type,Image image){
		// A non-BufferedImage fails the cast with ClassCastException and is converted through
		// TUtil.createBufferedImage. An empty list takes the first slot at once.
		if(image == null)
			return -1;

		BufferedImage targetBufferedImage = null;
		Object o;
		int imageListLength = imageList.size();
		try{
			targetBufferedImage = (BufferedImage)image;
		}catch(Exception e){
			targetBufferedImage = TUtil.createBufferedImage(image, image_type);
		}

		if(imageListLength == 0){
			imageList.addElement(targetBufferedImage);
			imageTypeList.addElement(new Byte(image_type));
			return 0;
		}

		for(int i=0;i<imageListLength;i++){
			// Type 3 entries hold WMF byte arrays, never images.
			if(((Byte)imageTypeList.elementAt(i)).byteValue() == 3)
				continue;

			if(!((o = imageList.elementAt(i)) instanceof BufferedImage))
				continue;

			if(o.equals(targetBufferedImage))
				return i;
		}

		// Second pass compares pixels; width and height must match first, since isSameColor reads
		// the target at the source's coordinates.
		for(int j=0;j<imageListLength;j++){
			if(!((o = imageList.elementAt(j)) instanceof BufferedImage))
				continue;

			BufferedImage sourceBufferedImage = (BufferedImage)imageList.elementAt(j);
			if(sourceBufferedImage.getWidth()!=targetBufferedImage.getWidth())
				continue;

			if(sourceBufferedImage.getHeight()!=targetBufferedImage.getHeight())
				continue;

			if(isSameColor(sourceBufferedImage, targetBufferedImage))
				return j;
		}
		// No match in either pass: the image is added and its new index returned.
		imageList.addElement(targetBufferedImage);
		imageTypeList.addElement(new Byte(image_type));
		return imageList.size()-1;
	}

	/**
	 * The name is resolved against the temp path and the full path is stored. A missing file, or
	 * any exception while comparing, returns -1 without adding an entry.
	 */
	public int findSameImage(byte image_type, String file){
		if(file == null)
			return -1;

		file = TUtil.getTempPath() + file;
		File f = new File(file);
		if (!f.exists())
			return -1;

		if(imageList.size() == 0){
			imageList.addElement(file);
			imageTypeList.addElement(new Byte(image_type));
			return 0;
		}

		try{
			imageraf = new RandomAccessFile(f, "r");
				for(int i=0; i < imageList.size(); i++){
					Object o = imageList.elementAt(i);
					if(!(o instanceof String))
						continue;

					String ifn = (String)o;
					// Same path means same image, with no need to read contents.
					if(ifn.equals(file))
						return i;

					traf = new RandomAccessFile(ifn, "r");
					try{
						// Rewinds the new file so each comparison starts at its beginning,
						// wherever the previous one left the pointer.
						imageraf.seek(0);
						if(TUtil.isEqualsFile(imageraf, traf))
							return i;
					}finally{
						traf.close();
					}
				}
		}catch(Exception e){
			return -1;
		}finally{
			try{
				if(imageraf != null)
					imageraf.close();
			}catch(Exception e){}
		}

		imageList.addElement(file);
		imageTypeList.addElement(new Byte(image_type));
		return imageList.size()-1;
	}

	/**
	 * Compare the color of each pixel
	 */
	private boolean isSameColor(BufferedImage sourceBufferedImage, BufferedImage targetBufferedImage){

		// Compares ARGB values column by column and stops at the first difference.
		BufferedImage bufferedImageTemp = sourceBufferedImage;
		BufferedImage argumentBufferedImageTemp = targetBufferedImage;

		for(int i=0;i<bufferedImageTemp.getWidth();i++){
			for(int j=0;j<bufferedImageTemp.getHeight();j++){
				if(bufferedImageTemp.getRGB(i,j)!=argumentBufferedImageTemp.getRGB(i,j)){
					return false;
				}
			}
		}
		return true;
	}

	/**
	 * Compares raw raster samples rather than packed ARGB values, index by index over the source's
	 * samples.
	 */
	private boolean isSameColor2(BufferedImage sourceBufferedImage, BufferedImage targetBufferedImage){
		int[] sourcePixels = (int[])null;
		sourcePixels=sourceBufferedImage.getData().getPixels(0,0, sourceBufferedImage.getWidth(),sourceBufferedImage.getHeight(),sourcePixels);
		int[] targetPixels = (int[])null;
		targetPixels=targetBufferedImage.getData().getPixels(0,0, targetBufferedImage.getWidth(),targetBufferedImage.getHeight(),targetPixels);

		for(int i=0;i<sourcePixels.length;i++){
			if(sourcePixels[i]!=targetPixels[i]){
				return false;
			}
		}

		return true;
	}

	/**
	 * Only type 3 entries are compared, first by length, then byte by byte; an unmatched stream is
	 * appended with type 3.
	 */
	public int findSameWMF(byte[] wmfStream){
		if(wmfStream == null)
			return -1;

		boolean isSameImage = true;
		if(imageList.size() == 0){
			imageList.addElement(wmfStream);
			imageTypeList.addElement(new Byte((byte)3));
			return 0;
		}

		for(int i=0;i<imageList.size();i++){
			if(((Byte)imageTypeList.elementAt(i)).byteValue() == 3){
				// Reset for each candidate so a mismatch in an earlier entry does not carry over.
				isSameImage   = true;
				byte[] sourceByte = (byte[])imageList.elementAt(i);
				if(sourceByte.length != wmfStream.length)
					continue;
				for(int j=0;j<sourceByte.length;j++){
					if(sourceByte[j] != wmfStream[j]){
						isSameImage = false;
						break;
					}
				}
				if(isSameImage)
					return i;
			}
		}
		imageList.addElement(wmfStream);
		imageTypeList.addElement(new Byte((byte)3));
		return imageList.size()-1;
	}

	/**
	 * For each entry writes a type byte, an int length and the bytes, then a -2 byte after the
	 * last one. With an empty list no file is touched; an exception stops writing silently, and
	 * the file is still closed.
	 */
	public void writeImage(){
		RandomAccessFile imageRaf = null;
		try{
			if(imageList.size()>0){
				File imageFile = new File(TUtil.getTempPath() + "clipboardimage.tmp");
				if(imageFile.exists())
					imageFile.delete();

				imageRaf = new RandomAccessFile(imageFile,"rw");
				BufferedImage bi = null;
				Object o;
				byte[] imageArray = (byte[])null;
				byte imageType =(byte)0;

				for(int i=0;i<imageList.size();i++){
					imageType = (Byte)imageTypeList.elementAt(i);
					o = imageList.elementAt(i);
					// Type 3 byte arrays are passed through as they are; other kinds are converted
					// to bytes.
					if(imageType == 3 && (o instanceof byte[])){
						imageArray = (byte[])o;
					}else if(o instanceof BufferedImage){
						bi = (BufferedImage)o;
						imageArray = TUtil.getByteArrayFromImage(bi,imageType);
					}else if(o instanceof String){
						String fn = (String)o;
						imageArray = TUtil.getTempSourceImageByteArray(fn);
					}else if(o instanceof byte[]){
						imageArray = (byte[])o;
					}

					// A failed conversion is written as type -2 with a 4-byte placeholder so the
					// entry count stays aligned with the indices.
					if(imageArray == null){
						imageType = (byte)-2;
						imageArray = new byte[]{(byte)'N',(byte)'U',(byte)'L',(byte)'L'};
					}

					imageRaf.writeByte(imageType);
					imageRaf.writeInt(imageArray.length);
					imageRaf.write(imageArray);
					// Cleared so an entry of no matching kind becomes the placeholder instead of
					// repeating the previous entry's bytes.
					imageArray = (byte[])null;
				}
				imageRaf.writeByte((byte)-2);
			}
		}catch(Exception e){
		}
		try{
			if(imageRaf!=null)
				imageRaf.close();
		}catch(Exception e){}
	}//writeImage()

	public RandomAccessFile getOutput(){
		return output;
	}

	/**
	 * Returns the live vector; changing it shifts the indices the find methods have already
	 * returned.
	 */
	public Vector getImageList(){
		return imageList;
	}

	public Vector getImageTypeList(){
		return imageTypeList;
	}

}
