/*
 * Provides the ko-locale properties-tab texts under the same five keys as the en bundle.
 */
package com.dormedor.dialog.formatshape.bundle;

import java.util.ListResourceBundle;

public class PropertiesTabBundle_ko extends ListResourceBundle
{
	protected Object[][] getContents()
	{
		return contents;
	}
    
	/**
	 * The trailing comma after the last row is legal in a Java array initializer and adds no sixth
	 * row.
	 */
	private Object[][] contents = 
	{
		{"objectPositioning",		"\uac1c\uccb4 \uc704\uce58"},
		{"moveAndSizeWithCells",	"\uc704\uce58\uc640 \ud06c\uae30 \ubcc0\ud568"},
		{"moveButDontSizeWithCells","\uc704\uce58\ub9cc \ubcc0\ud568"},
		{"dontMoveOrSizeWithCells",	"\ubcc0\ud558\uc9c0 \uc54a\uc74c"},
		{"printObject",				"\uac1c\uccb4 \uc778\uc1c4"},
	};
}
