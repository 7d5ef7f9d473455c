/*
 * Supplies Simplified Chinese strings for the chart-location step under the shared key set.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class DialogChartLocationBundle_zh extends ListResourceBundle {
    protected Object[][] getContents() {
        return contents;
    }
    /**
     * A key missing here falls back to the parent bundle chain rather than failing immediately.
     */
    private Object[][] contents = {
    {"title", "图表位置"},
    {"asNewSheet", "作为新工作表插入"},
    {"asObjectIn", "作为其中的对象插入"},
    {"ok", "确定"},
    {"cancel", "取消"},
    {"back", "上一步"},
    {"next", "下一步"},
    {"finish", "完成"},

    };
}
