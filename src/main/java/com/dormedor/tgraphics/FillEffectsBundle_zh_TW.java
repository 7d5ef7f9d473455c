/*
 * Taiwan Chinese resource bundle mapping the key FillEffectsType to an array of eight fill-effect
 * names.
 */
package com.dormedor.tgraphics;

import java.util.ListResourceBundle;

public class FillEffectsBundle_zh_TW extends ListResourceBundle 
{
	final static String[] fillEffectsType = { "初暮", "夕陽", "夜色", "黎明", "海洋", "火", "苔\u861a", "桃花心木"};
	final static Object[][] contents = {
		{"FillEffectsType", fillEffectsType}
	};

	public Object[][] getContents() {
		return contents;
	}
}
