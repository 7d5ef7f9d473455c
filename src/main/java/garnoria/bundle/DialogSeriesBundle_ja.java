/*
 * Supplies the Japanese text for the series dialog under the same twenty keys as the English
 * table.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

/**
 * 日语
 */
public class DialogSeriesBundle_ja extends ListResourceBundle {

    @Override
    protected Object[][] getContents() {
        return contents;
    }
    /**
     * Most values end in a bracketed letter such as (T) or (S), which is stored as part of the
     * displayed text itself.
     */
    private Object[][] contents = {

        {"titledBorder1", "範囲"},
        {"titledBorder2", "種類"},
        {"titledBorder3", "増加単位"},
        {"trendCheckBox", "データ予測(T)"},
        {"stepLabel", "増分値(S):"},
        {"stopLabel", "停止値(O):"},
        {"rowsRadioBtn", "行(R)"},
        {"colRadioBtn", "列(C)"},
        {"linearRadioBtn", "加算(L)"},
        {"growthRadioBtn", "乗算(G)"},
        {"dateRadioBtn", "日付(D)"},
        {"autoFillRadioBtn", "オートフィル(F)"},
        {"dayRadioBtn", "日"},
        {"weekdayRadioBtn", "週日"},
        {"monthRadioBtn", "月"},
        {"yearRadioBtn", "年"},
        {"title", "連続データ"},
        {"okBtn", "OK"},
        {"cancelBtn", "キャンセル"},
        {"helpBtn", "ヘルプ(H)"}
    };
}
