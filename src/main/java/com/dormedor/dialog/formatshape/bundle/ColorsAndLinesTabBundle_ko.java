/*
 * Korean text for the fill, line and margin tab, matched to Korean locales by the _ko suffix and
 * sharing every key with the other language classes.
 */
package com.dormedor.dialog.formatshape.bundle;

import java.util.ListResourceBundle;

public class ColorsAndLinesTabBundle_ko extends ListResourceBundle {
	protected Object[][] getContents() {
		return contents;
	}

	/**
	 * Lookups go by key, not by row order, so rows may be reordered freely.
	 */
	private Object[][] contents = {
		{ "titledBorderFill", " 채우기 " },
		{ "titledBorderLine", " 선 " },
		{ "titledBorderMargin", " 그림과의 간격 " },
		{ "lblFillColor", "색상(C):" },
		{ "chkSemiTransparent", "반투명(S)" },
		{ "lblLineColor", "색상(O):" },
		{ "lblLineWeight", "두께(W):" },
		{ "lblLineDashed", "선모양(D):" },
		{ "lblMarginLeft", "왼쪽(L):" },
		{ "lblMarginTop", "위쪽(T):" },
		{ "lblMarginRight", "오른쪽(R):" },
		{ "lblMarginBottom", "아래쪽(B):" },
		{ "chkMargin", "같은 값 입력(E)" }
	};
	
}
