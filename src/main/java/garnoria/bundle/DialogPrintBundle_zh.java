/*
 * Supplies the Chinese text for the print dialog keys; getString returns each value unchanged,
 * including the leading space in "printing".
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class DialogPrintBundle_zh extends ListResourceBundle {
	protected Object[][] getContents() {
		return contents;
	}
	/**
	 * The array is read once, when the bundle is first queried; a duplicate key would keep only
	 * its last value, and a null key or value makes that load throw NullPointerException.
	 */
	private Object[][] contents = {
		{ "Title", "打印" },
		{ "allRadioButton", "全部" },
		{ "pageRadioButton", "页(G)" },
		{ "fromLabel", "由(F)" },
		{ "toLabel", "至(T)" },
		{ "activeSheetRadioButton", "选定工作表(V)" },
		{ "selectionRadioButton", "选定区域(N)" },
		{ "printWhatPanel", "打印" },
		{ "entireWorkbookRadioButton", "整个工作薄(E)" },
		{ "numberOfCopiesLabel", "份数:" },
		{ "copiesPanel", "打印份数(C)" },
		{ "collateCheckBox", "逐份打印(O)" },
		{ "cancelBtn", "取消" },
		{ "okBtn", "确认" },
		{ "helpBtn", "帮助(H)" },
		{ "previewBtn", "打印预览(W)" },
		{ "printRangePanel", "打印范围" },
		{ "printing", " 打印中..." },
		{ "nowPrinting", " 正在打印." }
	};
}
