/*
 * Simplified Chinese text for the picture position dialog, also the parent of the zh_TW class for
 * any key that class lacks.
 */
package com.dormedor.dialog.formatshape.bundle;

import java.util.ListResourceBundle;

public class DialogPicturePositionBundle_zh extends ListResourceBundle {
	protected Object[][] getContents() {
		return contents;
	}
	
	/**
	 * The item order here is the order in which getStringArray returns them.
	 */
	String[] comboItems = new String[] { "段落", "页码" };

	private Object[][] contents = {
		{ "title", "图片位置" },

		{ "horizontal", "水平对齐" },
		{ "hAbsolutePosition", "绝对位置(P):" },
		{ "toTheLeftOf", "向右(T):" },

		{ "vertical", "垂直对齐" },
		{ "vAbsolutePosition", "绝对位置(S):" },
		{ "below", "向下(W):" },

		{ "options", "选项" },
		{ "MoveObjectWithText", "对象随文字移动(M)" },
		{ "lockAnchor", "锁定标记(L)" },

		// Buttons
		{ "btnOk", "确定" },
		{ "btnCancel" , "取消" },
		{ "btnHelp", "帮助(H)" },
		
		// Combo
		{ "comboItems", comboItems }
	};
}
