/*
 * Maps the four tick label position keys, none, high, low and nextToAxis, to Korean texts via
 * getContents.
 */
package jchart.bundle;

import java.util.ListResourceBundle;

public class TickLabelPositionPanelBundle_ko extends ListResourceBundle
{
	protected Object[][] getContents()
	{
		return contents;
	}

	private Object[][] contents = {
		{ "none","없음" },
		{ "high","높은 쪽" },
		{ "low","낮은 쪽" },
		{ "nextToAxis","축의 옆" }
   }; 
}
