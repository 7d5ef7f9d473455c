/*
 * Supplies the Japanese labels for the same gradient tab keys. Mnemonic letters such as (O) and
 * (T) are part of the label text itself, and presetCbo again maps to an eight-entry name array.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class GradientsTabPanelBundle_ja extends ListResourceBundle {
	protected Object[][] getContents() {
		return contents;
	}

	/**
	 * Keeps the English preset count and order, so index 7 names the same preset in both bundles.
	 */
	private String[] presetType = new String[] { "日暮れ", "夕焼け",
			"夕闇", "夜明け", "海", "火", "苔", "マホガニー" };

	private Object[][] contents = {
			{ "oneColorRdo", "1色(O)" },
			{ "twoColorRdo", "2色(T)" },
			{ "presetRdo", "基本設定の色(R)" }, { "color1Label", "色 1:" },
			{ "color2Label", "色 2:" }, { "dark", "暗く" },
			{ "light", "明るく" }, { "horizontalRdo", "横(Z)" },
			{ "verticalRdo", "縦(V)" },
			{ "diagonalUpRdo", "右上対角線(U)" },
			{ "diagonaldownRdo", "右下対角線(D)" },
			{ "colorsPanel", " 色 " },
			{ "shadingPanel", " 影スタイル " },
			{ "variantsPanel", " 適用 " },
			{ "presetCbo", presetType } };

}
