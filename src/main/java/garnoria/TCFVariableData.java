/*
 * Writes and reads a self-describing value block: a type byte using the TCFInfo format codes, a
 * four-byte length, then the elements in big-endian form. writeObject picks the encoding from the
 * object's runtime class, readData rebuilds a primitive array or a single Integer from type and
 * length, and skipData moves past a block without building anything. It shares its
 * RandomAccessFile with TCFInfo, so blocks sit directly after a VARIABLE header and every call
 * works at that shared pointer.
 */
package garnoria;

import java.io.IOException;
import java.io.RandomAccessFile;

public class TCFVariableData
{
    /**
     * Type and length of the last block read; object keeps the last readData result for
     * getVariableObject.
     */
    byte variableDatatType;
    int dataLength;
    Object object = null;
    
    long startPosition;
    RandomAccessFile raf;
    
    TCFVariableData(RandomAccessFile raf)
    {
        this.raf = raf;
    }
    
    /**
     * Text is stored as its UTF-8 bytes under type BYTE, so it reads back as a byte[], not a
     * String; e.g. "héllo" gives length 6 because é takes two bytes. An object matching no branch,
     * null included, writes nothing.
     */
    public void writeObject(Object object) throws IOException
    {
        if (object instanceof String)
        {   
            String string = (String)object;
            byte[] buffer = string.getBytes("UTF-8");
            int length = (buffer!=null) ? buffer.length : 0;
            writeObjectAttr(TCFInfo.BYTE, buffer.length);
            raf.write(buffer);
            
        }
        else if (object instanceof StringBuffer)
        {
            // StringBuffer contents go through the same UTF-8 path as a String.
            String string = ((StringBuffer)object).toString();
            byte[] buffer = string.getBytes("UTF-8");
            int length = (buffer!=null) ? buffer.length : 0;
            writeObjectAttr(TCFInfo.BYTE, buffer.length);
            raf.write(buffer);
        }
        else if (object instanceof int[])
        {
            int[] intArray = (int[])object;
            // An empty array is written with length -1, since length 0 marks a single Integer.
            writeObjectAttr(TCFInfo.INT,intArray.length > 0 ? intArray.length : -1);
            for(int i=0; i<intArray.length; i++)
            {
                raf.writeInt(intArray[i]);
            }
        }
        else if (object instanceof double[])
        {
            double[] doubleArray = (double[])object;
            // The length counts elements, not bytes: a double[3] writes type 6, length 3, then 24
            // bytes.
            writeObjectAttr(TCFInfo.DOUBLE,doubleArray.length);
            for(int i=0; i<doubleArray.length; i++)
            {
                raf.writeDouble(doubleArray[i]);
            }
        }
        else if (object instanceof float[])
        {
            float[] floatArray = (float[])object;
            writeObjectAttr(TCFInfo.FLOAT,floatArray.length);
            for(int i=0; i<floatArray.length; i++)
            {
                raf.writeFloat(floatArray[i]);
            }
        }
        
        else if (object instanceof byte[])
        {
            byte[] byteArray = (byte[])object;
            writeObjectAttr(TCFInfo.BYTE,byteArray.length);
            // Written in one call; once written, a byte[] and a String cannot be told apart.
            raf.write(byteArray);
        }
        else if (object instanceof short[])
        {
            short[] shortArray= (short[])object;
            writeObjectAttr(TCFInfo.SHORT,shortArray.length);
            for(int i=0; i<shortArray.length; i++)
            {
                raf.writeShort(shortArray[i]);
            }
        }
        else if (object instanceof Integer)
        {
            // Length 0 marks a single Integer; the block is nine bytes: type, length, one int.
            writeObjectAttr(TCFInfo.INT,0);
            raf.writeInt(((Integer)object).intValue());
        }
    }
    
