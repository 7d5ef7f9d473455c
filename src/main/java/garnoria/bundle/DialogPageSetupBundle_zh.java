/*
 * Simplified Chinese page setup texts, which getBundle picks for the zh language.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class DialogPageSetupBundle_zh extends ListResourceBundle {
	protected Object[][] getContents() {
		return contents;
	}

	/**
	 * Only the page tab text keeps a leading space here.
	 */
	private Object[][] contents = {
			// 제목
			{ "Title", "页面设置" },
			// 확인
			{ "okBtn", "确定" },
			// 취소
			{ "cancelBtn", "取消" },
			// 도움말
			{ "helpBtn", "帮助(H)" }, { "pageTab", " 页面" },
			{ "marginsTab", "页边距" }, { "headerFooterTab", "页眉/页脚" },
			{ "sheetTab", "工作表" } };
}
