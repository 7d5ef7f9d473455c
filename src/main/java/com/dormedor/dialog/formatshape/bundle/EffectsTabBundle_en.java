/*
 * English labels for an effects tab with an adjust label, a reset button and a preview panel
 * title, looked up by key.
 */
package com.dormedor.dialog.formatshape.bundle;

import java.util.ListResourceBundle;

public class EffectsTabBundle_en extends ListResourceBundle {
	protected Object[][] getContents() {
		return contents;
	}

	private Object[][] contents = {
		{ "lblAdjust", "Adjust:" },
		{ "btnReset", "Reset" },
		{ "pnlPreviewTitle", " Preview " }
	};
	
}
