/*
 * Decodes a series of JPEG images stored back to back in a random-access file and collects them in
 * imageList. filePointer holds ascending offsets, and image i takes the bytes between entries i
 * and i+1, so n offsets give n-1 images. start runs the load and then clears isLoading, which
 * happens even when reading throws.
 */
package garnoria;

import com.sun.image.codec.jpeg.JPEGCodec;
import com.sun.image.codec.jpeg.JPEGImageDecoder;

import java.awt.Image;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.Vector;

public class MakeImages{
	RandomAccessFile raf;
	Vector filePointer;
	Vector imageList = new Vector();
	Vector imageFileList = new Vector();
	boolean isLoading = true;
	long startOff;
	public MakeImages(RandomAccessFile raf,long startOff,Vector filePointer) {
		this.raf = raf;
		this.filePointer = filePointer;
		this.startOff = startOff;
	}

	public void start() {
		try{
			IoadImages(raf);
		}
		catch(IOException e){

		}
		this.setImagesPerOffice();
		this.isLoading = false;
	}

	public void IoadImages(RandomAccessFile raf)throws IOException{
		long startPoint,nextStartPoint;
		raf.seek(startOff) ;
		// Reading begins at startOff and goes on sequentially; each image length is the gap
		// between two neighbouring offsets.
		for(int i=0;i<filePointer.size()-1;i++){
			startPoint=((Long)(filePointer.elementAt(i))).longValue();
			nextStartPoint=((Long)(filePointer.elementAt(i+1))).longValue();
			ByteArrayInputStream bis=streamCopy(this.raf, startPoint,(int)(nextStartPoint-startPoint));
			JPEGImageDecoder decoder = JPEGCodec.createJPEGDecoder(bis);
			BufferedImage bi=decoder.decodeAsBufferedImage();
			Image img=(java.awt.Image)bi;
			bis.close();
			imageList.addElement((Object)img);
		}
	}

	/**
	 * Reads length bytes from the file's current position into a memory stream; locking on the
	 * file keeps concurrent reads from interleaving.
	 */
	public static ByteArrayInputStream streamCopy(RandomAccessFile in,long startOff,int length)
		throws IOException{
			ByteArrayInputStream bis;
			synchronized (in) {
				byte[] buffer=new byte[length];
				in.read(buffer);
				bis=new ByteArrayInputStream(buffer);
			}
			return bis;
	}

	public void setImagesPerOffice(){
	}
}
