/*
 * Traditional Chinese strings for the chart options tab, chosen by ResourceBundle.getBundle for
 * the zh_TW locale ahead of the zh bundle.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class DialogOptionsChartTabBundle_zh_TW extends ListResourceBundle {

    protected Object[][] getContents() {
        return contents;
    }

    /**
     * Any key missing from these rows is looked up next in the zh bundle, which is its parent.
     */
    private Object[][] contents = {
            {"activeChartLabel", "使用中圖表"},
            {"plotEmptyCellsAsLabel", "空白儲存格顯示方式:"},
            {"chartTipsLabel", "圖表秘訣"},
            {"plotVisibleCellsOnlyCheckbox", "只繪製可見儲存格(P)"},
            {"chartSizeWithWindowFrameCheckbox", "圖表大小隨視窗調整(C)"},
            {"showNamesCheckbox", "顯示名稱(S)"},
            {"showValuesCheckbox", "顯示值(H)"},
            {"notPlottedRadio", "留下空距不繪製(N)"},
            {"zeroRadio", "以零值代表"},
            {"interPolatedRadio", "以內插值取代"}
    };
}
