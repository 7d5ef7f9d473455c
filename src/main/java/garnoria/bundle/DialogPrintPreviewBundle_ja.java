/*
 * Supplies Japanese text for the print preview keys; the key set matches the English bundle's
 * thirteen keys, so each lookup is answered directly here.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class DialogPrintPreviewBundle_ja extends ListResourceBundle{
	protected Object[][] getContents() {
		return contents;
	}
	private Object[][] contents = {
		{"Title","印刷プレビュー "},
		{"nextBtn","次ページ(N)"},
		{"closeBtn","閉じる(C)"},
		{"setupBtn","設定(S)"},
		{"printBtn","印刷(T)..."},
		{"zoomBtn","拡大(Z)"},
		{"previousBtn","前のページ(P)"},
		{"marginsBtn","余白(M)"},
		{"helpBtn","ヘルプ(H)"},
		{"message","プレビュー: "},
		{"of"," ページ中央 "},
		{"page","ページの方向"},
		{"printError","印刷する領域が見つかりません."}
	};
}