    /**
     * Block header of five bytes: the type, then the big-endian length.
     */
    public void writeObjectAttr(byte type, int length) throws IOException
    {
        raf.writeByte(type);
        raf.writeInt(length);
    }
    
    
    /**
     * A type with no case here, such as VARIABLE, returns null after its five header bytes are
     * consumed.
     */
    public Object readData(long SfilePointer) throws IOException
    {
        variableDatatType = raf.readByte();
        dataLength = raf.readInt();
        
        long filePointer = 0;
        filePointer =  raf.getFilePointer();
        object = null;
        int count = 0;
        switch(variableDatatType)
        {   
            case TCFInfo.BOOLEAN:
                // Runs before the allocation, so a negative length or one larger than the bytes
                // left fails with an IOException before any array is made.
                checkDataLength(1);
                object = new boolean[dataLength];
                boolean[] value = (boolean[])object;
                while (count < dataLength)
                {
                    value[count] = raf.readBoolean();
                    count++;
                }
                break;
            case TCFInfo.BYTE:
                checkDataLength(1);
                object = new byte[dataLength];
                byte[] bytevalue = (byte[])object;
                while (count < dataLength)
                {
                    bytevalue[count] = raf.readByte();
                    count++;
                }
                break;
            case TCFInfo.CHAR:
                // A CHAR block with length zero or less returns null instead of an empty array;
                // the do-while below needs at least one element.
                if (dataLength <= 0) break;
                checkDataLength(2);
                object = new char[dataLength];
                char[] charvalue = (char[])object;
                do {
                    charvalue[count] = raf.readChar();
                    count++;
                } while (count < dataLength);
                break;
            case TCFInfo.SHORT:
                checkDataLength(2);
                object = new short[dataLength];
                short[] shortvalue = (short[])object;
                while (count < dataLength) {
                    shortvalue[count] = raf.readShort();
                    count++;
                }
                break;
            case TCFInfo.INT:
                // INT with length 0 reads exactly one int and returns it as an Integer; length -1
                // is an empty int array.
                if (dataLength == 0)
                {
                    object = new Integer(raf.readInt());
                }
                else if (dataLength == -1)
                {
                    object = new int[0];
                }
                else
                {
                    // Lengths below -1 reach this branch and fail in checkDataLength.
                    checkDataLength(4);
                    object = new int[dataLength];
                    int[] intvalue = (int[])object;
                    do {
                        intvalue[count] = raf.readInt();
                        count++;
                    } while (count < dataLength);
                }
                break;
            case TCFInfo.FLOAT:
                checkDataLength(4);
                object = new float[dataLength];
                float[] floatvalue = (float[])object;
                while (count < dataLength) {
                    floatvalue[count] = raf.readFloat();
                    count++;
                }
                break;
            case TCFInfo.DOUBLE:
                checkDataLength(8);
                object = new double[dataLength];
                double[] doublevalue = (double[])object;
                while (count < dataLength) {
                    doublevalue[count] = raf.readDouble();
                    count++;
                }
                break;
                
            case TCFInfo.LONG:
                checkDataLength(8);
                object = new long[dataLength];
                long[] longvalue = (long[])object;
                while (count < dataLength) {
                    longvalue[count] = raf.readLong();
                    count++;
                }
                break;
            }
        return object;
    }
    
    /**
     * Multiplies in long arithmetic so length times element size cannot overflow int; e.g. DOUBLE
     * with length 3 needs 24 bytes between the pointer and the file end.
     */
    private void checkDataLength(int elementSize) throws IOException
    {
        long remaining = raf.length() - raf.getFilePointer();
        if (dataLength < 0 || (long)dataLength * elementSize > remaining)
            throw new IOException("Invalid variable data length: " + dataLength);
    }
    
    /**
     * Skips by size instead of reading: element size from the type times the length. An INT block
     * of length 0 skips its single int explicitly because 4 times 0 skips nothing; length -1 gives
     * a negative count, which skipBytes treats as nothing to skip, and an unknown type skips no
     * payload.
     */
    public void skipData() throws IOException
    {
        variableDatatType = raf.readByte();
        dataLength = raf.readInt();
        
        long filePointer = 0;
        int format = 0;
        switch(variableDatatType)
        {   
            case TCFInfo.BOOLEAN:
                format = 1;
                break;
            case TCFInfo.BYTE:
                format = 1;
                break;
            case TCFInfo.CHAR:
                format = 2;
                break;
            case TCFInfo.SHORT:
                format = 2;
                break;
            case TCFInfo.INT:
                format = 4;
                if (dataLength == 0) raf.skipBytes(4);
                break;
            case TCFInfo.FLOAT:
                format = 4;
                break;
            case TCFInfo.DOUBLE:
                format = 8;
                break;
            case TCFInfo.LONG:
                format = 8;
                break;
            }
        int skipBytes = format * dataLength;
        raf.skipBytes(skipBytes);
     }
    
    void readVariableByte()
    {
    }
    
    /**
     * Result of the last readData, or null before any read.
     */
    public Object getVariableObject()
    {
        return object;
    }
    
     /**
      * Closes the file only if this object still holds it; exceptions are swallowed.
      */
     public void close()
     {
        try{
            if (raf!=null)
            {
                raf.close();
                raf = null;
            }    
        }catch (Exception ex){}
     }
}
