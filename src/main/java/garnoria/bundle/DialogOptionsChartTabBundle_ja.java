/*
 * Japanese strings for the chart options tab, which ResourceBundle.getBundle loads for a Japanese
 * locale and reads through getContents.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class DialogOptionsChartTabBundle_ja extends ListResourceBundle {

    protected Object[][] getContents() {
        return contents;
    }

    /**
     * All values are Strings, so getString serves every key; a key not listed here falls back to
     * the parent bundle.
     */
    private Object[][] contents = {
            {"activeChartLabel", "アクティブ　グラフ"},
            {"plotEmptyCellsAsLabel", "空白セルのプロット:"},
            {"chartTipsLabel", "グラフのヒント"},
            {"plotVisibleCellsOnlyCheckbox", "可視セルのみプロットする(P)"},
            {"chartSizeWithWindowFrameCheckbox", "ウィンドウの大きさに合わせてサイズを変更する(C)"},
            {"showNamesCheckbox", "名前を表示する(S)"},
            {"showValuesCheckbox", "値を表示する(H)"},
            {"notPlottedRadio", "プロットしない(空白を残す)(N)"},
            {"zeroRadio", "値0でプロットする"},
            {"interPolatedRadio", "補間してプロットする"}
    };
}
