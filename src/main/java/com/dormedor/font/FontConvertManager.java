/*
 * Decides which installed fonts can show which kinds of characters, based on MainResource's
 * default locale and each font's Windows-style charset number. setSystemFontInfos fills the shared
 * static state once: the font table from SystemFontInfo, a name-to-row index, the locale charset
 * list, the default font index and two filtered name lists. Display checks classify a character or
 * category through UnicodeCharacterSet, look up the font's charset, try the three font-specific
 * symbol codes by font name, and then consult the table for the current locale. Most lookups read
 * systemFonts directly and need setSystemFontInfos to have run first; only getSystemFontCharSet
 * triggers it on demand.
 */
package com.dormedor.font;

import com.dormedor.MainResource;

import java.util.Hashtable;
import java.util.Locale;
import java.util.Vector;

public class FontConvertManager
{
	/**
	 * Codes held in localeInfo; setLocaleInfo maps any unmatched locale to LOC_US rather than
	 * LOC_ETC, so the final else branches below behave like the US ones.
	 */
	public static byte LOC_KR=1;
	public static byte LOC_US=2;
	public static byte LOC_JP=3;
	public static byte LOC_CH=4;
	public static byte LOC_CH_TW=5;
	public static byte LOC_ETC=0;
	
	/**
	 * Rows of {font name, charset number as decimal text}; stays null until setSystemFontInfos
	 * runs, and being non-null is what stops a second initialisation.
	 */
	private static String[][] systemFonts;
	
	static String[] asianFontNames=null;
	static String[] englishFontNames=null;
	/**
	 * Charsets for the current locale, most preferred first; element 0 is the fallback charset
	 * that getSystemFontCharSet returns for null or unknown font names.
	 */
	static short[] localeSystemCharSet;
	static byte localeJavaCharSet;
	static byte localeInfo;
	/**
	 * Maps a font name to its row in systemFonts; if a name occurs twice, the later put replaces
	 * the earlier row.
	 */
	static Hashtable fontNameHash=new Hashtable();

	/**
	 * Row of the default font, or -1 when getDefaultFontName returns a name absent from
	 * systemFonts; computed once during setSystemFontInfos.
	 */
	static short defaultFontIndex;
	
	public static final byte PRODUCT_ID_WORD=1;
	public static final byte PRODUCT_ID_CALC=2;
	public static final byte PRODUCT_ID_SHOW=3;
	/**
	 * Only changes the default font on Korean Windows, where it picks among three names.
	 */
	private static byte PRODUCT_ID=PRODUCT_ID_WORD;
		
	public static void setSystemFontInfos()
	{
		// Runs at most once; later calls return at once, even after setProductID.
		if(systemFonts!=null) return;
		
		new SystemFontInfo();
		systemFonts=SystemFontInfo.getBothFonts();
		
		for(int i=0;i<systemFonts.length;i++){
			fontNameHash.put(systemFonts[i][0],new Integer(i));
		}

		// The order matters: the default index needs fontNameHash filled, and both name lists
		// branch on localeInfo, which setLocaleInfo must set first.
		setLocaleInfo();
		setDefaultFontIndex();
		loadEnglishFontList();//영문을 로딩
		loadAsianFontLIst();
	}
	private static void setLocaleInfo()
	{
		java.util.Locale.getDefault();

		// Korea, US and Japan must match language and country exactly, while China and Taiwan
		// match only the country, so any language with country CN selects LOC_CH.
		if(MainResource.getDefaultLocale().equals(java.util.Locale.KOREA))
		{
			localeInfo=LOC_KR;
			localeSystemCharSet=new short[3];
			localeSystemCharSet[0]=SystemFontInfo.HANGUL_CHARSET;//hangul charset
			localeSystemCharSet[1]=SystemFontInfo.JOHAB_CHARSET;
			localeSystemCharSet[2]=SystemFontInfo.ANSI_CHARSET;//ansi charset
			localeJavaCharSet=UnicodeCharacterSet.KOREA;
		}
		else if(MainResource.getDefaultLocale().equals(java.util.Locale.US))
		{
			localeInfo=LOC_US;
			localeSystemCharSet=new short[2];
			localeSystemCharSet[0]=SystemFontInfo.ANSI_CHARSET;//ansi charset
			localeJavaCharSet=UnicodeCharacterSet.ENGLISH;
		}
		else if(MainResource.getDefaultLocale().equals(java.util.Locale.JAPAN))
		{
			localeInfo=LOC_JP;
			localeSystemCharSet=new short[2];
			localeSystemCharSet[0]=SystemFontInfo.SHIFTJIS_CHARSET;//shiftjis charset
			localeSystemCharSet[1]=SystemFontInfo.ANSI_CHARSET;//ansi charset
			
			localeJavaCharSet=UnicodeCharacterSet.JAPAN;
		}
		else if(MainResource.getDefaultLocale().getCountry().equals("CN"))
		{
			localeInfo=LOC_CH;
			localeSystemCharSet=new short[3];
			localeSystemCharSet[0]=SystemFontInfo.GB2312_CHARSET;//gb2312 charset
			localeSystemCharSet[1]=SystemFontInfo.CHINESEBIG5_CHARSET;//chinesebig5 charset
			localeSystemCharSet[2]=SystemFontInfo.ANSI_CHARSET;//ansi charset
			localeJavaCharSet=UnicodeCharacterSet.CHINA_SIMPLE;
		}
		else if(MainResource.getDefaultLocale().getCountry().equals("TW"))
		{
			localeInfo=LOC_CH_TW;
			localeSystemCharSet=new short[3];
			localeSystemCharSet[0]=SystemFontInfo.CHINESEBIG5_CHARSET;//chinesebig5 charset
			localeSystemCharSet[1]=SystemFontInfo.GB2312_CHARSET;//gb2312 	charset
			localeSystemCharSet[2]=SystemFontInfo.ANSI_CHARSET; //ansi charset
			
			localeJavaCharSet=UnicodeCharacterSet.CHINA_TRADI;
		}
		else
		{
			// Every other locale gets a one-element list holding only ANSI, so unknown fonts count
			// as ANSI fonts.
			localeSystemCharSet=new short[1];
			//기타언어셋은 영문으로 한다.
			localeInfo=LOC_US;
			localeSystemCharSet[0]=SystemFontInfo.ANSI_CHARSET;//ansi charset
			localeJavaCharSet=UnicodeCharacterSet.ENGLISH;
		}
	}

