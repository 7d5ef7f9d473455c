/*
 * Korean strings for the chart options tab, loaded by ResourceBundle.getBundle for a Korean locale
 * and read as key/value rows through getContents.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class DialogOptionsChartTabBundle_ko extends ListResourceBundle {

    protected Object[][] getContents() {
        return contents;
    }

    /**
     * Keys are case-sensitive and must match the names the other locales use, such as
     * activeChartLabel.
     */
    private Object[][] contents = {
            {"activeChartLabel", "현재 차트"},
            {"plotEmptyCellsAsLabel", "빈 셀 처리:"},
            {"chartTipsLabel", "차트 칩"},
            {"plotVisibleCellsOnlyCheckbox", "화면에 표시된 셀만 그림(P)"},
            {"chartSizeWithWindowFrameCheckbox", "창 프레임에 따라 차트 크기 변경(C)"},
            {"showNamesCheckbox", "이름 표시(S)"},
            {"showValuesCheckbox", "값 표시(H)"},
            {"notPlottedRadio", "그리지 않음(빈 채로 둠)(N)"},
            {"zeroRadio", "0으로 처리"},
            {"interPolatedRadio", "선으로 처리"}
    };
}
