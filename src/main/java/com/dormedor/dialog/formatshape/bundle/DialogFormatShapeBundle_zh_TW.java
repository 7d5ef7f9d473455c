/*
 * Traditional Chinese titles, tab names and button labels for the shape formatting dialog,
 * selected for the zh_TW locale ahead of the zh class.
 */
package com.dormedor.dialog.formatshape.bundle;

import java.util.ListResourceBundle;

public class DialogFormatShapeBundle_zh_TW extends ListResourceBundle {
	protected Object[][] getContents() {
		return contents;
	}

	/**
	 * Keys here shadow the same keys in the zh parent bundle.
	 */
	private Object[][] contents = {
		{ "titleAutoShape", "圖案格式" },
		{ "titlePicture", "圖片格式" },
		{ "titleTextBox", "文字方塊格式" },
		{ "titleObject", "物件格式" },
		{ "titlePlaceholder", "物件框架格式" },
		{ "title", "圖案格式" },

		{ "colorTab", "色彩與線條" },
		{ "transformTab", "大小" },
		{ "positionTab", "位置" },
		{ "textBoxTab", "文字方塊" },
		{ "effectsTab", "效果" },
		{ "wrappingTab", "配置" },
		{ "propertiesTab", "屬性" },

		{ "btnOk", "確認" },
		{ "btnCancel" , "取消" },
		{ "btnHelp", "說明(H)" }
	};
}
