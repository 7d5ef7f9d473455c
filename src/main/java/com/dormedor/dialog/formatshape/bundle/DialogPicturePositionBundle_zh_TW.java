/*
 * Traditional Chinese text for the picture position dialog, selected for the zh_TW locale; its
 * keys, including comboItems, take precedence over the zh parent.
 */
package com.dormedor.dialog.formatshape.bundle;

import java.util.ListResourceBundle;

public class DialogPicturePositionBundle_zh_TW extends ListResourceBundle {
	protected Object[][] getContents() {
		return contents;
	}
	
	/**
	 * Initialized ahead of contents so the comboItems row captures this array rather than null.
	 */
	String[] comboItems = new String[] { "段落", "頁碼" };

	private Object[][] contents = {
		{ "title", "圖片位置" },

		{ "horizontal", "橫向" },
		{ "hAbsolutePosition", "絕對位置(P):" },
		{ "toTheLeftOf", "向右(T):" },

		{ "vertical", "縱向" },
		{ "vAbsolutePosition", "絕對位置(S):" },
		{ "below", "向下(W):" },

		{ "options", "選項" },
		{ "MoveObjectWithText", "字形與物件移動(M)" },
		{ "lockAnchor", "固定基準位置(L)" },

		// Buttons
		{ "btnOk", "確認" },
		{ "btnCancel" , "取消" },
		{ "btnHelp", "說明(H)" },
		
		// Combo
		{ "comboItems", comboItems }
	};
}
