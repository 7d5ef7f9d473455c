/*
 * Supplies Japanese texts for a fixed set of string keys: dialog captions, button labels, and the
 * error, warning and confirmation messages of spreadsheet operations such as pasting, sorting,
 * merging, outlining, data analysis and sheet protection. The class only fills the table;
 * ListResourceBundle does the lookups. On the first getString or getObject call,
 * ListResourceBundle calls getContents once and copies the rows into its own key map, and every
 * later lookup reads that map. Because the class name ends in _ja, ResourceBundle.getBundle can
 * choose it for a Japanese locale by its naming rule. Several texts contain \n, so a caller that
 * shows them gets a multi-line message.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

/**
 * 에러 다국어화.
 */
public class JErrorMessageBundle_ja extends ListResourceBundle {
	/**
	 * ListResourceBundle declares this method abstract, so every such bundle must supply it. The
	 * superclass calls it lazily when it first needs its lookup map, not from its constructor. By
	 * then the instance initializer has already assigned the contents field, so the array is never
	 * null when it is read.
	 */
	@Override
	protected Object[][] getContents() {
		// Returns the field's own array rather than a copy, so any caller that can reach this
		// protected method shares the same rows. Once ListResourceBundle has built its lookup map
		// from these rows, later edits to the array do not change what lookups return. The field
		// belongs to the instance, not the class, so each bundle object holds its own copy of the
		// table. To add a message, add a row to the contents array with a new key; a row whose key
		// already exists overrides the earlier text instead of adding a second entry.
		return contents;
	}	
	
