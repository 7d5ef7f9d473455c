/*
 * Japanese status texts under the same eighteen keys as the English bundle, served by getContents
 * to ResourceBundle lookups.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class StatusMessageBundle_ja extends ListResourceBundle {
    /**
     * Values are plain Strings, so getString works for each key, and a key absent from every
     * bundle in the chain makes getString throw MissingResourceException.
     */
    private Object contents[][]={
		{"ready",      "準備"},
		{"copycut",    "コピー先を選択し、<Enterキー>を押すか、[貼り付け] を選択します。"},
		{"none",       "なし"},
		{"average",    "平均"},
		{"count",      "個数"},
		{"countnums",  "数値個数"},
		{"max",        "最大値"},
		{"min",        "最小値"},
		{"sum",        "合計"},
		{"enter",      "入力"},
		{"edit",       "編集"},
		{"add",        "追加"},
		{"ext",        "拡張"},
		{"move",       "ドラックしてセルの内容を移動します。"},
		{"moveoption", "セルをドラッグ・アンド・ドロップしてください。貼り付けができます。"},
		{"fill",       "外側にドラックすると連続データを作成します。内側にドラックするとクリアします。"},
		{"filloption", "外側へドラックしてフィルオプションを表示します。内側へドラックしてクリアします。"},
		{"tObject",    "図形をクリック＆ドラッグすれば移動できます。"}
    };
    
      protected Object[][] getContents(){
      	return contents;
      }
}
