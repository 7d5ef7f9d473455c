/*
 * English resource bundle with one key, FillEffectsType, mapped to an array of eight fill effect
 * names, read through getContents.
 */
package com.dormedor.tgraphics;

import java.util.ListResourceBundle;

public class FillEffectsBundle_en extends ListResourceBundle 
{
	final static String[] fillEffectsType = { "Early Sunset", "Late Sunset", "Nightfall", "Daybreak", "Ocean", "Fire", "Moss", "Mahogany"};
	final static Object[][] contents = {
		{"FillEffectsType", fillEffectsType}
	};

	public Object[][] getContents() {
		return contents;
	}
}
