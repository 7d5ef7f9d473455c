/*
 * Encodes and decodes self-describing values as a format byte, an int count, and the elements in
 * RandomAccessFile's big-endian form. writeObject chooses the layout from the value's runtime
 * type. readData rebuilds arrays from it: String and StringBuffer both come back as char[], and an
 * Integer is told from an int[] by its count. skipData moves past one value without building it.
 * The fields keep the type, count and object of the last read, so getVariableObject returns
 * whatever readData produced most recently.
 */
package com.dormedor.dialoginfo;

import java.io.IOException;
import java.io.RandomAccessFile;

/**
 *  TDFの可変長データを読み書きする<br>
 *  <p>
 *  TDFVariableData.java<br>
 */
public class TDFVariableData {

	/**
	 * Type and count of the last value read, overwritten by both readData and skipData.
	 */
	byte                        variableDatatType;
    int                         dataLength;
    Object                      object = null;
    long    startPosition;
	RandomAccessFile raf;

	/**
	 * コンストラクタ<br>
	 * @param raf ランダムアクセス<br>
	 */
	TDFVariableData(RandomAccessFile raf)
	{
		this.raf = raf;
	}
	/**
	 *  可変長データを書き込む<br>
	 * 　<br>
	 * @param object 書き込むデータ<br>
	 */
	public void writeObject(Object object) throws IOException
	{
		// Checked in this order; any other type, and null, matches no branch and writes nothing,
		// not even a header.
		if(object instanceof String)
		{
			String string = (String)object;
			// The count is in chars and writeChars stores two bytes each, so "ab" takes a 5-byte
			// header plus 4 bytes.
			writeObjectAttr(TDFInfo.CHAR, string.length());
			raf.writeChars(string);
		}
		else if(object instanceof StringBuffer)
		{
			// Same on-disk form as a String, so a reader cannot tell the two apart.
			String string = ((StringBuffer)object).toString();
			writeObjectAttr(TDFInfo.CHAR, string.length());
			for(int  i=0;i<string.length();i++)
				raf.writeChar(string.charAt(i));
		}
		else if(object instanceof int[])
		{
			int[] intArray = (int[])object;
			// An empty array is written with count -1, since count 0 marks a single Integer.
			writeObjectAttr(TDFInfo.INT, intArray.length > 0 ? intArray.length : -1);
			for(int  i=0;i<intArray.length;i++)
				raf.writeInt(intArray[i]);
		}
		else if(object instanceof double[])
		{
			double[] doubleArray = (double[])object;
			writeObjectAttr(TDFInfo.DOUBLE, doubleArray.length);
			for(int  i=0;i<doubleArray.length;i++)
				raf.writeDouble(doubleArray[i]);
		}
		else if(object instanceof float[])
		{
			float[] floatArray = (float[])object;
			writeObjectAttr(TDFInfo.FLOAT, floatArray.length);
			for(int  i=0;i<floatArray.length;i++)
				raf.writeFloat(floatArray[i]);
		}
		else if(object instanceof byte[])
		{
			byte[] byteArray = (byte[])object;
			// Written in one call, with the same bytes as writing each element in turn.
			writeObjectAttr(TDFInfo.BYTE, byteArray.length);
			raf.write(byteArray);
        }
		else if(object instanceof short[])
		{
			short[] shortArray = (short[])object;
			writeObjectAttr(TDFInfo.SHORT, shortArray.length);
			for(int  i=0;i<shortArray.length;i++)
				raf.writeShort(shortArray[i]);
		}
		else if(object instanceof boolean[])
		{
			boolean[] booleanArray = (boolean[])object;
			writeObjectAttr(TDFInfo.BOOLEAN, booleanArray.length);
			for(int  i=0;i<booleanArray.length;i++)
				raf.writeBoolean(booleanArray[i]);
		}
		else if(object instanceof long[])
		{
			long[] longArray = (long[])object;
			// Raw eight-byte longs under LONG, unlike TDFInfo.writeLong, which stores a double.
			writeObjectAttr(TDFInfo.LONG, longArray.length);
			for(int  i=0;i<longArray.length;i++)
				raf.writeLong(longArray[i]);
		}
		else if(object instanceof Integer)
		{
			// A count of 0 with INT format marks a single Integer; readData tells it from an int[]
			// by that zero (an empty int[] is written with -1).
			writeObjectAttr(TDFInfo.INT, 0);
			raf.writeInt(((Integer)(object)).intValue());
		}
		else if(object instanceof String[])
		{
			String[] stringArray = (String[])object;
			// The outer count is the number of strings, and each string carries its own CHAR
			// header; {"a","bc"} becomes STRING,2 then CHAR,1,'a' then CHAR,2,'b','c'.
			writeObjectAttr(TDFInfo.STRING, stringArray.length);
			for(int  i=0;i<stringArray.length;i++)
			{
				writeObjectAttr(TDFInfo.CHAR, stringArray[i].length());
				raf.writeChars(stringArray[i]);
			}
		}
    }

