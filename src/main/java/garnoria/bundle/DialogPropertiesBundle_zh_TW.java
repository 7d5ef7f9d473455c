/*
 * Supplies Traditional Chinese labels for the file properties dialog keys.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class DialogPropertiesBundle_zh_TW extends ListResourceBundle{
	protected Object[][] getContents() {
		return contents;
	}
	/**
	 * For a Taiwan locale getBundle makes the _zh properties bundle its parent, but all seventeen
	 * keys exist here, so lookups of them never reach it.
	 */
	private Object[][] contents = {
		{ "Title", "屬性" },
		{ "tabGeneral", "一般" },
		{ "tabSummary", "摘要" },
		{ "borderProperties", "屬性" },
		{ "lbName", "檔案名: " },
		{ "lbType", "類型: " },
		{ "lbLocation", "位置: " },
		{ "lbSize", "大小: " },
		{ "borderDate", "日期" },
		{ "lbCreated", "創建時間:" },
		{ "lbModified", "修改時間: " },
		{ "lbTitle", "題目(T) : " },
		{ "lbAuthor", "作者(A) : " },
		{ "lbComments", "說明(C) : " },
		{ "btnOK", "確定" },
		{ "btnCancel", "取消" },
		{ "btnHelp", "說明(H)" },
	};
}
