/*
 * Supplies Japanese chart toolbar names as a nine-entry array under "toolbarChartItems", in the
 * same order as the English bundle.
 */
package com.dormedor.toolbar.bundle;

import java.util.ListResourceBundle;

public class ToolbarChartBundle_ja extends ListResourceBundle
{
	public  ToolbarChartBundle_ja()
	{
	}

	protected Object[][] getContents()
	{
		return contents;
	}

	// static variables
	static  final  String[] toolbarChartItems =
	{ 
		"グラフオブジェクト", "グラフエリア書式設定", "グラフ種類", "凡例", 
		"データテーブル", "系列を行方向に整列", "系列を列方向に整列", "左46度回転", 
		"右46度回転"
	};
	
	/**
	 * The single key matches the other chart bundles, so the same lookup works in every locale.
	 */
	private Object[][] contents =	{
		{"toolbarChartItems", toolbarChartItems}
	};
}
