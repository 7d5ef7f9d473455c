/*
 * Korean labels for the delete cells dialog, returned by ResourceBundle.getBundle for a Korean
 * locale and read by key.
 */
package com.dormedor.dialog.table.bundle;

import java.util.ListResourceBundle;

public class DialogDeleteCellsBundle_ko extends ListResourceBundle {

	@Override
	protected Object[][] getContents() {
		return contents;
	}
	
	private Object[][] contents = {
			{ "title", "셀 삭제" },
			{ "shiftCells", "셀을 왼쪽으로 밀기(L)" },
			{ "deleteRow", "행 전체 삭제(R)" },
			{ "deleteColumn", "열 전체 삭제(C)" },
			{ "btnOk", "확인" },
			{ "btnCancel", "취소" },
			{ "btnHelp", "도움말(H)" },
	};

}
