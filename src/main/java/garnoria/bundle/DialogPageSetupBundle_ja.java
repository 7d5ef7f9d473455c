/*
 * Japanese texts for the same page setup keys, with "OK" kept in Latin letters.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class DialogPageSetupBundle_ja extends ListResourceBundle {
	protected Object[][] getContents() {
		return contents;
	}

	/**
	 * The padding spaces differ from tab to tab, and lookups return them exactly as written.
	 */
	private Object[][] contents = {
			// 제목
			{ "Title", "ページ設定" },
			// 확인
			{ "okBtn", "OK" },
			// 취소
			{ "cancelBtn", "キャンセル" },
			// 도움말
			{ "helpBtn", "ヘルプ(H)" }, { "pageTab", " ページ " },
			{ "marginsTab", "  余白  " }, { "headerFooterTab", "ヘッダー/フッター" },
			{ "sheetTab", "  シート  " } };
}
