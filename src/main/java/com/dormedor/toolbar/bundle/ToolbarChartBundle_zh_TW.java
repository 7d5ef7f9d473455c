/*
 * Supplies chart toolbar names for the zh_TW locale under "toolbarChartItems", as nine entries in
 * the shared order.
 */
package com.dormedor.toolbar.bundle;

import java.util.ListResourceBundle;

public class ToolbarChartBundle_zh_TW extends ListResourceBundle
{
	public  ToolbarChartBundle_zh_TW()
	{
	}

	protected Object[][] getContents()
	{
		return contents;
	}

	// static variables
	public  static final String[] toolbarChartItems =
	{
		"图表对象",
		"图表区格式",
		"图表类型",
		"示例",
		"数据表",
		"按行",
		"按列",
		"向下斜排文字",
		"向上斜排文字"
	};
	
	/**
	 * This bundle takes precedence over the zh bundle for a zh_TW locale, because it holds the
	 * same key.
	 */
	private Object[][] contents =	{
		{"toolbarChartItems", toolbarChartItems}
	};
}
