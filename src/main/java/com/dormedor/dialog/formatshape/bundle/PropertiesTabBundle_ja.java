/*
 * Provides the ja-locale properties-tab texts under the same five keys as the en bundle, so
 * getBundle resolves each key in either locale without falling back.
 */
package com.dormedor.dialog.formatshape.bundle;

import java.util.ListResourceBundle;

public class PropertiesTabBundle_ja extends ListResourceBundle
{
	protected Object[][] getContents()
	{
		return contents;
	}
    
	/**
	 * Every value is a plain String, so each key here can be read with getString; an unknown key
	 * raises MissingResourceException once no parent bundle has it.
	 */
	private Object[][] contents = 
	{
		{"objectPositioning",		"\u30bb\u30eb\u306b\u5408\u308f\u305b\u3066\u79fb\u52d5\u3084\u30b5\u30a4\u30ba\u306e\u5909\u66f4\u3092\u3059\u308b"},
		{"moveAndSizeWithCells",	"\u30bb\u30eb\u306b\u5408\u308f\u305b\u3066\u79fb\u52d5\u3059\u308b\u304c\u3001\u30b5\u30a4\u30ba\u306e\u5909\u66f4\u306f\u3057\u306a\u3044"},
		{"moveButDontSizeWithCells","\u30bb\u30eb\u306b\u5408\u308f\u305b\u3066\u79fb\u52d5\u3084\u30b5\u30a4\u30ba\u5909\u66f4\u3092\u3057\u306a\u3044"},
		{"dontMoveOrSizeWithCells",	"\u30aa\u30d6\u30b8\u30a7\u30af\u30c8\u3092\u5370\u5237\u3059\u308b"},
		{"printObject",				"\u30aa\u30d6\u30b8\u30a7\u30af\u30c8\u306e\u5370\u5237"}
	};
}
