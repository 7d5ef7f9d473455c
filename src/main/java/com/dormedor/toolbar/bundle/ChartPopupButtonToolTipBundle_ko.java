package com.dormedor.toolbar.bundle;

import java.util.ListResourceBundle;

/**
* ListResourceBundle for Korean Language of Chart Popup Button.
*/
public class ChartPopupButtonToolTipBundle_ko extends ListResourceBundle {

	/** Override getContents method */
	protected Object [][] getContents() {
		return contents;
	}

	/**
	 * The spaces in both constants separate the words, so threeD+"영역형"+ct joins to "3차원 영역형 차트".
	 */
	static final String threeD = "3차원 ";
	static final String ct = " 차트";

	/**
	 * These 18 entries keep the order used by the other ChartPopupButtonToolTipBundle locales.
	 */
	static final String []chartTypeToolTip = {
		// 2-D Chart Tooltip
		"세로 막대형" +ct,
		"영역형" +ct,
		threeD +"영역형" +ct,
		"가로 막대형" +ct,
		threeD +"가로 막대형" +ct,
		"방사형" +ct,
		"누적 세로 막대형" +ct,
		threeD +"세로 막대형" +ct,
		"거품형" +ct,
		"꺾은 선형" +ct,
		threeD +"꺾은 선형" +ct,
		"분산형" +ct,

		"원형" +ct,
		threeD +"원형" +ct,
		"도넛형" +ct,

		// 3-D Type
		threeD +"원통형" +ct,
		threeD +"원뿔형" +ct,
		threeD +"피라미드형" +ct
	};

	private Object[][] contents = {
		{ "ChartTypeToolTip", chartTypeToolTip }
	};

}
