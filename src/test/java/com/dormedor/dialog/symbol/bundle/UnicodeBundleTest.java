/*
 * Loads the Symbol dialog's block lists through org.openjoffice.util.ResourceBundle and checks
 * them against the JDK. Every UnicodeBundle block must be a non-empty, strictly ascending list of
 * defined code points. For each locale, the CJK list in UnicodeBundle2 must match the ideographs
 * that the locale's charset can encode.
 */
package com.dormedor.dialog.symbol.bundle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.nio.charset.Charset;
import java.util.Locale;

import org.junit.Test;

import org.openjoffice.util.ResourceBundle;

/**
 * The Symbol dialog reads all 64 block lists of UnicodeBundle for every locale, and the CJK list
 * of UnicodeBundle2 for every language except Chinese.
 */
public class UnicodeBundleTest {

	@Test
	public void everyBlockHoldsItsDefinedCodePoints() {
		java.util.ResourceBundle bundle = ResourceBundle.getBundle("com/dormedor/dialog/symbol/bundle/UnicodeBundle", Locale.KOREA);
		assertEquals(64, bundle.keySet().size());
		for (String key : bundle.keySet()) {
			int[] codes = (int[]) bundle.getObject(key);
			assertTrue(key, codes.length > 0);
			for (int i = 0; i < codes.length; i++) {
				assertTrue(key, Character.isDefined(codes[i]));
				// Strictly increasing order also rules out duplicates within a block.
				assertTrue(key, i == 0 || codes[i] > codes[i - 1]);
			}
		}
		int[] basicLatin = (int[]) bundle.getObject("BasicLatin");
		// Basic Latin holds all 128 code points from U+0000 to U+007F, and the Hangul Syllables
		// block holds all 11172 syllables.
		assertEquals(0x80, basicLatin.length);
		assertEquals(11172, ((int[]) bundle.getObject("HangulSyllables")).length);
	}

	@Test
	public void cjkListsFollowTheLocaleCharset() {
		int[] en = (int[]) ResourceBundle.getBundle("com/dormedor/dialog/symbol/bundle/UnicodeBundle2", Locale.US).getObject("CJKUnifiedIdeographs");
		// For English the list is the whole range U+4E00 to U+9FA5, 20902 ideographs, with no
		// charset filter.
		assertEquals(0x9FA5 - 0x4E00 + 1, en.length);
		int[] ja = (int[]) ResourceBundle.getBundle("com/dormedor/dialog/symbol/bundle/UnicodeBundle2", Locale.JAPAN).getObject("CJKUnifiedIdeographs");
		int[] ko = (int[]) ResourceBundle.getBundle("com/dormedor/dialog/symbol/bundle/UnicodeBundle2", Locale.KOREA).getObject("CJKUnifiedIdeographs");
		assertEquals(count("Shift_JIS"), ja.length);
		assertEquals(count("EUC-KR"), ko.length);
		// The last Korean entry must itself encode in EUC-KR, which a matching count alone would
		// not prove.
		assertTrue(Charset.forName("EUC-KR").newEncoder().canEncode((char) ko[ko.length - 1]));
	}

	/**
	 * Counts the characters in U+4E00..U+9FA5 that a fresh encoder for the charset accepts. The
	 * char loop ends because U+9FA5 lies below the largest char value.
	 */
	private static int count(String charset) {
		java.nio.charset.CharsetEncoder encoder = Charset.forName(charset).newEncoder();
		int n = 0;
		for (char c = '\u4e00'; c <= '\u9fa5'; c++)
			if (encoder.canEncode(c))
				n++;
		return n;
	}
}
