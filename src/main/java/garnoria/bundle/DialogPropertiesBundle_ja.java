/*
 * Supplies Japanese labels for the file properties dialog keys.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class DialogPropertiesBundle_ja extends ListResourceBundle {
	protected Object[][] getContents() {
		return contents;
	}
	/**
	 * The comma after the last row is legal in a Java array initializer and adds no entry, so the
	 * table still holds seventeen pairs.
	 */
	private Object[][] contents = {
		{ "Title", "プロパティ" },
		{ "tabGeneral", "ファイルの概要" },
		{ "tabSummary", "ファイルの情報" },
		{ "borderProperties", "プロパティ" },
		{ "lbName", "ファイル名 : " },
		{ "lbType", "種類 : " },
		{ "lbLocation", "場所 : " },
		{ "lbSize", "サイズ : " },
		{ "borderDate", "作成日時" },
		{ "lbCreated", "更新日時 : " },
		{ "lbModified", "変更日時: : " },
		{ "lbTitle", "タイトル(T) : " },
		{ "lbAuthor", "作成者(A) : " },
		{ "lbComments", "コメント(C) : " },
		{ "btnOK", "OK" },
		{ "btnCancel", "キャンセル" },
		{ "btnHelp", "ヘルプ(H)" },
	};
}
