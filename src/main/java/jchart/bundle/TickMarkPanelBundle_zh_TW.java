/*
 * Maps the four tick mark keys, none, outside, inside and cross, to Traditional Chinese texts via
 * getContents.
 */
package jchart.bundle;

import java.util.ListResourceBundle;

public class TickMarkPanelBundle_zh_TW extends ListResourceBundle
{
	protected Object[][] getContents()
	{
		return contents;
	}

	private Object[][] contents = {
		{ "none","無" },  // None
		{ "outside","外處" },  // Outside
		{ "inside","內處" },  // Inside
		{ "cross","交叉" } // Cross
   };
}
