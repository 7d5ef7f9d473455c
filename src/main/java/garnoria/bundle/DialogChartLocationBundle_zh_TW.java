/*
 * Supplies Traditional Chinese strings for the chart-location step, selected by getBundle for the
 * zh_TW locale.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class DialogChartLocationBundle_zh_TW extends ListResourceBundle {
    protected Object[][] getContents() {
        return contents;
    }
    /**
     * Same eight keys as the other variants, so only the displayed text varies.
     */
    private Object[][] contents = {
    {"title", "圖表位置"},
    {"asNewSheet", "作為新工作表"},
    {"asObjectIn", "工作表中的物件"},
    {"ok", "確定"},
    {"cancel", "取消"},
    {"back", "上一步"},
    {"next", "下一步"},
    {"finish", "完成"},

    };
}
