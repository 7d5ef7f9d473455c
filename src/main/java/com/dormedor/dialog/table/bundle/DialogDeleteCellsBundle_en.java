/*
 * English labels for the delete cells dialog: a title, three delete choices and the buttons,
 * served by key through ResourceBundle.
 */
package com.dormedor.dialog.table.bundle;

import java.util.ListResourceBundle;

public class DialogDeleteCellsBundle_en extends ListResourceBundle {

	@Override
	protected Object[][] getContents() {
		return contents;
	}
	
	private Object[][] contents = {
			{ "title", "Delete Cells" },
			{ "shiftCells", "Shift cells left" },
			{ "deleteRow", "Delete entire row" },
			{ "deleteColumn", "Delete entire column" },
			{ "btnOk", "OK" },
			{ "btnCancel", "Cancel" },
			{ "btnHelp", "Help" },
	};

}
