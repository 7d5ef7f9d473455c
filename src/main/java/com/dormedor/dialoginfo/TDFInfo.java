/*
 * Reads and writes the headers of the TDF record format over a shared RandomAccessFile. Each
 * header is a marker byte (0xFF for a class type, 0xFE for an attribute), a format byte, and an
 * int. A PREDEFINED attribute adds an int length, and a value payload may follow. readInfo parses
 * one header at the current position, then the getters and readVariable use what it found.
 * Variable payloads are delegated to one TDFVariableData bound to the same file, so every call
 * advances the same file pointer.
 */
package com.dormedor.dialoginfo;

import java.io.IOException;
import java.io.RandomAccessFile;

/**
 *  TDFフォーマットファイル処理クラス<br>
 *  <p>
 *  TDFInfo.java<br>
 * 
 * <br>
 *  　[処理概要説明]<br>
 * 
 *　<br>
 *  　TDFフォーマットのファイルを読む為の情報を保持する.<br>
 * 
 */
public class TDFInfo
{
	/**
	 * Marker bytes that begin every header and tell a class type apart from an attribute.
	 */
	public final static byte CLASSTYPE = (byte)0xFF;
	public final static byte CLASSATTRIBUTE = (byte)0xFE;

	/**
	 * Format codes; TDFVariableData also uses them as element type codes inside variable payloads.
	 */
	public final static byte BOOLEAN =  0x00;
	public final static byte BYTE =     0x01;
	public final static byte CHAR =     0x02;
	public final static byte SHORT =    0x03;
	public final static byte INT =      0x04;
	public final static byte FLOAT =    0x05;
	public final static byte DOUBLE =   0x06;
	public final static byte LONG =     0x07;

	public final static byte VARIABLE = 0x08;
	public final static byte PREDEFINED = 0x09;
	public final static byte STRING = 0x0A;

	byte                        type;
	byte                        dataType;
    /**
     * Set by readInfo only for PREDEFINED attribute headers, and -1 otherwise.
     */
    int                         dataLength;
    
	protected boolean	isClassType = false;
	protected byte		format;
	protected int		classType;
	protected int		classAttribute;
	public    TDFVariableData tdfVariable;
	private long currentObjectInex=0;
	protected boolean 	isDrawProgressBar = true;

	RandomAccessFile raf;

	/**
	 * File pointers just before and just after the last header parsed by readInfo.
	 */
	public long startFilePosition;
	public long endFilePosition;

	/**
	 *  コンストラクタ<br>
	 * 　　<br>
	 *  @param raf 読み込むファイルのランダムアクセス<br>
	 * 
	 */
	public TDFInfo(RandomAccessFile raf)
	{
		this.raf = raf;
		tdfVariable = new TDFVariableData(raf);

	}

	/*****************************************************************************/
	/**
	 *  クラスタイプを書き込む<br>
	 * @param classType  クラスタイプ<br>
	 * @exception IOException I/O Exception<br>
	 */
	/*****************************************************************************/
	public void writeClassType(int classType) throws IOException
	{
		// Six bytes in total: the 0xFF marker, BYTE as the format, then the four-byte class type.
		raf.writeByte(CLASSTYPE);
		raf.writeByte(BYTE);
		raf.writeInt(classType);
	}
	
	/*****************************************************************************/
	/**
	 *  クラスアトリビュートを書き込む<br>
	 * @param classAttribute  クラスアトリビュート<br>
	 * @param format クラスフォーマット<br>	
	 * @exception IOException I/O Exception<br>
	 */
	/*****************************************************************************/
	public void writeClassAttribute(int classAttribute, byte format) throws IOException
	{
		// Six-byte attribute header; the caller writes the value right after it, in the layout the
		// format byte names.
		raf.writeByte(CLASSATTRIBUTE);
		raf.writeByte(format);
		raf.writeInt(classAttribute);
	}

	/*****************************************************************************/
	/**
	 *  クラスアトリビュートを書き込む<br>
	 * @param predfinedAttribute  クラスアトリビュート<br>
	 * @param format クラスフォーマット<br>	
	 * @param dataLength データレングス<br>
	 * @exception IOException I/O Exception<br>
	 */
	/*****************************************************************************/
	public void writePredClassAttribute(int predfinedAttribute, byte format, int dataLength) throws IOException
	{
		// Ten bytes; readInfo reads the trailing length only when the format byte is PREDEFINED,
		// so other formats here would leave readers misaligned by four bytes.
		raf.writeByte(CLASSATTRIBUTE);
		raf.writeByte(format);
		raf.writeInt(predfinedAttribute);
		raf.writeInt(dataLength);
	}
	
	/*****************************************************************************/
	/**
	 *  TDFファイルへint型を書き込む<br>
	 * 　<br>
	 * @param classAttribute  クラスアトリビュート<br>
	 * @param v 値<br>
	 */
	/*****************************************************************************/
	public void writeInt(int classAttribute, int v) throws IOException
	{
		writeClassAttribute(classAttribute, INT);
		raf.writeInt(v);
	}
	
	/*****************************************************************************/
	/**
	 *  TDFファイルへshort型を書き込む<br>
	 * 　<br>
	 * @param classAttribute  クラスアトリビュート<br>
	 * @param v 値<br>
	 */
	/*****************************************************************************/
	public void writeShort(int classAttribute,short v) throws IOException
	{
		writeClassAttribute(classAttribute, SHORT);
		raf.writeShort(v);
	}

