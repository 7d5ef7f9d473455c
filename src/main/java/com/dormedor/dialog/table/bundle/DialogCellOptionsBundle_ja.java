/*
 * Japanese labels for the options dialog; titleTable and titleCell map to the same text here, so
 * both dialog modes show one title.
 */
package com.dormedor.dialog.table.bundle;

import java.util.ListResourceBundle;

public class DialogCellOptionsBundle_ja extends ListResourceBundle {

	@Override
	protected Object[][] getContents() {
		return contents;
	}
	
	private Object[][] contents = {
			{ "titleTable", "オプション" },
			{ "titleCell", "オプション" },
			{ "cellMargins", "セル内の余白" },
			{ "top", "上(T):" },
			{ "bottom", "下(B):" },
			{ "left", "左(L):" },
			{ "right", "右(R):" },
			{ "enterSameValue", "同じ値を入力する(E)" },
			{ "btnOk", "OK" },
			{ "btnCancel", "キャンセル" },
			{ "btnHelp", "ヘルプ(H)" },
	};

}
