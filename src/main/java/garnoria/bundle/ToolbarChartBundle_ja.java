/*
 * Gives the Japanese values for toolbarChartItems as a String[] of nine labels, in the order used
 * by the other chart bundles.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class ToolbarChartBundle_ja extends ListResourceBundle{
    protected Object[][] getContents(){
        return contents;
    }
    static final String[] toolbarChartItems={
        "グラフ",
        "グラフ\u3000エリアの書式設定",
        "グラグの種類",
        "凡例",
        "データテーブル",
        "系列を行方向に整列",
        "系列を列方向に整列",
        "時計回りに回転",
        "反時計回りに回転"
    };
    private Object[][] contents=
    {
        {"toolbarChartItems",toolbarChartItems},
    };
}
