/*
 * Holds one character with its StyledFont, its measured width, height, ascent, leading and
 * descent, and its place on a Line. setChar derives charSet, which selects the font within the
 * StyledFont. Setters that can change glyph size call resetInfo to measure again through
 * MetricsInfo, while the color, strike-through and underline setters do not. x comes from setX,
 * and the vertical position and align space come from the Line given to setLine, which must be set
 * before getY or getAlignSpace is called.
 */
package com.dormedor.editor;

import com.dormedor.TUtil;
import com.dormedor.font.CalcFontInfos;
import com.dormedor.font.UnicodeCharacterSet;

import java.awt.Color;
import java.awt.Font;
import java.awt.font.TextAttribute;
import java.text.AttributedCharacterIterator;

public class Word {
	private char ch;
	private StyledFont styledFont;
	private int x;
	private int width;
	private int height;
	private int ascent;
	private int leading;
	private int descent;
	/**
	 * Recomputed by setChar from UnicodeCharacterSet, and passed to StyledFont to pick the font
	 * and font name.
	 */
	private byte charSet; // UnicodeCheck
	private Line line;
    public AttributedCharacterIterator.Attribute[] att= {TextAttribute.FONT};
    public AttributedCharacterIterator attributedCharacterIterator;
    public short imeIndex = -1;

	public char getChar() {
		return ch;
	}

	public int getX() {
		return x;
	}

	public int getY() {
		// Aligns the word's descent with the bottom of the line; for example, line Y 10, ascent
		// 12, descent 4 and word descent 3 give 23.
		return line.getY() + line.getAscent() + line.getDescent() - descent;
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}

	public int getAscent() {
		return ascent;
	}

	public int getDescent() {
		return descent;
	}

	public int getLeading() {
		return leading;
	}

	public int getAlignSpace() {
		return line.getAlignSpace();
	}

	public Font getFont() {
		return styledFont.getFont(charSet);
	}

	public Color getColor() {
		return styledFont.getColor();
	}

	public boolean isStrikeThrough() {
		return styledFont.isStrikeThrough();
	}

	public boolean isBold() {
		return styledFont.isBold();
	}

	public boolean isItalic() {
		return styledFont.isItalic();
	}

	public byte getUnderLine() {
		return styledFont.getUnderLine();
	}

	public byte getScript() {
		return styledFont.getScript();
	}

	public String getFontName() {
		return styledFont.getFontName(charSet);
	}

	public float getFontSize() {
		return styledFont.getFontSize();
	}

	public void setChar(char ch) {
		this.ch = ch;
		this.charSet = UnicodeCharacterSet.getUnicodeCheckValue(ch); 
	}

	public void setX(int x) {
		this.x = x;
	}

	public void setWidth(int width) {
		this.width = width;
	}

	public void setHeight(int height) {
		this.height = height;
	}

	public void setAscent(int ascent) {
		this.ascent = ascent;
	}

	public void setDescent(int descent) {
		this.descent = descent; 
	}

	/**
	 * These three setters skip resetInfo, so the stored metrics stay as they were.
	 */
	public void setColor(Color color) {
		styledFont.setColor(color);
	}

	public void setStrikeThrough(boolean isStrikeThrough) {
		styledFont.setStrikeThrough(isStrikeThrough);
	}

	public void setUnderLine(byte underLine) {
		styledFont.setUnderLine(underLine);
	}
	
	/**
	 * The script changes which font measures the width, so resetInfo runs.
	 */
	public void setScript(byte script) {
		styledFont.setScript(script);
		resetInfo();
	}

	public Word(char ch, StyledFont styledFont) {
		setChar(ch);
		this.styledFont = styledFont;
		resetInfo();
	}

	public Word(char ch, CalcFontInfos fontInfos, boolean isBold, boolean isItalic,
    		float fontSize, Color color, boolean isStrikeThrough, byte underLine, byte script) {
    		setChar(ch);
    		this.styledFont = new StyledFont(fontInfos, isBold, isItalic,
    				fontSize, color, underLine, isStrikeThrough, script);
    		resetInfo();
    }

