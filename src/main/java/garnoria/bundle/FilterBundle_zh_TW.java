/*
 * Supplies the Traditional Chinese text for the filter dialog under the English key set. Its
 * "title" value is English text, and "condition", "top10Title" and "searchOption" all hold one
 * identical string.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class FilterBundle_zh_TW extends ListResourceBundle {
	private String[] conditionString = new String[] { "", "=", "<>", ">",
			">=", "<", "<=", "開頭以", "不開始於", "結束以", "不結束於", "包含", "不包含" };

	private String[] directionString = new String[] { "最前", "最後" };

	/**
	 * Uses a bare percent sign as the second label. Entries line up with the other locales'
	 * itemString arrays by index 0 and 1.
	 */
	private String[] itemString = new String[] { "項", "%" };

	private String[] menuItemString = new String[] { "(全部)", "前 10 項",
			"(自定...)", "有篩選值", "無篩選值" };

	protected Object[][] getContents() {
		return contents;
	}

	/**
	 * Declared after the arrays it references so that each array is already built when this
	 * initializer runs.
	 */
	private Object[][] contents = {
			{"title", "Custom AutoFilter"},
			{ "conditionString", conditionString },
			{ "labelInfo1", "可用 ? 代表任何單一字元." },
			{ "labelInfo2", "用 * 代表任何連續字串." }, { "and", "且(A)" },
			{ "or", "或(O)" }, { "okBtn", "確定" }, { "cancelBtn", "取消" },
			{ "help", "說明(H)" }, { "condition", "顯示符合條件的列:" },
			{ "directionString", directionString },
			{ "itemString", itemString },
			{ "top10Title", "顯示符合條件的列:" },
			{ "transelation", "轉換" },
			{ "searchOption", "顯示符合條件的列:" },
			{ "show", "顯示" }, { "menuItemString", menuItemString },
			{ "missingFieldName", "超出範圍名稱錯誤或不存在" },
			{ "belowRangeRemove", "範圍內的資料將消失，是否繼續？" },
			{ "parseError", "分析行有錯誤。" },
			{"notFoundLabel", 	"不能使用該指令，因為無法決定用資料範圍中的那一列作為欄名稱。\n" +
				"1)如果您要將資料範圍中的第一列作為標籤，請按[確認] 。\n" +
				"2)如果您想建立欄標籤，請按[取消] ，然後在頂端輸入欄標籤"} };
}
