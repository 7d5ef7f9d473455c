/*
 * Lists the ideographs the symbol dialog offers for English locales, as an int array under one
 * key, computed by UnicodeBundle.codes when the bundle is constructed.
 */
package com.dormedor.dialog.symbol.bundle;

import java.util.ListResourceBundle;

public class UnicodeBundle2_en extends ListResourceBundle{

	int[] CJKUnifiedIdeographs = UnicodeBundle.codes(0x4E00, 0x9FA5);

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
