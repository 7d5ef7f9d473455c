/*
 * Gives zh locales a zero-length ideograph array; since the key exists here, lookup stops at this
 * bundle.
 */
package com.dormedor.dialog.symbol.bundle;

import java.util.ListResourceBundle;

public class UnicodeBundle2_zh extends ListResourceBundle{

	int[] CJKUnifiedIdeographs = new int[0];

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
