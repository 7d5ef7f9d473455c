/*
 * Supplies Korean labels for the text-wrapping popup, keyed exactly as in the English bundle.
 */
package com.dormedor.toolbar.bundle;

import java.util.ListResourceBundle;

public class TextWrappingPopupButtonBundle_ko extends ListResourceBundle {

	protected Object[][] getContents() {
		return contents;
	}

	/**
	 * Keys are case-sensitive, so each must match the English bundle's spelling exactly to be
	 * found.
	 */
	private Object[][] contents = { 
			{ "menuSquare", "사각형(Q)" },
			{ "menuTight", "좁게(T)" },
			{ "menuBehindText", "텍스트 뒤에(B)" },
			{ "menuInFrontOfText", "텍스트 앞에(F)"},
			{ "menuTopAndBottom", "위/아래(O)"},
			{"menuInLineWithText", "텍스트의 줄로(I)"},
			{ "menuEditWrapPoints", "배치 영역 편집(O)" }
	};
}
