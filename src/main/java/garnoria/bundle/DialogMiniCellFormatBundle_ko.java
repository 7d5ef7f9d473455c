/*
 * Supplies the Korean captions for the cell-format dialog under the same keys as the English
 * bundle. ResourceBundle.getBundle picks this class for Korean locales.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

/**
 * Provides resources for Korean locale.
 */
public class DialogMiniCellFormatBundle_ko extends ListResourceBundle {
	
	protected Object [] [] getContents(){
		return contents;
	}
	
	/**
	 * Keys are matched exactly, so each must keep the spelling the callers use.
	 */
	private Object [] [] contents =
	{
		{"title","셀 서식"},
		{"patternTab","채우기"},
		{"fontTab","글꼴"},
		{"borderTab","테두리"},

		{"buttonReset","지우기"},
		{"buttonNoneColor","색 없음"},
		{"noneLabel","없음"},
		{"outlineLabel","바깥쪽"},
		{"insideLabel","안쪽"},
		{"presetsLabel","미리 설정"},
		{"titledBorder1","미리 보기"},
		{"titledBorder2","선"},

		{"labelUnderLine","밑줄(U):"},
		{"labelColor","색(C):"},
		{"checkBoxStrike","취소선(K)"},

		{"buttonOK","확인"},
		{"buttonCancel","취소"},
		{"styleLabel","스타일:"},
		{"colorLabel","색:"}
	};
}
