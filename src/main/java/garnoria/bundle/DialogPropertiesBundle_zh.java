/*
 * Supplies Simplified Chinese labels for the file properties dialog keys.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class DialogPropertiesBundle_zh extends ListResourceBundle{
	protected Object[][] getContents() {
		return contents;
	}
	/**
	 * Each row must be a two-element array holding a String key and then its value; a row of
	 * another shape would fail when the bundle first loads its table.
	 */
	private Object[][] contents = {
		{ "Title", "属性" },
		{ "tabGeneral", "常规" },
		{ "tabSummary", "摘要信息" },
		{ "borderProperties", "属性" },
		{ "lbName", "MS-DOS文件名： " },
		{ "lbType", "类型: " },
		{ "lbLocation", "位置: " },
		{ "lbSize", "大小: " },
		{ "borderDate", "日期" },
		{ "lbCreated", "创建时间: " },
		{ "lbModified", "修改时间: " },
		{ "lbTitle", "标题(T): " },
		{ "lbAuthor", "作者(A) : " },
		{ "lbComments", "备注(C): " },
		{ "btnOK", "确定" },
		{ "btnCancel", "取消" },
		{ "btnHelp", "帮助(H)" },
	};
}
