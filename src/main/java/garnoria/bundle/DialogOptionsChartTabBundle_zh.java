/*
 * Chinese strings for the chart options tab; ResourceBundle.getBundle loads this class for a zh
 * locale, and for zh_TW too when a key is missing there.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class DialogOptionsChartTabBundle_zh extends ListResourceBundle {

    protected Object[][] getContents() {
        return contents;
    }

    /**
     * Ten rows, each a key and a String value.
     */
    private Object[][] contents = {
            {"activeChartLabel", "当前图表"},
            {"plotEmptyCellsAsLabel", "空单元格的绘制方式为："},
            {"chartTipsLabel", "图表信息"},
            {"plotVisibleCellsOnlyCheckbox", "只绘制可见单元格数据(P)"},
            {"chartSizeWithWindowFrameCheckbox", "图表大小随窗口调整(C)"},
            {"showNamesCheckbox", "显示名称(S)"},
            {"showValuesCheckbox", "显示值(H)"},
            {"notPlottedRadio", "不绘制(留空距)(N)"},
            {"zeroRadio", "以零值代表"},
            {"interPolatedRadio", "以内插值替换"}
    };
}
