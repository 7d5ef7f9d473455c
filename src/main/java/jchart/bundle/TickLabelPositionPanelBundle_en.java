/*
 * Maps the four tick label position keys, none, high, low and nextToAxis, to English texts via
 * getContents.
 */
package jchart.bundle;

import java.util.ListResourceBundle;

public class TickLabelPositionPanelBundle_en extends ListResourceBundle
{
	protected Object[][] getContents()
	{
		return contents;
	}

	private Object[][] contents = {
		{ "none","None" },
		{ "high","High" },
		{ "low","Low" },
		{ "nextToAxis","Next to axis" }
   }; 
}
