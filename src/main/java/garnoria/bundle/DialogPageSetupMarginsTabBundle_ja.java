/*
 * Supplies the Japanese margins tab strings, which a caller selects by locale through
 * ResourceBundle.getBundle.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class DialogPageSetupMarginsTabBundle_ja extends ListResourceBundle{

	protected Object[][] getContents() {
		return contents;
	}
	
	/**
	 * The keys must stay identical to the other margins bundles, because only the values change
	 * between locales and code looks them up by key.
	 */
	private Object[][] contents = {
		{"topLabel", "上:"},
		{"headerLabel", "ヘッダー"},
		{"leftLabel", "左:"},
		{"rightLabel", "右:"},
		{"bottomLabel", "下:"},
		{"footerLabel", "フッター"},
		{"printBtn", "印刷..."},
		{"printPreviewBtn", "印刷プレビュー"},
		{"centerOnPageLabel", "ページ中央"},
		{"horizontallyCheckBox", "水平"},
		{"verticallyCheckBox", "垂直"},
		{"auto", "自動"},
		{"message", "入力した数値は使用できません。整数または実数をを入力してください。"},
		{"margin", "余白"},
		{"fromedge", "シートの末尾"},
		{"preview", "印刷プレビュー"}
	};
}
