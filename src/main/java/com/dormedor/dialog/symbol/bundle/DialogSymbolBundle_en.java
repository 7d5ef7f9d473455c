package com.dormedor.dialog.symbol.bundle;

import java.util.ListResourceBundle;

public class DialogSymbolBundle_en extends ListResourceBundle{

	/**
	 * Kept at 66 entries in the same order as the other locale bundles; entry i names slot i of
	 * UnicodePanel. Change every locale together.
	 */
	String[] subsetItems = {
			"All",
			"Currency Symbols",
			"General Punctuation",
			"CJK Symbols and Punctuation",
			"Enclosed Alphanumerics",
			"Number Forms",
			"Letterlike Symbols",
			"Geometric Shapes",
			"Miscellaneous Symbols",
			"Dingbats",
			"Block Elements",
			"Arrows",
			"Mathematical Operators",
			"Basic Latin",
			"Latin-1 Supplement",
			"Latin Extended-A",
			"Latin Extended-B",
			"IPA Extensions",
			"Spacing Modifier Letters",
			"Combining Diacritical Marks",
			"Basic Greek",
			"Cyrillic",
			"Armenian",
			"Hebrew",
			"Arabic",
			"Devanagari",
			"Bengali",
			"Gurmukhi",
			"Gujarati",
			"Oriya",
			"Tamil",
			"Telugu",
			"Kannada",
			"Malayalam",
			"Thai",
			"Lao",
			"Tibetan",
			"Georgian",
			"Hangul Jamo",
			"Latin Extended Additional",
			"Greek Extended",
			"Superscripts and Subscripts",
			"Combining Marks for Symbols",
			"Miscellaneous Technical",
			"Control Pictures",
			"Optical Character Recognition",
			"Box Drawing",
			"Hiragana",
			"Katakana",
			"Bopomofo",
			"Hangul Compatibility Jamo",
			"Kanbun",
			"Enclosed CJK Letters and Months",
			"CJK Compatibility",
			"CJK Unified Ideographs",
			"Hangul Syllables",
			"Private Use Area",
			"CJK Compatibility Ideographs",
			"Alphabetic Presentation Forms",
			"Arabic Presentation Forms-A",
			"Combining Half Marks",
			"CJK Compatibility Forms",
			"Small Form Variants",
			"Arabic Presentation Forms-B",
			"Halfwidth and Fullwidth Forms",
			"Specials"
	};

	protected Object[][] getContents() {
		return contents;
	}

	/**
	 * Declared after subsetItems so the array is already set here; a null value would make the
	 * first lookup throw NullPointerException.
	 */
	private Object[][] contents = {
		{"title",	"Symbol"},
		{"lblSubset",	"Subset: "},
		{"btnAutoCorrect",	"AutoCorrect..."},
		{"btnInsert",	"Insert"},
		{"btnClose",	"Close"},
		{"lblUnicode",	"Unicode: "},
		{"subsetItems", subsetItems},
		{"lblRecentList",	"Recently used symbols:"},
	};

}
