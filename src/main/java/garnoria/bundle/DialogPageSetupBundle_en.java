/*
 * Maps the page setup dialog's title, button and tab keys to English texts for ListResourceBundle
 * lookups.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class DialogPageSetupBundle_en extends ListResourceBundle {
	protected Object[][] getContents() {
		return contents;
	}

	/**
	 * The tab texts keep their padding spaces, and lookups return them unchanged.
	 */
	private Object[][] contents = {
	// 제목
			{ "Title", "Page Setup" },
			// 확인
			{ "okBtn", "OK" },
			// 취소
			{ "cancelBtn", "Cancel" },
			// 도움말
			{ "helpBtn", "Help" }, { "pageTab", "  Page  " },
			{ "marginsTab", " Margins " },{ "headerFooterTab", "Header/Footer" },
			{ "sheetTab", " Sheet " }};
}
