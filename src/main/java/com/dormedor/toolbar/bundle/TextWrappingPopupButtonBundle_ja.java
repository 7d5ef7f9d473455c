/*
 * Supplies Japanese labels for the text-wrapping popup, under the same seven keys as the English
 * bundle.
 */
package com.dormedor.toolbar.bundle;

import java.util.ListResourceBundle;

public class TextWrappingPopupButtonBundle_ja extends ListResourceBundle {

	protected Object[][] getContents() {
		return contents;
	}

	/**
	 * Entry order in this array does not affect lookup; only the key does.
	 */
	private Object[][] contents = {
			{ "menuSquare", "四角(Q)" },
			{ "menuTight", "外周(T)" },
			{ "menuBehindText", "背面(B)" },
			{ "menuInFrontOfText", "前面(F)"},
			{ "menuTopAndBottom", "上下(O)"},
			{"menuInLineWithText", "行内(I)"},
			{ "menuEditWrapPoints", "折り返し点の編集(O)" }
	};
}
