/*
 * Builds a table of installed fonts, each row a face name and a charset code string, and keeps it
 * in static fields read through getBothFonts. Constructing an instance runs loadSystemFonts. On
 * Windows it copies the bundled native library into the JRE's lib directory and loads it. It then
 * keeps only the native entries whose names the AWT graphics environment also lists, adds a Serif
 * row and sorts the rows by name. On any other system, or when the library cannot be installed or
 * linked, it lists every AWT family instead and assigns charset codes from a fixed name table.
 */
package com.dormedor.font;

import com.dormedor.MainResource;

import java.awt.Font;
import java.awt.GraphicsEnvironment;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.Arrays;
import java.util.Locale;
import java.util.Vector;

public class SystemFontInfo {

	/**
	 * The decimal strings produced elsewhere in this class match these values: SHIFTJIS_CHARSET
	 * 0x80 is 128, HANGUL_CHARSET 0x81 is 129, GB2312_CHARSET 0x86 is 134 and CHINESEBIG5_CHARSET
	 * 0x88 is 136.
	 */
	public static short ANSI_CHARSET = 0x0000;
	public static short DEFAULT_CHARSET = 0x0001;
	public static short SYMBOL_CHARSET = 0x0002;
	public static short MAC_CHARSET = 0x004d;
	public static short SHIFTJIS_CHARSET = 0x0080;
	public static short HANGEUL_CHARSET = 0x0081;
	public static short HANGUL_CHARSET = 0x0081;
	public static short JOHAB_CHARSET = 0x0082;
	public static short GB2312_CHARSET = 0x0086;
	public static short CHINESEBIG5_CHARSET = 0x0088;
	public static short GREEK_CHARSET = 0x00a1;
	public static short TURKISH_CHARSET = 0x00a2;
	public static short VIETNAMESE_CHARSET = 0x00a3;
	public static short HEBREW_CHARSET = 0x00b1;
	public static short ARABIC_CHARSET = 0x00b2; 
	public static short BALTIC_CHARSET = 0x00ba;
	public static short RUSSIAN_CHARSET = 0x00cc;
	public static short THAI_CHARSET = 0x00de;
	public static short EASTEUROPE_CHARSET = 0x00ee;
	public static short OEM_CHARSET = 0x00ff;
	
	String dllSource = new String("FontInfo.dll");
	/**
	 * Implemented by the loaded native library; callers read column 0 of each row as a face name
	 * and column 1 as a charset code string.
	 */
	public static native String[][] getFontInfos(); 
	static String[][] fontInfos = null;
	static String[][] bothFontInfos;
	static String[][] noSortFontInfos;
	private static String libraryPath;
	static byte buffer[] = new byte[256];	
	
	private static boolean isAvailable = true;
	private static boolean isApplet = false;

	File targetFile;
	FileOutputStream fos;
	InputStream in;

	public SystemFontInfo() {		
		loadSystemFonts();
	}
	
