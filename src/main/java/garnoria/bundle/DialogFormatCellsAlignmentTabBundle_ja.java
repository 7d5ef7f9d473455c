/*
 * Japanese labels for the alignment tab of the format cells dialog, using the same keys as the
 * English bundle for this tab.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class DialogFormatCellsAlignmentTabBundle_ja extends ListResourceBundle 
{
	protected Object[][] getContents() 
	{
		return contents;
	}

	/**
	 * Four horizontal entries, the same count as in the English bundle; it must be declared before
	 * contents so the table does not get a null value.
	 */
	String[] horizontalLstArray = {"標準","左詰め(インデント)","中央揃え","右詰め(インデント)" };
	
	String[] verticalLstArray = {"上詰め","中央揃え","下詰め" };
	
	private  Object[][] contents = {
			{ "horizontalLstArray", horizontalLstArray },
			{ "verticalLstArray", verticalLstArray },
			{ "textAlignmentLabel", "文字の配置" },
			{ "horizontalLabel", "横位置:" },
			{ "verticalLabel", "縦位置:" },
			{ "indentLabel", "インデント:" },
			{ "textControlLabel", "文字の制御" },
			{ "wrapTextCheckBox", "折り返して全体を表示する" },
			{ "shrinkToFitCheckBox", "縮小して全体を表示する" },
			{ "checkBoxCellMerge", "セルを結合する" },
			{ "orientationPanel", "方向" },
			{ "degreesLabel", "度" },
	};

}
