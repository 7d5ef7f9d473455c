/*
 * English titles, tab names and button labels for a shape formatting dialog, supplied to
 * ResourceBundle as a key/value table through getContents.
 */
package com.dormedor.dialog.formatshape.bundle;

import java.util.ListResourceBundle;

public class DialogFormatShapeBundle_en extends ListResourceBundle {
	protected Object[][] getContents() {
		return contents;
	}

	/**
	 * ListResourceBundle turns this array into its lookup table on first use, so changes made to
	 * the array afterwards are not seen by lookups.
	 */
	private Object[][] contents = {
		{ "titleAutoShape", "Format AutoShape" },
		{ "titlePicture", "Format Picture" },
		{ "titleTextBox", "Format Text Box" },
		{ "titleObject", "Format Object" },
		{ "titlePlaceholder", "Format Placeholder" },
		{ "title", "Format Placeholder" },

		{ "colorTab", "Colors and Lines" },
		{ "transformTab", "Transformation" },
		{ "positionTab", "Position" },
		{ "textBoxTab", "Text Box" },
		{ "effectsTab", "Effects" },
		{ "wrappingTab", "Text Wrapping" },
		{ "propertiesTab", "Properties" },

		{ "btnOk", "OK" },
		{ "btnCancel" , "Cancel" },
		{ "btnHelp", "Help" }
	};
}
