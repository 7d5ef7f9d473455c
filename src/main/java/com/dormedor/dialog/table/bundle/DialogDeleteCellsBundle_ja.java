/*
 * Japanese labels for the delete cells dialog, with a parenthesized letter after each choice text.
 */
package com.dormedor.dialog.table.bundle;

import java.util.ListResourceBundle;

public class DialogDeleteCellsBundle_ja extends ListResourceBundle {

	@Override
	protected Object[][] getContents() {
		return contents;
	}
	
	private Object[][] contents = {
			{ "title", "セルの削除" },
			{ "shiftCells", "セルを削除後、左に詰める(L)" },
			{ "deleteRow", "行の削除(R)" },
			{ "deleteColumn", "列の削除(C)" },
			{ "btnOk", "OK" },
			{ "btnCancel", "キャンセル" },
			{ "btnHelp", "ヘルプ(H)" },
	};

}
