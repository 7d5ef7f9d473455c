/*
 * Simplified Chinese titles, tab names and button labels for the shape formatting dialog, also the
 * parent bundle consulted for zh_TW lookups.
 */
package com.dormedor.dialog.formatshape.bundle;

import java.util.ListResourceBundle;

public class DialogFormatShapeBundle_zh extends ListResourceBundle {
	protected Object[][] getContents() {
		return contents;
	}

	/**
	 * Each row is a two-element key and value pair, as ListResourceBundle requires.
	 */
	private Object[][] contents = {
		{ "titleAutoShape", "设置自选图形格式" },
		{ "titlePicture", "设置图片格式" },
		{ "titleTextBox", "设置文本框格式" },
		{ "titleObject", "设置对象格式" },
		{ "titlePlaceholder", "设置占位符格式" },
		{ "title", "自选图形格式" },

		{ "colorTab", "颜色与线条" },
		{ "transformTab", "大小" },
		{ "positionTab", "位置" },
		{ "textBoxTab", "文本框" },
		{ "effectsTab", "效果" },
		{ "wrappingTab", "版式" },
		{ "propertiesTab", "属性" },

		{ "btnOk", "确定" },
		{ "btnCancel" , "取消" },
		{ "btnHelp", "说明(H)" }
	};
}
