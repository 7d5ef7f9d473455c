/*
 * Supplies Chinese labels for the text-wrapping popup under the seven shared keys.
 */
package com.dormedor.toolbar.bundle;

import java.util.ListResourceBundle;

public class TextWrappingPopupButtonBundle_zh extends ListResourceBundle {

	protected Object[][] getContents() {
		return contents;
	}

	/**
	 * Several texts repeat entries of DrawMenuBundle_zh's drawMenu; changing one file leaves the
	 * other unchanged.
	 */
	private Object[][] contents = {
			{ "menuSquare", "四周型环绕(Q)" },
			{ "menuTight", "紧密型环绕(T)" },
			{ "menuBehindText", "衬于文字下方(B)" },
			{ "menuInFrontOfText", "浮于文字上方(F)"},
			{ "menuTopAndBottom", "上下型环绕(O)"},
			{"menuInLineWithText", "穿越型环绕(I)"},
			{ "menuEditWrapPoints", "编辑顶点(O)" }
	};
}
