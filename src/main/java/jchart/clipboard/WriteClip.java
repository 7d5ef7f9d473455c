/*
 * Serializes values into a RandomAccessFile in its big-endian binary form and keeps a deduplicated
 * list of images owned by the caller. Primitive writers pass straight through to the file. Strings
 * are an int byte count followed by the bytes, and arrays are an int element count followed by
 * each element, nested for String[][]. The get...Length methods compute the byte sizes those
 * writers produce. findSameImage turns an Image into a BufferedImage if needed and returns its
 * index in the shared image and type vectors, appending only when no identical or pixel-equal
 * entry exists.
 */
package jchart.clipboard;

import java.awt.Color;
import java.awt.Image;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.Vector;

/**************************************************************
 * WriteClip writes values, arrays and image references
 * to a RandomAccessFile.
 ***************************************************************/

public class WriteClip {

    /**
     * Every write goes to this file at its current pointer; the class never seeks or closes it.
     */
    private RandomAccessFile output = null;

    /**
     * Parallel to imageTypeList: index i in one matches index i in the other, because
     * findSameImage appends to both together. Both vectors come from the caller, so entries added
     * here are visible to it.
     */
    private Vector imageList = null;
    private Vector imageTypeList = null;

    private RandomAccessFile imageraf ;
    private RandomAccessFile traf ;

    /**
     * Shared by all instances and overwritten by each createBufferedImage call, so it holds only
     * the latest converted image.
     */
    public static BufferedImage staticImage;

    public WriteClip(RandomAccessFile output, Vector imageList, Vector imageTypeList) {
        this.output = output;
        this.imageList = imageList;
        this.imageTypeList = imageTypeList;
    }

    public void write(byte[] byteArray)throws IOException {
        output.write(byteArray);
    }

    /**
     * A header takes 6 bytes: a 2-byte tag, then a 4-byte length, both high byte first as
     * RandomAccessFile writes them.
     */
    public void writeHeader(short tag, int length) throws IOException {
        output.writeShort(tag);
        output.writeInt(length);
    }

    public void writeByte(byte num) throws IOException {
        output.writeByte(num);
    }

    public void writeBoolean(boolean value) throws IOException {
        output.writeBoolean(value);
    }

    public void writeShort(short num) throws IOException {
        output.writeShort(num);
    }

    /********************************************************
     * write char
     ********************************************************/
    public void writeChar(char num) throws IOException {
        // Two bytes, high byte first, with no character encoding applied.
        output.writeChar(num);
    }

    /********************************************************
     * write int
     ********************************************************/
    public void writeInt(int num) throws IOException {
        output.writeInt(num);
    }

    /********************************************************
     * write float
     ********************************************************/
    public void writeFloat(float num) throws IOException {
        output.writeFloat(num);
    }

    /********************************************************
     * write double
     ********************************************************/
    public void writeDouble(double num) throws IOException {
        output.writeDouble(num);
    }

    /********************************************************
     * write long
     ********************************************************/
    public void writeLong(long num) throws IOException {
        output.writeLong(num);
    }


    /********************************************************
     * write String
     ********************************************************/
    public void writeString(String str) throws IOException {
        // A null string is written as a zero length with no bytes.
        byte[] strByte = new byte[0];
        if(str != null) {
            // getBytes uses the platform default charset, so the byte count can exceed the char
            // count; for "é" under UTF-8 it is 2.
            strByte = str.getBytes();
        }
        // The prefix counts bytes, not chars; getStringLength adds the same 4 bytes for it.
        output.writeInt(strByte.length);
        output.write(strByte);
    }



    /********************************************************
     * write java.awt.Color
     ********************************************************/
    public void writeColor(Color color) throws IOException {
        // Written as the packed ARGB int from getRGB; a null color becomes 0.
        if(color != null) {
            output.writeInt(color.getRGB());
        } else {
            output.writeInt(0);
        }
    }

