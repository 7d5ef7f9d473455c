package com.dormedor.font;

/**
 * Defaults ignore charSet: every character set gets index 0 and the logical font Serif.
 */
public class FontInfoStaticValue {

	/**
	* デフォルト値のフォント名のIndexを取得する
	* @param charSet
	* @return デフォルトのフォント名のIndex
	*/
	public static short getDefaultFontNameIndex(byte charSet)
	{
		return 0;
	}

	/**
	* デフォルト値のフォント名を取得する
	* @param charSet
	* @return フォント名
	*/
	public static String getDefaultFontName(byte charSet)
	{
		return "Serif";
	}
}
