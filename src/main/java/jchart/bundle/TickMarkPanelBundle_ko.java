/*
 * Maps the four tick mark keys, none, outside, inside and cross, to Korean texts.
 */
package jchart.bundle;

import java.util.ListResourceBundle;

public class TickMarkPanelBundle_ko extends ListResourceBundle
{
	protected Object[][] getContents()
	{
		return contents;
	}

	private Object[][] contents = {
		{ "none","없음" },
		{ "outside","바깥쪽" },
		{ "inside","안쪽" },
		{ "cross","교차" }
   };
}
