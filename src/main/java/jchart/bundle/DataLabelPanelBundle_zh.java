/*
 * Supplies zh data-label option texts under the same eight keys as DataLabelPanelBundle_ja, so
 * callers can use one key list for both.
 */
package jchart.bundle;

import java.util.ListResourceBundle;

public class DataLabelPanelBundle_zh extends ListResourceBundle {
    protected Object[][] getContents() {
        return contents;
    }

    /**
     * Rows are key then text, and their order has no effect on lookup.
     */
    private Object[][] contents = {
        { "dataLabel", "数据标志"},
        { "none", "无"},
        { "showValue", "显示值"},
        { "showPercent", "显示百分比"},
        { "showLabel", "显示数据标志"},
        { "showLabelAndPercent", "同时显示百分比及数据标志"},
		{ "showBubbleSizes", "显示气泡大小"},
		{ "legendKeyNextToLabel", "数据标志旁附图例项标识"}
    };
}
