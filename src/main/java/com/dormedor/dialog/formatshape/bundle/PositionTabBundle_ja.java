/*
 * Holds the ja-locale texts for a position tab as a ListResourceBundle, which
 * ResourceBundle.getBundle picks for that locale and which reads getContents once to build its key
 * lookup.
 */
package com.dormedor.dialog.formatshape.bundle;

import java.util.ListResourceBundle;

public class PositionTabBundle_ja extends ListResourceBundle
{
	protected Object[][] getContents()
	{
		return contents;
	}
    
	/**
	 * Declared before contents because field initializers run in source order, so the array
	 * already exists when the cboItem row captures it.
	 */
	private String[] cboItem =
	{
		"\u5de6\u4e0a\u9685",
		"\u4e2d\u592e\u63c3\u3048"
	};

	private Object[][] contents = 
	{
		{"titledBorder",			" \u30b9\u30e9\u30a4\u30c9\u4e0a\u306e\u4f4d\u7f6e "},
		{"lblHorizontal",			"\u6a2a\u4f4d\u7f6e(H):"},
		{"lblVertical",				"\u7e26\u4f4d\u7f6e(V):"},
		{"lblHorizontalFrom",		"\u59cb\u70b9(F):"},
		{"lblVerticalFrom",			"\u59cb\u70b9(R):"},
		{"cboItem",					cboItem}
	};
}