	public void loadSystemFonts() {
		in = getClass().getResourceAsStream(dllSource);
		// Any os.name not starting with "Windows" skips the native library and ends in
		// setLinuxFontInfo.
		if(!System.getProperty("os.name").startsWith("Windows")) {
			isAvailable = false;
		}else {		
			libraryPath = new StringBuffer(
					String.valueOf(System.getProperty("java.home"))
					).append(
							File.separator
					).append("lib")
					.append(File.separator).append("FontInfo.dll")
					.toString();
			// A failed copy marks the library unavailable, yet loading is still tried; a link
			// error also marks it unavailable.
			if(!isApplet && !installDLL()){
				isAvailable = false;
			}
			try {
				loadLibrary();
			}catch(java.lang.UnsatisfiedLinkError ex) {
				isAvailable = false;
			}	
		}
		
		try {
			if(in != null) in.close();
		}catch(java.io.IOException ex) {
		}
		
		if(!isAvailable) {
			setLinuxFontInfo();
			return;
		}
		
		try {
			fontInfos = getFontInfos();
		}catch(Exception ex){
		}

		GraphicsEnvironment ge = GraphicsEnvironment.getLocalGraphicsEnvironment();
		short specialLocaleFlag = 0;
		
		// In the Japan locale the flag becomes 1 only when no native row has the trimmed name "ＭＳ
		// 明朝"; with an empty native list it stays 0.
		if(MainResource.getDefaultLocale().equals(Locale.JAPAN)) {		
			for(int i = 0 ; i < fontInfos.length ; i++) {
				if(fontInfos[i][0].trim().equals("ＭＳ 明朝")) {
					specialLocaleFlag = 0;
					break;
				}
				if(i == fontInfos.length - 1) {
					specialLocaleFlag = 1;
				}
			}			
		}
		
		String[] localFonts;
		
		// With the flag set, AWT family names are requested in US form for matching, and the kept
		// fonts are renamed to their Japanese face names below.
		if(specialLocaleFlag == 1) {
			localFonts = ge.getAvailableFontFamilyNames(java.util.Locale.US);
		}else {
			localFonts = ge.getAvailableFontFamilyNames(MainResource.getDefaultLocale());
		}
		
		Vector bothfonts = new Vector();
		
		// Keeps each native row whose trimmed name equals some trimmed AWT name; the break means
		// each native row is added at most once.
		for(int i = 0 ; i < fontInfos.length ; i++ ) {
			for(int h = 0 ; h < localFonts.length ; h++) {
				if(localFonts[h].trim().equals(fontInfos[i][0].trim())) {
					bothfonts.add(fontInfos[i]);
					break;
				}
			}
		}
		
		noSortFontInfos = new String[bothfonts.size() + 1][2];

		if(specialLocaleFlag == 1) {
			for(int j = 0 ; j < bothfonts.size() ; j++) {
				String[] fontInfo = (String[])bothfonts.elementAt(j);
				// A 1-point plain font is built only to ask for its Japanese face name, while the
				// charset from the native row is kept.
				Font tempFont = new Font(fontInfo[0], Font.PLAIN, 1);
				noSortFontInfos[j][0] = tempFont.getFontName(java.util.Locale.JAPAN);
				noSortFontInfos[j][1] = fontInfo[1];
			}
		}else {
			for(int j = 0 ; j < bothfonts.size() ; j++) {
				noSortFontInfos[j] = (String[])bothfonts.elementAt(j);
			}
		}

		// Serif with charset "0" always ends the list, so bothFontInfos has at least one row on
		// this path.
		noSortFontInfos[bothfonts.size()][0] = "Serif";
		noSortFontInfos[bothfonts.size()][1] = "0";
		bothFontsSort();
	}
	
	/**
	 * Sorts only the names with Arrays.sort, which uses case-sensitive String order, so uppercase
	 * letters sort before lowercase. It then matches each sorted name back to the first row with
	 * the same trimmed name to recover that row's charset. The matching step takes time quadratic
	 * in the number of fonts.
	 */
	private void bothFontsSort() {
		String[] tempFontName = new String[noSortFontInfos.length];
		bothFontInfos = new String[tempFontName.length][2];
		
		for(int i = 0 ; i < noSortFontInfos.length ; i++) {
			tempFontName[i] = noSortFontInfos[i][0];
		}
		
		Arrays.sort(tempFontName);
		
		for(int j = 0 ; j < tempFontName.length ; j++) {
			for(int k = 0 ; k < tempFontName.length ; k++) {
				if(tempFontName[j].trim().equals(noSortFontInfos[k][0].trim())) {
					bothFontInfos[j][0] = noSortFontInfos[k][0];
					bothFontInfos[j][1] = noSortFontInfos[k][1];
					break;
				}
			}
		}
	}
	
	/**
	 * Returns true without copying when a file already at libraryPath is strictly between 40000
	 * and 60000 bytes long, such as 50000; a 70000-byte file is deleted and rewritten. Any
	 * exception during the copy returns false.
	 */
	private boolean installDLL() {
		boolean isComplete = false;
		try{
			targetFile = new File(libraryPath);
		}catch(Exception ex) {
		}
		
		try {
			if(targetFile.exists()) { 
				if(40000 < targetFile.length() && targetFile.length() < 60000) {   
					return true;
				}else{
					targetFile.delete();
				}
			}
			
			fos = new FileOutputStream( targetFile );
			int bytesRead;
			while ( (bytesRead = in.read(buffer) ) != -1 ) {
				fos.write(buffer, 0, bytesRead);
			}

			in.close();
			fos.close();
			isComplete = true;
			}catch (Exception ex) {
				isComplete = false;
			}
				return isComplete;
			}
		
	private void loadLibrary() {
		System.load(libraryPath);
	}
	
	/**
	 * Returns the shared static table, which is null until an instance has been constructed and is
	 * replaced by each later construction.
	 */
	public static String[][] getBothFonts() {	 
		return bothFontInfos;
	}

