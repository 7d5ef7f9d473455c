/*
 * Supplies English labels for a table popup menu: a title and six insert commands, each a plain
 * string under its own key.
 */
package com.dormedor.toolbar.bundle;

import java.util.ListResourceBundle;

public class TablePopupButtonBundle_en extends ListResourceBundle {

	protected Object[][] getContents() {
		return contents;
	}

	private Object[][] contents = {
			{ "title", "Table" },
			{ "tableInsertTable", "Insert Table...   " },
			{ "tableInsertColumnsLeft", "Insert Columns Left   " },
	        { "tableInsertColumnsRight", "Insert Columns Right   "},
			{ "tableInsertRowsAbove", "Insert Rows Above   " },
			{ "tableInsertRowsBelow", "Insert Rows Below   " },
           	{ "tableInsertCells", "Insert Cells...   " }	
	};
}
