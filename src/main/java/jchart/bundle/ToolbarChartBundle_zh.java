/*
 * Exposes nine Simplified Chinese chart toolbar item texts as one array under one key.
 */
package jchart.bundle;

import java.util.ListResourceBundle;

public class ToolbarChartBundle_zh extends ListResourceBundle
{
	protected Object[][] getContents()
	{
		return contents;
	}

	/**
	 * Package-private static, so only classes in jchart.bundle can read it directly.
	 */
	static final String[] toolbarChartItems = {
	    "图表物件","图表区格式","图表类型", "图例","数据表", "按行","按列", "向下斜排文字","向上斜排文字"  
	};
	
	private Object[][] contents = {
		{ "toolbarChartItems",toolbarChartItems }  
    };
}
