/*
 * Supplies Chinese chart toolbar names as a nine-entry array under the key "toolbarChartItems".
 */
package com.dormedor.toolbar.bundle;

import java.util.ListResourceBundle;

/** 針對工具欄而organized的Chart資源字串bundle 					
 */
public class ToolbarChartBundle_zh extends ListResourceBundle
{
	public  ToolbarChartBundle_zh()
	{
	}

	protected Object[][] getContents()
	{
		return contents;
	}

	// static variables
	static  final  String[] toolbarChartItems =
	{ 
		"图表对象", "图表区格式", "图表类型", 
		"图例", "数据表", "按行", "按列", 
		"向下斜排文字", "向上斜排文字"
    };

	/**
	 * This bundle sits after zh_TW in a zh_TW lookup chain. It is used whenever the more specific
	 * bundle lacks a key.
	 */
	private Object[][] contents =	{
		{"toolbarChartItems", toolbarChartItems}
	};
}
