/*
 * Keeps AWT font metrics for up to seven fonts in a first-in, first-out buffer of static arrays,
 * plus one current metrics object that the width and height getters read. fontChanged either
 * points the current metrics at a cached slot or fetches new metrics from a hidden Panel,
 * appending them and dropping the oldest slot when all seven are in use. Character widths are
 * measured either with plain FontMetrics.charWidth or by measuring the character followed by 'm'
 * and subtracting 'm' alone. A fontChanged call must come first, because the current metrics start
 * null.
 */
package com.dormedor.util;

import com.dormedor.MainResource;

import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Panel;
import java.util.Locale;

/**
 * Caches font metrics for a small FIFO buffer of recently used fonts.
 */

public class FontMetricsTable {
	static final int fontInfoBuffer = 7;

	/**
	 * Used only as a source of FontMetrics through getFontMetrics; it is never shown.
	 */
	static Panel panel = new Panel();
	static FontMetrics currentFontMetrics = null;

	static FontMetrics[] fontMetrics = new FontMetrics[fontInfoBuffer];
	static Font[] fonts = new Font[fontInfoBuffer];

	static char korchar = '\u3131'; // Korean full-width reference character
	static char cjkChar = '\u2ef1'; // CJK full-width reference character
	/**
	 * Chosen from the default locale on first use and then reused; onceChecked records that the
	 * choice was made.
	 */
	static char widthChar;
	static boolean onceChecked = false;

	/**
	 * For each slot, columns 0–25 hold the widths of A–Z and columns 26–51 those of a–z, indexed
	 * as in getIndexOfAlphabetWidthsArray.
	 */
	static int[][] alphabetWidths = new int[fontInfoBuffer][52];
	static int currentAlphabetWidthIndex = 0;

	/**
	 * Count of filled slots, which is also the slot the next font is written to; it stays between
	 * 0 and 7.
	 */
	static int currentBufferIndex = 0;
	static boolean isFull = false;

	/**
	 * Index 1 is overwritten with the character to measure, and indices 1–2 are measured together,
	 * so the width reflects how the character sits next to 'm'. Example: if "xm" measures 15 and
	 * "m" measures 9, x is 6 wide.
	 */
	static char[] widthArray = { 'm', 'm', 'm' };

	public static char[] wordSplitChar = { '-', '\u00A1','\u00A4','\u00A7','\u00A8','\u00AA','\u00AD','\u00AF','\u00B0','\u00B1',
			'\u00B2','\u00B3','\u00B4','\u00B6','\u00B7','\u00B8','\u00B9','\u00BA','\u00BC','\u00BD',
			'\u00BE','\u00BF','\u00D7','\u00F7','\u2013','\u2014' };	

	public static void fontChanged(String fontName, float fontSize,
			int fontStyle) {

		// The search runs only when slot 0 is filled, so an empty buffer goes straight to fetching
		// new metrics. The second test compares the integer size with the float size, so a
		// fractional size such as 10.5 can match only through the first test.
		for (int i = 0; i < fonts.length && fonts[0] != null; i++) {
			if (fonts[i] != null && fonts[i].getFontName().equals(fontName)
					&& fonts[i].getSize2D() == fontSize
					&& fonts[i].getStyle() == fontStyle) {
				changeInfo(i);
				return;
			}

			else if (fonts[i] != null && fonts[i].getName().equals(fontName)
					&& fonts[i].getSize() == fontSize
					&& fonts[i].getStyle() == fontStyle) {
				changeInfo(i);
				return;
			}
		}

		// The int constructor drops the fraction, so deriveFont restores the exact size: 10.5
		// first builds a size-10 font, then derives 10.5.
		Font argFont = new Font(fontName,(int) fontSize, fontStyle);
		argFont = argFont.deriveFont(fontSize);
		
		currentFontMetrics = null;
		currentFontMetrics = panel.getFontMetrics(argFont);
		setFifoFontWidth();
	}

	public static void fontChanged(Font argFont) {

		for (int i = 0; i < fonts.length && fonts[0] != null; i++) {

			// Checks for the same object first, then for equal logical name, size and style.
			if (fonts[i] == argFont) {
				changeInfo(i);
				return;
			}

			else if (fonts[i] != null && fonts[i].getName().equals(argFont.getName()) && fonts[i].getSize() == argFont.getSize2D()
					&& fonts[i].getStyle() == argFont.getStyle()) 
			{
				changeInfo(i);
				return;
			}
		}

		currentFontMetrics = null;
		currentFontMetrics = panel.getFontMetrics(argFont);
		
		setFifoFontWidth();
	}

	private static void setFifoFontWidth() {

		// Once seven slots are in use, the oldest is removed before the new one is written.
		if (currentBufferIndex < fontInfoBuffer) {
			isFull = false;
		} else {
			isFull = true;
		}

		if (isFull)
			removeFontMetricsInfo();

		addNewFontMetricsInfo();
	}

