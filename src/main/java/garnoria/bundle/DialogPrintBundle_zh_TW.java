/*
 * Supplies the Traditional Chinese text for the print dialog keys.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

/**
 * When getBundle resolves a Taiwan locale, the _zh bundle becomes this one's parent, so a key
 * missing from this table would be answered from it before failing with MissingResourceException.
 */
public class DialogPrintBundle_zh_TW extends ListResourceBundle {
	protected Object[][] getContents() {
		return contents;
	}
	private Object[][] contents = {
		{ "Title", "列印範圍" },
		{ "allRadioButton", "全部" },
		{ "pageRadioButton", "頁數(G)" },
		{ "fromLabel", "從(F)" },
		{ "toLabel", "到(T)" },
		{ "activeSheetRadioButton", "選定工作表(V)" },
		{ "selectionRadioButton", "選定範圍(N)" },
		{ "printWhatPanel", "列印內容" },
		{ "entireWorkbookRadioButton", "整個活頁簿(E)" },
		{ "numberOfCopiesLabel", "份數:" },
		{ "copiesPanel", "列印份數(C)" },
		{ "collateCheckBox", "自動分頁(O)" },
		{ "cancelBtn", "取消" },
		{ "okBtn", "確定" },
		{ "helpBtn", "說明(H)" },
		{ "previewBtn", "預覽列印(W)" },
		{ "printRangePanel", "列印範圍" },
		{ "printing", "列印中..." },
		{ "nowPrinting", "正在列印" }
	};
}
