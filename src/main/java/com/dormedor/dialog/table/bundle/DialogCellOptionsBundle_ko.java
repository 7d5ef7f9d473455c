/*
 * Korean labels for the table and cell options dialog, found by ResourceBundle.getBundle for a
 * Korean locale; the trailing comma after the last row is allowed by Java array syntax.
 */
package com.dormedor.dialog.table.bundle;

import java.util.ListResourceBundle;

public class DialogCellOptionsBundle_ko extends ListResourceBundle {

	@Override
	protected Object[][] getContents() {
		return contents;
	}
	
	private Object[][] contents = {
			{ "titleTable", "표 옵션" },
			{ "titleCell", "셀 옵션" },
			{ "cellMargins", "기본 셀 여백" },
			{ "top", "위쪽(T):" },
			{ "bottom", "아래쪽(B):" },
			{ "left", "왼쪽(L):" },
			{ "right", "오른쪽(R):" },
			{ "enterSameValue", "같은 값 입력(E)" },
			{ "btnOk", "확인" },
			{ "btnCancel", "취소" },
			{ "btnHelp", "도움말(H)" },
	};

}