	/*****************************************************************************/
	/**
	 *  TDFファイルへbyte型を書き込む<br>
	 * 　<br>
	 * @param classAttribute  クラスアトリビュート<br>
	 * @param v 値<br>
	 */
	/*****************************************************************************/
	public void writeByte(int classAttribute,short v) throws IOException
	{
		// RandomAccessFile.writeByte keeps only the low eight bits, so 300 (0x12C) is stored as 44
		// (0x2C).
		writeClassAttribute(classAttribute, BYTE);
		raf.writeByte(v);
	}

	/*****************************************************************************/
	/**
	 *  TDFファイルへboolean型を書き込む<br>
	 * 　<br>
	 * @param classAttribute  クラスアトリビュート<br>
	 * @param v 値<br>
	 */
	/*****************************************************************************/
	public void writeBoolean(int classAttribute,boolean v) throws IOException
	{
		writeClassAttribute(classAttribute, BOOLEAN);
		raf.writeBoolean(v);
	}

	/*****************************************************************************/
	/**
	 *  TDFファイルへfloat型を書き込む<br>
	 * 　<br>
	 * @param classAttribute  クラスアトリビュート<br>
	 * @param v 値<br>
	 */
	/*****************************************************************************/
	public void writeFloat(int classAttribute,float v) throws IOException
	{
		writeClassAttribute(classAttribute, FLOAT);
		raf.writeFloat(v);
	}

	/*****************************************************************************/
	/**
	 *  TDFファイルへdouble型を書き込む<br>
	 * 　<br>
	 * @param classAttribute  クラスアトリビュート<br>
	 * @param v 値<br>
	 */
	/*****************************************************************************/
	public void writeDouble(int classAttribute,double v) throws IOException
	{
		writeClassAttribute(classAttribute, DOUBLE);
		raf.writeDouble(v);
	}

	/*****************************************************************************/
	/**
	 *  TDFファイルへlong型をdouble型として書き込む<br>
	 * 　<br>
	 * @param classAttribute  クラスアトリビュート<br>
	 * @param v 値<br>
	 */
	/*****************************************************************************/
	public void writeLong(int classAttribute,long v) throws IOException
	{
		// Written as a DOUBLE attribute, so a reader gets a double back; longs larger in magnitude
		// than 2^53 may not round-trip exactly.
		writeClassAttribute(classAttribute, DOUBLE);
		raf.writeDouble(v);
	}

	/*****************************************************************************/
	/**
	 *  TDFファイルへobject型を書き込む<br>
	 * 　<br>
	 * @param classAttribute  クラスアトリビュート<br>
	 * @param object 書き込むデータ<br>
	 */
	/*****************************************************************************/
	public void writeVariable(int classAttribute,Object object) throws IOException
	{
		writeClassAttribute(classAttribute, VARIABLE);
		// The payload is a format byte, an int count and the elements, as laid out by
		// TDFVariableData.
		tdfVariable.writeObject(object);
	}

	public Object readVariable() throws IOException
	{
		// Reads from the current file pointer, so call it right after readInfo has reported a
		// VARIABLE attribute.
		return tdfVariable.readData(endFilePosition);
	}

	public TDFVariableData getTDFVariableData()
	{
		return tdfVariable;
	}
	
	/*****************************************************************************/
	/**
	 *  TDFファイルのデータ情報となる部分を読みだす<br>
	 * 　<br>
	 * @exception IOException <br>
	 */
	public void readInfo() throws IOException
	{
  
        // Saved before anything is read so a caller can seek back to the start of this header.
        startFilePosition = raf.getFilePointer();
        
		// Clears the previous header's values; for example, classType stays -1 when this header
		// turns out to be an attribute.
		init();

		byte tmp = raf.readByte();

		// Any marker byte other than 0xFF, not just 0xFE, is treated as an attribute header.
		if(tmp == CLASSTYPE)
			isClassType = true;
		else
			isClassType = false;

		format = raf.readByte();

		// Class types and plain attributes consume one int after the format byte, while PREDEFINED
		// attributes consume two.
		if(isClassType)
			classType = raf.readInt();
		else
            if(format == PREDEFINED)
            {
                classAttribute = raf.readInt();
                dataLength = raf.readInt();
            }
            else
                classAttribute = raf.readInt();
                
        // Ends 6 bytes after startFilePosition for class types and plain attributes, or 10 bytes
        // for PREDEFINED.
        endFilePosition = raf.getFilePointer();
	}
	

	/**
	 *  TDFインフォメーションの初期化<br>
	 * 　　<br>
	 */
	public void init()
	{
		isClassType = false;
		// -1 marks a field that was not present in the header just read.
		format = -1;
		classAttribute = -1;
		classType = -1;
        dataLength = -1;
	}

    public boolean isClassType()
	{
		return isClassType;
	}
	
	public int getFormat()
	{
		// The stored byte is sign-extended, so a format byte of 0xFF is returned as -1.
		return format;
	}
	
	public int getClassType()
	{
		return classType;
	}
	/**
	 *  クラスアトリビュートを返す<br>
	 * 　<br>
	 * @return  クラスアトリビュート<br>
	 */
	public int getClassAttribute()
	{
		return classAttribute;
	}

    public int getDataLength()
    {
        return dataLength;
    }
    
	/**
	 *　プログレスバーを描画するかセットする。<br>
	 * @param isEnable true 描画する false 描画しない<br>
	 */
	public void setDrawProgressBar(boolean isEnable)
	{
		isDrawProgressBar = isEnable;
	}
}