	public static byte getlocaleInfo()
	{
		return localeInfo;
	}
	
	/**
	 * Returns the category code from UnicodeCharacterSet that the display tables below test
	 * against.
	 */
	public static byte getJavaCharSet(char javaChar)
	{
		return UnicodeCharacterSet.getUnicodeCheckValue(javaChar);
	}
	
	public static String[] getEnglishJavaCharPossibleSystemFonts()
	{
		return englishFontNames;
	}
	
	private static void loadAsianFontLIst()
	{
		short[] charSet;
		// Selects only the locale's own charsets, so for US and unmatched locales the result
		// equals the English list; e.g. Korea keeps only HANGEUL and JOHAB fonts.
		if(localeInfo==LOC_KR)
		{
			charSet=new short[]{SystemFontInfo.HANGEUL_CHARSET,SystemFontInfo.JOHAB_CHARSET};
			asianFontNames=getSystemFontNames(charSet);
		}
		else if(localeInfo==LOC_US)
		{
			charSet=new short[]{SystemFontInfo.ANSI_CHARSET};
			asianFontNames=getSystemFontNames(charSet);
		}
		else if(localeInfo==LOC_JP)
		{
			charSet=new short[]{SystemFontInfo.SHIFTJIS_CHARSET};
			asianFontNames=getSystemFontNames(charSet);
		}
		else if(localeInfo==LOC_CH)
		{
			charSet=new short[]{SystemFontInfo.GB2312_CHARSET};
			asianFontNames=getSystemFontNames(charSet);
		}
		else if(localeInfo==LOC_CH_TW)
		{
			charSet=new short[]{SystemFontInfo.CHINESEBIG5_CHARSET};
			asianFontNames=getSystemFontNames(charSet);
		}
		else
		{
			charSet=new short[]{SystemFontInfo.ANSI_CHARSET};
			asianFontNames=getSystemFontNames(charSet);
		}
	}
	public static String[] getAsianFontList()
	{
		return asianFontNames;
	}
	private static void loadEnglishFontList()
	{
		short[] charSet;
		// Selects the locale's native charset plus ANSI; e.g. Japan collects every font whose
		// charset is SHIFTJIS or ANSI.
		if(localeInfo==LOC_KR)
		{
			charSet=new short[]{SystemFontInfo.HANGEUL_CHARSET,SystemFontInfo.JOHAB_CHARSET,SystemFontInfo.ANSI_CHARSET};
			englishFontNames=getSystemFontNames(charSet);
		}
		else if(localeInfo==LOC_US)
		{
			charSet=new short[]{SystemFontInfo.ANSI_CHARSET};
			englishFontNames=getSystemFontNames(charSet);
		}
		else if(localeInfo==LOC_JP)
		{
			charSet=new short[]{SystemFontInfo.SHIFTJIS_CHARSET,SystemFontInfo.ANSI_CHARSET};
			englishFontNames=getSystemFontNames(charSet);
		}
		else if(localeInfo==LOC_CH)
		{
			charSet=new short[]{SystemFontInfo.GB2312_CHARSET,SystemFontInfo.ANSI_CHARSET};
			englishFontNames=getSystemFontNames(charSet);
		}
		else if(localeInfo==LOC_CH_TW)
		{
			charSet=new short[]{SystemFontInfo.CHINESEBIG5_CHARSET,SystemFontInfo.ANSI_CHARSET};
			englishFontNames=getSystemFontNames(charSet);
		}
		else
		{
			charSet=new short[]{SystemFontInfo.ANSI_CHARSET};
			englishFontNames=getSystemFontNames(charSet);
		}
	}
	
