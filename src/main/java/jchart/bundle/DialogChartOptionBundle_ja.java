/*
 * Holds the Japanese text for the chart options dialog under the same keys as the other chart
 * option bundles, so ResourceBundle.getBundle can swap languages by locale alone. The keys cover
 * the two window titles, the axis title fields, the axis and gridline check boxes, the legend and
 * data table toggles, and the two buttons.
 */
package jchart.bundle;

import java.util.ListResourceBundle;

public class DialogChartOptionBundle_ja extends ListResourceBundle {
    /**
     * ListResourceBundle reads this table once per instance to build the map that answers
     * getString.
     */
    protected Object[][] getContents() {
        return contents;
    }

    private Object[][] contents = {
            { "title1", "チャートオプション" },
            { "title2", "チャートウィザードー 3/4 グラフオプション" },
            { "chartTitle", "グラフタイトル:" },
            { "xAxisTitle", "X/項目軸:" },
            { "yAxisTitle", "Y/数値軸:" },
            { "secondXTitle", "X/第２項目軸:" },
            { "secondYTitle", "Y/第２項目軸:" },
            { "primaryAxis", "主軸(下/左側）" },
            { "checkXAxis", "X/項目軸" },
            { "auto", "自動" },
            { "category", "項目" },
            { "timeScale", "時系列" },
            { "checkYAxis", "Y/数値軸" },
            { "checkZAxis", "Z/数値軸" },
            { "gridXAxis", "X/項目軸" },
            { "gridYAxis", "Y/数値軸" },
            { "xMajorGrid", "目盛線" },
            { "xMinorGrid", "補助目盛線" },
            { "yMajorGrid", "目盛線" },
            { "yMinorGrid", "補助目盛線" },
            { "showLegend", "凡例を表示する" },
            { "hasDataTable", "データ テーブルを表示する" },
            { "labelLegendKey", "凡例マーカーを表示する" },
            { "ok", "OK" },
            { "cancel", "キャンセル" } };
}
