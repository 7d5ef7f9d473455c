/*
 * Japanese ideograph list for the symbol dialog, held as an int array under the key
 * CJKUnifiedIdeographs.
 */
package com.dormedor.dialog.symbol.bundle;

import java.util.ListResourceBundle;

public class UnicodeBundle2_ja extends ListResourceBundle{

	/**
	 * The JIS X 0208 ideographs, those Shift_JIS encodes.
	 */
	int[] CJKUnifiedIdeographs = UnicodeBundle.ideographs("Shift_JIS");

	/**
	 * 扱う文字のバイナリ値を定義
	 */

	protected Object[][] getContents() {
		return contents;
	}

	/**
	 * Declared after the field, so the computed array, not null, goes into the table.
	 */
	private Object[][] contents = {
		{"CJKUnifiedIdeographs",	CJKUnifiedIdeographs},
	};

}
