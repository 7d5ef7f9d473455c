/*
 * Japanese titles, tab names and button labels for the shape formatting dialog, used by
 * ResourceBundle for Japanese locales.
 */
package com.dormedor.dialog.formatshape.bundle;

import java.util.ListResourceBundle;

public class DialogFormatShapeBundle_ja extends ListResourceBundle {
	protected Object[][] getContents() {
		return contents;
	}

	/**
	 * Several title keys hold the same text here, but each key is still looked up on its own.
	 */
	private Object[][] contents = {
		{ "titleAutoShape", "オートシェイプの書式設定" },
		{ "titlePicture", "図の書式設定" },
		{ "titleTextBox", "テキストボックスと文字列との間隔" },
		{ "titleObject", "オートシェイプの書式設定" },
		{ "titlePlaceholder", "プレースホルダの書式設定" },
		{ "title", "オートシェイプの書式設定" },

		{ "colorTab", "色と線" },
		{ "transformTab", "サイズ" },
		{ "positionTab", "位置" },
		{ "textBoxTab", "テキストボックス" },
		{ "effectsTab", "効果" },
		{ "wrappingTab", "文字列の折り返し" },
		{ "propertiesTab", "プロパティ" },

		{ "btnOk", "OK" },
		{ "btnCancel" , "キャンセル" },
		{ "btnHelp", "ヘルプ(H)" }
	};
}
