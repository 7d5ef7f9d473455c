/*
 * Korean resource bundle mapping the key FillEffectsType to an array of eight fill-effect names.
 */
package com.dormedor.tgraphics;

import java.util.ListResourceBundle;

public class FillEffectsBundle_ko extends ListResourceBundle 
{
	final static String[] fillEffectsType = { "이른 해질녘", "늦은 해질녘", "밤의 어둠", "새벽", "해양", "불", "이끼", "마호가니"};
	final static Object[][] contents = {
		{"FillEffectsType", fillEffectsType}
	};

	public Object[][] getContents() {
		return contents;
	}
}
