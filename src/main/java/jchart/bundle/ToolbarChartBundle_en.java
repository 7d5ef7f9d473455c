/*
 * Exposes nine English chart toolbar item texts as one array under a single key.
 */
package jchart.bundle;

import java.util.ListResourceBundle;

/**
 * Constants for local language
 */
public class ToolbarChartBundle_en extends ListResourceBundle
{
	protected Object[][] getContents()
	{
		return contents;
	}
	
	/**
	 * Public and static, so callers can read these nine items directly without loading the bundle.
	 */
	public static final String[] toolbarChartItems = {
		"Chart Object","Format Chart Area", "Chart Type", "Legend","Data Table", "Row","Column", "Rotate Text Downward","Rotate Text Upward",  
	};
	
	private Object[][] contents = {
		{ "toolbarChartItems",toolbarChartItems }  
    };
     
}
