/*
 * Supplies English labels for a text-wrapping popup: six wrapping styles and an edit-wrap-points
 * entry, each a string under its own key.
 */
package com.dormedor.toolbar.bundle;

import java.util.ListResourceBundle;

public class TextWrappingPopupButtonBundle_en extends ListResourceBundle {

	protected Object[][] getContents() {
		return contents;
	}

	/**
	 * Trailing spaces are kept in the returned text.
	 */
	private Object[][] contents = { { "menuSquare", "Square   " },
			{ "menuTight", "Tight   " },
			{ "menuBehindText", "Behind Text   " },
			{ "menuInFrontOfText", "In Front of Text   "},
			{ "menuTopAndBottom", "Top and Bottom   "},
			{"menuInLineWithText", "In Line with Text   "},
			{ "menuEditWrapPoints", "Edit Wrap Points" }
	};
}
