/*
 * Supplies the Traditional Chinese captions for the cell-format dialog under the same keys as the
 * English bundle. getBundle chooses this class for the zh_TW locale.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

/**
 * Provides resources for Traditional Chinese locale.
 */
public class DialogMiniCellFormatBundle_zh_TW extends ListResourceBundle {
	
	protected Object [] [] getContents(){
		return contents;
	}
	
	/**
	 * All nineteen keys are defined here, so lookups of them stop at this bundle instead of
	 * reaching DialogMiniCellFormatBundle_zh.
	 */
	private Object [] [] contents =
	{
		{"title","儲存格格式"},
		{"patternTab","填滿"},
		{"fontTab","字型"},
		{"borderTab","外框"},

		{"buttonReset","刪除"},
		{"buttonNoneColor","無色彩"},
		{"noneLabel","無"},
		{"outlineLabel","外框"},
		{"insideLabel","內線"},
		{"presetsLabel","格式"},
		{"titledBorder1","預覽"},
		{"titledBorder2","線條"},

		{"labelUnderLine","底線(U):"},
		{"labelColor","色彩(C):"},
		{"checkBoxStrike","刪除線(K)"},

		{"buttonOK","確定"},
		{"buttonCancel","取消"},
		{"styleLabel","樣式:"},
		{"colorLabel","色彩:"}
	};
}
