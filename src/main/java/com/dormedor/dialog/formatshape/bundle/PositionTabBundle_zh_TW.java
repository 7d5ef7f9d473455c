/*
 * Provides zh_TW-locale position-tab texts, which getBundle tries before the zh bundle when the
 * locale carries the TW country.
 */
package com.dormedor.dialog.formatshape.bundle;

import java.util.ListResourceBundle;

public class PositionTabBundle_zh_TW extends ListResourceBundle
{
	protected Object[][] getContents()
	{
		return contents;
	}
    
	private String[] cboItem =
	{
		"\u5DE6\u4E0A\u89D2",
		"\u4E2D"
	};

	/**
	 * The cboItem row holds the array above itself, so a combo filled from it lists the entries in
	 * declared order.
	 */
	private Object[][] contents = 
	{
		{"titledBorder",		"\u6295\u5F71\u7247\u4E0A\u7684\u4F4D\u7F6E"},
		{"lblHorizontal",		"\u6C34\u5E73(H):"},
		{"lblVertical",			"\u5782\u76F4(V):"},
		{"lblHorizontalFrom",	"\u76F8\u5C0D\u65BC(F):"},
		{"lblVerticalFrom",		"\u76F8\u5C0D\u65BC(R):"},
		{"cboItem",				cboItem}
	};
}