	/**
	 *  可変長データ読み込みアトリビュートを書き込む<br>
	 * 　<br>
	 * @param format データ型<br>
	 * @param length データレングス<br>
	 */
	public void writeObjectAttr(byte format, int length) throws IOException
	{
		// Five bytes: the format code, then the four-byte count.
		raf.writeByte(format);
		raf.writeInt(length);
	}
    
	/**
	 *  可変長データを読み込む<br>
	 * 　<br>
	 * @param dataPosition 開始位置<br>
	 */

	public Object readData(long dataPosition) throws IOException
	{
		// Reads the header at the current file pointer, which must sit at the start of a payload.
		variableDatatType = raf.readByte();
        dataLength = raf.readInt();

        int count = 0;
        long filePointer = (long)0;
        
        long startFilePointer = raf.getFilePointer();

	    // Cleared so that an unknown format code returns null.
	    object = null;

        switch(variableDatatType)
        {
            case TDFInfo.BOOLEAN:
            {
                object = new boolean[dataLength];

                boolean[] value = (boolean[])object;
                // A zero count gives an empty array, and no element bytes are read.
                if(dataLength == 0) break;

                do
                {
                    value[count] = raf.readBoolean();
                    count++;
                }while(count < dataLength);
                break;
            }
            case TDFInfo.BYTE:
            {
                object = new byte[dataLength];

                byte[] bytevalue = (byte[])object;
                if(dataLength == 0) break;

                do
                {
                    bytevalue[count] = raf.readByte();
                    count++;
                }while(count < dataLength);
                break;
            }
            case TDFInfo.CHAR:
            {
                // A count of 0 or less returns null rather than an empty array, so an empty String
                // reads back as null.
                if(dataLength <= 0) break;
                object = new char[dataLength];

                char[] charvalue = (char[])object;

                do
                {
                    charvalue[count] = raf.readChar();
                    count++;
            	}while(count < dataLength);
                break;
            }
            case TDFInfo.STRING:
            {
                // Reading stops early when an element header is not CHAR; the pointer is moved
                // back so that byte stays for the next reader, and the unfilled slots remain null.
                object = new String[dataLength];
                do
                {
                    startFilePointer = raf.getFilePointer();
                    variableDatatType = raf.readByte();
                    if(variableDatatType != TDFInfo.CHAR)
                    {
                        raf.seek(startFilePointer);
                        break;
                    }

                    int dataSize = raf.readInt();

                    char[] charValue = new char[dataSize];
                    for(int i=0; i < dataSize; i++)
                        charValue[i] = raf.readChar();

                    ((String[])object)[count] = String.valueOf(charValue);
                    count++;
            	}while(count < dataLength);

                break;
            }
            case TDFInfo.SHORT:
            {
                object = new short[dataLength];

                short[] shortvalue = (short[])object;
                if(dataLength == 0) break;

                do
                {
                    shortvalue[count] = raf.readShort();
                    count++;
            	}while(count < dataLength);

                break;
            }
            case TDFInfo.INT:
            {
                // Count 0 means one Integer, which still occupies 4 bytes after the header; count -1
                // is an empty int[].
                if(dataLength == -1)
                    object = new int[0];
                else if(dataLength != 0)
                {
                    object = new int[dataLength];

                    int[] intvalue = (int[])object;

                    do
                    {
                        intvalue[count] = raf.readInt();
                        count++;
                    }while(count < dataLength);
                }
                else
                    object = new Integer(raf.readInt());
                break;
            }
            case TDFInfo.FLOAT:
            {
                object = new float[dataLength];

                float[] floatvalue = (float[])object;
                if(dataLength == 0) break;

                do
                {
                    floatvalue[count] = raf.readFloat();
                    count++;
            	}while(count < dataLength);

                break;
            }
            case TDFInfo.LONG:
            {
                object = new long[dataLength];

                long[] longvalue = (long[])object;
                if(dataLength == 0) break;

                do
                {
                    longvalue[count] = raf.readLong();
                    count++;
            	}while(count < dataLength);

                break;
            }
            case TDFInfo.DOUBLE:
            {
                object = new double[dataLength];

                double[] doublevalue = (double[])object;
                if(dataLength == 0) break;

                do
                {
                    doublevalue[count] = raf.readDouble();
                    count++;
            	}while(count < dataLength);

                break;
            }
            // Unknown format: only the five-byte header has been consumed, and null is returned.
            default:
                break;
        }
		return object;
    }

