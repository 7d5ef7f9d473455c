/*
 * Provides the zh-locale properties-tab texts under the same five keys as the en bundle.
 */
package com.dormedor.dialog.formatshape.bundle;

import java.util.ListResourceBundle;

public class PropertiesTabBundle_zh extends ListResourceBundle
{
	protected Object[][] getContents()
	{
		return contents;
	}
    
	/**
	 * The trailing comma after the last row adds no entry; the table still has five rows.
	 */
	private Object[][] contents = 
	{
		{"objectPositioning",		"\u5BF9\u8C61\u4F4D\u7F6E"},
		{"moveAndSizeWithCells",	"\u6539\u53D8\u4F4D\u7F6E\u53CA\u5927\u5C0F"},
		{"moveButDontSizeWithCells","\u6539\u53D8\u4F4D\u7F6E "},
		{"dontMoveOrSizeWithCells",	"\u4E0D\u6539\u53D8"},
		{"printObject",				"\u6253\u5370\u5BF9\u8C61"},
	};
}
