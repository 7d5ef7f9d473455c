/*
 * Supplies Japanese text for the display-options tab under the same 23 keys as the English table.
 * getContents returns the array that the ListResourceBundle base converts to its lookup map the
 * first time a key is requested.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class DialogOptionsTabBundle_ja extends ListResourceBundle {
	protected Object[][] getContents() {
		return contents;
	}

	/**
	 * Each parenthesized letter is kept in the returned string. The full-width spaces in
	 * windowOptionsLabel and CommentIndicatorRadio are U+3000, which String.trim leaves in place.
	 * Keys must stay identical to the other locales for fallback to work.
	 */
	private Object[][] contents = {
			{ "showLabel", "表示" }, 
			{ "commentsLabel", "コメント" }, 
			{ "objectsLabel", "オブジェクト" },
			{ "windowOptionsLabel", "ウィンドウ　オプション" }, 
			{ "colorLabel", "線の色(C):" }, 
			{ "formulaBarcheckbox", "数式バー(F)" }, 
			{ "statusBarcheckbox", "ステータスバー(S)" }, 
			{ "windowsInTaskbarcheckbox", "ウィンドウをタスクバーに表示(W)" }, 
			{ "pageBreakscheckbox", "改ページ(K)" }, 
			{ "rowcheckbox", "行列番号(E)" }, 
			{ "horizontalScrollBarcheckbox", "水平スクロールバー(T)" }, 
			{ "formulascheckbox", "数式(R)" }, 
			{ "outlineSymbolscheckbox", "アウトライン記号(O)" }, 
			{ "verticlaScrollBarcheckbox", "垂直スクロールバー(V)" }, 
			{ "gridlinescheckbox", "罫線(G)" }, 
			{ "zeroValuescheckbox", "ゼロ値(Z)" }, 
			{ "sheetTabscheckbox", "シート見出し(B)" },
			{ "commentNoneRadio", "なし(N)" }, 
			{ "commentIndicatorOnlyRadio", "コメントマークのみ(I)" }, 
			{ "CommentIndicatorRadio", "コメントとコメント　マーク(M)" }, 
			{ "objectsShowAllRadio", "すべて表示(A)" }, 
			{ "objectsShowPlaceholdersRadio", "オブジェクトフレーム表示(P)" }, 
			{ "objectsHideAllRadio", "すべて表示しない(H)" } };
}
