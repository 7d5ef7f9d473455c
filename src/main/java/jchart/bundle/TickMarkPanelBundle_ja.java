/*
 * Maps the four tick mark keys, none, outside, inside and cross, to Japanese texts.
 */
package jchart.bundle;

import java.util.ListResourceBundle;

public class TickMarkPanelBundle_ja extends ListResourceBundle
{
	protected Object[][] getContents()
	{
		return contents;
	}

	private Object[][] contents = {
		{ "none","なし" },
		{ "outside","外向き" },
		{ "inside","内向き" },
		{ "cross","交差" }
   };
}
