/*
 * Simplified Chinese labels for the alignment tab of the format cells dialog, read by key through
 * the ListResourceBundle lookup.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class DialogFormatCellsAlignmentTabBundle_zh extends ListResourceBundle 
{
	protected Object[][] getContents() 
	{
		return contents;
	}

	/**
	 * Four horizontal entries, set before contents so the table stores the array and not null.
	 */
	String[] horizontalLstArray = {"常规","靠左  (缩进) ","居中","靠右" };
	
	String[] verticalLstArray = {"靠上","居中","靠下" };
	
	private  Object[][] contents = {
			{ "horizontalLstArray", horizontalLstArray },
			{ "verticalLstArray", verticalLstArray },
			{ "textAlignmentLabel", "文本对齐" },
			{ "horizontalLabel", "水平对齐:" },
			{ "verticalLabel", "垂直对齐:" },
			{ "indentLabel", "缩进:" },
			{ "textControlLabel", "文本控制" },
			{ "wrapTextCheckBox", "自动换行" },
			{ "shrinkToFitCheckBox", "缩小字体填充" },
			{ "checkBoxCellMerge", "合并单元格" },
			{ "orientationPanel", "方向" },
			{ "degreesLabel", "度" },
	};

}