   /********************************************************
    * return the index of an equal image in the image list,
    * adding the image if none is found.
    ********************************************************/
    public int findSameImage(byte imageType, Image image) {
        // Null images get -1 and are not added to either list.
        if(image == null) {
            return -1;
        }
        BufferedImage target = null;
        int size = imageList.size();
        try {
            // A BufferedImage is used as is; any other Image fails the cast and is redrawn into a
            // new BufferedImage whose type follows imageType.
            target = (BufferedImage)image;
        } catch(Exception e) {
            target = createBufferedImage(image, imageType);
        }

        // On an empty list the target is appended at index 0 without any comparison.
        if(size == 0) {
            imageList.addElement(target);
            imageTypeList.addElement(new Byte(imageType));
            return 0;
        }

        // find an equal image object, skipping entries of type 3.
        for(int i = 0; i < size; i++) {
            if(((Byte)imageTypeList.elementAt(i)).byteValue() == 3) {
                continue;
            }
            Object object = imageList.elementAt(i);
            if(object instanceof BufferedImage) {
                // BufferedImage inherits equals from Object, so this pass matches only the very
                // same instance, a cheap check before the pixel scan.
                if(object.equals(target)) {
                    return i;
                }
            }
        }

        // find an image with the same size and pixels.
        for(int j = 0; j < size; j++) {
            Object object = imageList.elementAt(j);
            if(object instanceof BufferedImage) {
                BufferedImage source = (BufferedImage)imageList.elementAt(j);

                // Width and height are checked first so isSameColor can index both images within
                // the source's bounds; each candidate then costs width times height getRGB calls.
                // Entries of type 3 take part in this pass.
                if((source.getWidth() == target.getWidth())
                    && (source.getHeight() == target.getHeight())
                    && (isSameColor(source, target))) {
                        return j;
                }

            }
        }

        // With no match the target is appended to both vectors, and the new last index is
        // returned, e.g. 3 when three images were already listed.
        imageList.addElement(target);
        imageTypeList.addElement(new Byte(imageType));
        return imageList.size() - 1;
    }

    /**
     * Compares the default ARGB value of every pixel, column by column, and stops at the first
     * difference, so images of different types with identical colours compare equal. Requires
     * target to be at least as large as source.
     */
    private boolean isSameColor(BufferedImage source, BufferedImage target) {
        for(int i = 0; i < source.getWidth(); i++) {
            for(int j = 0; j < source.getHeight(); j++) {
                if(source.getRGB(i,j) != target.getRGB(i, j)) {
                    return false;
                }
            }
        }

        return true;
    }

    /**
     * Compares raw raster samples instead of ARGB values, so the result depends on each image's
     * sample layout; getPixels allocates the arrays because temp is null. Expects target to have
     * at least as many samples as source.
     */
    private boolean isSameColor2(BufferedImage source, BufferedImage target) {
        int[] temp = (int[])null;
        int[] pixel1 = source.getData().getPixels(0, 0, source.getWidth(),
                source.getHeight(), temp);

        int[] pixel2 = target.getData().getPixels(0, 0, target.getWidth(),
                target.getHeight(), temp);

        for(int i = 0; i < pixel1.length; i++) {
            if(pixel1[i] != pixel2[i]) {
                return false;
            }
        }

        return true;
    }

    /**
     * Image types 1 and 2 get an alpha channel (TYPE_INT_ARGB); every other type is drawn opaque
     * (TYPE_INT_RGB). The result is also stored in staticImage.
     */
    public BufferedImage createBufferedImage(Image sourceImage, byte imageType) {
        switch(imageType) {
        case 1:
        case 2:
            staticImage = createBufferedImage(sourceImage,
                BufferedImage.TYPE_INT_ARGB);
            break;
        default:
            staticImage = createBufferedImage(sourceImage,
                BufferedImage.TYPE_INT_RGB);
        }

        return staticImage;
    }

    /**
     * getWidth(null) and getHeight(null) give -1 while an image's size is still unknown, and
     * BufferedImage rejects sizes below 1, so the source must be fully loaded.
     */
    public BufferedImage createBufferedImage(Image sourceImage, int rgbType) {
        staticImage = new BufferedImage(sourceImage.getWidth(null),
            sourceImage.getHeight(null), rgbType);

        // Renders the source into the new image so the copy holds its pixels.
        staticImage.createGraphics().drawImage(sourceImage, null, null);

        return staticImage;
    }

