/*
 * Traditional Chinese labels for the alignment tab of the format cells dialog; besides the keys
 * shared with the other alignment bundles, its table also carries a "Protection" entry.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class DialogFormatCellsAlignmentTabBundle_zh_TW extends ListResourceBundle 
{
	protected Object[][] getContents() 
	{
		return contents;
	}

	/**
	 * Four horizontal and, below, three vertical entries; declared before contents so the table
	 * picks up these arrays.
	 */
	String[] horizontalLstArray = {"通用格式","向左(縮排)","置中對齊","向右(縮排)" };
	
	String[] verticalLstArray = {"靠上","置中對齊","靠下" };
	
	private  Object[][] contents = {
			{ "horizontalLstArray", horizontalLstArray },
			{ "verticalLstArray", verticalLstArray },
			{ "textAlignmentLabel", "文字對齊方式" },
			{ "horizontalLabel", "水平:" },
			{ "verticalLabel", "垂直:" },
			{ "indentLabel", "縮排:" },
			{ "textControlLabel", "文字控制" },
			{ "wrapTextCheckBox", "自動換列" },
			{ "shrinkToFitCheckBox", "縮小字型以適合欄寬" },
			{ "checkBoxCellMerge", "合併儲存格" },
			{ "orientationPanel", "方向" },
			{ "Protection", "保護" },
			{ "degreesLabel", "度" },
	};

}
