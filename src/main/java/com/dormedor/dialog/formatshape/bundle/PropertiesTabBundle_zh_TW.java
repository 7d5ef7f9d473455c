/*
 * Provides the zh_TW-locale properties-tab texts, tried before the zh bundle for a Taiwan locale.
 */
package com.dormedor.dialog.formatshape.bundle;

import java.util.ListResourceBundle;

public class PropertiesTabBundle_zh_TW extends ListResourceBundle
{
	protected Object[][] getContents()
	{
		return contents;
	}
    
	/**
	 * Same five keys as the zh bundle, so no lookup here falls through to it.
	 */
	private Object[][] contents = 
	{
		{"objectPositioning",		"\u7269\u4EF6\u4F4D\u7F6E"},
		{"moveAndSizeWithCells",	"\u4F4D\u7F6E\u53CA\u5927\u5C0F\u8B8A\u63DB"},
		{"moveButDontSizeWithCells","\u8B8A\u63DB\u4F4D\u7F6E"},
		{"dontMoveOrSizeWithCells",	"\u7121\u8B8A\u5316"},
		{"printObject",				"\u7269\u4EF6\u5370\u5237"},
	};
}
