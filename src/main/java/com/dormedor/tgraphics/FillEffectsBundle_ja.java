/*
 * Japanese resource bundle mapping the key FillEffectsType to an array of eight fill-effect names.
 */
package com.dormedor.tgraphics;

import java.util.ListResourceBundle;

public class FillEffectsBundle_ja extends ListResourceBundle 
{
	final static String[] fillEffectsType = { "日暮れ", "夕焼け", "夕闇", "夜明け", "海", "炎", "こけ", "マホガニー"};
	final static Object[][] contents = {
		{"FillEffectsType", fillEffectsType}
	};

	public Object[][] getContents() {
		return contents;
	}
}
