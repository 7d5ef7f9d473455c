/*
 * Supplies English table-toolbar labels: strings for buttons and combo boxes, plus arrays of
 * alignment and border choices. getString on an array key throws ClassCastException, so those keys
 * need getStringArray or getObject.
 */
package com.dormedor.toolbar.bundle;

import java.util.ListResourceBundle;

public class ToolBarTableBundle_en extends ListResourceBundle {

	/**
	 * Nine entries in row-major order, top row first and left to right within a row, so index =
	 * row * 3 + column; Bottom Center is 2 * 3 + 1 = 7.
	 */
	static final String[] aligns = { "Align Top Left", "Align Top Center",
			"Align Top Right", "Align Center Left", "Align Center Center",
			"Align Center Right", "Align Bottom Left", "Align Bottom Center",
			"Align Bottom Right" };

	/**
	 * Twelve border choices; the Japanese bundle's borders array has the same count.
	 */
	static final String[] borders = { "Outside Border", "Inside Border",
			"All Borders", "None Border", "Top Border", "Bottom Border",
			"Left Border", "Right Border", "Inside Horizontal Border",
			"Inside Vertical Border", "Descending Diagonal",
			"Ascending Diagonal" };

	protected Object[][] getContents() {
		return contents;
	}

	private Object[][] contents = { { "btnDrawTable", "Draw Table" },
			{ "btnEraser", "Eraser" }, { "cboLineStyle", "Line Style" },
			{ "cboLineWeight", "Line Weight" }, { "btnBorder", "Borders" },
			{ "btnDrawBorder", "Draw Border" },
			{ "btnEraserBorder", "Erase Border" },
			{ "btnBorderColor", "Border Color" },
			{ "btnFillColor", "Shading Color"},
			{ "btnInsertTable", "Insert Table" },
			{ "btnMergeCells", "Merge Cells" },
			{ "btnSplitCells", "Split Cells" }, { "btnAlign", "Aligns" },
			{ "btnDistributeRowsEvenly", "Distribute Rows Evenly" },
			{ "btnDistributeColumnsEvenly", "Distribute Columns Evenly" },
			{ "btnHideGridLines", "Hide Gridlines" },
			{"btnShowGridLines", "Show Gridlines"},
			{ "aligns", aligns }, { "borders", borders } };
}
