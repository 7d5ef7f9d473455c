/*
 * Supplies the Japanese captions for the cell-format dialog under the same nineteen keys as
 * DialogMiniCellFormatBundle_en, so each of those lookups finds a Japanese value.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

/**
 * Provides resources for Japanese locale.
 */
public class DialogMiniCellFormatBundle_ja extends ListResourceBundle {
	
	protected Object [] [] getContents(){
		return contents;
	}
	
	/**
	 * The (U), (C) and (K) suffixes are part of the values, and getString returns them unchanged.
	 */
	private Object [] [] contents =
	{
		{"title","セルの書式設定"},
		{"patternTab","塗りつぶし"},
		{"fontTab","フォント"},
		{"borderTab","罫線"},

		{"buttonReset","クリア"},
		{"buttonNoneColor","塗りつぶしなし"},
		{"noneLabel","なし"},
		{"outlineLabel","外側"},
		{"insideLabel","内側"},
		{"presetsLabel","プリセット"},
		{"titledBorder1","プレビュー"},
		{"titledBorder2","線"},

		{"labelUnderLine","下線(U):"},
		{"labelColor","色(C):"},
		{"checkBoxStrike","取り消し線(K)"},

		{"buttonOK","OK"},
		{"buttonCancel","キャンセル"},
		{"styleLabel","スタイル:"},
		{"colorLabel","色:"}
	};
}
