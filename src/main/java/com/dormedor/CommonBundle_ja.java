/*
 * Supplies the Japanese texts for the same keys as the other language bundles, chosen by
 * ResourceBundle.getBundle from the _ja suffix. Help, preview and apply button labels end in a
 * mnemonic letter in parentheses, such as (H) for help, and the long sheet messages use \n to
 * split lines and bullet characters to set off each naming rule.
 */
package com.dormedor;

import java.util.ListResourceBundle;

/**
 * ResourceBundle for Common_ja
 */
public class CommonBundle_ja extends ListResourceBundle
{
	// Language-extended
	protected Object[][] getContents()
	{
		// Read once by ListResourceBundle to build its lookup map; a key not listed here is looked
		// up in the parent bundle before MissingResourceException is thrown.
		return contents;
	}


	
	// Content
	private Object[][] contents =
	{
		{ "title", "メッセージ" },
		{ "btnOk", "OK" },
		{ "btnCancel", "キャンセル" },
		{ "btnHelp", "ヘルプ(H)" },
		{ "btnClose", "閉じる" },
		{ "btnPreview", "プレビュー(P)" },
		{ "btnApplyToAll", "すべてに適用(T)" },
		{ "btnApply", "適用(A)" },

		// Login & communication
		{ "connectFail", "接続に失敗しました。" },
		{ "loginCancel", "ログイン取消し" },
		{ "loginFail", "ログイン失敗" },
		{ "cannotFindServer", "サーバーが見つかりません。" },
		{ "cannotConnectServer", "サーバーに接続できません。" },
		
		// Toolbar
		{ "save", "保存" },
		{ "saveToServer", "サーバーに保存" },
		{ "open", "開く" },
		{ "openFromServer", "サーバーから開く" },
		
		// Error
		{ "notFindConfiguration", "構成要素が見つかりません。" },
		{ "fileReadFailed", "ファイルを開けません。" },
		
		// Text message
		{ "oneOrMoreSheet"  , "文書には画面に表示されているシートが少なくとも一つ以上なければなりません。\n選択したシートを削除、移動、非表示にするためには新しいシートを挿入するか、非表示の設定を解除してください。" },
		{ "cannotDeleteSheet"  , "選択したシートにデータがあります。一度削除すると元に戻すことはできません。\n選択したシートを削除する場合は[OK]をクリックしてください。削除しない場合は[キャンセル]をクリックしてください。" },
		{ "sheetName" , "シートの名前を他ののシートと同じ名前に変更することはできません。" },
		{ "wrongName" , "シートまたはグラフの名前が正しくありません。次のいずれかを行ってください。\n•で入力できる文字は最大31字までです。\n•シート名前に / ? * [ ]などの文字が含まれていないことを確認してください。\n‣シートの名前が空白でないことを確認してください。" },
		{ "dlgColorTitle", "色" },
		{ "toolbarHide", "非表示" },
		
		// Message
		{ "imgFilterWmf", "WMF ファイル (*.wmf)" },
		{ "imgFilterAll", "すべての図 (*.gif, *.jpg, *.jpeg, *.bmp *.png)" },
		{ "imgFilterAllWithWmf", "すべての図 (*.gif, *.jpg, *.jpeg, *.bmp *.png *.wmf)" },
		{ "insertPicture", "図の挿入" },
	};
}
