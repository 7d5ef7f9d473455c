/*
 * Supplies the Japanese text for the same filter dialog. It uses the same keys as the English
 * table but has no "title" entry, so a "title" lookup on this bundle is resolved through the
 * ResourceBundle parent chain, or fails with MissingResourceException if nothing supplies it.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class FilterBundle_ja extends ListResourceBundle {
	/**
	 * Uses the same thirteen positions as the English conditionString: a blank first, then the
	 * comparison and text-match conditions written as Japanese suffixes.
	 */
	private String[] conditionString = new String[] { "", "と等しい", "と等しくない",
			"より大きい", "以上", "より小さい", "以下", "で始まる", "で始まらない", "で終わる", "で終わらない",
			"を含む", "を含まない" };

	private String[] directionString = new String[] {
			"上位", "下位" };

	private String[] itemString = new String[] { "項目",
			"百分率" };

	private String[] menuItemString = new String[] {
			"全てを表示", "トップテン...", "ユーザ設定...", "ピルドの値がある", "ピルドの値がない" };

	protected Object[][] getContents() {
		return contents;
	}

	/**
	 * Must come after the array fields because instance fields initialize in textual order.
	 * Otherwise the array entries would be null when ListResourceBundle loads the table.
	 */
	private Object[][] contents = {
			{ "conditionString", conditionString },
			{
					"labelInfo1",
					"? を使って、任意の1文字を表すことができます." },
			{
					"labelInfo2",
					"* を使って、任意の文字列を表すことができます." },
			{ "and", "そして(A)" }, { "or", "または(O)" },
			{ "okBtn", "OK" }, { "cancelBtn", "キャンセル" },
			{ "help", "ヘルプ(H)" },
			{ "condition", "探す条件" },
			{ "directionString", directionString },
			{"itemString", itemString},
			{"top10Title", "トップテン オートフィルタ"},
			{"transelation", "\u8b8a\u74b0" },
			{"show","表示"},
			{"searchOption", "探す条件"},
			{ "menuItemString", menuItemString },
			{"missingFieldName", "抽出した範囲にはフィールド名がないか、またはフィールド名の誤りです。"},
			{"belowRangeRemove", "対象範囲のデータが失われることもあります。続行しますか。"},
			{"parseError", "構文分析行にエラーがあります。"},
			{"notFoundLabel","列見出しを含むリストまたは選択範囲の行を特定できません。このコマンドを実行するには、それらを特定する必要があります。\n" +
				"1) 選択範囲またはリストの先頭行を、データとしてではなく、見出しとして使用する場合は、[OK]をクリックします。\n" +
				"2) 列見出しを作成するには、[キャンセル]をクリックし、データの各列の先頭のセルに見出しの文字列を入力します。"}
			};
	};
