/*
 * Holds one run's character formatting: a colour, a CalcFontInfos that maps a charset byte to a
 * font name, bold and italic flags, a float point size, and underline, strike-through and script
 * codes. The getFont variants and getScriptFont turn these settings into a java.awt.Font for a
 * given charset. They build the style bits from the two flags and take the face name from the font
 * infos. getClone copies every setting, and equals compares every setting, so a clone compares
 * equal to its source.
 */
package com.dormedor.editor;

import com.dormedor.FontManager;
import com.dormedor.font.CalcFontInfos;

import java.awt.Color;
import java.awt.Font;

public class StyledFont{
	private Color color;
	/**
	 * Shared by reference with whoever passed it in. setFontInfosAttribute and
	 * setFontInfos(byte[], String) change this object in place, while setFontInfos(CalcFontInfos)
	 * swaps in another object.
	 */
	private CalcFontInfos fontInfos; // can set charSets

	private boolean fontBold;
	private boolean fontItalic;

	private float fontSize;
	private byte underLine;
	private boolean strikeThrough;
	private byte script;

	/**
	 * Starts from the DefaultFont colour, face and size, using the charsets Document reports for
	 * the default face, with underline and script code 0 and no strike-through.
	 */
	public StyledFont(){
		color = DefaultFont.FONT_COLOR;
		fontInfos = new CalcFontInfos();
		fontInfos.setCalcFontInfos (Document.getCharecterSets (DefaultFont.FONT_NAME), DefaultFont.FONT_NAME);
		fontBold = false;
		fontItalic = false;
		fontSize = DefaultFont.FONT_SIZE;
		underLine=0x00;
		strikeThrough= false;
		script=0x00;
	}
	
	/**
	 * Leaves underLine and script at 0 and strikeThrough false, since it does not set them.
	 */
	public StyledFont(CalcFontInfos fInfos, boolean isBold, boolean isItalic, float fSize, Color c){
		fontInfos = fInfos;
		fontBold = isBold;
		fontItalic = isItalic;
		fontSize = fSize;
		color = c;	
	}

	public StyledFont(CalcFontInfos fInfos, boolean isBold, boolean isItalic, float fSize, Color c, byte underline, boolean strikethrough, byte script){
		fontInfos = fInfos;
		fontBold = isBold;
		fontItalic = isItalic;
		fontSize = fSize;
		color = c;
		this.underLine=underline;
		this.strikeThrough= strikethrough;
		this.script=script;
	}
	
	public void setColor (Color c){
		color = c;
	}

	public void setFontBold (boolean isBold){
		fontBold = isBold;
	}
	
	public void setFontItalic (boolean isItalic){
		fontItalic = isItalic;
	}
	
	public void setFontSize (float size){
		fontSize = size;
	}

	public void setUnderLine (byte UnderLine){
		underLine = UnderLine;
	}

	public void setStrikeThrough (boolean StrikeThrough){
		strikeThrough = StrikeThrough;
	}

	public void setScript (byte Script){
		script = Script;
	}

	public Color getColor(){
		// A null colour reads as black here, and so also in getClone and equals, which go through
		// this getter.
		if(color==null) return Color.black;
		else return color;
	}
	
	public Font getFont (byte charset){
		int fontStyleCode = Font.PLAIN;
		if (fontBold&&fontItalic) fontStyleCode = Font.BOLD|Font.ITALIC;
		else if (fontBold) fontStyleCode = Font.BOLD;
		else if (fontItalic) fontStyleCode = Font.ITALIC;
		// The float size is cut to an int, so 10.5 becomes 10.
		return new Font(getFontName(charset),fontStyleCode, (int)fontSize);
	}
	public Font getScriptFont (byte charset){
		int fontStyleCode = Font.PLAIN;
		if (fontBold&&fontItalic) fontStyleCode = Font.BOLD|Font.ITALIC;
		else if (fontBold) fontStyleCode = Font.BOLD;
		else if (fontItalic) fontStyleCode = Font.ITALIC;
		// Script text uses 60% of the size, cut to an int: 10 gives 6.0 and so 6, and 11 gives 6.6
		// and also 6.
		double fontSizeScrip = fontSize*0.6;
		return new Font(getFontName(charset),fontStyleCode, (int)fontSizeScrip);
	}
	
