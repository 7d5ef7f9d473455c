/*
 * Holds the Japanese text for a chart wizard's source-data step. That covers tab names, range and
 * series labels, button captions, and two longer messages. ResourceBundle.getBundle selects this
 * class by its _ja suffix, and callers then read each string by key.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class DialogSourceDataBundle_ja extends ListResourceBundle {
    @Override
    protected Object[][] getContents() {
        // Returns the array itself. ListResourceBundle calls this on the first lookup and builds
        // its own key map from the rows.
        return contents;
    }

    /**
     * Key and text rows. Line breaks and leading spaces inside a value, as in toCreateAChart or
     * add, are part of the text shown.
     */
    private Object[][] contents = {
            { "title", "元のデータ" },
            { "processtitle", "グラフ ウィザード - 2/3-グラフの元のデータ" },            
            { "tabName1", "データ範囲" },
            { "tabName2", "系列" },
            { "dataRange", "データ範囲 :" },
            { "seriesIn", "系列 :" },
            { "row", "行" },
            { "column", "列" },
            { "series", "系列:" },
            { "name", "名前:" },
            { "value", "値:" },
            { "categoryLabels", "項目軸ラベルに使用:" },
            { "ok", "OK" },
            { "cancel", "キャンセル" },
            { "help", "ヘルプ(H)" },
            { "back", "戻る" },
            { "next", "次へ" },
            { "finish", "完了" },
            { "add", " 追加" },
            { "remove", " 削除" },
            { "toCreateAChart", "\n\n\n  グラフを作成するには、[データ範囲］ポックスをクリックし、\n  ワークシートからグラフにするデータとラベルを含むセル \n  範囲を選択してください｡" },
            { "cannotDisplay", "データ範囲が複雑なため、表示することができません。データ範囲を再度選択すると系列パネルにある系列がすべて変わります." }
    };

}
