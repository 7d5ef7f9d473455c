/*
 * Simplified Chinese labels for the border tab of the format cells dialog, returned as one fixed
 * table by getContents.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class DialogFormatCellsBorderTabBundle_zh extends ListResourceBundle 
{
	protected Object[][] getContents() 
	{
		return contents;
	}

	private  Object[][] contents = 
		{
			{ "presetsLabel", "预置" },
			{ "noneLabel", "无" },
			{ "outlineLabel", "外边框" },
			{ "insideLabel", "内部" },
			{ "styleLabel", "样式:" },
			{ "colorLabel", "颜色:" },
			{ "borderLabel", "边框" },
			{ "line", "线条" },
		};
}
