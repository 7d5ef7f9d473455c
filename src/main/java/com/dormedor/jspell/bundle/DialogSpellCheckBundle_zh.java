/*
 * Chinese labels for the spell-check dialog, as key/value rows under the eight keys that the other
 * bundles also define.
 */
package com.dormedor.jspell.bundle;

import java.util.ListResourceBundle;

public class DialogSpellCheckBundle_zh extends ListResourceBundle
{
	protected Object[][] getContents()
	{
		return contents;
	}

	private Object[][] contents =
	{
		{ "title", "拼写和语法" },
		{ "ignore", "忽略(I)" },
		{ "ignoreAll", "全部忽略(G)" },
		{ "replace", "更改(C)" },
		{ "replaceAll", "全部更改(L)" },
		{ "addNewWord", "添加(A)" },
		{ "wrongWord", "替换为(E)" },
		{ "suggestions", "定位(L)" },
	};
}
