/*
 * Exposes nine Japanese chart toolbar item texts as one array under a single key.
 */
package jchart.bundle;

import java.util.ListResourceBundle;

public class ToolbarChartBundle_ja extends ListResourceBundle
{
	protected Object[][] getContents()
	{
		return contents;
	}

	/**
	 * Package-private static, so only classes in jchart.bundle can read it directly.
	 */
	static final String[] toolbarChartItems = {
	    "グラフ個体", "グラフエリア書式設定","グラフ種類", "凡例","データテーブル", "系列を行方向に整列","系列を列方向に整列", "時計回りに回転","反時計回りに回転"  
	};
	
	private Object[][] contents = {
		{ "toolbarChartItems", toolbarChartItems }  
    };
}
