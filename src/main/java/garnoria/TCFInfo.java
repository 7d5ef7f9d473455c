/*
 * Writes and reads small tagged headers in a random-access file. Each header is a marker byte
 * (CLASSTYPE or CLASSATTRIBUTE), a format byte, then a one-byte class type or attribute, plus a
 * two-byte length for PREDEFINED attributes. The typed write methods put an attribute header in
 * front of the raw value, and writeVariable hands the payload to a TCFVariableData that shares the
 * same file. readInfo parses one header at the file pointer and records where it starts and ends,
 * so readVariable must follow it.
 */
package garnoria;

import java.io.IOException;
import java.io.RandomAccessFile;

public class TCFInfo
{
    /**
     * Negative marker bytes that open a header; readInfo treats any first byte other than
     * CLASSTYPE as an attribute header.
     */
    public static final byte CLASSTYPE = -1;
    public static final byte CLASSATTRIBUTE = -2;
    
    /**
     * Format codes, written as the second header byte; TCFVariableData also uses codes 0 to 7 as
     * its element types.
     */
    public static final byte BOOLEAN = 0;
    public static final byte BYTE = 1;
    public static final byte CHAR = 2;
    public static final byte SHORT = 3;
    public static final byte INT = 4;
    public static final byte FLOAT = 5;
    public static final byte DOUBLE = 6;
    public static final byte LONG = 7;
    public static final byte VARIABLE = 8;
    public static final byte PREDEFINED = 9;
    
    byte type;
    byte dataType;
    short dataLength;
    
    /**
     * Results of the last readInfo; init resets them to false and -1, so a field the header did
     * not supply reads as -1.
     */
    protected boolean isClassType = false;
    protected byte format;
    protected byte classType;
    protected byte classAttribute;
    
    TCFVariableData tcfVariable;
    
    RandomAccessFile raf;
    public long startFilePosition;
    public long endFilePosition;
    
    /**
     * The helper gets the same file object, so both classes read and write at one shared file
     * pointer.
     */
    public TCFInfo(RandomAccessFile raf)
    {
        this.raf = raf;
        tcfVariable = new TCFVariableData(this.raf);
    }
    
    public void readTDFInfo()
    {
        
    }
    
    public void writeClassType(byte classType) throws IOException
    {
        raf.writeByte(TCFInfo.CLASSTYPE);
        raf.writeByte(TCFInfo.BYTE);
        raf.writeByte(classType);
    }
    
    /**
     * The value that the format describes must be written right after this header, as the typed
     * writers below do.
     */
    public void writeClassAttribute(byte classAttribute, byte format) throws IOException
    {
        raf.writeByte(TCFInfo.CLASSATTRIBUTE);
        raf.writeByte(format);
        raf.writeByte(classAttribute);        
    }
    
    /**
     * Five bytes in all, with the length big-endian, matching the PREDEFINED branch of readInfo.
     */
    public void writePredClassAttribute(byte predfinedAttribute, byte format, short dataLength) throws IOException
    {
        raf.writeByte(TCFInfo.CLASSATTRIBUTE);
        raf.writeByte(format);
        raf.writeByte(predfinedAttribute);
        raf.writeShort(dataLength);
    }
    
    /**
     * E.g. writeInt(3, 7) writes -2, 4, 3 and then 0, 0, 0, 7, eight bytes in all.
     */
    public void writeInt(byte classAttribute, int value) throws IOException
    {
        writeClassAttribute(classAttribute, INT);
        raf.writeInt(value);
    }
    
    public void writeShort(byte classAttribute, short value) throws IOException
    {
        writeClassAttribute(classAttribute, SHORT);
        raf.writeShort(value);
    }
    
    /**
     * Only the low eight bits of value reach the file.
     */
    public void writeByte(byte classAttribute, short value) throws IOException
    {
        writeClassAttribute(classAttribute, BYTE);
        raf.writeByte(value);
    }
    
    public void writeBoolean(byte classAttribute, boolean value) throws IOException
    {
        writeClassAttribute(classAttribute, BOOLEAN);
        raf.writeBoolean(value);
    }
    
    public void writeFloat(byte classAttribute, float value) throws IOException
    {
        writeClassAttribute(classAttribute, FLOAT);
        raf.writeFloat(value);
    }
    
    public void writeDouble(byte classAttribute, double value) throws IOException
    {
        writeClassAttribute(classAttribute, DOUBLE);
        raf.writeDouble(value);
    }
    
    public void writeLong(byte classAttribute, double value) throws IOException
    {
        writeClassAttribute(classAttribute, DOUBLE);
        raf.writeDouble(value);
    }

    /**
     * TCFVariableData then writes its own type byte, four-byte length and elements after this
     * header.
     */
    public void writeVariable(byte classAttribute, Object object) throws IOException
    {
        writeClassAttribute(classAttribute,VARIABLE);
        tcfVariable.writeObject(object);
    }
    
    /**
     * Reads from the current file pointer, so it must come straight after readInfo has consumed a
     * VARIABLE header.
     */
    public Object readVariable() throws IOException
    {
        return tcfVariable.readData(endFilePosition);
    }
    
    /**
     * Leaves the pointer just past the header, so a value that follows is not consumed.
     */
    public void readInfo() throws IOException
    {
        startFilePosition = raf.getFilePointer();
        // Reset first so fields from the previous header do not carry into this one.
        init();
        byte classType = raf.readByte();
        if (classType == TCFInfo.CLASSTYPE)
            isClassType = true;
        else
            isClassType = false;
    
        format = raf.readByte();
        
        if (isClassType)
            this.classType = raf.readByte();
        
        else
        {
            // E.g. bytes -2, 9, 5, 0, 12 give attribute 5 with dataLength 12.
            if (format==PREDEFINED)
            {
                classAttribute = raf.readByte();
                dataLength = raf.readShort(); 
            }
            else
            {
                classAttribute = raf.readByte();
            }
        }
        
        endFilePosition = raf.getFilePointer();
    }
    
    public void init()
    {
        isClassType = false;
        format = -1;
        classAttribute = -1;
        classType = -1;
        dataLength = -1;
    }
    
    public boolean isClassType()
    {
        return isClassType;
    }
    
    /**
     * Getters widen the byte fields to int with sign, so an unset field reads as -1.
     */
    public int getFormat()
    {
        return format;
    }
    
    public int getClassType()
    {
        return classType;
    }
    
    public int getClassAttribute()
    {
        return classAttribute;
    }
    
    public int getDataLength()
    {
        return dataLength;
    }
    
    /**
     * Any exception is swallowed, and a second call finds both references null and does nothing.
     */
    public void close()
    {
        try{
            if (raf!=null)
            {
                raf.close();
                raf = null;
            }    
            tcfVariable.close();
        }catch (Exception ex){}
    }
}
