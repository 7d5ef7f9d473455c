/*
 * Traditional Chinese labels for the effects tab, consulted before the zh class for the zh_TW
 * locale.
 */
package com.dormedor.dialog.formatshape.bundle;

import java.util.ListResourceBundle;

public class EffectsTabBundle_zh_TW extends ListResourceBundle {
	protected Object[][] getContents() {
		return contents;
	}

	private Object[][] contents = {
		{ "lblAdjust", "效果 (A):" },
		{ "btnReset", "復原" },
		{ "pnlPreviewTitle", " 預覽 " }
	};
	
}