	public static String[] getEnglishFontList()
	{
		return englishFontNames;
	}
	
	public static String[] getSystemFontNames(short[] msCharSet)
	{
		Vector temp=new Vector();
		// The result follows systemFonts row order, not msCharSet order; because the outer loop
		// runs over fonts, a font is added once for every msCharSet entry that matches it.
		for (short i=0; i < systemFonts.length; i++) {
			for (short j=0; j < msCharSet.length; j++) {
				// Compares as text: Short.toString gives plain decimal, so column 1 must hold
				// exactly that string for the font to match.
				if(Short.toString(msCharSet[j]).equals(systemFonts[i][1]))
				{
					temp.add(systemFonts[i][0]);
				}
			}
		}
		String[] tempString=new String[temp.size()];
		for (short j=0; j < temp.size(); j++) {
			tempString[j]=(String)temp.elementAt(j);
		}
		return tempString;
	}

	/**
	 * Classifies the character, then decides by font name for the three font-specific symbol
	 * codes, and by the locale table for everything else.
	 */
	public static boolean thisCharDisplayPossible(char javachar,String fontName)
	{
		//자바의 캐릭터에 대한 인코딩 값을 알아본다.
		byte javaCharSetInfo=getJavaCharSet(javachar);
		// Calling this before reading localeInfo also initialises the tables on first use, so the
		// locale dispatch below never sees an unset localeInfo.
		short systemCharSetInfo=getSystemFontCharSet(fontName);
		
		// The three font-specific symbol codes are decided by font name before the locale tables
		// are consulted. A null fontName matches none of those three.
		if(isSymbolDisplayable(javaCharSetInfo,fontName)) return true;//symbol charset display possible then
		
		if(localeInfo==LOC_KR)
		{
			return koreaInDisplayPossible(javaCharSetInfo,systemCharSetInfo);
		}
		else if(localeInfo==LOC_US)
		{
			return usInDisplayPossible(javaCharSetInfo,systemCharSetInfo);
		}
		else if(localeInfo==LOC_JP)
		{
			return japanInDisplayPossible(javaCharSetInfo,systemCharSetInfo);
		}
		else if(localeInfo==LOC_CH)
		{
			return chinaInDisplayPossible(javaCharSetInfo,systemCharSetInfo);		
		}
		else if(localeInfo==LOC_CH_TW)
		{
			return china_TWInDisplayPossible(javaCharSetInfo,systemCharSetInfo);
		}
		else
		{
			return usInDisplayPossible(javaCharSetInfo,systemCharSetInfo);	
		}
	}
	
	/**
	 * Same decision as the char overload, for callers that already hold a category code;
	 * getPossibleJavaCharSet and getPossibleFontNames loop through this one.
	 */
	public static boolean thisCharDisplayPossible(byte javaCharSetInfo,String fontName)
	{
		short systemCharSetInfo=getSystemFontCharSet(fontName);
		
		if(isSymbolDisplayable(javaCharSetInfo,fontName)) return true;//symbol charset display possible then
		
		if(localeInfo==LOC_KR)
		{
			return koreaInDisplayPossible(javaCharSetInfo,systemCharSetInfo);
		}
		else if(localeInfo==LOC_US)
		{
			return usInDisplayPossible(javaCharSetInfo,systemCharSetInfo);
		}
		else if(localeInfo==LOC_JP)
		{
			return japanInDisplayPossible(javaCharSetInfo,systemCharSetInfo);
		}
		else if(localeInfo==LOC_CH)
		{
			return chinaInDisplayPossible(javaCharSetInfo,systemCharSetInfo);		
		}
		else if(localeInfo==LOC_CH_TW)
		{
			return china_TWInDisplayPossible(javaCharSetInfo,systemCharSetInfo);
		}
		else
		{
			return usInDisplayPossible(javaCharSetInfo,systemCharSetInfo);	
		}
	}
	
