/*
 * Reads a tagged binary record stream from a RandomAccessFile, where each record starts with a
 * short tag followed by an int payload length, except for the end markers -1 and -2, which carry
 * no length. readHeader loads the tag and dataLength, and the typed read methods consume payload
 * while subtracting their byte counts from dataLength, so it tracks what is left of the current
 * record. Tags that are multiples of 100 open nested groups closed by -1, and the skip methods
 * walk past these. Images referenced by index come from the shared image vectors, either as loaded
 * Image objects or as temp file names.
 */
package jchart.clipboard;

import java.awt.Color;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.Vector;

import javax.imageio.ImageIO;
import javax.swing.JPanel;

public class ReadClip {
    private RandomAccessFile input = null;
    /**
     * Holds the last tag read; readHeader, readTag and the skip methods all overwrite it.
     */
    public short tag;
    /**
     * Holds the bytes left in the current payload; every typed read subtracts its size, so it goes
     * negative if a caller reads past the record.
     */
    public int dataLength;
    private Vector imageList = null;
    private Vector imageTypeList = null;
    private int numberOfEndTag = 0;
    /**
     * Points to a temp folder under user.dir, with a trailing separator so a bare file name can be
     * appended directly.
     */
    private String tempPath = new StringBuffer(String.valueOf(System.getProperty("user.dir")))
                .append(File.separator).append("temp").append(File.separator).toString();

    public ReadClip(RandomAccessFile input, Vector imageList,Vector imageTypeList){
        this.input = input;
        this.imageList = imageList;
        this.imageTypeList = imageTypeList;
    }

    public void readHeader()throws IOException{
        readTag();
        switch(tag){
            // end tags carry no length field
            case -2:
            case -1:
                dataLength = 0;
                break;
            default:
                readLength();
        }
    }

    public void readTag()throws IOException{
        tag = input.readShort();
    }

    public void readLength()throws IOException{
        dataLength = input.readInt();
    }

    /**
     * Called when the tag has been read but its length has not; reads the length and discards the
     * whole payload.
     */
    public void skipAll()throws IOException{
        readLength();
        input.skipBytes(dataLength);
        dataLength = 0;
    }
    public void skip()throws IOException{
        input.skipBytes(dataLength);
        dataLength = 0;
    }

    /**
     * Skips records one recursion per record until the first -1 tag, expecting the current tag
     * read and its length not yet read. Group tags (multiples of 100) bump numberOfEndTag, which
     * every frame resets to 0 on its way out.
     */
    public void skipWholeClass() throws IOException {
        if(tag % 100 == 0)
            numberOfEndTag++;
        skipAll();
        readTag();
        if(tag != -1)
            skipWholeClass();
        else
            readEndTag();
        numberOfEndTag = 0;
    }

    private void readEndTag() throws IOException {

    }

    /**
     * A -1 is consumed and the loop repeats only while numberOfEndTag is positive; any other tag
     * hands that record to skipWholeClass; a -1 with the counter at 0 stops after consuming it.
     */
    public void skipEndTag() throws IOException {
        readTag();
        if(tag == -1 && numberOfEndTag > 0)
            skipEndTag();
        else if(tag != -1)
            skipWholeClass();
    }

    /**
     * Unlike skip(), removes only length bytes from dataLength, so the rest of the payload stays
     * readable.
     */
    public void skip(int length)throws IOException{
        input.skipBytes(length);
        dataLength-=length;
    }

    public byte readByte()throws IOException{
        dataLength--;
        return input.readByte();
    }

    public boolean readBoolean()throws IOException{
        dataLength--;
        return input.readBoolean();
    }
    public char readChar()throws IOException{
        dataLength -= 2;
        return input.readChar();
    }

    public short readShort()throws IOException{
        dataLength -= 2;
        return input.readShort();
    }

    public int readInt()throws IOException{
        dataLength -= 4;
        return input.readInt();
    }

    public long readLong()throws IOException{
        dataLength -= 8;
        return input.readLong();
    }

    public float readFloat()throws IOException{
        dataLength -= 4;
        return input.readFloat();
    }

    public double readDouble()throws IOException{
        dataLength -= 8;
        return input.readDouble();
    }


    /**
     * Decodes the bytes with the platform default charset; dataLength is already adjusted inside
     * readByteArray.
     */
    public String readString()throws IOException{
        return new String(readByteArray());
    }

    public Color readColor() throws IOException{
        dataLength -= 4;
        int rgbValue = input.readInt();
        Color color = null;
        // A stored 0 means no color and yields null; other values go to Color(int), which ignores
        // the top alpha byte, so the result is opaque.
        if(rgbValue != 0)
            color = new Color(rgbValue);
        return color;
    }

    private void checkArrayLength(int length, int elementSize) throws IOException{
        // Rejects negative counts and counts whose byte size exceeds the rest of the file, before
        // any array is allocated; the long cast keeps length * elementSize from overflowing, e.g.
        // 2^30 ints is 2^32 bytes.
        long remaining = input.length() - input.getFilePointer();
        if(length < 0 || (long)length * elementSize > remaining)
            throw new IOException("Invalid array length: " + length);
    }

