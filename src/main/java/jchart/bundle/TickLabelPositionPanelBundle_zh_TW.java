/*
 * Maps the four tick label position keys, none, high, low and nextToAxis, to Traditional Chinese
 * texts via getContents.
 */
package jchart.bundle;

import java.util.ListResourceBundle;

public class TickLabelPositionPanelBundle_zh_TW extends ListResourceBundle
{
	protected Object[][] getContents()
	{
		return contents;
	}

	private Object[][] contents = {
		{ "none","無" },  // None
		{ "high","图内" },  // High
		{ "low","图外" },  // Low
		{ "nextToAxis","轴旁" },  // Next to axis
   }; 
}
