/*
 * Supplies Traditional Chinese text for the general-options tab. ResourceBundle.getBundle checks
 * this zh_TW class before the zh one, so each key listed here overrides the Simplified Chinese
 * value for a Taiwan locale. Values reach callers through the ListResourceBundle lookup built from
 * getContents.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class DialogOptionsGeneralTabBundle_zh_TW extends ListResourceBundle {
	protected Object[][] getContents() {
		return contents;
	}

	/**
	 * Sixteen size strings, 8 to 72, identical to the other locales. They are set before contents
	 * so the fontSize entry is not null when the table is built.
	 */
	String[] fontSizeLstArray = { "8", "9", "10", "11", "12", "14", "16",
			"18", "20", "22", "24", "26", "28", "36", "48", "72", };

	/**
	 * Every one of the 16 keys is present. None falls through to a parent bundle for this locale.
	 */
	private Object[][] contents = {
			{ "fontSize", fontSizeLstArray },
			{ "settingsLabel", "設定" }, 
			{ "sheetsInNewWorkbookLabel", "新活頁簿內的工作表(S):" }, 
			{ "standardFontLabel", "標準字型(A):" }, 
			{ "defaultFileLocationLabel", "預設檔案位置(D):" }, 
			{ "alternateStartupFileLocationLabel", "啟動時,開啟所有檔案於(L):" }, 
			{ "userNameLabel", "使用者名稱(N):" }, 
			{ "entriesLabel", "個檔案(T)" }, 
			{ "sizeLabel", "大小(E):" },
			{ "referenceStyleCheckBox", "[R1C1]欄名列號表示法(C)" }, 
			{ "IgnoreOtherApplicationsCheckBox", "忽略其他應用程式(I)" },
			{ "recentlyUsedFileListCheckBox", "最近使用檔案的清單:" },
			{ "promptForWorkbookPropertiesCheckBox", "提示輸入摘要資訊(P)" },
			{ "provideFeedbackWithSoundCheckBox", "使用聲音提示(F)" },
			{ "zoomOnRollWithIntelliMouseCheckBox", "使用IntelliMouse來捲動(Z)" },
			{ "webOptionsButton", "Web選項" } };
}
