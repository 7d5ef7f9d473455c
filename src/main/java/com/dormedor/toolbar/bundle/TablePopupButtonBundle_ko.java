/*
 * Supplies Korean labels for the table popup menu under the seven keys the English bundle uses.
 */
package com.dormedor.toolbar.bundle;

import java.util.ListResourceBundle;

public class TablePopupButtonBundle_ko extends ListResourceBundle {

	protected Object[][] getContents() {
		return contents;
	}

	/**
	 * ListResourceBundle rejects a null key or value on first lookup.
	 */
	private Object[][] contents = {
			{ "title", "표(A)" },
			{ "tableInsertTable", "표 삽입(I)..." },
			{ "tableInsertColumnsLeft", "왼쪽에 열 삽입(L)" },
	        { "tableInsertColumnsRight", "오른쪽에 열 삽입(R)"},
			{ "tableInsertRowsAbove", "위에 행 삽입(A)" },
			{ "tableInsertRowsBelow", "아래에 행 삽입(B)" },
           	{ "tableInsertCells", "셀(E)..." }
	};
}
