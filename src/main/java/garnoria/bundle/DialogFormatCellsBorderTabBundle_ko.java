/*
 * Korean labels for the border tab of the format cells dialog; a lookup for a key not in this
 * table falls back to any parent bundle.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class DialogFormatCellsBorderTabBundle_ko extends ListResourceBundle 
{
	protected Object[][] getContents() 
	{
		return contents;
	}

	private  Object[][] contents = 
		{
			{ "presetsLabel", "미리 설정" },
			{ "noneLabel", "없음" },
			{ "outlineLabel", "외곽선" },
			{ "insideLabel", "안쪽" },
			{ "styleLabel", "스타일:" },
			{ "colorLabel", "색:" },
			{ "borderLabel", "테두리" },
			{ "line", "선" },
		};
}
