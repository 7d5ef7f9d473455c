/*
 * Supplies zh_TW labels for the text-wrapping popup, seven strings under the shared keys.
 */
package com.dormedor.toolbar.bundle;

import java.util.ListResourceBundle;

public class TextWrappingPopupButtonBundle_zh_TW extends ListResourceBundle {

	protected Object[][] getContents() {
		return contents;
	}

	/**
	 * Via getBundle, a key absent here is sought in parent bundles such as the zh one.
	 */
	private Object[][] contents = {
			{ "menuSquare", "矩形(Q)" },
			{ "menuTight", "緊密(T)" },
			{ "menuBehindText", "文字在前(B)" },
			{ "menuInFrontOfText", "文字在后(F)"},
			{ "menuTopAndBottom", "上及下(O)"},
			{"menuInLineWithText", "穿透(I)"},
			{ "menuEditWrapPoints", "文字端点(O)" }
	};
}
