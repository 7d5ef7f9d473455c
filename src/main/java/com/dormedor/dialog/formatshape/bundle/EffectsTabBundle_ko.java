/*
 * Korean labels for the effects tab's adjust label, reset button and preview title, chosen for
 * Korean locales.
 */
package com.dormedor.dialog.formatshape.bundle;

import java.util.ListResourceBundle;

public class EffectsTabBundle_ko extends ListResourceBundle {
	protected Object[][] getContents() {
		return contents;
	}

	private Object[][] contents = {
		{ "lblAdjust", "효과(A):" },
		{ "btnReset", "되돌리기" },
		{ "pnlPreviewTitle", " 미리보기 " }
	};
	
}
