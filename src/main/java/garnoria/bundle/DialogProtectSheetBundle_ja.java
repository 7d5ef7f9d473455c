/*
 * Supplies Japanese text for the sheet protection dialog keys: the same fifteen keys as the
 * English bundle, in a different order.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class DialogProtectSheetBundle_ja extends ListResourceBundle {
	protected Object[][] getContents() {
		return contents;
	}
	/**
	 * Row order is free because lookup goes by key; the warning value holds one "\n" line break.
	 */
	private Object[][] contents = {
		{ "title", "シートの保護" },
		{ "title2", "パスワードの設定" },
		{ "ok", "OK" },
		{ "cancel", "キャンセル" },
		{ "help", "ヘルプ(H)" },
		{ "contents", "データ(C)" },
		{ "objects", "オブジェクト(O)" },
		{ "scenarios", "シナリオ(S)" },
		{ "protections", "保護対象" },
		{ "password", "パスワード(省略可):"},
		{ "confirmPassword", "パスワードの確認" },
		{"retypePassword", "パスワードをもう一度入力してください(R)" },
		{ "warning", "パスワードをもう一度入力してください\n注意：パスワードを忘れると元に戻せません。パスワード、及び対応するブックとシート名を一覧にして、安全な場所に保管することをお勧めします。パスワードは他人に知られないように注意してください。"},
		{ "unProtectSheet", "シート保護の解除" },
		{ "password2", "パスワード(P):" }
	};
}
