package garnoria.excel;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Vector;

/**
 * This is the Excel reader. It handles any data read from excel work book array.
 * It read and set internal pointers to get the details.
 */

public class ExcelReader {

	public	int oldOpCode = -1; // this is used for convenient purpose by external entity
	public	int leftLen; // this property have the bytes left in the work book
	public	int nextRecPos; // this property have the bytes left in the current record
	public	int BiffType; // this property have the BiffType
	public	int DataType; // this property specifies the type of the data Error or no
	public	int currentPos; // this property have the current offset to read the data
	private	byte opCode[]; // this property have the current operation code byte array
	private	byte recLen[]; // this property have the current record length byte array
	private byte workBookArray[]; // this byte array represents the current work book
	private byte InformationArray[];  // this byte array represents the current information
	private Vector storedPositionList = new Vector (1,1); // stack of the stored reading positions

	/** This is the constructor defining the default
	 * instance when the work book array passsed, this instance
	*/

	public ExcelReader(byte woorkBook[])
	{
		workBookArray = woorkBook;
		opCode = new byte[2];
		recLen = new byte[2];
		leftLen = workBookArray.length;
		nextRecPos = 0;
		currentPos = 0;
	}

	/** this function updates the operation code and length
	 * from the existing workbook information array
	*/

	public void readOpCode()
	{
			try
			{
				skipBytes(nextRecPos);
				readFully(opCode);
				readFully(recLen);
				leftLen -= 4+nextRecPos;
				nextRecPos = getRecLength();

			}
			catch (Exception ex)
			{
				DataType = 255;
				ex.printStackTrace();
			}
	}

	/** this function advances the current position by the given
	 * number of bytes
	*/

	public void skipBytes(int skipLength)
	{
     	currentPos += skipLength;
	}

	/** this function copies the bytes from the current position
	 * into the given array
	*/

	public void readFully(byte input[])
	{
      int size=input.length;
      	for(int i=0;i<size;i++)
     		input[i] = workBookArray[currentPos++];
    }

	int chartEnd = 0;
	public void storeChartEndPosition()
	{
		chartEnd = currentPos;
	}

	public void seekChartEndPosition()
	{
		nextRecPos = 0;// Last record end
		long skippedByte = chartEnd - currentPos;
		currentPos = chartEnd;
		leftLen -= skippedByte;
	}

	int chartStart = 0;
	int msoLeft = 0;
	int msoNextRecPos = 0;
	public void storeChartStartPosition()
	{
		chartStart = currentPos;
		msoLeft = leftLen;
		msoNextRecPos = nextRecPos;
	}

	public void seekChartStartPosition()
	{
		nextRecPos = msoNextRecPos;
		currentPos = chartStart;
		leftLen = msoLeft;
	}

	/** this function reads bytes into the given array
	 * and updates the left lengths
	*/

	public void readByte(byte input[])
	{

		readFully(input);
		leftLen -= input.length;
		nextRecPos -= input.length;
	}

	/** this function reads one unsigned byte
	 * and updates the left lengths
	*/

	public int readByte()
	{
		int buffer=0;
		int info=workBookArray[currentPos++];
		info|=buffer;
		info&=0x000000FF;
		leftLen--;
		nextRecPos--;
		return(info);
	}

	/** this function reads a short from the current position
	 * of the working book array
	*/

	public short readSignedShort()
	{
		int temp=0;
		byte partA=workBookArray[currentPos++];
		byte partB=workBookArray[currentPos++];
		temp=partB;
		temp <<= 8;
		temp|=partA & 0xFF;
		leftLen -= 2;
		nextRecPos -= 2;
		return ((short)temp);
	}

	/** this function returns the current sigbed byte
	*/

	public int readSignedByte()
	{
		int buffer=0;
		buffer=workBookArray[currentPos++];
		leftLen--;
		nextRecPos--;
		return(buffer);
	}

	/** this function returns the current 64bit float where it contains the two
	 * 32 bit integers
	*/

	public double readDouble()
	{
		byte buffer[] = new byte[4];
		double value = 0.0d;
		int partA = getIntFromBytes(buffer);
		int partB = getIntFromBytes(buffer);
		long temp = (long) partB;
		temp = (temp << 32) + (partA & 0xFFFFFFFFl);
		value = Double.longBitsToDouble(temp);
		return (value);

	}

	/** This function skips a given number of bytes in the
	 * current position
	*/

	public void skip(int len)
	{
		currentPos+=len;
		leftLen -= len;
		nextRecPos-=len;
	}

	/** This function moves the current position to the
	 * given offset
	*/

	public void seek(int pos)
	{
		currentPos = pos;
	}

	/** this function reads the byte array passed and returns
	 * its little-endian integer value
	*/

