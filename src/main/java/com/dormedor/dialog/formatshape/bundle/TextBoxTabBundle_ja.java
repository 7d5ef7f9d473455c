/*
 * Provides the ja-locale text-box-tab texts under the same eleven keys as the en bundle, with the
 * anchor choices again held as a String array under cboAnchor.
 */
package com.dormedor.dialog.formatshape.bundle;

import java.util.ListResourceBundle;

public class TextBoxTabBundle_ja extends ListResourceBundle
{
	protected Object[][] getContents()
	{
		return contents;
	}
    
	/**
	 * Three entries, like the en bundle, so index 0 to 2 names the same position in both locales;
	 * it must precede contents in source order to be non-null there.
	 */
	private String[] item =
	{
		"\u4e0a",
		"\u4e0a\u4e0b\u4e2d\u592e",
		"\u4e0b"
	};

	/**
	 * Only cboAnchor holds an array; every other value is a String and can be read with getString.
	 */
	private Object[][] contents = 
	{
		{"titledBorderMargin",	"\u30c6\u30ad\u30b9\u30c8\u30dc\u30c3\u30af\u30b9\u3068\u6587\u5b57\u5217\u3068\u306e\u9593\u9694"},
		{"lblAnchor",			"\u30c6\u30ad\u30b9\u30c8 \u30a2\u30f3\u30ab\u30fc\u306e\u4f4d\u7f6e(A):"},
		{"cboAnchor",			item},
		{"lblLeft",				"\u5de6(L):"},
		{"lblTop",				"\u4e0a(T):"},
		{"lblRight",			"\u53f3(R):"},
		{"lblBottom",			"\u4e0b(B):"},
		{"chkWordwrap",			"\u63cf\u753b\u30aa\u30d6\u30b8\u30a7\u30af\u30c8\u5185\u3067\u30c6\u30ad\u30b9\u30c8\u3092\u6298\u308a\u8fd4\u3059(W)"},
		{"chkFitText",			"\u30c6\u30ad\u30b9\u30c8\u306b\u5408\u308f\u305b\u3066\u63cf\u753b\u30aa\u30d6\u30b8\u30a7\u30af\u30c8\u306e\u30b5\u30a4\u30ba\u3092\u8abf\u6574\u3059\u308b(F)"},
		{"chkRotate",			"\u63cf\u753b\u30aa\u30d6\u30b8\u30a7\u30af\u30c8\u5185\u3067\u30c6\u30ad\u30b9\u30c8\u3092\u7e26\u66f8\u304d\u306b\u3059\u308b(E)"},
		{"chkEnterSameValue",	"\u540c\u3058\u5024\u3092\u5165\u529b\u3059\u308b(E)"}
	};
}
