/*
 * Korean labels for the spell-check dialog, as key/value rows under the eight keys that all the
 * locale bundles share.
 */
package com.dormedor.jspell.bundle;

import java.util.ListResourceBundle;

public class DialogSpellCheckBundle_ko extends ListResourceBundle
{
	protected Object[][] getContents()
	{
		return contents;
	}

	private Object[][] contents =
	{
		{ "title", "맞춤법 검사" },
		{ "ignore", "지나감(I)" },
		{ "ignoreAll", "계속 지나감(G)" },
		{ "replace", "바꾸기(C)" },
		{ "replaceAll", "모두 바꾸기(L)" },
		{ "addNewWord", "추가(A)" },
		{ "wrongWord", "바꿀말(E)" },
		{ "suggestions", "제시어(L)" },
	};
}
