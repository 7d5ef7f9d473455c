/*
 * Maps the four tick label position keys, none, high, low and nextToAxis, to Japanese texts; each
 * entry carries its English meaning.
 */
package jchart.bundle;

import java.util.ListResourceBundle;

public class TickLabelPositionPanelBundle_ja extends ListResourceBundle
{
	protected Object[][] getContents()
	{
		return contents;
	}

	private Object[][] contents = {
		{ "none","なし" }, // None
		{ "high","上端/右端" }, // High
		{ "low","下端/左端" }, // Low
		{ "nextToAxis","軸の下/左" } // Next to axis
   }; 
}