	public int getIntFromBytes(byte bytes[])
	{
         int size=bytes.length;
         readFully(bytes);
	     leftLen -= size;
	     nextRecPos -= size;
         int value=0;
         for(int i=--size;i>=0;i--)
			 value += (bytes[i]&0xFF)<<(i*8);
		 return(value);
	 }

	/** this function gets the current operation code
	*/

	public int getOpCode()
	{
		return(getOpCodeValue(opCode));
	}

	/** this function gets the current record length
	*/

	public int getRecLength()
	{
		return(getOpCodeValue(recLen));
	}

	/** this function returns the little-endian value of the array
	*/

	public int getOpCodeValue(byte valueArray[])
	{
		int value = 0;
		for(int i=(valueArray.length)-1;i>=0;i--)
			value+=(valueArray[i]&0xFF)<<(i*8);

		return(value);
	}

	/** this function is the public interface for the read string
	 * assume everything is compressed here
	*/

	public String readByteString(boolean isFormatSymbol)
	{
		String readString = "";
		int length = 0;
		if (isFormatSymbol)
		{
			length = readByte();
		}
		else
		{
			byte len[] = new byte[2];
			length = getIntFromBytes(len);
		}
		byte readBytes[] = new byte[length];
		readByte(readBytes);
		readString = new String(readBytes);
		return readString;
	}


	/** this function is the public interface for the read string
	 * assume everything is compressed here
	*/

	public String readByteString(int len)
	{
		byte buffer[]=new byte[len];
		String readString="";
		readFully(buffer);
		readString = new String(buffer);
		leftLen -= len;
		nextRecPos -= len;
		return(readString);
	}


	/** this function is the public interface for the read string
	 * here the length is read from 2 bytes
	*/

	public String readFormatString()
	{
		byte []buffer = new byte[2];
		int len = getIntFromBytes(buffer);
		boolean isCompressed = (readByte() == 0); // to skip one byte for unicode data type
		if (isCompressed)
		{
			return(CharArray2String(len));
		}
		return (readUniCodeString(isCompressed,len));
	}

	public String CharArray2String(int len)
	{
		String format="";
		char ch;
		for (int i=0; i<len;i++)
		{
			ch = (char) readByte();
			format = format + ch ;
		}
		return format;
	}


	/** this function is the public interface for the read string
	*/

	public String readUniCodeString(boolean isCompress)
	{

		byte buffer2[]=new byte[2];
		String readString="";
		int len = 0;
		if (isCompress)
			len = readByte();
		else
			len = getIntFromBytes(buffer2);
		int comp = readByte();
		isCompress = false;
		if ( (comp & 0x01) == 0)
		{
			isCompress = true;
		}
		readString=readUniCodeString(isCompress,len);
		return(readString);
	}

	/** this function is the public interface for the read string
	 * Here it may be SST record. So, check the length whether, it is in the current record
	 * otherwise the bytes do not equate to the characters
	*/

	public String readUniCodeString()
	{

		byte buffer2[]=new byte[2];
		String readString="";
		int len = getIntFromBytes(buffer2);
		int comp = readByte();
		boolean isCompress = false;
		if ( (comp & 0x01) == 0)
		{
			isCompress = true;
		}


		int charLength = (isCompress) ? 1 : 2;
		if(len * charLength > nextRecPos )
			return ("");
		readString=readUniCodeString(isCompress,len);

		return(readString);
	}


	/** this function is the public interface for the read string
	*/

	public String readUniCodeString(boolean isCompress,int len)
	{
		String readString="";
		try
		{
			if(!isCompress)
			{
				byte buffer[]=new byte[2];
				StringBuffer s = new StringBuffer();
				char ch;
				for( int i=0;i<len ; i++)
				{
					ch = (char) getIntFromBytes(buffer);
					s.append(ch);
				}
				readString=s.toString();
			}
			else
			{
				byte buffer[]=new byte[len];
				readByte(buffer);
				readString=new String(buffer);
			}
		}
		catch(Exception ex)
		{
			DataType = 255;
		}
		readString = readString.trim();
		return(readString);
	}


	/** this function is the public interface for the read shared string table
	 * Here it has to check with the next record for compress.
	*/

	public String readSST(boolean isCompress,int len)
	{
		StringBuffer s = new StringBuffer();
		String readString="";
		char ch;
		byte buffer1[]=new byte[1];
		byte buffer2[]=new byte[2];
		for( int i=len;i>0 ; i--)
		{
			if(i > 0 && getRecLeft()==0)
			{
				readOpCode();
				if(getOpCode()==60) // continue record starts with a new compression flag
				{
					isCompress = (readByte() == 0);
				}
			}
			if (isCompress)
				ch = (char) getIntFromBytes(buffer1);
			else
				ch = (char) getIntFromBytes(buffer2);
			s.append(ch);
		}
		readString=s.toString();
		return(readString);

	}