	//Korea locale Infos
	public static boolean koreaInDisplayPossible(byte javaCharSet,short systemCharSetInfo)
	{
		// HANGEUL and JOHAB fonts pass every category listed here; ANSI fonts pass only ENGLISH,
		// and a category not listed, such as the three font-specific symbol codes, falls through
		// to false.
		if(javaCharSet==UnicodeCharacterSet.ENGLISH){
			//korea도 출력가능
			if(systemCharSetInfo==SystemFontInfo.ANSI_CHARSET) return true;
			else if(systemCharSetInfo==SystemFontInfo.HANGEUL_CHARSET) return true;
			else if(systemCharSetInfo==SystemFontInfo.JOHAB_CHARSET) return true;	
		}
		else if(javaCharSet==UnicodeCharacterSet.KOREA){
			if(systemCharSetInfo==SystemFontInfo.HANGEUL_CHARSET) return true;
			else if(systemCharSetInfo==SystemFontInfo.JOHAB_CHARSET) return true;
		}
		else if(javaCharSet==UnicodeCharacterSet.CHINA){
			if(systemCharSetInfo==SystemFontInfo.HANGEUL_CHARSET) return true;
			else if(systemCharSetInfo==SystemFontInfo.JOHAB_CHARSET) return true;
			else if(systemCharSetInfo==SystemFontInfo.GB2312_CHARSET) return true;
			else if(systemCharSetInfo==SystemFontInfo.CHINESEBIG5_CHARSET) return true;
		}
		else if(javaCharSet==UnicodeCharacterSet.JAPAN){
			if(systemCharSetInfo==SystemFontInfo.SHIFTJIS_CHARSET) return true;
			else if(systemCharSetInfo==SystemFontInfo.HANGEUL_CHARSET) return true;
			else if(systemCharSetInfo==SystemFontInfo.JOHAB_CHARSET) return true;
		}
		else if(javaCharSet==UnicodeCharacterSet.CHINA_SIMPLE
		||javaCharSet==UnicodeCharacterSet.CHINA_TRADI
		||javaCharSet==UnicodeCharacterSet.CHINA_TRADISIMPLE_CROSS){
			
			if(systemCharSetInfo==SystemFontInfo.HANGEUL_CHARSET) return true;
			else if(systemCharSetInfo==SystemFontInfo.JOHAB_CHARSET) return true;
		}
		else if(javaCharSet==UnicodeCharacterSet.SYMBOL){
			if(systemCharSetInfo==SystemFontInfo.HANGEUL_CHARSET) return true;
			else if(systemCharSetInfo==SystemFontInfo.JOHAB_CHARSET) return true;
			else if(systemCharSetInfo==SystemFontInfo.SYMBOL_CHARSET) return true;
		}
		else if(javaCharSet==UnicodeCharacterSet.ETC){
			if(systemCharSetInfo==SystemFontInfo.HANGEUL_CHARSET) return true;
			else if(systemCharSetInfo==SystemFontInfo.JOHAB_CHARSET) return true;
		}
		
		return false;
	}
	//US locale Info
	public static boolean usInDisplayPossible(byte javaCharSet,short systemCharSetInfo)
	{
		// Each category needs its own charset family: ENGLISH and ETC need ANSI, and SYMBOL needs
		// the symbol charset; only the three CHINA_* categories accept any of the five CJK
		// charsets.
		if(javaCharSet==UnicodeCharacterSet.ENGLISH){
			if(systemCharSetInfo==SystemFontInfo.ANSI_CHARSET) return true;
		}
		else if(javaCharSet==UnicodeCharacterSet.KOREA){
			if(systemCharSetInfo==SystemFontInfo.HANGEUL_CHARSET) return true;
			else if(systemCharSetInfo==SystemFontInfo.JOHAB_CHARSET) return true;
		}
		else if(javaCharSet==UnicodeCharacterSet.CHINA){
			if(systemCharSetInfo==SystemFontInfo.GB2312_CHARSET) return true;
			else if(systemCharSetInfo==SystemFontInfo.CHINESEBIG5_CHARSET) return true;
		}
		else if(javaCharSet==UnicodeCharacterSet.JAPAN){
			if(systemCharSetInfo==SystemFontInfo.SHIFTJIS_CHARSET) return true;
		}
		else if(javaCharSet==UnicodeCharacterSet.CHINA_SIMPLE
		||javaCharSet==UnicodeCharacterSet.CHINA_TRADI
		||javaCharSet==UnicodeCharacterSet.CHINA_TRADISIMPLE_CROSS){
			if(systemCharSetInfo==SystemFontInfo.SHIFTJIS_CHARSET) return true;
			else if(systemCharSetInfo==SystemFontInfo.HANGEUL_CHARSET) return true;
			else if(systemCharSetInfo==SystemFontInfo.JOHAB_CHARSET) return true;
			else if(systemCharSetInfo==SystemFontInfo.GB2312_CHARSET) return true;
			else if(systemCharSetInfo==SystemFontInfo.CHINESEBIG5_CHARSET) return true;
		}
		else if(javaCharSet==UnicodeCharacterSet.SYMBOL){
			if(systemCharSetInfo==SystemFontInfo.SYMBOL_CHARSET) return true;
		}
		else if(javaCharSet==UnicodeCharacterSet.ETC){
			if(systemCharSetInfo==SystemFontInfo.ANSI_CHARSET) return true;
		}
		
		return false;
	}
	public static boolean japanInDisplayPossible(byte javaCharSet,short systemCharSetInfo)
	{
		// SHIFTJIS fonts pass every category except KOREA, which needs HANGEUL or JOHAB; ANSI
		// fonts pass only ENGLISH.
		if(javaCharSet==UnicodeCharacterSet.ENGLISH){
			if(systemCharSetInfo==SystemFontInfo.ANSI_CHARSET) return true;
			else if(systemCharSetInfo==SystemFontInfo.SHIFTJIS_CHARSET) return true;
		}
		else if(javaCharSet==UnicodeCharacterSet.KOREA){
			if(systemCharSetInfo==SystemFontInfo.HANGEUL_CHARSET) return true;
			else if(systemCharSetInfo==SystemFontInfo.JOHAB_CHARSET) return true;
		}
		else if(javaCharSet==UnicodeCharacterSet.CHINA){
			if(systemCharSetInfo==SystemFontInfo.SHIFTJIS_CHARSET) return true;
			else if(systemCharSetInfo==SystemFontInfo.GB2312_CHARSET) return true;
			else if(systemCharSetInfo==SystemFontInfo.CHINESEBIG5_CHARSET) return true;
		}
		else if(javaCharSet==UnicodeCharacterSet.JAPAN){
			if(systemCharSetInfo==SystemFontInfo.SHIFTJIS_CHARSET) return true;
		}
		else if(javaCharSet==UnicodeCharacterSet.CHINA_SIMPLE
		||javaCharSet==UnicodeCharacterSet.CHINA_TRADI
		||javaCharSet==UnicodeCharacterSet.CHINA_TRADISIMPLE_CROSS){
			if(systemCharSetInfo==SystemFontInfo.SHIFTJIS_CHARSET) return true;
			else if(systemCharSetInfo==SystemFontInfo.GB2312_CHARSET) return true;
			else if(systemCharSetInfo==SystemFontInfo.CHINESEBIG5_CHARSET) return true;
		}
		else if(javaCharSet==UnicodeCharacterSet.SYMBOL){
			if(systemCharSetInfo==SystemFontInfo.SHIFTJIS_CHARSET) return true;
			else if(systemCharSetInfo==SystemFontInfo.SYMBOL_CHARSET) return true;
		}
		else if(javaCharSet==UnicodeCharacterSet.ETC){
			if(systemCharSetInfo==SystemFontInfo.SHIFTJIS_CHARSET) return true;
		}
		
		return false;
	}
	
