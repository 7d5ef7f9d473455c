/*
 * English labels for the border tab of the format cells dialog, held as plain key/string pairs
 * that ListResourceBundle indexes on first lookup.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class DialogFormatCellsBorderTabBundle_en extends ListResourceBundle 
{
	protected Object[][] getContents() 
	{
		return contents;
	}

	private  Object[][] contents = 
		{
			{ "presetsLabel", "Presets" },
			{ "noneLabel", "None" },
			{ "outlineLabel", "Outline" },
			{ "insideLabel", "Inside" },
			{ "styleLabel", "Sytle:" },
			{ "colorLabel", "Color:" },
			{ "borderLabel", "Border" },
			{ "line", "Line" },
		};
}
