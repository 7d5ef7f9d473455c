/*
 * Japanese labels for the insert cells dialog, keyed like the English variant so callers can read
 * either one through getString.
 */
package com.dormedor.dialog.table.bundle;

import java.util.ListResourceBundle;

public class DialogInsertCellsBundle_ja extends ListResourceBundle {

	@Override
	protected Object[][] getContents() {
		return contents;
	}
	
	private Object[][] contents = {
			{ "title", "セルの挿入" },
			{ "shiftRight", "セルを挿入後､右に伸ばす(G)" },
			{ "shiftLeft", "セルを挿入後､左に伸ばす(L)" },
			{ "insertRow", "行の挿入(R)" },
			{ "insertColumn", "列の挿入(C)" },
			{ "btnOk", "OK" },
			{ "btnCancel", "キャンセル" },
			{ "btnHelp", "ヘルプ(H)" },
	};

}
