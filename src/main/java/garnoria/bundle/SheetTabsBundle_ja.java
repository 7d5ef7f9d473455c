/*
 * Japanese sheet-tab labels under the same eleven keys as the English bundle, fetched with
 * getString through getContents.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

/**
 * SheetTab用のローカライズされたリソースです。
 */
public class SheetTabsBundle_ja extends ListResourceBundle {

	/**
	 * Keys are case-sensitive, so callers must ask for "moveOrCopy" and "selectAll" exactly as
	 * written.
	 */
	private Object contents[][]={
		{"insert",        "挿入(I)"},
		{"delete",        "削除(D)"},
		{"rename",        "名前を置き換える(R)"},
		{"moveOrCopy",    "移動/コピー(M)"},
		{"selectAll",     "すべて選択(S)"},
		{"tabColor",      "タブの色(T)"},
		{"noColor",       "色なし"},
		{"hide",          "表示しない"},
		{"undoGroup",     "グループを解除"},
		{"insertSheet",   "シートの追加"},
		{"deleteSheet",   "シートの削除"}
	};

	protected Object[][] getContents(){
		return contents;
	}
}
