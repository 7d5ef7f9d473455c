/*
 * Korean texts for the page setup dialog's title, its buttons and its four tabs, under the same
 * keys as the other locales.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class DialogPageSetupBundle_ko extends ListResourceBundle {
	protected Object[][] getContents() {
		return contents;
	}

	/**
	 * Only the help button text carries a letter in parentheses, and the tab texts keep their
	 * spaces.
	 */
	private Object[][] contents = {
			// 제목
			{ "Title", "페이지 설정" },
			// 확인
			{ "okBtn", "확인" },
			// 취소
			{ "cancelBtn", "취소" },
			// 도움말
			{ "helpBtn", "도움말(H)" }, { "pageTab", " 페이지 " },
			{ "marginsTab", "  여백  " }, { "headerFooterTab", "머리말/꼬리말" },
			{ "sheetTab", "  시트  " } };
}
