/*
 * Supplies English chart toolbar names as one nine-entry string array under the single key
 * "toolbarChartItems".
 */
package com.dormedor.toolbar.bundle;

import java.util.ListResourceBundle;

/** 针对工具栏organized的Chart资源字串bundle 
 * 默认是英语.
 */
public class ToolbarChartBundle_en extends ListResourceBundle
{
	public ToolbarChartBundle_en()
	{
	}

	protected Object[][] getContents()
	{
		return contents;
	}

	// static variables 规定的子件items
	public  static final String[] toolbarChartItems =
	{
		"Chart Object",
		"Format Chart Area",
		"Chart Type",
		"Legend",
		"Data Table",
		"Row",
		"Column",
		"Rotate Text Downward",
		"Rotate Text Upward"
	};
	/**
	 * Callers fetch the whole list with getStringArray("toolbarChartItems") and read each entry by
	 * its position.
	 */
	private Object[][] contents =	{
		{"toolbarChartItems", toolbarChartItems}
	};
}
