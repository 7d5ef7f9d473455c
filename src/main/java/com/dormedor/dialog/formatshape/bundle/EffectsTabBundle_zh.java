/*
 * Simplified Chinese labels for the effects tab, also serving as parent bundle for zh_TW lookups.
 */
package com.dormedor.dialog.formatshape.bundle;

import java.util.ListResourceBundle;

public class EffectsTabBundle_zh extends ListResourceBundle {
	protected Object[][] getContents() {
		return contents;
	}

	private Object[][] contents = {
		{ "lblAdjust", "效果(A):" },
		{ "btnReset", "重新设置" },
		{ "pnlPreviewTitle", " 预览 " }
	};
	
}
