/*
 * Traditional Chinese labels for the border tab of the format cells dialog, chosen by getBundle
 * for the zh_TW locale before the zh bundle.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class DialogFormatCellsBorderTabBundle_zh_TW extends ListResourceBundle 
{
	protected Object[][] getContents() 
	{
		return contents;
	}

	private  Object[][] contents = 
		{
			{ "presetsLabel", "格式" },
			{ "noneLabel", "無" },
			{ "outlineLabel", "外框" },
			{ "insideLabel", "內線" },
			{ "styleLabel", "樣式:" },
			{ "colorLabel", "色彩:" },
			{ "borderLabel", "框線" },
			{ "line", "線條" },
		};
}
