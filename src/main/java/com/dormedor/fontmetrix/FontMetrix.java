/*
 * Builds, for one font, lookup tables of line height, the width of 'M' (half width) and the width
 * of '가' (full width) at each integer point size from 1 to 72. The tables are filled once by the
 * static factory, which derives the font at each size and reads its FontMetrics. Getters then
 * index the tables directly by point size.
 */
package com.dormedor.fontmetrix;

import com.dormedor.editor.MetricsInfo;

import java.awt.Font;
import java.awt.FontMetrics;

public class FontMetrix
{
	public static final int MIN_FONT_SIZE = 1;
	public static final int MAX_FONT_SIZE = 72;

	public String fontName;
	
	/**
	 * Arrays hold MAX_FONT_SIZE + 1 slots so a point size can be used directly as the index; valid
	 * indexes are 0 to 72, and anything else throws ArrayIndexOutOfBoundsException.
	 */
	protected int[] fontHeights = new int[MAX_FONT_SIZE + 1];
	protected int[] halfFontWidths = new int[MAX_FONT_SIZE + 1];
	protected int[] fullFontWidths = new int[MAX_FONT_SIZE + 1];

	public FontMetrix()
	{
	}

	public FontMetrix(String fontName)
	{
		this.fontName = fontName;
	}
	
	/** 주어진 폰트를 이용해서 FontMetrix 객체를 생성한다.
	 *  
	 *  @param font 폰트 객체
	 *  @return 생성한 FontMetrix
	 */
	public static FontMetrix createFontMatrix(Font font)
	{
		FontMetrix fontMetrixInfo = new FontMetrix(font.getFontName());
		
		// Sizes MIN_FONT_SIZE through MAX_FONT_SIZE (1 to 72) are measured, so slot 0 of
		// each array stays 0.
		for(int fontSize = MIN_FONT_SIZE; fontSize <= MAX_FONT_SIZE; fontSize++)
		{
			// The size passed to deriveFont is absolute, so deriving from the previous iteration's
			// font still yields exactly fontSize points.
			font = font.deriveFont((float) fontSize);
			FontMetrics fm = MetricsInfo.getFontMetrics(font);
		
			fontMetrixInfo.fontHeights[fontSize] = fm.getHeight();
			fontMetrixInfo.halfFontWidths[fontSize] = fm.charWidth('M');
			fontMetrixInfo.fullFontWidths[fontSize] = fm.charWidth('가');
		}
		
		return fontMetrixInfo;
	}

	public int getFontHeight(int fontSize)
	{
		return fontHeights[fontSize];	
	}

	public int getHalfFontWidth(int fontSize)
	{
		return halfFontWidths[fontSize];	
	}
	
	public int getFullFontWidth(int fontSize)
	{
		return fullFontWidths[fontSize];	
	}
	
	
}
