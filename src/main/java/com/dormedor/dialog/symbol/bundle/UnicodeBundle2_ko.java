package com.dormedor.dialog.symbol.bundle;

import java.util.ListResourceBundle;

public class UnicodeBundle2_ko extends ListResourceBundle{

	/**
	 * The KS X 1001 hanja, those EUC-KR encodes.
	 */
	int[] CJKUnifiedIdeographs = UnicodeBundle.ideographs("EUC-KR");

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
