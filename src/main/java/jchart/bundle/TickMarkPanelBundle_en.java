/*
 * Maps the four tick mark keys, none, outside, inside and cross, to English texts via getContents.
 */
package jchart.bundle;

import java.util.ListResourceBundle;

public class TickMarkPanelBundle_en extends ListResourceBundle
{
	protected Object[][] getContents()
	{
		return contents;
	}

	private Object[][] contents = {
		{ "none","None" },
		{ "outside","Outside" },
		{ "inside","Inside" },
		{ "cross","Cross" }
   };
}
