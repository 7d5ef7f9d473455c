/*
 * Supplies the zh strings for a fill-pattern tab through ListResourceBundle. getContents returns
 * three label rows and one row holding a 48-entry String[]. The base class reads these rows into
 * its key map on the first lookup.
 */
package jchart.bundle;

import java.util.ListResourceBundle;

/*
 *  Language pack [ FillEffectPatternTabBundle_zh ]
 */
public class FillEffectPatternTabBundle_zh extends ListResourceBundle{
    /**
     * Returns the live table, not a copy. ListResourceBundle calls this once per instance, on its
     * first lookup, and keeps the rows in its own map from then on.
     */
    protected Object[][] getContents() {
        return contents;
    }

    /**
     * Holds 48 entries in six blocks of eight, and each block opens with two percentage strings,
     * so index 0 is "5%", 1 is "50%", 8 is "10%" and 40 is "40%". It must be declared above
     * contents, because that initializer names it and an instance forward reference would not
     * compile.
     */
    String[] patternString = { "5%", "50%",
		"\u6d45\u8272\u4e0b\u5bf9\u89d2\u7ebf",
		"\u6d45\u8272\u7ad6\u7ebf",
		"\u4e0b\u5bf9\u89d2\u865a\u7ebf",
		"\u4e4b\u5b57\u5f62",
		"\u8349\u76ae",
		"\u5c0f\u7f51\u683c",

		"10%", "60%",
		"\u6d45\u8272\u4e0a\u5bf9\u89d2\u7ebf",
		"\u6d45\u8272\u6a2a\u7ebf",
		"\u4e0a\u5bf9\u89d2\u865a\u7ebf",
		"\u6ce2\u6d6a\u7ebf",
		"\u865a\u7ebf\u7f51\u683c",
		"\u5927\u7f51\u683c",

		"20%", "70%",
		"\u6df1\u8272\u4e0b\u5bf9\u89d2\u7ebf",
		"\u7a84\u7ad6\u7ebf",
		"\u6a2a\u865a\u7ebf",
		"\u5bf9\u89d2\u7816\u5f62",
		"\u70b9\u5f0f\u83f1\u5f62",
		"\u5c0f\u68cb\u76d8",

		"25%", "75%",
		"\u6df1\u8272\u4e0a\u5bf9\u89d2\u7ebf",
		"\u7a84\u6a2a\u7ebf",
		"\u7ad6\u865a\u7ebf",
		"\u6a2a\u5411\u7816\u5f62",
		"\u74e6\u5f62",
		"\u5927\u68cb\u76d8",

		"30%", "80%",
		"\u5bbd\u4e0b\u5bf9\u89d2\u7ebf",
		"\u6df1\u8272\u7ad6\u7ebf",
		"\u5c0f\u7eb8\u5c51",
		"\u7f16\u7ec7\u7269",
		"\u68da\u67b6",
		"\u8f6e\u5ed3\u5f0f\u83f1\u5f62",

		"40%", "90%",
		"\u5bbd\u4e0a\u5bf9\u89d2\u7ebf",
		"\u6df1\u8272\u6a2a\u7ebf",
		"\u5927\u7eb8\u5c51",
		"\u82cf\u683c\u5170\u65b9\u683c\u5462",
		"\u7403\u4f53",
		"\u5b9e\u5fc3\u83f1\u5f62"};

    /**
     * The array is stored by reference, so getStringArray("patternString") returns this same array
     * every time, and callers must not write into it. Calling getString on that key throws
     * ClassCastException.
     */
    private Object[][] contents = { 
		{ "pattern", "\u56fe\u6848:" },
		{ "foreground", "\u524d\u666f:" },
		{ "background", "\u80cc\u666f:" },
		{ "patternString", patternString }
    };
}
