/*
 * Simplified Chinese labels for the table and cell options dialog, keyed the same as the other
 * language variants and read with getString.
 */
package com.dormedor.dialog.table.bundle;

import java.util.ListResourceBundle;

public class DialogCellOptionsBundle_zh extends ListResourceBundle {

	@Override
	protected Object[][] getContents() {
		return contents;
	}
	
	private Object[][] contents = {
			{ "titleTable", "表格选项" },
			{ "titleCell", "单元格选项" },
			{ "cellMargins", "默认单元格边距" },
			{ "top", "上(T):" },
			{ "bottom", "下(B):" },
			{ "left", "左(L):" },
			{ "right", "右(R):" },
			{ "enterSameValue", "输入同值(E)" },
			{ "btnOk", "确定" },
			{ "btnCancel", "取消" },
			{ "btnHelp", "帮助(H)" },
	};

}
