/*
 * Maps the four tick mark keys, none, outside, inside and cross, to Simplified Chinese texts via
 * getContents.
 */
package jchart.bundle;

import java.util.ListResourceBundle;

public class TickMarkPanelBundle_zh extends ListResourceBundle
{
	protected Object[][] getContents()
	{
		return contents;
	}

	private Object[][] contents = {
		{ "none","无" },  // None
		{ "outside","外部" },  // Outside
		{ "inside","内部" },  // Inside
		{ "cross","交叉" } // Cross
   };
}
