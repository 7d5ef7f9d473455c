/*
 * English text for a position tab, with string labels and a two-item array under cboItem.
 */
package com.dormedor.dialog.formatshape.bundle;

import java.util.ListResourceBundle;

public class PositionTabBundle_en extends ListResourceBundle {
	protected Object[][] getContents() {
		return contents;
	}

	/**
	 * Must be initialized before contents, which copies this reference when the instance is built.
	 */
	private String[] cboItem = new String[] { "Top Left Corner", "Center" };
	
	private Object[][] contents = {
	
		{ "titledBorder", " Position on slide " },
		{ "lblHorizontal", "Horizontal:" },
		{ "lblVertical", "Vertical:" },
		{ "lblHorizontalFrom", "From:" },
		{ "lblVerticalFrom", "From:" },
		
		{ "cboItem", cboItem }
	};
	
}
