/*
 * Traditional Chinese ideograph list, built by UnicodeBundle.ideographs from the Big5 charset name
 * and stored under CJKUnifiedIdeographs as an int array.
 */
package com.dormedor.dialog.symbol.bundle;

import java.util.ListResourceBundle;

public class UnicodeBundle2_zh_TW extends ListResourceBundle{

	int[] CJKUnifiedIdeographs = UnicodeBundle.ideographs("Big5");

	/**
	 * 扱う文字のバイナリ値を定義
	 */

	protected Object[][] getContents() {
		return contents;
	}

	private Object[][] contents = {
		{"CJKUnifiedIdeographs",	CJKUnifiedIdeographs},
	};

}
