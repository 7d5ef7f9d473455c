/*
 * Supplies Japanese data-label option texts, looked up by key after getBundle picks this class for
 * a ja locale.
 */
package jchart.bundle;

import java.util.ListResourceBundle;

public class DataLabelPanelBundle_ja extends ListResourceBundle {
    protected Object[][] getContents() {
        return contents;
    }

    /**
     * Rows are key then text. A null in either makes the first lookup throw NullPointerException.
     */
    private Object[][] contents = {
        { "dataLabel", "データラベル"},
        { "none", "なし"},
        { "showValue", "値"},
        { "showPercent", "パーセンテージ"},
        { "showLabel", "ラベル表示"},
        { "showLabelAndPercent", "ラベルとパーセンテージ"},
		{ "showBubbleSizes", "バブルサイズ"},
		{ "legendKeyNextToLabel", "凡例マーカー"}
    };
  
}
