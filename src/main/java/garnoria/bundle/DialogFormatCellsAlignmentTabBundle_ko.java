/*
 * Korean labels for the alignment tab of the format cells dialog; getContents returns the table
 * that ListResourceBundle reads on first use.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class DialogFormatCellsAlignmentTabBundle_ko extends ListResourceBundle 
{
	protected Object[][] getContents() 
	{
		return contents;
	}

	String[] horizontalLstArray = {"일반","왼쪽 (들여쓰기)","가운데","오른쪽" };
	
	/**
	 * Three vertical entries stored under "verticalLstArray"; both arrays sit above contents so
	 * they are already set when it is built.
	 */
	String[] verticalLstArray = {"위쪽","가운데","아래쪽" };
	
	private  Object[][] contents = {
			{ "horizontalLstArray", horizontalLstArray },
			{ "verticalLstArray", verticalLstArray },
			{ "textAlignmentLabel", "텍스트 맞춤" },
			{ "horizontalLabel", "가로:" },
			{ "verticalLabel", "세로:" },
			{ "indentLabel", "들여쓰기:" },
			{ "textControlLabel", "텍스트 조정" },
			{ "wrapTextCheckBox", "텍스트 줄 바꿈" },
			{ "shrinkToFitCheckBox", "셀에 맞춤" },
			{ "checkBoxCellMerge", "셀 병합" },
			{ "orientationPanel", "방향" },
			{ "degreesLabel", "도" },
	};

}
