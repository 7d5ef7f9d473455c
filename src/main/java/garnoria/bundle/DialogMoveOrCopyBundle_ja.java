/*
 * Supplies the Japanese text for the sheet move-or-copy dialog under the same keys as the English
 * bundle.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

/**
* Provides resources for Japanese locale.
*/
public class DialogMoveOrCopyBundle_ja extends ListResourceBundle {
	
	protected Object [] [] getContents(){
		return contents;
	}
	
	/**
	 * The key Title starts with a capital letter, and lookups are case-sensitive.
	 */
	private Object [] [] contents =
	{
		{"Title", "シートの移動またはコピー"},

		{"selectSheetLabel", "選択したシートを移動します。"},
		{"nextSheetLabel", "挿入先:"},

		{"copyCheckBox", "コピーを作成する"},

		{"okBtn", "OK"},
		{"cancelBtn", "キャンセル"},
		{"help", "ヘルプ(H)"},

		{"endMove", "(末尾へ移動)"},
	};
}
