/*
 * Provides zh-locale position-tab texts; it also sits in the fallback chain of zh_TW lookups,
 * answering any key that bundle lacks.
 */
package com.dormedor.dialog.formatshape.bundle;

import java.util.ListResourceBundle;

public class PositionTabBundle_zh extends ListResourceBundle
{
	protected Object[][] getContents()
	{
		return contents;
	}
    
	private String[] cboItem =
	{
		"\u5DE6\u4E0A\u89D2",
		"\u5C45\u4E2D"
	};

	/**
	 * Each row is key then value, and every value but the last is a String, so only cboItem needs
	 * getStringArray instead of getString.
	 */
	private Object[][] contents = 
	{
		{"titledBorder",		" \u5E7B\u706F\u7247\u4E0A\u7684\u4F4D\u7F6E "},
		{"lblHorizontal",		"\u6C34\u5E73(H):"},
		{"lblVertical",			"\u5782\u76F4(V):"},
		{"lblHorizontalFrom",	"\u5EA6\u91CF\u4F9D\u636E(F):"},
		{"lblVerticalFrom",		"\u5EA6\u91CF\u4F9D\u636E(R):"},
		{"cboItem",				cboItem}
	};
}