	private static void addNewFontMetricsInfo() {

		fontMetrics[currentBufferIndex] = currentFontMetrics;
		fonts[currentBufferIndex] = currentFontMetrics.getFont();

		currentAlphabetWidthIndex = currentBufferIndex;
		int loopCounter = 0;
		// ASCII 65–90 are A–Z and 97–122 are a–z, filling the 52 columns in that order.
		for (int i = 65; i <= 90; i++) {
			alphabetWidths[currentBufferIndex][loopCounter] = currentFontMetrics
					.charWidth((char) i);
			loopCounter++;
		}

		for (int i = 97; i <= 122; i++) {
			alphabetWidths[currentBufferIndex][loopCounter] = currentFontMetrics
					.charWidth((char) i);
			loopCounter++;
		}

		currentBufferIndex++;
	}


	private static void removeFontMetricsInfo() {

		// Shifts slots 1–6 down to 0–5 and clears slot 6, leaving the count at 6 so the next add
		// writes the newest font there.
		currentBufferIndex--;
		fonts[0] = null;
		fontMetrics[0] = null;

		for (int i = 0; i < fontMetrics.length - 1; i++) {
			fontMetrics[i] = fontMetrics[i + 1];
			fonts[i] = fonts[i + 1];
			System.arraycopy(alphabetWidths[i + 1], 0, alphabetWidths[i], 0,
					alphabetWidths[i].length);
		}

		fontMetrics[fontMetrics.length - 1] = null;
		fonts[fonts.length - 1] = null;
	}

	private static void changeInfo(int argIndex) {

		// A hit does not move the slot, so eviction follows insertion order, not last use.
		currentFontMetrics = fontMetrics[argIndex];
		currentAlphabetWidthIndex = argIndex;
	}

	public static int charWidth(Font argFont, char ch) {

		// Looks up the font by logical name, exact float size and style; a hit leaves the current
		// font unchanged.
		int indexOfQue = indexInQue(argFont);

		if (indexOfQue != -1) {

			FontMetrics tempFontMetrics = fontMetrics[indexOfQue];

			int returnCharWidth = 0;
	
				widthArray[1] = ch;
				returnCharWidth = tempFontMetrics.charsWidth(widthArray, 1, 2)
						- tempFontMetrics.charsWidth(widthArray, 2, 1);

			// A zero width falls back to the width of a space, measured the same way.
			if (returnCharWidth == 0) {
				widthArray[1] = ' ';
				returnCharWidth = tempFontMetrics.charsWidth(widthArray, 1, 2)
						- tempFontMetrics.charsWidth(widthArray, 2, 1);
			}

			return returnCharWidth;

		} else { // new Character
			int returnCharWidth = 0;
			FontMetrics tempFontMetrics = panel.getFontMetrics(argFont);

			widthArray[1] = ch;
			returnCharWidth = tempFontMetrics.charsWidth(widthArray, 1, 2)
					- tempFontMetrics.charsWidth(widthArray, 2, 1);


			if (returnCharWidth == 0) {
				widthArray[1] = ' ';
				returnCharWidth = tempFontMetrics.charsWidth(widthArray, 1, 2)
						- tempFontMetrics.charsWidth(widthArray, 2, 1);
			}

			// A miss caches the font and also makes it the current font for the other getters.
			fontChanged(argFont);
			return returnCharWidth;
		}
	}

	public static FontMetrics getFontMetrics(Font argFont) {
		return panel.getFontMetrics(argFont);
	}

	public static int charWidth(char ch) {
		int returnCharWidth = 0;

		if (isRealWidth(ch)) {
			returnCharWidth = currentFontMetrics.charWidth(ch);
		} else {
			// Both branches measure with the current metrics; this branch also fixes the locale
			// width character on first use.
			if (!onceChecked) {
				if (MainResource.getDefaultLocale().equals(Locale.KOREA)) {
					widthChar = korchar;
				} else {
					widthChar = cjkChar;
				}
				onceChecked = true;
			}
			returnCharWidth = currentFontMetrics.charWidth(ch);
		}

		if (returnCharWidth == 0) {
			widthArray[1] = ' ';
			returnCharWidth = currentFontMetrics.charsWidth(widthArray, 1, 2)
					- currentFontMetrics.charsWidth(widthArray, 2, 1);
		}

		return returnCharWidth;
	}

