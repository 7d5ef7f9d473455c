/*
 * Exposes nine Traditional Chinese chart toolbar item texts as one array under one key.
 */
package jchart.bundle;

import java.util.ListResourceBundle;

public class ToolbarChartBundle_zh_TW extends ListResourceBundle
{
	protected Object[][] getContents()
	{
		return contents;
	}

	/**
	 * Public and static, so callers can read these nine items without loading the bundle.
	 */
	public static final String[] toolbarChartItems = {
	    "图表对象","图表区格式","图表类型", "示例","数据表", "按行","按列", "向下斜排文字","向上斜排文字"  
	};
	
	private Object[][] contents = {
		{ "toolbarChartItems",toolbarChartItems }  
    };
    
}