	private void setLinuxFontInfo(){
		GraphicsEnvironment ge = GraphicsEnvironment.getLocalGraphicsEnvironment();
		String[] localFonts = ge.getAvailableFontFamilyNames(MainResource.getDefaultLocale());			
		bothFontInfos = new String[localFonts.length][2];
		for(int i = 0 ; i < bothFontInfos.length ; i++) {			
			bothFontInfos[i][0] = localFonts[i];
			bothFontInfos[i][1] = getLinuxFontCharSet(localFonts[i]);
		}
	}

	/**
	 * Matches by exact, case-sensitive name; any name not listed yields "0".
	 */
	private String getLinuxFontCharSet(String fontname) {
		if(fontname.equals("Bitstream Charter")) return "0";
		else if(fontname.equals("Courier 10 Pitch")) return "0";
		else if(fontname.equals("Lucida Bright")) return "0";
		else if(fontname.equals("Lucida Sans")) return "0";
		else if(fontname.equals("Lucida Sans Typewriter")) return "0";
		else if(fontname.equals("LuciduxMono")) return "0";
		else if(fontname.equals("LuciduxSans")) return "0";
		else if(fontname.equals("LuciduxSerif")) return "0";
		else if(fontname.equals("Utopia")) return "0";
		
		else if(fontname.equals("Dialog") || fontname.equals("DialogInput") || fontname.equals("Monospaced") || 
				fontname.equals("SansSerif") || fontname.equals("Serif")) {
			// The five logical families follow MainResource's locale by exact Locale equality.
			// ko_KR or ko give 129, zh_CN or zh give 134, zh_TW gives 136 and ja_JP or ja give
			// 128. Any other locale, such as zh_HK, gives 0.
			if(MainResource.getDefaultLocale().equals(Locale.KOREA)) return "129";
			else if(MainResource.getDefaultLocale().equals(Locale.KOREAN)) return "129";
			else if(MainResource.getDefaultLocale().equals(Locale.CHINA)) return "134";
			else if(MainResource.getDefaultLocale().equals(Locale.CHINESE)) return "134";
			else if(MainResource.getDefaultLocale().equals(Locale.TAIWAN)) return "136";
			else if(MainResource.getDefaultLocale().equals(Locale.JAPAN)) return "128";
			else if(MainResource.getDefaultLocale().equals(Locale.JAPANESE)) return "128";
			else if(MainResource.getDefaultLocale().equals(Locale.US)) return "0";
			else return "0";
		}
		
		else if(fontname.equals("WadaLab Gothic")) return "128";
		else if(fontname.equals("Watanabe Mincho")) return "128";
		else if(fontname.equals("ＭＳ 明朝")) return "128";
		
		else if(fontname.equals("굴림") || fontname.equals("굴림체") || fontname.equals("Gulim")|| fontname.equals("gulim")) return "129";
		else if(fontname.equals("궁서") || fontname.equals("궁서체")) return "129";
		else if(fontname.equals("돋움") || fontname.equals("돋움체") || fontname.equals("dotum")) return "129";
		else if(fontname.equals("바탕") || fontname.equals("바탕체") || fontname.equals("Batang") || fontname.equals("batang")) return "129";
		else if(fontname.equals("백묵 바탕") || fontname.equals("백묵 돋움") || fontname.equals("백묵 굴림") || fontname.equals("백묵 헤드라인")) return "129";
		else if(fontname.equals("baekmuk batang")) return "129";
		else if(fontname.equals("baekmuk dotum")) return "129";
		else if(fontname.equals("baekmuk gulim")) return "129";
		else if(fontname.equals("baekmuk hline")) return "129";
		else if(fontname.equals("대우 고딕") || fontname.equals("대우 mincho")) return "129";
		else if(fontname.equals("daewoo mincho") || fontname.equals("daewoo gothic")) return "129";
		else if(fontname.equals("daewoo-gothic") || fontname.equals("daewoo-mincho")) return "129";	
		else if(fontname.equals("hygothic")) return "129";
		else if(fontname.equals("hymyeongjo")) return "129";
		else if(fontname.equals("hyroundgothic")) return "129";
		else if(fontname.equals("한컴돋움") || fontname.equals("한컴바탕")) return "129";
		
		else if(fontname.equals("細明體") || fontname.equals("新細明體")) return "136";
		
		else return "0";			
	}
}
