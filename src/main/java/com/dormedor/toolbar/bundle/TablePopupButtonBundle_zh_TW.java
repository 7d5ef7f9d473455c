/*
 * Supplies zh_TW labels for the table popup menu, seven strings keyed as in the other table popup
 * bundles.
 */
package com.dormedor.toolbar.bundle;

import java.util.ListResourceBundle;

public class TablePopupButtonBundle_zh_TW extends ListResourceBundle {

	protected Object[][] getContents() {
		return contents;
	}

	/**
	 * getString on these keys tries this bundle first, then its parents.
	 */
	private Object[][] contents = {
			{ "title", "表格(A)" },
			{ "tableInsertTable", "表格插入(I)..." },
			{ "tableInsertColumnsLeft", "左方列(L)" },
	        { "tableInsertColumnsRight", "右方列(R)"},
			{ "tableInsertRowsAbove", "上方列(A)" },
			{ "tableInsertRowsBelow", "下方列(B)" },
           	{ "tableInsertCells", "儲存格..." }
	};
}
