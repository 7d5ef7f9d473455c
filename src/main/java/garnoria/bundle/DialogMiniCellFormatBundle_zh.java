/*
 * Supplies the Simplified Chinese captions for the cell-format dialog under the same keys as the
 * English bundle. getBundle uses it for Chinese locales with no closer match, such as zh_CN.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

/**
 * Provides resources for Simplified Chinese locale.
 */
public class DialogMiniCellFormatBundle_zh extends ListResourceBundle {
	
	protected Object [] [] getContents(){
		return contents;
	}
	
	/**
	 * This class is also the parent of the zh_TW bundle in the getBundle lookup chain.
	 */
	private Object [] [] contents =
	{
		{"title","单元格格式"},
		{"patternTab","图案"},
		{"fontTab","字体"},
		{"borderTab","边框"},

		{"buttonReset","删除"},
		{"buttonNoneColor","无颜色"},
		{"noneLabel","无"},
		{"outlineLabel","外边框"},
		{"insideLabel","内部"},
		{"presetsLabel","预置"},
		{"titledBorder1","预置"},
		{"titledBorder2","线条"},

		{"labelUnderLine","下划线(U):"},
		{"labelColor","颜色(C):"},
		{"checkBoxStrike","删除线(K)"},

		{"buttonOK","确定"},
		{"buttonCancel","取消"},
		{"styleLabel","样式:"},
		{"colorLabel","颜色:"}
	};
}
