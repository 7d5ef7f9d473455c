/*
 * Supplies Japanese data-label texts for a separate bundle family. Its keys and values match
 * DataLabelPanelBundle_ja entry for entry, so editing only one of the two leaves them out of step.
 */
package jchart.bundle;

import java.util.ListResourceBundle;

public class DataLabelTabBundle_ja extends ListResourceBundle {
    protected Object[][] getContents() {
        return contents;
    }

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
