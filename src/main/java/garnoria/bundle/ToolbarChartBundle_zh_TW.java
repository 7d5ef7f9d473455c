/*
 * Supplies the toolbarChartItems String[] of nine labels for the zh_TW locale, in the same order
 * as the other chart bundles.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class ToolbarChartBundle_zh_TW extends ListResourceBundle{
    protected Object[][] getContents(){
        return contents;
    }
    static final String[] toolbarChartItems={
        "图表对象",
        "图表区格式",
        "图表类型",
        "图例",
        "数据表",
        "按行",
        "按列",
        "向下斜排文字",
        "向上斜排文字"
    };
    private Object[][] contents=
    {
        {"toolbarChartItems",toolbarChartItems},
    };
}
