/*
 * Simplified Chinese text for the fill, line and margin tab; ResourceBundle picks it for zh
 * locales and also loads it as the parent of the zh_TW class.
 */
package com.dormedor.dialog.formatshape.bundle;

import java.util.ListResourceBundle;

public class ColorsAndLinesTabBundle_zh extends ListResourceBundle {
	protected Object[][] getContents() {
		return contents;
	}

	/**
	 * A key missing here and in every parent bundle makes getString throw
	 * MissingResourceException.
	 */
	private Object[][] contents = {
		{ "titledBorderFill", " 填充 " },
		{ "titledBorderLine", " 线条 " },
		{ "titledBorderMargin", " 间距 " },
		{ "lblFillColor", "颜色(C):" },
		{ "chkSemiTransparent", "半透明(S)" },
		{ "lblLineColor", "颜色(O):" },
		{ "lblLineWeight", "粗细(W):" },
		{ "lblLineDashed", "线型(D):" },
		{ "lblMarginLeft", "左(L):" },
		{ "lblMarginTop", "上(T):" },
		{ "lblMarginRight", "右(R):" },
		{ "lblMarginBottom", "下(B):" },
		{ "chkMargin", "输入同值(E)" }
	};
	
}
