/*
 * Supplies Japanese table-toolbar labels under the same keys as the English bundle, with the same
 * two array-valued keys.
 */
package com.dormedor.toolbar.bundle;

import java.util.ListResourceBundle;

public class ToolBarTableBundle_ja extends ListResourceBundle {

	/**
	 * Nine alignments in the English bundle's row-major order, so index 4 is the centre-centre
	 * choice.
	 */
	static final String[] aligns = { "両端揃え(上）", "中央揃え(上）",
			"右揃え(上）", "両端揃え(中央）", "中央揃え", "右揃え(中央）",
			"両端揃え(下）", "中央揃え(下）", "右揃え(下）" };

	static final String[] borders = { "外枠", "境界線", "格子", "枠なし",
			"上罫線", "下罫線", "左罫線", "右罫線", "横罫線(内側）", "縦罫線(内側）",
			"斜め罫線(右下がり）", "斜め罫線(右上がり）" };

	protected Object[][] getContents() {
		return contents;
	}

	/**
	 * The static arrays are initialised at class load, before this instance field, so the aligns
	 * and borders references are never null here.
	 */
	private Object[][] contents = { { "btnDrawTable", "枠を引く" },
			{ "btnEraser", "罫線を消す" }, { "cboLineStyle", "線の種類" },
			{ "cboLineWeight", "線の太さ" }, { "btnBorder", "罫線" },
			{ "btnDrawBorder", "罫線を引く" }, { "btnEraserBorder", "枠を消す" },
			{ "btnBorderColor", "色(罫線）" },
			{ "btnFillColor", "色(網掛け）" }, { "btnInsertTable", "表の挿入" },
			{ "btnMergeCells", "セルの結合" }, { "btnSplitCells", "セルの分割" },
			{ "btnAlign", "セルの配置" },
			{ "btnDistributeRowsEvenly", "行の高さを揃える" },
			{ "btnDistributeColumnsEvenly", "列の幅を揃える" },
			{ "btnHideGridLines", "表のグリッド線を表示しない" },
			{"btnShowGridLines", "Show Gridlines"},
			{ "aligns", aligns }, { "borders", borders } };
}
