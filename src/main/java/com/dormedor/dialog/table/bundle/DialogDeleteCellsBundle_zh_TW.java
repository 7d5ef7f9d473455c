/*
 * Traditional Chinese labels for the delete cells dialog, chosen for the zh_TW locale ahead of the
 * plain zh bundle.
 */
package com.dormedor.dialog.table.bundle;

import java.util.ListResourceBundle;

public class DialogDeleteCellsBundle_zh_TW extends ListResourceBundle {

	@Override
	protected Object[][] getContents() {
		return contents;
	}
	
	private Object[][] contents = {
			{ "title", "刪除儲存格" },
			{ "shiftCells", "表格向左移(L)" },
			{ "deleteRow", "刪除整行(E)" },
			{ "deleteColumn", "刪除整列(C)" },
			{ "btnOk", "確認" },
			{ "btnCancel", "取消" },
			{ "btnHelp", "說明(H)" },
	};

}
