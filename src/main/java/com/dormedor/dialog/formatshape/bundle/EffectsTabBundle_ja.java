/*
 * Japanese labels for the effects tab, selected through the _ja suffix; the preview title keeps
 * its surrounding spaces.
 */
package com.dormedor.dialog.formatshape.bundle;

import java.util.ListResourceBundle;

public class EffectsTabBundle_ja extends ListResourceBundle {
	protected Object[][] getContents() {
		return contents;
	}

	private Object[][] contents = {
		{ "lblAdjust", "効果(A):" },
		{ "btnReset", "リセット" },
		{ "pnlPreviewTitle", " プレビュー " }
	};
	
}
