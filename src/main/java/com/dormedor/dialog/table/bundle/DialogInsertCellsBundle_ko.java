/*
 * Korean labels for the insert cells dialog, returned by ResourceBundle.getBundle for a Korean
 * locale; each row pairs a key with its text.
 */
package com.dormedor.dialog.table.bundle;

import java.util.ListResourceBundle;

public class DialogInsertCellsBundle_ko extends ListResourceBundle {

	@Override
	protected Object[][] getContents() {
		return contents;
	}
	
	private Object[][] contents = {
			{ "title", "셀 삽입" },
			{ "shiftRight", "셀을 오른쪽으로 밀기(G)" },
			{ "shiftLeft", "셀을 왼쪽으로 밀기(L)" },
			{ "insertRow", "행 전체 삽입(R)" },
			{ "insertColumn", "열 전체 삽입(C)" },
			{ "btnOk", "확인" },
			{ "btnCancel", "취소" },
			{ "btnHelp", "도움말(H)" },
	};

}