    /**
	 *  可変長データをスキップする<br>
	 * 　<br>
	 */

	public void skipData() throws IOException
	{
		// Must start at a payload header, like readData, and leaves the pointer just past the
		// payload.
		variableDatatType = raf.readByte();
        dataLength = raf.readInt();

        long filePointer = (long)0;
        int format = 0;
        
        switch(variableDatatType)
        {
            case TDFInfo.BOOLEAN:
            {
                // format holds the element size in bytes; the final skip is size times count, so 3
                // ints skip 12 bytes.
                format = 1;
                break;
            }
            case TDFInfo.BYTE:
            {
                format = 1;
                break;
            }
            case TDFInfo.CHAR:
            {
                format = 2;
                break;
            }
            case TDFInfo.SHORT:
            {
                format = 2;
                break;
            }
            case TDFInfo.INT:
            {
                format = 4;
                // A single Integer has count 0, so its 4 bytes are skipped here. An empty int[]
                // has count -1, which gives a skip of -4, and skipBytes skips nothing for a
                // negative count.
                if(dataLength == 0) raf.skipBytes(4);
                break;
            }
            case TDFInfo.FLOAT:
            {
                format = 4;
                break;
            }
            case TDFInfo.LONG:
            {
                format = 8;
                break;
            }
            case TDFInfo.DOUBLE:
            {
                format = 8;
                break;
            }
            case TDFInfo.STRING:
            {
                // Each element header is walked and its 2-byte chars are skipped here; format
                // stays 0, so the final skip adds nothing.
                for(int i=0; i < dataLength; i++)
                {
                    long elementPointer = raf.getFilePointer();
                    if(raf.readByte() != TDFInfo.CHAR)
                    {
                        raf.seek(elementPointer);
                        break;
                    }
                    raf.skipBytes(2*raf.readInt());
                }
                break;
            }
            default:
                break;
        }
        int skipBytes = format*dataLength;
        raf.skipBytes(skipBytes);
	}

	/**
	 *  読み込んだ可変長データを返す<br>
	 * 　<br>
	 */
	public Object getVariableObject()
	{
		// Null before the first readData, or when the last read had an unknown format or an empty
		// CHAR payload.
		return object;
    }
}
