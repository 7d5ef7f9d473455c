package com.dormedor.toolbar.bundle;

import java.util.ListResourceBundle;

/**
* ListResourceBundle for Chinese Language of Chart Popup Button.
*/
public class ChartPopupButtonToolTipBundle_zh_TW extends ListResourceBundle {

	/** Override getContents method */
	protected Object [][] getContents() {
		return contents;
	}

	static final String threeD = "3-D ";
	static final String ct = " Chart";

	/**
	 * The 3-D prefix is written into each string itself, and ct appends " Chart", for example "面积图
	 * Chart". The 18 entries follow the shared order.
	 */
	static final String []chartTypeToolTip = {
		// 2-D Chart Tooltip
		"柱形图"	+ct,
		"面积图"	+ct,
		"三维面积图"	+ct,
		"条形图"	+ct,
		"三维条形图"	+ct,
		"雷达图"	+ct,
		"柱形图"	+ct,
		"三维柱形图"	+ct,
		"气泡图"	+ct,
		"折线图"	+ct,
		"三维折线图"	+ct,
		"XY散点图"	+ct,
		"饼图"	+ct,
		"三维饼图"	+ct,
		"圆环图"	+ct,

		// 3-D Type
		"三维圆柱图"	+ct,
		"三维圆锥图"	+ct,
		"三维棱锥图"	+ct
	};

	private Object[][] contents = {
		{ "ChartTypeToolTip", chartTypeToolTip }
	};

}
