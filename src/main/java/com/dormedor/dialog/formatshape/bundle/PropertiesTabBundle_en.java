/*
 * Provides English texts for a properties tab: a group title, three choices for how an object
 * follows cells, and a print option, each read by key.
 */
package com.dormedor.dialog.formatshape.bundle;

import java.util.ListResourceBundle;

public class PropertiesTabBundle_en extends ListResourceBundle
{
	protected Object[][] getContents()
	{
		return contents;
	}
    
	private Object[][] contents = 
	{
		{"objectPositioning",		"Object positioning"},
		{"moveAndSizeWithCells",	"Move and size with cells "},
		{"moveButDontSizeWithCells","Move but don't size with cells"},
		{"dontMoveOrSizeWithCells",	"Don't move or size with cells"},
		{"printObject",				"Print object"}
	};
}
