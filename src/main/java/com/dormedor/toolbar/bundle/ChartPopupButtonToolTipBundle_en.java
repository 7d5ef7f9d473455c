/*
 * Supplies English tooltips for the chart popup button as one ordered array of 18 chart-type names
 * stored under a single key.
 */
package com.dormedor.toolbar.bundle;

import java.util.ListResourceBundle;

/**
* ListResourceBundle for English Language of Chart Popup Button.
*/
public class ChartPopupButtonToolTipBundle_en extends ListResourceBundle {

	/** Override getContents method */
	protected Object [][] getContents() {
		return contents;
	}

	/**
	 * The trailing space here and the leading space in ct put spaces between words, so
	 * threeD+"Area"+ct yields "3-D Area Chart".
	 */
	static final String threeD = "3-D ";
	static final String ct = " Chart";

	/**
	 * Entries are known only by their position, so inserting or removing one shifts the text of
	 * every later entry.
	 */
	static final String []chartTypeToolTip = {
		// 2-D Chart Tooltip
		"Column"+ct,
		"Area"+ct,
		threeD+"Area"+ct,
		"Bar"+ct,
		threeD+"Bar"+ct,
		"Radar"+ct,
		"Stacked Column"+ct,
		threeD+"Column"+ct,
		"Bubble"+ct,
		"Line"+ct,
		threeD+"Line"+ct,
		"XY(Scatter)"+ct,

		"Pie"+ct,
		threeD+"Pie"+ct,
		"Doughnut"+ct,

		// 3-D Type
		threeD+"Cylinder Chart",
		threeD+"Cone Chart",
		threeD+"Pyramid Chart"
	};

	/**
	 * The value is a String[], so callers read it with getStringArray or getObject, not getString.
	 */
	private Object[][] contents = {
		{ "ChartTypeToolTip", chartTypeToolTip }
	};

}
