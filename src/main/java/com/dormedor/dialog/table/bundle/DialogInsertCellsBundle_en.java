/*
 * English labels for the insert cells dialog, holding a title, four insert choices and the
 * buttons, looked up by key through ResourceBundle.
 */
package com.dormedor.dialog.table.bundle;

import java.util.ListResourceBundle;

public class DialogInsertCellsBundle_en extends ListResourceBundle {

	@Override
	protected Object[][] getContents() {
		return contents;
	}
	
	private Object[][] contents = {
			{ "title", "Insert Cells" },
			{ "shiftRight", "Shift cells right" },
			{ "shiftLeft", "Shift cells left" },
			{ "insertRow", "Insert entire row" },
			{ "insertColumn", "Insert entire column" },
			{ "btnOk", "OK" },
			{ "btnCancel", "Cancel" },
			{ "btnHelp", "Help" },
	};

}