	public static boolean chinaInDisplayPossible(byte javaCharSet,short systemCharSetInfo)
	{
		// Simplified and cross characters need a GB2312 font and traditional ones need BIG5; apart
		// from those, GB2312 and BIG5 fonts both pass ENGLISH, CHINA, SYMBOL and ETC.
		if(javaCharSet==UnicodeCharacterSet.ENGLISH){
			if(systemCharSetInfo==SystemFontInfo.ANSI_CHARSET) return true;
			else if(systemCharSetInfo==SystemFontInfo.GB2312_CHARSET) return true;
			else if(systemCharSetInfo==SystemFontInfo.CHINESEBIG5_CHARSET) return true;
		}
		else if(javaCharSet==UnicodeCharacterSet.KOREA){
			if(systemCharSetInfo==SystemFontInfo.HANGEUL_CHARSET) return true;
			else if(systemCharSetInfo==SystemFontInfo.JOHAB_CHARSET) return true;
		}
		else if(javaCharSet==UnicodeCharacterSet.CHINA){
			if(systemCharSetInfo==SystemFontInfo.GB2312_CHARSET) return true;
			else if(systemCharSetInfo==SystemFontInfo.CHINESEBIG5_CHARSET) return true;
		}
		else if(javaCharSet==UnicodeCharacterSet.JAPAN){
			if(systemCharSetInfo==SystemFontInfo.SHIFTJIS_CHARSET) return true;
		}
		else if(javaCharSet==UnicodeCharacterSet.CHINA_SIMPLE
		||javaCharSet==UnicodeCharacterSet.CHINA_TRADISIMPLE_CROSS){
			if(systemCharSetInfo==SystemFontInfo.GB2312_CHARSET) return true;
		}
		else if(javaCharSet==UnicodeCharacterSet.CHINA_TRADI){
			if(systemCharSetInfo==SystemFontInfo.CHINESEBIG5_CHARSET) return true;
		}
		else if(javaCharSet==UnicodeCharacterSet.SYMBOL){
			if(systemCharSetInfo==SystemFontInfo.GB2312_CHARSET) return true;
			else if(systemCharSetInfo==SystemFontInfo.CHINESEBIG5_CHARSET) return true;
			else if(systemCharSetInfo==SystemFontInfo.SYMBOL_CHARSET) return true;
		}
		else if(javaCharSet==UnicodeCharacterSet.ETC){
			if(systemCharSetInfo==SystemFontInfo.GB2312_CHARSET) return true;
			else if(systemCharSetInfo==SystemFontInfo.CHINESEBIG5_CHARSET) return true;
		}

		return false;
	}
	public static boolean china_TWInDisplayPossible(byte javaCharSet,short systemCharSetInfo)
	{
		// Mirrors the China table, except that cross characters are grouped with traditional ones
		// and need a BIG5 font.
		if(javaCharSet==UnicodeCharacterSet.ENGLISH){
			if(systemCharSetInfo==SystemFontInfo.ANSI_CHARSET) return true;
			else if(systemCharSetInfo==SystemFontInfo.GB2312_CHARSET) return true;
			else if(systemCharSetInfo==SystemFontInfo.CHINESEBIG5_CHARSET) return true;
		}
		else if(javaCharSet==UnicodeCharacterSet.KOREA){
			if(systemCharSetInfo==SystemFontInfo.HANGEUL_CHARSET) return true;
			else if(systemCharSetInfo==SystemFontInfo.JOHAB_CHARSET) return true;
		}
		else if(javaCharSet==UnicodeCharacterSet.CHINA){
			if(systemCharSetInfo==SystemFontInfo.GB2312_CHARSET) return true;
			else if(systemCharSetInfo==SystemFontInfo.CHINESEBIG5_CHARSET) return true;
		}
		else if(javaCharSet==UnicodeCharacterSet.JAPAN){
			if(systemCharSetInfo==SystemFontInfo.SHIFTJIS_CHARSET) return true;
		}
		else if(javaCharSet==UnicodeCharacterSet.CHINA_SIMPLE){
			if(systemCharSetInfo==SystemFontInfo.GB2312_CHARSET) return true;
		}
		else if(javaCharSet==UnicodeCharacterSet.CHINA_TRADI
		||javaCharSet==UnicodeCharacterSet.CHINA_TRADISIMPLE_CROSS){
			if(systemCharSetInfo==SystemFontInfo.CHINESEBIG5_CHARSET) return true;
		}
		else if(javaCharSet==UnicodeCharacterSet.SYMBOL){
			if(systemCharSetInfo==SystemFontInfo.GB2312_CHARSET) return true;
			else if(systemCharSetInfo==SystemFontInfo.CHINESEBIG5_CHARSET) return true;
			else if(systemCharSetInfo==SystemFontInfo.SYMBOL_CHARSET) return true;
		}
		else if(javaCharSet==UnicodeCharacterSet.ETC){
			if(systemCharSetInfo==SystemFontInfo.GB2312_CHARSET) return true;
			else if(systemCharSetInfo==SystemFontInfo.CHINESEBIG5_CHARSET) return true;
		}
		
		return false;
	}
	
