/*
 * Provides the English labels for the table and cell options dialog, including the four margin
 * fields and the buttons, looked up by key through ResourceBundle.
 */
package com.dormedor.dialog.table.bundle;

import java.util.ListResourceBundle;

public class DialogCellOptionsBundle_en extends ListResourceBundle {

	@Override
	protected Object[][] getContents() {
		return contents;
	}
	
	private Object[][] contents = {
			{ "titleTable", "Table Options"},
			{ "titleCell", "Cell Options"},
			{ "cellMargins", "Default cell margins"},
			{ "top", "Top:"},
			{ "bottom", "Bottom:"},
			{ "left", "Left:"},
			{ "right", "Right:"},
			{ "enterSameValue", "Enter same value"},
			{ "btnOk", "OK"},
			{ "btnCancel", "Cancel"},
			{ "btnHelp", "Help"},
	};

}