    /********************************************************
     * write array
     * It supports(byte[], short[], char[], int[],
     * float[], double[], long[], String[], String[][] type
     ********************************************************/
    public void writeArray(Object object) throws IOException {
        // A 4-byte element count comes first, then the elements; null or an unsupported type
        // writes just a count of 0. Example: {{"a"},{}} as String[][] writes 2, then 1 and "a" as
        // 4+1 bytes, then 0, for 17 bytes in all, matching getString2ArrayLength.
        int length = getArrayLength(object);
        output.writeInt(length);
        if(length > 0)
            writeArrayValue(object, length);
    }


    /**
     * length comes from getArrayLength, so indexing stays in bounds. String[][] rows recurse into
     * writeArray, so each row carries its own count and a null row writes a count of 0.
     */
    private void writeArrayValue(Object object, int length) throws IOException {
        int i = 0;
        if(object == null) {
            i = 0;
        } else if (object instanceof byte[]) {
            for(i = 0; i < length; i++) {
                writeByte(((byte[])object)[i]);
            }
        } else if (object instanceof short[]) {
            for(i = 0; i < length; i++) {
                writeShort(((short[])object)[i]);
            }
        } else if (object instanceof char[]) {
            for(i = 0; i < length; i++) {
                writeChar((((char[])object)[i]));
            }
        } else if (object instanceof int[]) {
            for(i = 0; i < length; i++) {
                writeInt(((int[])object)[i]);
            }
        } else if (object instanceof float[]) {
            for(i = 0; i < length; i++) {
                writeFloat(((float[])object)[i]);
            }
        } else if (object instanceof double[]) {
            for(i = 0; i < length; i++) {
                writeDouble(((double[])object)[i]);
            }
        } else if (object instanceof long[]) {
            for(i = 0; i < length; i++) {
                writeLong(((long[])object)[i]);
            }
        } else if (object instanceof String[]) {
            for(i = 0; i < length; i++) {
                writeString(((String[])object)[i]);
            }
        } else if (object instanceof String[][]) {
            for(i = 0; i < length; i++) {
                writeArray(((String[][])object)[i]);
            }
        }
    }

    /**
     * Returns the element count for the nine supported array types and 0 for null or anything
     * else; a String[][] is not a String[], so those two branches never overlap.
     */
    public int getArrayLength(Object object) {
        int i = 0;
        if(object == null) {
            i = 0;
        } else if (object instanceof byte[]) {
            i = ((byte[])object).length;
        } else if (object instanceof short[]) {
            i =  ((short[])object).length;
        } else if (object instanceof char[]) {
            i = ((char[])object).length;
        } else if (object instanceof int[]) {
            i = ((int[])object).length;
        } else if (object instanceof float[]) {
            i = ((float[])object).length;
        } else if (object instanceof double[]) {
            i = ((double[])object).length;
        } else if (object instanceof long[]) {
            i = ((long[])object).length;
        } else if (object instanceof String[]) {
            i = ((String[])object).length;
        } else if (object instanceof String[][]) {
            i = ((String[][])object).length;
        }
        return i;
    }

    /********************************************************
     * get String array length
     ********************************************************/
    public int getStringArrayLength(String[] str) {
        // Starts at 4 for the count prefix and adds 4 plus the byte length for each element,
        // mirroring writeArray: {"ab", null} gives 4 + 6 + 4 = 14. A null array gives 4, the size
        // of the zero count written for it.
        int length = 4;
        int size = getArrayLength(str);     // array length
        for(int i = 0; i < size; i++) {
            length+= getStringLength(str[i]);
        }

        return length;
    }


    /********************************************************
     * get String[][] array length
     ********************************************************/
    public int getString2ArrayLength(String[][] str) {
        // Adds one getStringArrayLength per row to the 4-byte outer count, so a null row counts as
        // 4, the size of its zero count.
        int length = 4;
        int size = getArrayLength(str);     // array length

        for(int i = 0; i < size; i++) {
            length+= getStringArrayLength(str[i]);
        }

        return length;
    }

    /********************************************************
     * get String length
     ********************************************************/
    public int getStringLength(String str) {
        // 4 bytes of length prefix plus the default-charset bytes, matching writeString: "abc"
        // gives 7 and null gives 4.
        if(str == null) {
            return 4;
        }
        return (str.getBytes().length + 4);
    }

}