	private static boolean isSymbolDisplayable(byte javaCharSetInfo,String fontName)
	{
		// Matches the exact, case-sensitive font name and ignores the font's charset, so the name
		// need not appear in systemFonts for this to return true.
		if(javaCharSetInfo==UnicodeCharacterSet.SYMBOL_LUCIDASANSUNICODE_F){
			if("Lucida Sans Unicode".equals(fontName)) return true;
		}
		else if(javaCharSetInfo==UnicodeCharacterSet.SYMBOL_BATANG_F){
			if("바탕".equals(fontName)) return true;
		}
		else if(javaCharSetInfo==UnicodeCharacterSet.SYMBOL_SERIF_F){
			if("Serif".equals(fontName)) return true;
		}
		
		return false;
	}
	
	public static short getSystemFontCharSet(String fontName)
	{
		// On-demand initialisation, so the display checks can run before anything else has set up
		// the tables.
		if(systemFonts==null){
			setSystemFontInfos();
		}
		
		// If a name occurs in two rows, the first row's charset wins here, while fontNameHash
		// points to the later row.
		if(fontName!=null){
			for(int i=0;i<systemFonts.length;i++){
				if(fontName.equals(systemFonts[i][0]))
					return Short.parseShort(systemFonts[i][1]);	
			}
		}
		// Null or unknown names get the locale's first charset; e.g. under Korea an unknown font
		// is treated as HANGUL, so it passes every category the Korean table lists for HANGEUL.
		return localeSystemCharSet[0];
	}
	
