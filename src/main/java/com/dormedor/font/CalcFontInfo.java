package com.dormedor.font;

/** 
* フォント名を保持する方法。<br> 
*/ 
public class CalcFontInfo{

	/** 文字コード */
	byte charSet;
	
	/** フォント名 */
	String fontName;


	public CalcFontInfo(byte characterSet,String fontName)
	{
		this.charSet = characterSet;
		this.fontName = fontName;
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
	 * フォント名を設定する。<br>
	 * @param fontName フォント名
	 */
	public void setFontName (String fontName)
	{
		this.fontName = fontName;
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
	 * フォント名を取得する。<br>
	 * @return フォント名
	 */
	public String getFontName()
	{
		return this.fontName;
	}

	/**
	 * Returns a new CalcFontInfo with the same character set and name, so later setters on either
	 * leave the other alone; the name String is shared.
	 */
	public CalcFontInfo getCalcFontInfo()
	{
		return new CalcFontInfo(this.getCharacterSet(),this.getFontName());
	}


}
