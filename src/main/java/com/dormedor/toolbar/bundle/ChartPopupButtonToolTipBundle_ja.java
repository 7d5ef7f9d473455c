package com.dormedor.toolbar.bundle;

import java.util.ListResourceBundle;

/**
* ListResourceBundle for Japanese Language of Chart Popup Button.
*/
public class ChartPopupButtonToolTipBundle_ja extends ListResourceBundle {

	/** Override getContents method */
	protected Object [][] getContents() {
		return contents;
	}

	/**
	 * Each constant carries a space, so threeD+"面"+ct gives "3Ｄ 面 グラフ".
	 */
	static final String threeD = "3Ｄ ";
	static final String ct = " グラフ";

	/**
	 * These 18 entries sit in the same positions as in the other locales of this bundle. The value
	 * is a String[] stored under one key.
	 */
	static final String []chartTypeToolTip = {
		// 2-D Chart Tooltip
		"縦棒" +ct,
		"面" +ct,
		threeD +"面" +ct,
		"横棒" +ct,
		threeD +"横棒" +ct,
		"レーダー" +ct,
		"縦棒" +ct,
		threeD +"縦棒" +ct,
		"バブル" +ct,
		"折れ線" +ct,
		threeD +"折れ線" +ct,
		"散布図" +ct,

		"円" +ct,
		threeD +"円" +ct,
		"ドーナツ" +ct,

		// 3-D Type
		threeD +"円柱" +ct,
		threeD +"円錐" +ct,
		threeD +"ピラミッド" +ct
	};

	private Object[][] contents = {
		{ "ChartTypeToolTip", chartTypeToolTip }
	};

}
