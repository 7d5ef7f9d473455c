/*
 * Labels for the Taiwan Chinese locale, as key/value rows using the same eight keys as the other
 * dialog bundles.
 */
package com.dormedor.jspell.bundle;

import java.util.ListResourceBundle;

public class DialogSpellCheckBundle_zh_TW extends ListResourceBundle
{
	protected Object[][] getContents()
	{
		return contents;
	}

	private Object[][] contents =
	{
		{ "title", "拼寫和語法" },
		{ "ignore", "忽略(I)" },
		{ "ignoreAll", "全部忽略(G)" },
		{ "replace", "更改(C)" },
		{ "replaceAll", "全部更改(L)" },
		{ "addNewWord", "添加(A)" },
		{ "wrongWord", "替換成(E)" },
		{ "suggestions", "建議(L)" },
	};
}
