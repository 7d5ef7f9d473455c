/*
 * Supplies Japanese labels for the table popup menu under the same seven keys as the English
 * bundle.
 */
package com.dormedor.toolbar.bundle;

import java.util.ListResourceBundle;

public class TablePopupButtonBundle_ja extends ListResourceBundle {

	protected Object[][] getContents() {
		return contents;
	}

	/**
	 * Unlike the English values, these carry no trailing padding.
	 */
	private Object[][] contents = {
			{ "title", "表(A)" },
			{ "tableInsertTable", "表の挿入(I)" },
			{ "tableInsertColumnsLeft", "左に列を挿入(L)" },
	        { "tableInsertColumnsRight", "右に列を挿入(R)"},
			{ "tableInsertRowsAbove", "上に行を挿入(A)" },
			{ "tableInsertRowsBelow", "下に行を挿入(B)" },
           	{ "tableInsertCells", "セルの挿入(E)..." }	
	};
}
