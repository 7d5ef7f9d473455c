/*
 * Supplies the Traditional Chinese texts for a series order label and its move up and move down
 * buttons.
 */
package jchart.bundle;

import java.util.ListResourceBundle;

public class SeriesOrderTabBundle_zh_TW extends ListResourceBundle
{
	protected Object[][] getContents()
	{
		return contents;
	}

	private Object[][] contents = {
		{ "seriesOrder","系列次序:" },  // "Series order:"
		{ "moveUp","上移" }, // "Move Up"
		{ "moveDown","下移" }, // "Move Down"
    }; 
}