	public static int charWidth(char ch, boolean isRoman) {

		int returnCharWidth = 0;

		if (isRoman) {

			widthArray[1] = ch;
			// A lowercase f in a font named serif, in any letter case, is given one extra pixel.
			if (ch == 'f'
					&& currentFontMetrics.getFont().getName().equalsIgnoreCase(
							"serif"))
				returnCharWidth = currentFontMetrics.charWidth(ch) + 1;

			else {
				int ret = getIndexOfAlphabetWidthsArray(ch);
				if (ret != -1)
					returnCharWidth = currentFontMetrics.charWidth(ch);
				else
					returnCharWidth = currentFontMetrics.charWidth(ch);

			}
		} else if (isHalfWidth(ch)) {
			returnCharWidth = currentFontMetrics.charWidth(ch);
		} else {
			if (!onceChecked) {
				if (MainResource.getDefaultLocale().equals(Locale.KOREA)) {
					widthChar = korchar;
				} else {
					widthChar = cjkChar;
				}
				onceChecked = true;
			}
			returnCharWidth = currentFontMetrics.charWidth(ch);
		}

		// This fallback uses charWidth(' ') directly rather than the pair with 'm'.
		if (returnCharWidth == 0) {
			returnCharWidth = currentFontMetrics.charWidth(' ');
		}
		return returnCharWidth;
	}

	public static int getHeight() {
		// Each of these four getters needs a prior fontChanged call.
		return currentFontMetrics.getHeight();
	}

	public static int getLeading() {
		return currentFontMetrics.getLeading();
	}

	public static int getAscent() {
		return currentFontMetrics.getAscent();
	}

	public static int getDescent() {
		return currentFontMetrics.getDescent();
	}

	public static boolean isRealWidth(char argCh) {

		if ((isRoman(argCh)) || isHalfWidth(argCh))
			return true;
		else
			return false;
	}

	public static boolean isRoman(char ich) {

		if ((ich >= 'A') && (ich <= 'Z'))
			return true;
		if ((ich >= 'a') && (ich <= 'z'))
			return true;
		if (ich == ' ')
			return true;
		if (ich == '\t')
			return true;
		// This test must come before the next one: '-' is below 128 and would otherwise count as
		// Roman. Example: '-' gives false, '5' gives true, and a listed Latin-1 sign gives false.
		if (isWordSplitChar(ich))
			return false;
		if (isWordSplitChar2(ich))
			return true;
		return false;
	}

	public static boolean isHalfWidth(char ich) {

		// Together with the tests below, covers control characters, space, digits and punctuation
		// up to '@', the ASCII ranges between and after the letters, Latin-1 below 0xFF, and the
		// halfwidth forms; ASCII letters are excluded.
		if ((ich >= 0x01) && (ich <= 0x40))
			return true;
		if ((ich >= 0x5B) && (ich <= 0x60))
			return true;
		if ((ich >= 0x7B) && (ich <0xFF))
			return true;
        if ((ich >= 0xFF61) && (ich <= 0xFF64))
            return true;

        /* Half Width Katakana */
        if ((ich >= 0xFF65) && (ich <= 0xFF9F))
            return true;

        /* Half Width Hangul */
        if ((ich >= 0xFFA0) && (ich <=  0xFFDC)) 
            return true;        

        /* Half Width symbol forms */
        if ((ich >= 0xFFE8) && (ich <=  0xFFEE)) 
            return true;
		return false;
	}

	public static boolean isWordSplitChar(char ch) {
		for (int i = 0; i < wordSplitChar.length; i++) {
			if (ch == wordSplitChar[i]) {
				return true;
			}
		}
		return false;
	}

	public static boolean isWordSplitChar2(char ch) {
		// True for every ASCII value, letters and control characters included.
		if ((int) ch < 128) {
			return true;
		}
		return false;
	}

	public static char getLocaleDefaultWidthChar() {

		if (!onceChecked) {
			if (MainResource.getDefaultLocale().equals(Locale.KOREA)) {
				widthChar = korchar;
			} else {
				widthChar = cjkChar;
			}
			onceChecked = true;
		}
		return widthChar;
	}

	public static int indexInQue(Font argFont) {

		// Returns the first matching slot, or -1 when none matches.
		for (int i = 0; i < fonts.length; i++) {
			if (fonts[i] != null && fonts[i].getName().equals(argFont.getName())
					&& fonts[i].getSize2D() == argFont.getSize2D()
					&& fonts[i].getStyle() == argFont.getStyle()) {
				return i;
			}
		}
		return -1;
	}

	static int tempAlphabetIntValue = 0;

	public static int getIndexOfAlphabetWidthsArray(char ch) {
		// Example: 'C' gives 2 and 'c' gives 99 + 26 - 97 = 28; anything outside the two letter
		// ranges gives -1.
		tempAlphabetIntValue = ch;

		if (ch >= 'A' && ch <= 'Z') {
			return tempAlphabetIntValue - 'A';
		} else if (ch >= 'a' && ch <= 'z') {
			return (tempAlphabetIntValue + 26 - 'a');
		} else
			return -1;
	}
}
