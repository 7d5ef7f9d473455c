/*
 * Writes a binary file through a RandomAccessFile, turning numbers into little-endian byte groups
 * and writing them at the file pointer. A record header is an opcode from writeOPCode followed by
 * a length from writeLength, and then its body. getFilePointer and seek let a caller move back and
 * write over bytes already written. Only the constructor and writeOPCode rethrow failures as
 * RuntimeException; the other write and positioning methods ignore them, and getFilePointer
 * returns 0. JPEG encoding and zlib compression helpers give byte arrays for image data.
 */
package garnoria.excel;

import com.sun.image.codec.jpeg.JPEGCodec;
import com.sun.image.codec.jpeg.JPEGImageEncoder;
import com.dormedor.wmf.TWMF;

import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.zip.DeflaterOutputStream;

import javax.swing.ImageIcon;

import garnoria.process.FileProcessor;

public class ExcelWriter
{
	RandomAccessFile raf;
	byte opCode[];
	byte length[];

	/**
	 * Any existing file at the path is deleted first, so writing always starts on an empty file
	 * rather than over old contents.
	 */
	public ExcelWriter(String fileName)
	{
		File excelFile = new File(fileName);
		if (excelFile.exists())
		{
			excelFile.delete();
		}
		try
		{
			raf = new RandomAccessFile(fileName,"rw");
			opCode = new byte[2];
			length = new byte[2];
		}
		catch (Exception ex)
		{
			throw new RuntimeException(ex);
		}
	}

	public void close()
	{
		try
		{
			raf.close();
		}
		catch (Exception ex)
		{

		}
	}

	/**
	 * The opcode takes two bytes with the low byte first, so 0x0809 is written as 09 08; bits
	 * above 16 are dropped.
	 */
	public void writeOPCode(int code)
	{
		try
		{
			opCode = getBytesFromShort(code);
			raf.write(opCode);
		}
		catch (Exception ex)
		{
			throw new RuntimeException(ex);
		}

	}

	/**
	 * Follows writeOPCode in the same two-byte little-endian form; a length over 65535 keeps only
	 * its low 16 bits.
	 */
	public void writeLength(int length)
	{
		try
		{
			this.length = getBytesFromShort(length);
			raf.write(this.length);
		}
		catch (Exception ex)
		{
		}
	}

	public void writeShort(int value)
	{
		byte shortByte[] = new byte[2];

	    try
	    {
			shortByte = getBytesFromShort(value);
			raf.write(shortByte);
	    }
	    catch (Exception ex)
	    {
	    }
	}


	public void writeInt(int value)
	{
		byte intByte[] = new byte[4];

	    try
	    {
			intByte = getBytesFromInt(value);
			raf.write(intByte);
	    }
	    catch (Exception ex)
	    {
	    }
	}

	public void writeLong(long value)
	{
		byte longByte[] = new byte[8];

	    try
	    {
			longByte = getBytesFromLong(value);
			raf.write(longByte);
	    }
	    catch (Exception ex)
	    {
	    }
	}


	public void writeDouble(double value)
	{
		byte doubleByte[] = new byte[8];

	    try
	    {
			doubleByte = getBytesFromDouble(value);
			raf.write(doubleByte);
	    }
	    catch (Exception ex)
	    {
	    }
	}

	public void writeFloat(float value)
	{
		byte floatByte[] = new byte[4];

	    try
	    {
			floatByte = getBytesFromFloat(value);
			raf.write(floatByte);
	    }
	    catch (Exception ex)
	    {
	    }
	}

	/**
	 * This functions writes the null(0) value. use this
	 * when the things you wanted to reserved from 0
	*/

	public void writeReserved(int repeatSize) // for 2 bytes it accepts 2 else for more
	{
		// Writes repeatSize zero bytes one at a time; zero or a negative size writes nothing.
		for (int i=0;i<repeatSize;i++)
			writeByte(0); // for one byte it accepts 1 here.
	}

	public void writeChars(String strValue)
	{
		try
		{
			// Uses the platform default charset, so the byte count can differ from the character
			// count for non-ASCII text.
			raf.write(strValue.getBytes());
		}
		catch (Exception ex){}
	}

	public void writeUniCodeChars(String strValue)
	{
		try
		{
			// Two bytes per character with no length prefix or byte order mark, so "AB" becomes 41
			// 00 42 00.
			raf.write(strValue.getBytes("UTF-16LE"));
		}
		catch (Exception ex){}
	}

