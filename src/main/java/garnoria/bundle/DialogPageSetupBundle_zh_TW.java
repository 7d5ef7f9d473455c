/*
 * Supplies the Traditional Chinese captions for the page setup dialog's title, its buttons and its
 * four tab names.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class DialogPageSetupBundle_zh_TW extends ListResourceBundle{

	protected Object[][] getContents() {
		return contents;
	}
	
	private Object[][] contents = {
		{"Title", "版面設定"},
		{"okBtn", "確定"},
		{"cancelBtn", "取消"},
		{"helpBtn", "說明(H)"},
		{"pageTab", "頁面"},
		{"marginsTab", "邊界"},
		{"headerFooterTab", "頁首/頁尾"},
		{"sheetTab", "工作表"}
	};
}