	public static byte[] getPossibleJavaCharSet(String fontName)
	{
		// Tests all twelve category codes against one font and keeps those it can display, in the
		// order of the array below.
		Vector temp=new Vector();
		
		//자바의 켈리터셋 검색
		byte[] javaCharSet={
			UnicodeCharacterSet.ENGLISH,
			UnicodeCharacterSet.KOREA,
			UnicodeCharacterSet.CHINA,
			UnicodeCharacterSet.JAPAN,
			UnicodeCharacterSet.CHINA_SIMPLE,
			UnicodeCharacterSet.CHINA_TRADI,
			UnicodeCharacterSet.CHINA_TRADISIMPLE_CROSS,
			UnicodeCharacterSet.SYMBOL,
			UnicodeCharacterSet.ETC,

			UnicodeCharacterSet.SYMBOL_LUCIDASANSUNICODE_F,
			UnicodeCharacterSet.SYMBOL_BATANG_F,
			UnicodeCharacterSet.SYMBOL_SERIF_F
		};

		// E.g. under LOC_US, a font named "Serif" with charset ANSI yields ENGLISH, ETC and
		// SYMBOL_SERIF_F, the last through the name match alone.
		for(byte i=0;i<javaCharSet.length;i++){
			if(thisCharDisplayPossible(javaCharSet[i],fontName))
			{
				// Codes are stored as strings and parsed back with Byte.parseByte below, which
				// also handles negative byte values.
				temp.add(String.valueOf(javaCharSet[i]));
			}
		}
		
		byte[] posibleCharset=new byte[temp.size()];
		for (byte j=0; j < temp.size(); j++) {
			posibleCharset[j]=Byte.parseByte((String)temp.elementAt(j));
		}
		
		return posibleCharset;
	}
	
	public static String[] getSystemFonts()
	{
		// Builds a new array of names on each call, in table order; needs setSystemFontInfos to
		// have run.
		String[] tempString=new String[systemFonts.length];
		for (short i = 0; i < systemFonts.length; i++) {
			tempString[i]=systemFonts[i][0];
		}
		return tempString;
	}
	public static short getSystemFontIndex(String fontName)
	{
		// Returns -1 for null or for names not in the table; callers such as setDefaultFontIndex
		// pass that on unchanged.
		if(fontName==null) return -1;
		Object object=fontNameHash.get(fontName);
		if(object==null)
		{
			return -1;
		}
		
		return (short)((Integer)object).intValue();
	}
	public static String getSystemFontName(short index)
	{
		// -1 is the only out-of-range index handled; any other index outside systemFonts throws
		// ArrayIndexOutOfBoundsException.
		if(index==-1) return null;
		if(systemFonts[index][0]!=null){
			return systemFonts[index][0];
		}
		return null;
	}
	
