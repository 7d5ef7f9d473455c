/*
 * Supplies the Simplified Chinese text for the filter dialog. "title" sits near the end of the
 * table, which is harmless because every lookup goes by key, not by position.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class FilterBundle_zh extends ListResourceBundle {
	/**
	 * Positions 1 to 6 keep the comparison symbols and positions 7 to 12 hold the translated text
	 * conditions, matching the index layout of the other locales.
	 */
	private String[] conditionString = new String[] { "", "=", "<>", ">",
			">=", "<", "<=", "始于", "并非起始于", "止于", "并非结束于", "包含", "不包含" };

	private String[] directionString = new String[] { "上侧", "下侧" };

	private String[] itemString = new String[] { "项", "百分比" };

	private String[] menuItemString = new String[] { "全部显示", "前10个...",
			"自定义", "非空白", "空白" };

	protected Object[][] getContents() {
		return contents;
	}

	/**
	 * Holds the same array instances as the fields above, so those fields must be initialized
	 * first for the entries to be non-null.
	 */
	private Object[][] contents = {
			{ "conditionString", conditionString },
			{ "labelInfo1", "可用 ? 代表单个字符." },
			{ "labelInfo2", "用 * 代表任意多个字符." }, { "and", "与(A)" },
			{ "or", "或(O)" }, { "okBtn", "确定" }, { "cancelBtn", "取消" },
			{ "help", "帮助(H)" }, { "condition", "查找条件" },
			{ "directionString", directionString },
			{ "itemString", itemString },
			{ "top10Title", "自动筛选" },
			{ "transelation", "Translation" },
			{ "show", "显示" },
			{ "searchOption", "查找条件" }, { "menuItemString", menuItemString },
			{ "title", "自动过滤" },
			{ "missingFieldName", "超出范围名称错误或不存在。" },
			{ "belowRangeRemove", "范围内的数据将丢失，是否继续？" },
			{ "parseError", "分析行有错误。" },
			{ "notFoundLabel",
					"无法找到含有列提交的行或所选区域，不能使用该命令。\n"
							+ "1)所选区域的第一行或目录使用为提交时按确认键。\n"
							+ "2)制定列提交按〈取消〉，数据的最上储存格输入提交。" } };
}
