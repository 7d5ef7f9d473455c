/*
 * Supplies Japanese strings for the chart-location step, using the same keys as the English
 * variant.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class DialogChartLocationBundle_ja extends ListResourceBundle {
    protected Object[][] getContents() {
        return contents;
    }
    /**
     * Each pair is a key and its text; a duplicate key would keep only one of its values.
     */
    private Object[][] contents = {
    {"title", "場所"},
    {"asNewSheet", "新しいシート"},
    {"asObjectIn", "オブジェクト"},
    {"ok", "OK"},
    {"cancel", "キャンセル"},
    {"back", "戻る"},
    {"next", "次へ"},
    {"finish", "完了"},

    };
}
