/*
 * Japanese text for the picture position dialog, including a two-item string array under
 * comboItems, selected for Japanese locales.
 */
package com.dormedor.dialog.formatshape.bundle;

import java.util.ListResourceBundle;

public class DialogPicturePositionBundle_ja extends ListResourceBundle {
	protected Object[][] getContents() {
		return contents;
	}
	
	/**
	 * Must stay above contents, whose initializer reads this field when the instance is built.
	 */
	String[] comboItems = new String[] { "段落", "ページ" };

	private Object[][] contents = {
		{ "title", "配置" },

		{ "horizontal", "横書き" },
		{ "hAbsolutePosition", "距離(P):" },
		{ "toTheLeftOf", "基準(T):" },

		{ "vertical", "縦書き" },
		{ "vAbsolutePosition", "距離(S):" },
		{ "below", "基準(W):" },

		{ "options", "オプション" },
		{ "MoveObjectWithText", "文字列と一緒に移動する(M)" },
		{ "lockAnchor", "アンカーを段落に固定する(L)" },

		// Buttons
		{ "btnOk", "OK" },
		{ "btnCancel" , "キャンセル" },
		{ "btnHelp", "ヘルプ(H)" },
		
		// Combo
		{ "comboItems", comboItems }
	};
}