	public void writeUniCodeChars8(String strValue)
	{
		try
		{
			raf.write(strValue.getBytes("UTF-8"));
		}
		catch (Exception ex){}
	}

	public void write(byte byteArray[])
	{
		try
		{
			raf.write(byteArray);
		}
		catch (Exception ex){}
	}

	public void write(byte byteArray[],int offset,int length) // this is overloaded function to specify offset and length
	{
		try
		{
			raf.write(byteArray,offset,length);
		}
		catch (Exception ex){}
	}

	public void writeByte(int value)
	{
		try
		{
			raf.writeByte(value);
		}
		catch (Exception ex){}
	}

	public byte[] getBytesFromShort(int value)
	{
      byte []tmp= new byte[2];
	    // Byte i holds bits 8i to 8i+7, so 0x1234 gives {0x34, 0x12}.
	    for (int i=0;i<2;i++)
	   	  tmp[i] = (byte)((value>>(8*i))&0xFF);
	     return(tmp);
	 }

	public byte[] getBytesFromInt(int value)
	{
      byte []tmp= new byte[4];
	    for (int i=0;i<4;i++)
	   	  tmp[i] = (byte)((value>>(8*i))&0xFF);
	     return(tmp);
	}

	public byte[] getBytesFromLong(long value)
	{
      byte []tmp= new byte[8];
      for (int i=0;i<8;i++)
      {
   		tmp[i] = (byte)((value>>(8*i))&0xFF);

      }
	  return(tmp);
	}

	public byte[] getBytesFromDouble(double value)
	{
		byte []tmp= new byte[8];
		// Writes the IEEE bit pattern low byte first, so 1.0 (0x3FF0000000000000) becomes 00 00 00
		// 00 00 00 F0 3F.
		long tmpLong = Double.doubleToLongBits(value);
		tmp = getBytesFromLong(tmpLong);
		return(tmp);
	}

	public byte[] getBytesFromFloat(float value)
	{
		// float values are not encoded, zero bytes are returned
		byte []tmp= new byte[4];
		return tmp;
	}

	public long getFilePointer()
	{
		try
		{
			return raf.getFilePointer();
		}
		catch (Exception ex)
		{
			// A failure reads as offset 0 and cannot be told apart from the start of the file.
			return 0;
		}
	}

	public void seek(long filePointer)
	{
		try
		{
			// The file is open in "rw" mode, so writing after a seek backwards overwrites bytes in
			// place.
			raf.seek(filePointer);
		}
		catch (Exception ex)
		{

		}
	}

	public void skipBytes(int skipValue)
	{
		try
		{
			raf.skipBytes(skipValue);
		}
		catch (Exception ex)
		{

		}
	}

	public byte [] getWMFEncodedBytes(TWMF tWMF) throws Exception
	{
        return null;
	}

	public byte [] getJPEGEncodedBytes(Image image) throws Exception
	{
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
 		JPEGImageEncoder encoder = JPEGCodec.createJPEGEncoder(bos);
		// The image is first drawn onto an RGB buffer, because the encoder takes a BufferedImage.
		encoder.encode(createBufferedImage(image));
		return bos.toByteArray();
	}

	private BufferedImage createBufferedImage(Image image) throws Exception
	{
		// TYPE_INT_RGB has no alpha channel, so transparent pixels lose their transparency in the
		// copy.
		BufferedImage bImage = new BufferedImage(image.getWidth(null),image.getHeight(null),BufferedImage.TYPE_INT_RGB);
		ImageIcon imageIcon = new ImageIcon(image);
		Graphics2D g = (Graphics2D) bImage.getGraphics();
		g.drawImage(image,0,0,image.getWidth(null),image.getHeight(null),imageIcon.getImageObserver());
		return bImage;
	}

	public static void dataDeflator( ByteArrayInputStream bis , ByteArrayOutputStream bos) throws IOException
	{
		try
		{
			// Everything left in bis goes into bos as a zlib stream, and closing dos writes the
			// end of that stream. IOExceptions are printed, not rethrown, and closing a
			// ByteArrayOutputStream still leaves its bytes readable.
			DeflaterOutputStream dos = new DeflaterOutputStream(bos);
			FileProcessor.streamCopy(bis,dos);
			dos.close();
			bis.close();
			bos.close();
		}
		catch (IOException ioEx)
		{
			ioEx.printStackTrace();
		}
	}



}
