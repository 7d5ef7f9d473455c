package com.dormedor.dialog.symbol.bundle;

import java.util.ListResourceBundle;

public class UnicodeBundle2_ja extends ListResourceBundle{

	/**
	 * Empty array rather than null, so the lookup returns zero elements.
	 */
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
