/*
 * Supplies Traditional Chinese text for the data-label tab; for locale zh_TW, getBundle tries this
 * class before any zh bundle, so these strings take precedence.
 */
package jchart.bundle;

import java.util.ListResourceBundle;

public class DataLabelTabBundle_zh_TW extends ListResourceBundle {
    protected Object[][] getContents(){
        return contents;
    }

    private Object[][] contents ={
        {"dataLabel", "數據標籤"},
	{"none", "無"},
	{"showValue", "數值"},
	{"showPercent", "顯示百分比"},
	{"showLabel", "顯示標籤"},
	{"showLabelAndPercent", "顯示標籤及百分比"},
	{"showBubbleSizes", "顯示泡泡大小"},
	{"legendKeyNextToLabel", "在標籤旁顯示圖例"}
    };
 }
