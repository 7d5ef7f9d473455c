/*
 * Traditional Chinese text for the fill, line and margin tab, chosen for the zh_TW locale, where
 * each key shared with the zh class is answered here first.
 */
package com.dormedor.dialog.formatshape.bundle;

import java.util.ListResourceBundle;

public class ColorsAndLinesTabBundle_zh_TW extends ListResourceBundle {
	protected Object[][] getContents() {
		return contents;
	}

	/**
	 * Values come back exactly as written, including any space before the letter in parentheses.
	 */
	private Object[][] contents = {
		{ "titledBorderFill", " 填滿 " },
		{ "titledBorderLine", " 框線類別 " },
		{ "titledBorderMargin", " 間距 " },
		{ "lblFillColor", "色彩 (C):" },
		{ "chkSemiTransparent", "半透明 (S)" },
		{ "lblLineColor", "色彩 (O):" },
		{ "lblLineWeight", "粗細(W):" },
		{ "lblLineDashed", "樣式(D):" },
		{ "lblMarginLeft", "左 (L):" },
		{ "lblMarginTop", "上 (T):" },
		{ "lblMarginRight", "右 (R):" },
		{ "lblMarginBottom", "下 (B):" },
		{ "chkMargin", "輸入同值(E)" }
	};
	
}
