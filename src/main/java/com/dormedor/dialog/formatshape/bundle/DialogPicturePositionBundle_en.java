/*
 * English text for a picture position dialog, mixing plain string entries with one string array
 * stored under comboItems.
 */
package com.dormedor.dialog.formatshape.bundle;

import java.util.ListResourceBundle;

public class DialogPicturePositionBundle_en extends ListResourceBundle {
	protected Object[][] getContents() {
		return contents;
	}
	
	/**
	 * Declared before contents because instance field initializers run in source order; placed
	 * after it, the comboItems row would store null.
	 */
	String[] comboItems = new String[] { "Paragraph", "Page" };

	private Object[][] contents = {
		{ "title", "Picture Position" },

		{ "horizontal", "Horizontal" },
		{ "hAbsolutePosition", "Absolute position:" },
		{ "toTheLeftOf", "to the left of" },

		{ "vertical", "Vertical" },
		{ "vAbsolutePosition", "Absolute position:" },
		{ "below", "below" },

		{ "options", "Options" },
		{ "MoveObjectWithText", "Move object with text" },
		{ "lockAnchor", "Lock anchor" },

		// Buttons
		{ "btnOk", "OK" },
		{ "btnCancel" , "Cancel" },
		{ "btnHelp", "Help" },
		
		// Combo
		{ "comboItems", comboItems }
	};
}
