/*
 * Holds Japanese text for the advanced filter dialog under the same keys as the other locales. If
 * a key were missing here, lookup would fall to a parent bundle or throw MissingResourceException.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class DialogAdvanceFilterBundle_ja extends ListResourceBundle {

	public DialogAdvanceFilterBundle_ja() {
	}

	/**
	 * These range labels end with a colon, where the other locales end theirs with a parenthesized
	 * letter.
	 */
	private Object[][] contents = {
			{ "buttonCancel", "キャンセル" },
			{ "buttonOK", "OK" },
			{ "labelResult", "抽出先" },
			{ "rButtonFilter", "選択範囲(F)"},
			{ "rButtonCopy", "指定した範囲(O)" },

			{ "labelData", "リスト範囲:" },
			{ "labelCondition", "検索条件範囲:" },
			{ "labelTarget", "抽出先:" },
			{ "checkBoxRecord", "重複するレコードは無視する(R) "},

			{ "referenceError1", "参照が正しくありません。"},
			{ "referenceError2", "データベースやリスト範囲が正しくありません。" },
			{ "referenceError3", "条件範囲が正しくありません。" },
			{ "referenceError4", "抽出範囲が正しくありません。" },

			{ "cannotcopy", "抽出データを作業中のシート以外へコピーすることができません。" },

			{ "title", "フィルタオプションの設定" }, 
			{ "help", "ヘルプ(H)" }, };

	protected Object[][] getContents() {
		return contents;
	}
}