    public byte[] readByteArray() throws IOException{
        // The layout is an int count followed by that many bytes; dataLength loses the 4-byte
        // prefix plus the count.
        int length = input.readInt();
        checkArrayLength(length, 1);
        byte[] newByteArray = new byte[length];
        input.read(newByteArray);
        dataLength -= 4;
        dataLength -= length;
        return newByteArray;
    }

    public int[] readIntArray() throws IOException{
        int length = input.readInt();
        checkArrayLength(length, 4);
        int[] newIntArray = new int[length];
        for(int i = 0;i < length;i++)
            newIntArray[i] = input.readInt();
        dataLength -= 4;
        dataLength -= length*4;
        return newIntArray;
    }

    public short[] readShortArray() throws IOException{
        int length = input.readInt();
        checkArrayLength(length, 2);
        short[] newShortArray = new short[length];
        for(int i = 0;i < length;i++)
            newShortArray[i] = input.readShort();
        dataLength -= 4;
        dataLength -= length*2;
        return newShortArray;
    }

    public float[] readFloatArray() throws IOException{
        int length = input.readInt();
        checkArrayLength(length, 4);
        float[] newFloatArray = new float[length];
        for(int i = 0;i < length;i++)
            newFloatArray[i] = input.readFloat();
        dataLength -= 4;
        dataLength -= length*4;
        return newFloatArray;
    }

    public double[] readDoubleArray() throws IOException{
        int length = input.readInt();
        checkArrayLength(length, 8);
        double[] newDoubleArray = new double[length];
        for(int i = 0;i < length;i++)
            newDoubleArray[i] = input.readDouble();
        dataLength -= 4;
        dataLength -= length*8;
        return newDoubleArray;
    }

    public String[] readStringArray() throws IOException{
        int length = input.readInt();
        // Each string needs at least its 4-byte length prefix, so 4 bytes per element is the
        // minimum checked; element sizes are deducted inside readString, leaving only this prefix
        // to subtract here.
        checkArrayLength(length, 4);
        String[] newStringArray = new String[length];
        for(int i = 0;i < length;i++)
            newStringArray[i] = readString();
        dataLength -= 4;
        return newStringArray;
    }

    public String[][] readString2Array()throws IOException{
        String[][] newStringArray = (String[][])null;
        int length = input.readInt();
        // A count of zero or less yields null rather than an empty array; the 4-byte prefix is
        // deducted either way.
        if(length > 0){
            checkArrayLength(length, 4);
            newStringArray = new String[length][];
            for(int i = 0;i < length;i++){
                newStringArray[i] = readStringArray();
            }
        }
        dataLength -= 4;
        return newStringArray;
    }

    /**
     * An out-of-range index gives null; a String entry is a temp file name reloaded from disk on
     * every call, an Image entry is returned as stored, and any other entry type gives null.
     */
    public Image getImageByIndex(int imageIndex){
        if(imageIndex < 0 || imageList.size() <= imageIndex)
            return null;
        Image image = null;
        Object object = imageList.elementAt(imageIndex);
        if(object instanceof String){
            String tempFileName = (String) object;
            image = getBufferedImageByTempImageName(tempFileName);
        }else if(object instanceof Image){
            image = (Image)object;
        }
        return image;
    }
    public BufferedImage getBufferedImageByTempImageName(String fileName){
        BufferedImage image = null;
        fileName = new StringBuffer(String.valueOf(tempPath)).append(fileName).toString();
        File file = new File(fileName);
        image = null;
        // Read failures and running out of memory both produce null instead of propagating;
        // ImageIO.read itself returns null when no reader handles the file.
        try {
            image = ImageIO.read(file);
            if(image != null)
                trackImage(image);
        }catch(IOException ioe) {
            image = null;
        }catch(OutOfMemoryError ex) {
            image = null;
        }
        file = null;
        return image;
    }
    public void trackImage(BufferedImage image){
        
        // Blocks until the tracker reports the image done; the new JPanel only serves as the
        // component a MediaTracker requires, and a load error just removes the image from the
        // tracker without telling the caller.
        MediaTracker tracker = new MediaTracker( new JPanel() );
        try
        {
            tracker.addImage( image, 0 );
            tracker.waitForID( 0 );
            if( tracker.isErrorID( 0 ) )
                {
                    tracker.removeImage( image );
                }
        } catch( Exception ie ){

            image = null;
        }
        
    }
    public byte getImageTypeByIndex(int imageTypeIndex){
        // A negative index maps to -1; entries must be Byte, and an index past the end throws from
        // Vector.elementAt.
        if(imageTypeIndex < 0)
            return -1;
        return (Byte)imageTypeList.elementAt(imageTypeIndex);
    }

    public void Close() throws IOException{
        if(input != null)
            input.close();
    }

    public void skipData() throws IOException {
        // Expects the header already read; discards the rest of the payload, then for a group tag
        // (a multiple of 100) consumes child records recursively until a -1 or -2, which is read
        // and not pushed back.
        skip();
        if(tag % 100 == 0){
            do{
                readHeader();
                if(tag == -1 || tag == -2)
                    break;
                skipData();
            }while(true);
        }
    }
}
