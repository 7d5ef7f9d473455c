/*
 * Japanese labels for the border tab of the format cells dialog, with the same eight keys as the
 * other border bundles.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class DialogFormatCellsBorderTabBundle_ja extends ListResourceBundle 
{
	protected Object[][] getContents() 
	{
		return contents;
	}

	private  Object[][] contents = 
		{
			{ "presetsLabel", "プリセット" },
			{ "noneLabel", "なし" },
			{ "outlineLabel", "外枠" },
			{ "insideLabel", "内側" },
			{ "styleLabel", "スタイル:" },
			{ "colorLabel", "色:" },
			{ "borderLabel", "罫線" },
			{ "line", "線" },
		};
}