	/**
	 * Each row is a {String key, Object value} pair. A key that is not a String fails with a
	 * ClassCastException, and a null key or value fails with a NullPointerException. Both errors
	 * surface on the first lookup, not at construction. If a key appears twice, the later row
	 * replaces the earlier one in the lookup map. This is harmless for the repeated
	 * FAILED_TO_OPEN_IMAGE and NOT_CREATE_OUTLINE rows, since each pair has identical text. A
	 * lookup for a key missing here falls through to the parent bundle, if one is found; otherwise
	 * getString throws MissingResourceException. Callers therefore rely on these exact key
	 * spellings, including CONTAINS_NON_MUMERIC_DATA.
	 */
	private Object[][] contents = {
		{"title", "メッセージ"},
		{"ok", "OK"},
		{"cancel", "キャンセル"},			
		{"okJP", "はい"},
		{"cancelJP", "いいえ"},		
		
		{"MULTIPLE_SELECTIONS", "複数の選択範囲に対してそのコマンドを使用することはできません。"},
		{"CANNOT_PASTE", "コピー領域と貼り付け領域の形が違うため、情報を貼り付けることができません。\n情報を貼り付けるには、次のいずれかの操作を行ってください。\n１つのセルをクリックし、貼り付けてください。\n貼り付け元の形を確かめ、適切な範囲を選択した後、貼り付けてください。"},
		{"CIRCULAR_REFERENCE", "この数式は計算できません。\n数式のセル参照は計算結果を参照(循環参照)しています。"},
		{"INDIRECT_CIRCULAR_REFERENCE", "この数式は計算できません。\n数式のセル参照は計算結果を参照(循環参照)しています。"},
		{"CANNOT_SHIFT", "データの消失を防ぐため、空白でないセルをワークシートの外にシフトすることはできません。\nデータを新しい位置に移動し、もう一度行ってください。"},
		{"OVERLAPPING_SELECTIONS", "重複する選択範囲に対して、そのコマンドを使用することはできません。"},
		{"CONTAIN_ENTIRE", "行全体または列全体と他のセルを含む選択範囲に対してそのコマンドは使用できません。\n行全体、列全体、または２つのセル範囲を選択し、再度実行してください。"},
		{"INVALID_NAME", "シートまたはグラフの名前が正しくありません。\n次のいずれかを行ってください。\n名前で入力できる文字は最大31字までです。シートの名前に次の文字が含まれていないことを確認します。\n：コロン(：)、円記号(￥)、スラッシュ(/)疑問符(？)、アスタリスク(*)、左角かっこ(」)「右かっこ右角かっこ(」)シートの名前が空白でないことを確認します。"},
		{"REFERENCE_IS_NOT_VALID", "参照が正しくありません。"},
		{"NOT_A_VALID_REFERENCE", "入力した文字列は参照名または定義名として正しくありません。"},
				
		{"ENTER_A_VALID_REFERENCE", "セル参照、または選択する範囲の名前を正しく入力してください。\n新しい名前を選択範囲として指定できます。\nまたは既存の参照/名前を入力して他の領域を選択することも可能です。"},
		{"ENTER_A_VALID_RANGE", "有効な範囲を入力してください。"},
		
		{"NAME_IS_NOT_VALID", "名前が正しくありません。"},
		{"CANNOT_RENAME_SHEET", "他のシートと同じ名前に変更することはできません。"},
		{"CANNOT_DELETE_SHEET", "ブックシートをすべて削除または非表示することができません。\n選択したシートを非表示、削除、または移動するには、まず新しいシートを挿入するか、\n非表示のシートを表示してください。"},
		{"CONTAIN_ERROR_IN_FORMULA", "数式にエラーがあります。"},
		{"UNKNOWN_SHEET_NAME", "シートの名前が分かりません。"},
		{"SELECTION_IS_NOT_VALID", "選択範囲が正しくありません。"},
		{"NO_CELLS", "該当するセルが見つかりません。"},
		{"REPLACE_FONT", "標準フォントの設定が変更されました。\n設定を有効にするにはExample Spreadsheetを再起動する必要があります。"},
		{"INVALID_NUMBER", "入力した数値は使用できません。整数を入力しください。"},
		{"ENTERED_TOO_FEW_ARGUMENTS", "入力引数が少なすぎます。"},
		{"ENTERED_TOO_MANY_ARGUMENTS", "入力引数が多すぎます。"},
		{"HELP_NOT_FOUND", "www.example-vendor.exampleでユーザー登録を行い、ウェブインストールをすると\nすべてのサービスをご利用できます。"},
		{"CANNOT_FIND_REFER_REPLACE", "変更する参照はありません。"},
		{"CANNOT_FIND_DATA", "検索条件に一致するデータが見つかりません。 指定した検索オプション、検索場所、書式を.確認して再度実行してください。"},
		{"CANNOT_FIND_MATCH", "現在のセルに一致するデータが見つかりません。"},
		{"CANNOT_FIND_LIST", "リストがありません。 リスト内のセルを一つ選択し、再度コマンドを実行してください。"},
		{"NO_FIND_LIST", "リストがありません。 リスト内のセルを一つ選択し、再度コマンドを実行してください。"},
		{"INVALID_SORT_REFERENCE", "並べ替えの参照が正しくありません。並べ替えるデータ内にあることと、[最優先されるキー]ボックスが空白でないことを\n確認してください。"},
		
		{"INVALID_NUMBER_2", "入力した数値は使用できません。実数を入力しください。"},
		{"CANNOT_CHANGE_ARRAYFORMULA", "配列の一部を変更することはできません。"},
		{"INVALID_FUNCTION", "有効な関数ではありません。"},
		{"CONTAINS_ONE_DATA", "入力範囲には1つ以上のデータが必要です。"},
		{"HAVING_TROUBLE_REFERENCE", "相関出力範囲が不正です。"},
		{"CONTAINS_NON_MUMERIC_DATA", "入力範囲に数値以外のデータがあります。"},
		{"CONTAINS_TWO_MORE_BLOCKS", "入力範囲は 2個以上の整列されたデータブロックを含まなければならないです"},
		{"EXISTING_DATA", "出力範囲にデータがあります。上書きする場合は 「OK」ボタンを押してください。"},
		{"EXTENDS_BOUNDS", "相関計算範囲がワークシートの範囲を超えています。"},
		{"MUSTBE_CONTINUOUS_REFERENCE", "相関入力範囲は連続している必要があります。"},
		{"MISSING_OUTPUT_RANGE", "相関出力範囲は連続している必要があります。"},
		{"MISSING_INPUT_RANGE", "出力範囲の指定が間違っています。"},
		{"AUTOFORMAT_ONE_CELL", "１個のセルだけが選択されているため、オートフォーマットを適用する範囲を決定できません。\nオートフォーマットを適用するセル範囲を選択し、再度[オートフォーマット]コマンドを実行してください。"},	

		{"CANNOT_MULTIPLE_SELECTION", "複数の選択範囲に対してそのコマンドを使用することはできません。\n１つの範囲を選択してもう一度実行してください。"},
		{"REFERENCE_ONE_CELL", "参照は１つのセルを指定してください。"},
		{"CONTAINS_FORMULA", "数式が入力されているセルを指定してください。"},
		{"CANNOT_FORMULA_AUDITING", "アクティブセルに数式が入力されていないか、または不正な参照を含む数式がないため、参照元をトレースできません。"},
		{"CONTAIN_FORMULA_ERROR", "アクティブセルにエラー値がありません。エラーをトレースできません。"},
		{"CANNOT_REPLACE_MERGE_CELL", "結合されたセルの一部分を変更することはできません。"},
		{"REPLACE_CELL_CONTENTS", "コピーまたは移動先のセルの内容を置き換えますか？"},
		{"UNMERGE_CELL", "この操作によって、いくつかの結合されたセルが解除されます。続行しますか。"},
		{"CONTAINS_SAME_ROWS", "個々の標本は同じ数の行を含まなければなりません。"},
		{"CONTAINS_FOUR_DATA", "入力範囲に４つ以上のデータが必要です。"},
		{"MUSTBE_TWO_POW", "入力範囲の数は ２の偶数乗でなければなりません。 例:2,4,6,8,16,32,128..."},
		{"REPLACE_LANGUAGE", "使用言語が変更されました。\n設定を有効にするにはExample Spreadsheetを再起動する必要があります。"},							

		{"REPLACE_FONT_DIALOG", "フォントが変更されました。\nジャバ基本フォントを使えば標準フォントは Monospaced に変わります。\n設定を有効にするにはExample Spreadsheetを再起動する必要があります。"},

		{"NOT_TEXT_IGNORE_CELL", "リストには、単純な文字列が入力されているセルだけが取り込まれます。"},
		{"SAME_SCENARIOS", "同じ名前のシナリオが既に存在します。"},
		{"INPUT_SCENARIONAME", "シナリオ名を入力してください。"},
		{"SET_REPLACE_CELL", "変更するセルを指定してください。"},
		{"MERGE_CELL_MULTIVALUE", "選択範囲には複数のデータがあります続行しますか？\n１つのセルとして結合すると、選択したセル範囲にある最も左上端にあるデータのみが保持されます。続行しますか？"},
		{"NO_PRINTERS", "プリンターが設置されていません。"},
		{"INVALID_COLUMN_WIDTH", "列の幅は０から８００までの範囲で指定してください。"},
		{"INVALID_ROW_HEIGHT", "行の高さは０から４００までの範囲で指定してください。"},
		{"FAILED_TO_OPEN_IMAGE", "イメージをインポートすることができません。"},
		{"NOT_CREATE_OUTLINE", "アウトラインを作成することができません。"},
		{"MUSTBE_BTW_TWO_NUMBERS", "数値は10から400までの範囲で指定してください。入力し直し、もう一度実行してください。"},
		{"PT_MUSTBE_CONTIGUOUS_RC", "印刷タイトルは、 連続した行全体または列全体でなければなりません。"},
		{"FAILED_TO_OPEN_IMAGE", "イメージをインポートすることができません。"},
		{"INVALID_IMAGE_FORMAT", "対応していないイメージフォーマットです"},
		{"NOT_EXIST_FILE", "ファイルが存在しません。"},
			
		{"USE_ONE_OR_MORE_OPTION", "基本統計量すべてのオプションをオフにすることはできません。"},
		{"CONDITIONAL_CELLFORMAT1", "条件付き書式には、OR演算、AND演算、配列定数は使用できません。"},
		{"CONDITIONAL_CELLFORMAT2", "数式条件付き書式でワークシートの領域を直接参照することはできません。次のいずれかを実行してください。\n単独のセルの参照に変更するか、またはワークシート関数による参照を使用してください。"},
		{"CONDITIONAL_CELLFORMAT3", "抽出条件、条件付き書式で、他のワークシートまたはブックへの参照は使用できません。"},
		{"CANNOT_FIND_VALUE", "最小値または最大値がありません。"},
			
		{"MERGE_ERROR", "この作業には、同じサイズの結合セルが必要です。"},				
		{"MERGE_ERROR2", "結合したセルの一部分を変更することはできません。"},				
		{"MERGE_ERROR3", "結合したセルがあるため、この作業はできません。"},				
		
		{"TPICTURE_SAVE_ERROR", "Tpicureのファイルが存在しません。Tpicureファイルが表示されない場合もあります。"},
		{"DA_RANDOM_NUMBER1", "パラメータの値を0 以外の数値で入力してください。"},
		{"DA_RANDOM_NUMBER2", "乱数発生二項分布の試行回数は1以上の整数で指定してください。"},
		{"DA_RANDOM_NUMBER3", "ポアソン分布の平均率には0より大きな値を指定してください。"},
		{"DA_RANDOM_NUMBER4", "パターン分布のステップには0以外の数値を入力してください。"},
		{"DA_RANDOM_NUMBER5", "パターン分布の数値の繰り返し回数を 1以上の整数で指定してください。"},
		{"DA_RANDOM_NUMBER6", "パターン分布の列の繰り返し回数を 1以上の整数で指定してください。"},
		{"DA_RANDOM_NUMBER7", "離散分布の値と確率は2列で指定してください。"},
		{"DA_RANDOM_NUMBER8", "離散確率の列の合計は1にならなければなりません。"},
		{"DA_ZTEST_TWO1", "変数１は0以上の数値に指定してください。"},
		{"DA_ZTEST_TWO2", "入力した数値は使用できません。整数や実数を入力してください。"},
		{"DA_ZTEST_TWO3", "変数１は0以上の数値に指定してください。"},

		{"ENTER_SCENARIO_NAME", "シナリオ名を入力してください。"},		
		
		{"INVALID_TEX", "参照が正しくありません。"},
		{"INVALID_COMPLEX", "入力範囲内の複素数が誤りました.\n複素数はxyi, x yj 形態で表記しなければならないです。"},
		{"CANNOT_FIND_WORKBOOK_INFO", "ワークブックの情報がありません。"},
		{"NOT_SUPPORT_EXCEL_FILE", "対応できないバージョンのExcelファイルです。"},
		{"NOT_CREATE_OUTLINE", "アウトラインを作成することができません。"},
		{"SHEET_PROTECTION", "変更しようとするセルまたはグラフは保護されているため、読取専用となっています。\n保護されているセルまたはグラフを変更するためには\n「シート保護の解除」コマンド([ツール]メニューの([保護]サブメニュー)を使用してください。\nパスワード入力が必要な場合もあります。"},		

		{"INVALID_PASSWORD", "入力したパスワードは間違っています。CapsLockキーがオフになっていることを確認し、大文字と小文字が正しく使われているかを確認してください。"},
		{"NOT_CREATE_GROUP_IN_SELECT_ALL", "全体選択の状態ではグループを作成することができません。"},
		{"HAS_NO_GROUP", "グループを解除することができません。アウトラインを作成するには、まず詳細行または列を選択してからグループ化してください。"},
		{"NOT_APPLY_ARRAY_ON_MERGE", "結合したセルには配列数式は有効ではありません。"},
		{"REMOVE_LIST_FOREVER", "リストを削除します。元に戻すことはできません。"},
		
		{"HAS_PREVIOUS_OUTLINE", "現在設定されているアウトラインを修正しますか？"},
		{"CANNOT_INSERT_COLUMN", "[オートフィルタ]のコマンドが実行中には列を挿入するか削除することができません。\n\n{[オートフィルタ](データ)メニュー[フィルタ]｝を解除後、もう一度列の挿入や削除を行ってください。"},
		{"NOT_CURRENT_SHEET", "作業中のシートに対する参照を指定してください。"},
		{"MUSTBE_BTW_TWO_NUMBERS2", "数は 1と(科) 255 の間にいなければならないです. この範囲中にある数をまた入力してください"},
		
		/* SUBTOTAL 합 행 삭제*/
		{"SUBTOTAL_DELETE_ERROR", "小計行全体が削除されます。"},
		{"INVALID_COL_RANGE", "列は 1 ～ 256 の数値で指定してください。もう一度入力してください。"},
		{"INVALID_ROW_RANGE", "行は 1 ～ 65536 の数値で指定してください。もう一度入力してください。"},
	};
}
