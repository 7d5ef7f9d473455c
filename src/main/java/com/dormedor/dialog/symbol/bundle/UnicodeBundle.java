package com.dormedor.dialog.symbol.bundle;

import java.nio.charset.Charset;
import java.nio.charset.CharsetEncoder;
import java.util.ListResourceBundle;

/**
 * Code points of each Unicode block the Symbol dialog offers, one int[] per key. One base bundle
 * serves every locale. Each block keeps the code points for which Character.isDefined is true;
 * the rows give the block's first and last code point as java.lang.Character.UnicodeBlock has
 * them.
 */
public class UnicodeBundle extends ListResourceBundle{

	/**
	 * The defined code points from first to last, both inclusive, in ascending order.
	 */
	static int[] codes(int first, int last) {
		int count = 0;
		for (int c = first; c <= last; c++) {
			if (Character.isDefined(c))
				count++;
		}
		int[] codes = new int[count];
		count = 0;
		for (int c = first; c <= last; c++) {
			if (Character.isDefined(c))
				codes[count++] = c;
		}
		return codes;
	}

	/**
	 * The CJK unified ideographs from U+4E00 to U+9FA5 that the named charset encodes, in
	 * ascending order. Used by the UnicodeBundle2 locales.
	 */
	static int[] ideographs(String charsetName) {
		CharsetEncoder encoder = Charset.forName(charsetName).newEncoder();
		int count = 0;
		for (char c = '\u4e00'; c <= '\u9fa5'; c++) {
			if (encoder.canEncode(c))
				count++;
		}
		int[] codes = new int[count];
		count = 0;
		for (char c = '\u4e00'; c <= '\u9fa5'; c++) {
			if (encoder.canEncode(c))
				codes[count++] = c;
		}
		return codes;
	}

	protected Object[][] getContents() {
		return contents;
	}

	/**
	 * int[] values, so fetch with getObject and a cast. Every key must be present, because
	 * UnicodePanel.getAllCodes reads every slot without a null check.
	 */
	private Object[][] contents = {
		{"CurrencySymbols",	codes(0x20A0, 0x20CF)},
		{"GeneralPunctuation",	codes(0x2000, 0x206F)},
		{"CJKSymbolsAndPunctuation",	codes(0x3000, 0x303F)},
		{"EnclosedAlphanumerics",	codes(0x2460, 0x24FF)},
		{"NumberForms",	codes(0x2150, 0x218F)},
		{"LetterlikeSymbols",	codes(0x2100, 0x214F)},
		{"GeometricShapes",	codes(0x25A0, 0x25FF)},
		{"MiscellaneousSymbols",	codes(0x2600, 0x26FF)},
		{"Dingbats",	codes(0x2700, 0x27BF)},
		{"BlockElements",	codes(0x2580, 0x259F)},
		{"Arrows",	codes(0x2190, 0x21FF)},
		{"MathematicalOperators",	codes(0x2200, 0x22FF)},
		{"BasicLatin",	codes(0x0000, 0x007F)},
		{"Latin1Supplement",	codes(0x0080, 0x00FF)},
		{"LatinExtendedA",	codes(0x0100, 0x017F)},
		{"LatinExtendedB",	codes(0x0180, 0x024F)},
		{"IPAExtensions",	codes(0x0250, 0x02AF)},
		{"SpacingModifierLetters",	codes(0x02B0, 0x02FF)},
		{"CombiningDiacriticalMarks",	codes(0x0300, 0x036F)},
		{"BasicGreek",	codes(0x0370, 0x03FF)},
		{"Cyrillic",	codes(0x0400, 0x04FF)},
		{"Armenian",	codes(0x0530, 0x058F)},
		{"Hebrew",	codes(0x0590, 0x05FF)},
		{"Arabic",	codes(0x0600, 0x06FF)},
		{"Devanagari",	codes(0x0900, 0x097F)},
		{"Bengali",	codes(0x0980, 0x09FF)},
		{"Gurmukhi",	codes(0x0A00, 0x0A7F)},
		{"Gujarati",	codes(0x0A80, 0x0AFF)},
		{"Oriya",	codes(0x0B00, 0x0B7F)},
		{"Tamil",	codes(0x0B80, 0x0BFF)},
		{"Telugu",	codes(0x0C00, 0x0C7F)},
		{"Kannada",	codes(0x0C80, 0x0CFF)},
		{"Malayalam",	codes(0x0D00, 0x0D7F)},
		{"Thai",	codes(0x0E00, 0x0E7F)},
		{"Lao",	codes(0x0E80, 0x0EFF)},
		{"Tibetan",	codes(0x0F00, 0x0FFF)},
		{"Georgian",	codes(0x10A0, 0x10FF)},
		{"HangulJamo",	codes(0x1100, 0x11FF)},
		{"LatinExtendedAdditional",	codes(0x1E00, 0x1EFF)},
		{"GreekExtended",	codes(0x1F00, 0x1FFF)},
		{"SuperscriptsAndSubscripts",	codes(0x2070, 0x209F)},
		{"CombiningMarksForSymbols",	codes(0x20D0, 0x20FF)},
		{"MiscellaneousTechnical",	codes(0x2300, 0x23FF)},
		{"ControlPictures",	codes(0x2400, 0x243F)},
		{"OpticalCharacterRecognition",	codes(0x2440, 0x245F)},
		{"BoxDrawing",	codes(0x2500, 0x257F)},
		{"Hiragana",	codes(0x3040, 0x309F)},
		{"Katakana",	codes(0x30A0, 0x30FF)},
		{"Bopomofo",	codes(0x3100, 0x312F)},
		{"HangulCompatibilityJamo",	codes(0x3130, 0x318F)},
		{"Kanbun",	codes(0x3190, 0x319F)},
		{"EnclosedCJKLettersAndMonths",	codes(0x3200, 0x32FF)},
		{"CJKCompatibility",	codes(0x3300, 0x33FF)},
		{"PrivateUse",	codes(0xE000, 0xF8FF)},
		{"CJKCompatibilityIdeographs",	codes(0xF900, 0xFAFF)},
		{"AlphabeticPresentationForms",	codes(0xFB00, 0xFB4F)},
		{"ArabicPresentationFormsA",	codes(0xFB50, 0xFDFF)},
		{"CombiningHalfMarks",	codes(0xFE20, 0xFE2F)},
		{"CJKCompatibilityForms",	codes(0xFE30, 0xFE4F)},
		{"SmallFormVariants",	codes(0xFE50, 0xFE6F)},
		{"ArabicPresentationFormsB",	codes(0xFE70, 0xFEFF)},
		{"HalfwidthAndFullwidthForms",	codes(0xFF00, 0xFFEF)},
		{"Specials",	codes(0xFFF0, 0xFFFF)},
		{"HangulSyllables",	codes(0xAC00, 0xD7AF)},
	};

}