	public String getFontName (byte charset){
		return fontInfos.getFontName (charset);
	}
	
	public boolean isBold (){
		return fontBold;
	}
	
	public boolean isItalic (){
		return fontItalic;
	}

	public float getFontSize (){
		return fontSize;
	}

	public byte getUnderLine (){
		return underLine;
	}

	public boolean isStrikeThrough (){
		return strikeThrough;
	}

	public byte getScript (){
		return script;
	}

	public StyledFont getClone (){
		StyledFont fontClone = new StyledFont ();
		
		// Builds a new Color from the ARGB value so the clone does not share the Color object; a
		// null colour becomes black.
		fontClone.setColor (new Color (getColor ().getRGB ()));
		
		// Replaces the default font infos made by the no-arg constructor with a copy, so later
		// in-place changes to either side do not reach the other.
		fontClone.setFontInfos (getFontInfos().getClone ());
		fontClone.setFontBold (fontBold);
		fontClone.setFontItalic (fontItalic);
		fontClone.setFontSize (fontSize);
		
		fontClone.setUnderLine (underLine);
		fontClone.setStrikeThrough (strikeThrough);
		fontClone.setScript (script);
		
		return fontClone;
	}
	
	/**
	 * The font passed in must not be null; font sizes are compared as exact floats.
	 */
	public boolean equals(StyledFont font){

		if(!font.getColor().equals(getColor())) return false;
		if(!font.getFontInfos ().isEquals (getFontInfos ())) return false;
		if(font.isBold()!= fontBold) return false;
		if(font.isItalic()!=fontItalic) return false;
		if(font.getFontSize()!=fontSize) return false;

		if(font.getUnderLine()!=underLine) return false;
		if(font.isStrikeThrough()!=strikeThrough) return false;
		if(font.getScript()!=script) return false;
		
		return true;
	}
	
	public void debugPrint(){
	}
	
	public void setFontStyle(int fontStyleCode){
		// Only sets flags and never clears them, so a code without BOLD keeps an existing bold.
		if((fontStyleCode&Font.BOLD)==Font.BOLD) fontBold=true;
		if((fontStyleCode&Font.ITALIC)==Font.ITALIC) fontItalic=true;
	}
	
	public byte getFontStyle(){
		byte fontStyleCode = Font.PLAIN;
		// Builds the same bits as the Font constants: bold adds 1 and italic adds 2, so bold
		// italic gives 3.
		if (isBold()) fontStyleCode++;
		if (isItalic()) fontStyleCode = (byte)(fontStyleCode+2);
		
		return fontStyleCode;
	}
	
	public void applyAffineTransform (float horizontalAtRatio, byte charSet)
	{
		getFont (getFontSize () * horizontalAtRatio, charSet);
	}
	
	public Font getFont (float varianceFontSize, byte charSet)
	{
		int fontStyleCode = Font.PLAIN;
		if (fontBold&&fontItalic) fontStyleCode = Font.BOLD|Font.ITALIC;
		else if (fontBold) fontStyleCode = Font.BOLD;
		else if (fontItalic) fontStyleCode = Font.ITALIC;
		
		// Unlike getFont(byte), keeps the float size and asks FontManager for the font instead of
		// constructing one.
		return FontManager.getFont (getFontName (charSet), fontStyleCode, varianceFontSize);
	}

	public CalcFontInfos getFontInfos (){
		return fontInfos;
	}

	public void setFontInfos (CalcFontInfos fInfos){
		fontInfos = fInfos;
	}

	public void setFontInfosAttribute (CalcFontInfos fInfos){
		// Copies the given settings into the current infos object, and every other holder of that
		// object sees the change.
		fontInfos.setCalcFontInfos (fInfos);
	}

	public void setFontInfos (byte[] charSets, String fontName){
		fontInfos.setCalcFontInfos (charSets, fontName);
	}
}
