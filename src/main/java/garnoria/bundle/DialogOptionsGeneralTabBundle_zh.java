/*
 * Supplies Simplified Chinese text for the general-options tab. When loaded through
 * ResourceBundle.getBundle, this zh class is also the parent consulted for keys that a zh_TW
 * bundle of the same base name does not define.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class DialogOptionsGeneralTabBundle_zh extends ListResourceBundle {
	protected Object[][] getContents() {
		return contents;
	}

	/**
	 * Sixteen size strings from 8 to 72. The trailing comma does not add a seventeenth.
	 */
	String[] fontSizeLstArray = { "8", "9", "10", "11", "12", "14", "16",
			"18", "20", "22", "24", "26", "28", "36", "48", "72", };

	/**
	 * Several values end with a full-width colon instead of an ASCII one. The
	 * referenceStyleCheckBox value starts with a space. All strings are returned exactly as
	 * written.
	 */
	private Object[][] contents = {
			{ "fontSize", fontSizeLstArray },
			{ "settingsLabel", "设置" },
			{ "sheetsInNewWorkbookLabel", "新工作薄内的工作表数(S):" }, 
			{ "standardFontLabel", "标准字体(A):" }, 
			{ "defaultFileLocationLabel", "默认工作目录(D)：" }, 
			{ "alternateStartupFileLocationLabel", "替补启动目录(L)：" }, 
			{ "userNameLabel", "用户姓名(N):" }, 
			{ "entriesLabel", "个(T)" }, 
			{ "sizeLabel", "大小(E):" },
			{ "referenceStyleCheckBox", " R1C1引用样式(C)" }, 
			{ "IgnoreOtherApplicationsCheckBox", "忽略其他应用程序(I)" },
			{ "recentlyUsedFileListCheckBox", "列出最近所用文件数：" },
			{ "promptForWorkbookPropertiesCheckBox", "提示输入工作簿摘要信息(P)" },
			{ "provideFeedbackWithSoundCheckBox", "提供声音反馈(F)" },
			{ "zoomOnRollWithIntelliMouseCheckBox", "用智能鼠标缩放(Z)" },
			{ "webOptionsButton", "Web选项" } };
}
