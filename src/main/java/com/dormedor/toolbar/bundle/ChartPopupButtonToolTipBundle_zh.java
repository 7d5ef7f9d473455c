package com.dormedor.toolbar.bundle;

import java.util.ListResourceBundle;

/**
* ListResourceBundle for Chinese Language of Chart Popup Button.
*/
public class ChartPopupButtonToolTipBundle_zh extends ListResourceBundle {

	/** Override getContents method */
	protected Object [][] getContents() {
		return contents;
	}

	/**
	 * These constants carry no spaces, so threeD+"面积图"+ct yields "三维面积图图表".
	 */
	static final String threeD = "三维";
	static final String ct = "图表";

	/**
	 * Keep these 18 entries in the same order as the other locales of this bundle.
	 */
	static final String []chartTypeToolTip = {
		// 2-D Chart Tooltip
		"柱形图"+ct,
		"面积图"+ct,
		threeD+"面积图"+ct,
		"条形图"+ct,
		threeD+"条形图"+ct,
		"雷达图"+ct,
		"柱形图"+ct,
		threeD+"柱形图"+ct,
		"气泡图"+ct,
		"折线图"+ct,
		threeD+"折线图"+ct,
		"XY散点图"+ct,
		"饼图"+ct,
		threeD+"饼图"+ct,
		"圆环图"+ct,

		// 3-D Type
		threeD+"圆柱图"+ct,
		threeD+"圆锥图"+ct,
		threeD+"棱锥图"+ct
	};

	private Object[][] contents = {
		{ "ChartTypeToolTip", chartTypeToolTip }
	};

}
