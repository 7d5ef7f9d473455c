package com.dormedor.font;

/** 
* フォント情報を保持する方法。<br> 
*/ 
public class FontInfo{

	/** 文字コード */
	byte charSet;
	
	/** フォント名のIndex */
	short fontNameIndex;


	/**
	 * An index of -1 marks no font chosen; FontInfos.init sets it and the ExceptNot and NeedReCalc
	 * checks test for it.
	 */
	public FontInfo(byte characterSet,short fontNameIndex)
	{
		this.charSet = characterSet;
		this.fontNameIndex = fontNameIndex;
	}

	/**
	 * 文字コードを設定する。<br>
	 * @param characterSet 文字コード
	 */
	public void setCharacterSet (byte characterSet)
	{
		this.charSet = characterSet;
	}

	/**
	 * フォント名のIndexを設定する。<br>
	 * @param fontNameIndex フォント名のIndex
	 */
	public void setFontNameIndex (short fontNameIndex)
	{
		this.fontNameIndex = fontNameIndex;
	}
	
	/**
	 * 文字コードを取得する。<br>
	 * @return 文字コード
	 */
	public byte getCharacterSet()
	{
		return this.charSet;
	}

	
	/**
	 * フォント名のIndexを取得する。<br>
	 * @return フォント名のIndex
	 */
	public short getFontNameIndex()
	{
		return this.fontNameIndex;
	}


	
}
