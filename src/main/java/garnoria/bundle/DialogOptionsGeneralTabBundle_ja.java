/*
 * Supplies Japanese text for the general-options tab, under the same keys as the other general-tab
 * bundles. getContents returns the table that the ListResourceBundle base reads on first lookup,
 * and values come back exactly as written.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class DialogOptionsGeneralTabBundle_ja extends ListResourceBundle {
	protected Object[][] getContents() {
		return contents;
	}

	/**
	 * The same sixteen size strings as the other locales. Declared ahead of contents because
	 * fields initialize in text order and contents captures the array's value at that moment.
	 */
	String[] fontSizeLstArray = { "8", "9", "10", "11", "12", "14", "16",
			"18", "20", "22", "24", "26", "28", "36", "48", "72", };

	/**
	 * Each parenthesized Latin letter is part of the returned string. Full-width spaces inside
	 * some values are U+3000, which String.trim does not remove.
	 */
	private Object[][] contents = {
			{ "fontSize", fontSizeLstArray },
			{ "settingsLabel", "設定" },
			{ "sheetsInNewWorkbookLabel", "新しいブックのシート数(S):" }, 
			{ "standardFontLabel", "標準フォント(A):" }, 
			{ "defaultFileLocationLabel", "カレンダ　フォルダ名(D):" }, 
			{ "alternateStartupFileLocationLabel", "XKSTART代替フォルダ名" }, 
			{ "userNameLabel", "ユーザー名(N):" }, 
			{ "entriesLabel", "まで表示する(T)" }, 
			{ "sizeLabel", "サイズ(E):" },
			{ "referenceStyleCheckBox", "R1C1 参照形式を使用する(C)" }, 
			{ "IgnoreOtherApplicationsCheckBox", "他のアプリケーションを無視する(I)" },
			{ "recentlyUsedFileListCheckBox","最近使用したファイルの一覧:" },
			{ "promptForWorkbookPropertiesCheckBox", "保存時にプロパティを確認する(P)" },
			{ "provideFeedbackWithSoundCheckBox", "操作の結果を音で知らせる(F)" },
			{ "zoomOnRollWithIntelliMouseCheckBox", "IntelliMouse　のホイールで倍率を変更すｒ(Z)" },
			{ "webOptionsButton", "Web オプション" } };
}