	/**
	 * returns system font names according to given javacharset.<br>
	 * ex)If javacharset is Korea, this function will return korean fonts name.<br>
	 */
	public static String[] getPossibleFontNames(byte javacharset)
	{
		Vector tempVector=new Vector();

		// The three font-specific symbol codes return their one fixed name without checking that
		// the font is installed.
		if(javacharset==UnicodeCharacterSet.SYMBOL_LUCIDASANSUNICODE_F){
			tempVector.add("Lucida Sans Unicode");
		}
		else if(javacharset==UnicodeCharacterSet.SYMBOL_BATANG_F){
			tempVector.add("바탕");
		}
		else if(javacharset==UnicodeCharacterSet.SYMBOL_SERIF_F){
			tempVector.add("Serif");
		}
		else{
			// Other categories scan every installed font in table order through the same check
			// used for single characters.
			for(int i=0;i<systemFonts.length;i++){
				if(thisCharDisplayPossible(javacharset,systemFonts[i][0])){
					tempVector.add(systemFonts[i][0]);
				}
			}
		}
		
		String[] temp=new String[tempVector.size()];
		for(int j=0;j<tempVector.size();j++){
			temp[j]=(String)tempVector.elementAt(j);
		}
		
		return temp;
	}

	public static short getDefaultFontIndex()
	{
		return defaultFontIndex;
	}
	
	public static void setDefaultFontIndex()
	{
		// Because this runs only once, inside setSystemFontInfos, a later setProductID call does
		// not change the stored index.
		defaultFontIndex=getSystemFontIndex(getDefaultFontName());
	}
	
	public static String getDefaultFontName()
	{
		// "Serif" stays the answer for any OS other than Windows or Linux, for unmatched locales,
		// and for Korean Windows with a product ID other than the three constants.
		String fontName="Serif";
		if(System.getProperty("os.name").startsWith("Windows"))
		{
			if(MainResource.getDefaultLocale().equals(java.util.Locale.KOREA))
			{
				if(PRODUCT_ID==PRODUCT_ID_WORD){
					fontName="바탕";
				}
				else if(PRODUCT_ID==PRODUCT_ID_CALC){
					fontName="Monospaced";
				}
				else if(PRODUCT_ID==PRODUCT_ID_SHOW){
					fontName="굴림";
				}
			}
			else if(MainResource.getDefaultLocale().equals(java.util.Locale.US))
			{
				fontName="Times New Roman";
			}
			else if(MainResource.getDefaultLocale().equals(java.util.Locale.JAPAN))
			{
				fontName="ＭＳ 明朝";
			}
			else if(MainResource.getDefaultLocale().getCountry().equals("CN"))
			{
				fontName="宋体";
			}		
			else if(MainResource.getDefaultLocale().getCountry().equals("TW"))
			{
				fontName="新細明體";
			}		
		}
		else if(System.getProperty("os.name").startsWith("Linux"))
		{
			if(MainResource.getDefaultLocale().equals(java.util.Locale.KOREA))
			{
				// On Korean Linux, Gulim is chosen only if it appears in systemFonts; otherwise
				// "Serif" remains, and systemFonts must already be loaded.
				for (int i=0; i < systemFonts.length; i++) {
					if(systemFonts[i][0].equals("굴림")){
						fontName="굴림";
						break;
					}
				}
			}
			else if(MainResource.getDefaultLocale().equals(java.util.Locale.US))
			{
				fontName="Dialog";//linux전용
			}
			else if(MainResource.getDefaultLocale().equals(java.util.Locale.JAPAN))
			{
				fontName="ＭＳ 明朝";//linux전용
			}
			else if(MainResource.getDefaultLocale().getCountry().equals("CN"))
			{
				fontName="新細明體";//linux전용
			}		
			else if(MainResource.getDefaultLocale().getCountry().equals("TW"))
			{
				fontName="新細明體";		//linux전용		
			}		
		}
		
		return fontName;
	}
	
	public static int getDefaultFontIndex(byte charSet)
	{
		String fontName=getDefaultFontName();
		// The font-specific symbol codes override the default name; any other code uses the
		// default font, and an uninstalled name gives -1.
		if(charSet==UnicodeCharacterSet.SYMBOL_LUCIDASANSUNICODE_F){
			fontName="Lucida Sans Unicode";
		}
		else if(charSet==UnicodeCharacterSet.SYMBOL_BATANG_F){
			fontName="바탕";
		}
		else if(charSet==UnicodeCharacterSet.SYMBOL_SERIF_F){
			fontName="Serif";
		}

		return FontConvertManager.getSystemFontIndex(fontName);
	}
	
	public static void setProductID(byte id)
	{
		// Must be called before setSystemFontInfos for the product to affect the stored default
		// font index.
		PRODUCT_ID=id;
	}
	public static byte getProductID()
	{
		return PRODUCT_ID;
	}
}
