/*
 * English text for a fill, line and margin settings tab, looked up by key through ResourceBundle,
 * which picks this class for English locales by its _en suffix.
 */
package com.dormedor.dialog.formatshape.bundle;

import java.util.ListResourceBundle;

public class ColorsAndLinesTabBundle_en extends ListResourceBundle {
	protected Object[][] getContents() {
		return contents;
	}

	/**
	 * The border title values keep their leading and trailing spaces, and getString returns them
	 * unchanged.
	 */
	private Object[][] contents = {
		{ "titledBorderFill", " Fill " },
		{ "titledBorderLine", " Line " },
		{ "titledBorderMargin", " Margin with picture " },
		{ "lblFillColor", "Color:" },
		{ "chkSemiTransparent", "Semitransparent" },
		{ "lblLineColor", "Color:" },
		{ "lblLineWeight", "Weight:" },
		{ "lblLineDashed", "Dashed:" },
		{ "lblMarginLeft", "Left:" },
		{ "lblMarginTop", "Top:" },
		{ "lblMarginRight", "Right:" },
		{ "lblMarginBottom", "Bottom:" },
		{ "chkMargin", "Enter same value" }
	};
	
}
