/*
 * Supplies Chinese table popup labels, keyed like the English bundle.
 */
package com.dormedor.toolbar.bundle;

import java.util.ListResourceBundle;

public class TablePopupButtonBundle_zh extends ListResourceBundle {

	protected Object[][] getContents() {
		return contents;
	}

	/**
	 * A key missing here makes getString throw MissingResourceException unless a parent bundle has
	 * it.
	 */
	private Object[][] contents = {
			{ "title", "表格(A)" },
			{ "tableInsertTable", "插入表格(I)..." },
			{ "tableInsertColumnsLeft", "插入列(在左侧) (L)" },
	        { "tableInsertColumnsRight", "插入列(在右侧) (R)"},
			{ "tableInsertRowsAbove", "插入行(在上方) (A)" },
			{ "tableInsertRowsBelow", "插入行(在下方) (B)" },
           	{ "tableInsertCells", "单元格(E)..." }
	};
}