	public void readBlip(int length, ByteArrayOutputStream bos)
	{
		int leftSize = getRecLeft();
		try
		{
			if (leftSize < length)
			{
				byte tempBlip[] = new byte[leftSize];
				readByte(tempBlip);
				bos.write(tempBlip);
				readOpCode(); // thsi will read the new operation code as leftSize  is low
				readBlip(length - leftSize,bos); // waiting for that length
			}
			else
			{
				byte tempBlip[] = new byte[length];
				readByte(tempBlip);
				bos.write(tempBlip); // enough is there the record itself
			}
		}
		catch (IOException ioEx)
		{
		}

	}



	class ReadingPosition
	{
		int nextPos;
		int leftLength;
		int currentPos;
		ReadingPosition(int nextPos,int leftLength,int currentPos)
		{
			this.nextPos = nextPos;
			this.leftLength = leftLength;
			this.currentPos = currentPos;
		}

		public int getNextPos()
		{
			return nextPos;
		}
		public int getLeftLength()
		{
			return leftLength;
		}
		public int getCurrentPos()
		{
			return currentPos;
		}
	}

	/**
	 * This functions stores all the references Positions in to the vector list
	*/

	public void storePosition()
	{
		try
		{
			ReadingPosition rPos = new ReadingPosition(nextRecPos,leftLen,currentPos);
			if (storedPositionList == null)
			{
				storedPositionList = new Vector (1,1);
			}
			storedPositionList.addElement(rPos);
		}
		catch (Exception ex)
		{
			DataType = 255;
		}

	}

	public void seekPosition()
	{
		if (storedPositionList == null || storedPositionList.size() < 1)
		{
			return;
		}
		int lastIndex = storedPositionList.size() -1 ;
		ReadingPosition rPos = (ReadingPosition) storedPositionList.elementAt(lastIndex);
		storedPositionList.removeElementAt(lastIndex);
		nextRecPos = rPos.getNextPos();
		leftLen = rPos.getLeftLength();
		currentPos = rPos.getCurrentPos();
	}

	public void printCurrentPosition()
	{
	}


	/** this function is used to get the Left Record length information
	*/

	public int getRecLeft()
	{
		return(nextRecPos);

	}

	/** this function returns the current file length
	 * means the work book array length here
	*/

	public long getFileLength()
	{
		long length=-1;
			length=workBookArray.length;
		return(length);
	}

	/** this function returns the current reading offset
	 * in the work book array
	*/

	public long getCurrentPos()
	{
		long pos=-1;
			pos=currentPos;
		return(pos);
	}

	/** this function removes the escaping backslashes outside
	 * of the quoted text
	*/

	public String removeSymbol(String format)
	{

		StringBuffer buffer = new StringBuffer();
		boolean isOpen = false;
		for (int i =0; i < format.length() ; i++)
		{
			char ch = format.charAt(i);
			if (ch == '"') // to check whether the quotes are opened or closed
			{
				isOpen = !isOpen;
			}
			if ( !(ch == '\\') || isOpen )// there is an escape character to display the character after that
			{
				buffer.append(ch);
			}
 		}
		format = buffer.toString();
		return format;
	}

	/** this function removes the bracketed conditions from the format,
	 * keeping the currency part with '$' turned into '!'
	*/

	public String removeCondition(String format)
	{

		StringBuffer buffer = new StringBuffer();
		int size =  format.length();
		boolean isOpen = false;
		boolean isMoney = false;
		for (int i =0; i < size; i++)
		{
			char ch = format.charAt(i);
			if (ch == '[' || ch == ']')
			{
				isOpen = !isOpen;
			}
			if (isOpen && ch == '$' )
			{
				ch = '!';
				isMoney = true;
			}
			int tmp = ch;
			if ((isOpen || ch == ']') && isMoney)
			{
				if (ch == '-' || ch == ']')
				{
					isMoney = !isMoney;
				}
			}
			if ((isOpen || ch == ']') && !isMoney)
			{
			}
			else
				buffer.append(ch);

 		}
		format = buffer.toString();
		return format;
	}

	/** This method reads the Msofbt Header of the descending objects
	 * in the array each record gets 8 bytes of the common header
	*/

	int headerInstance; // this holds the MSOFBT header instance
	int headerInfo; // this holds the MSOFT header info of type
	int headerLength;

	public void readCommonHeader()
	{
		byte buffer1[] = new byte[2];
		byte buffer2[] = new byte[2];
		byte buffer3[] = new byte[4];
		int tmp = getIntFromBytes(buffer1);
		headerInstance = tmp >> 4;
		headerInfo = getIntFromBytes(buffer2);
		headerLength = getIntFromBytes(buffer3);
	}

	public int getHeaderInstance()
	{
		return headerInstance;
	}

	public int getHeaderInfo()
	{
		return headerInfo;
	}

	public int getHeaderLength()
	{
		return headerLength;
	}

}
