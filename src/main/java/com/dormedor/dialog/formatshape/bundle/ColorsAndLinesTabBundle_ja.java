/*
 * Japanese text for the same fill, line and margin tab keys as the English class, chosen by
 * ResourceBundle for Japanese locales through the _ja suffix.
 */
package com.dormedor.dialog.formatshape.bundle;

import java.util.ListResourceBundle;

public class ColorsAndLinesTabBundle_ja extends ListResourceBundle {
	protected Object[][] getContents() {
		return contents;
	}

	/**
	 * The letters in parentheses are plain characters inside each value and are returned as
	 * written.
	 */
	private Object[][] contents = {
		{ "titledBorderFill", " 塗りつぶし " },
		{ "titledBorderLine", " 線 " },
		{ "titledBorderMargin", " 図との間隔 " },
		{ "lblFillColor", "色(C):" },
		{ "chkSemiTransparent", "半透明(S)" },
		{ "lblLineColor", "色(O):" },
		{ "lblLineWeight", "太さ(W):" },
		{ "lblLineDashed", "実線/点線(D):" },
		{ "lblMarginLeft", "左(L):" },
		{ "lblMarginTop", "上(T):" },
		{ "lblMarginRight", "右(R):" },
		{ "lblMarginBottom", "下(B):" },
		{ "chkMargin", "同じ値を入力する(E)" }
	};
	
}
