/*
 * Simplified Chinese labels for the delete cells dialog, using the same seven keys as the English
 * variant.
 */
package com.dormedor.dialog.table.bundle;

import java.util.ListResourceBundle;

public class DialogDeleteCellsBundle_zh extends ListResourceBundle {

	@Override
	protected Object[][] getContents() {
		return contents;
	}
	
	private Object[][] contents = {
			{ "title", "删除单元格" },
			{ "shiftCells", "右侧单元格左移(L)" },
			{ "deleteRow", "整行删除(R)" },
			{ "deleteColumn", "整列删除(C)" },
			{ "btnOk", "确定" },
			{ "btnCancel", "取消" },
			{ "btnHelp", "帮助(H)" },
	};

}