	public Word(char ch, CalcFontInfos fontInfos, boolean isBold, boolean isItalic,
			float fontSize, Color color) {
		setChar(ch);
		this.styledFont = new StyledFont(fontInfos, isBold, isItalic, fontSize,
				color);
		resetInfo();
	}

	/**
	 * Takes a clone of the StyledFont and copies the metrics without measuring again. x and line
	 * are not copied, and charSet is derived again from the char rather than copied.
	 */
	public Word(Word word) {
		setChar(word.ch);
		styledFont = word.styledFont.getClone();
		width = word.width;
		height = word.height;
		ascent = word.ascent;
		leading = word.leading;
		descent = word.descent;
	}

	public StyledFont getStyledFont() {
		return styledFont;
	}

	public void setFontBold(boolean isBold) {
		styledFont.setFontBold(isBold);
		resetInfo();
	}

	public void setFontItalic(boolean isItalic) {
		styledFont.setFontItalic(isItalic);
		resetInfo();
	}

	public void setStyledFont(StyledFont styledFont) {
		this.styledFont = styledFont;
		resetInfo();
	}

	/**
	 * On Linux, italic is removed before measuring. For script text, the width comes from the
	 * script font, but height, ascent, leading and descent come from the regular font, so line
	 * heights do not shrink.
	 */
	protected void resetInfo() {
        Font font = styledFont.getFont(getCharSet());
        if(TUtil.isLinux()) {
        		font = font.deriveFont(font.getStyle() & ~Font.ITALIC);
	    }
        if (styledFont.getScript() != 0) {
        		font = null;
        		font = styledFont.getScriptFont(getCharSet());
        }
        MetricsInfo metInfo = new MetricsInfo(font, ch);
		width = metInfo.getWidth();
		if (styledFont.getScript() != 0) {
			font = null;
			font = styledFont.getFont(getCharSet());
			metInfo = new MetricsInfo(font, ch);
			height = metInfo.getHeight();
			ascent = metInfo.getAscent();
			leading = metInfo.getLeading();
			descent = metInfo.getDescent();
		} else {
			height = metInfo.getHeight();
			ascent = metInfo.getAscent();
			leading = metInfo.getLeading();
			descent = metInfo.getDescent();
		}
		metInfo = null;
	}

	/**
	 * Overloads rather than overrides equals(Object), so collections that call equals(Object) do
	 * not use it. It compares only the char and the StyledFont, ignoring position and metrics.
	 */
	public boolean equals(Word word) {
		if (ch != word.getChar()) {
			return false;
		}
		if (!styledFont.equals(word.styledFont)) {
			return false;
		}
		return true;
	}

	public void setFontInfos(byte[] charSets, String fontname) {
		styledFont.setFontInfos(charSets, fontname);
		resetInfo();
	}

	public void setFontStyle(int fontstyle) {
		styledFont.setFontStyle(fontstyle);
		resetInfo();
	}

	public void setFontSize(float fontsize) {
		styledFont.setFontSize(fontsize);
		resetInfo();
	}

	public boolean equalsFont(Word word) {
		return styledFont.equals(word.styledFont);
	}

	public Word getClone() {
		return new Word(this);
	}

	public void setLine(Line line) {
		this.line = line;
	}

	/**
	 * Both ends are inclusive; x 10 with width 5 contains 10 through 15.
	 */
	public boolean contains(int x) {
		if (this.x <= x && x <= this.x + width)
			return true;
		else
			return false;
	}
    
    
    public byte getCharSet() {
        return charSet;
    }
    
    /**
     * Does not call resetInfo, so the metrics stay those of the previous charSet until a later
     * resetInfo.
     */
    public void setCharSet(byte charSet) {
        this.charSet=charSet;
    }

}
