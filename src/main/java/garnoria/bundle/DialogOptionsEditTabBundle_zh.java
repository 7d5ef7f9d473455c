/*
 * Chinese strings for the edit options tab for a zh locale. This bundle is also the fallback for
 * zh_TW lookups when no closer bundle has the key.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class DialogOptionsEditTabBundle_zh extends ListResourceBundle {

    protected Object[][] getContents() {
        return contents;
    }

    /**
     * The trailing comma adds no element, leaving four in Down, Right, Up, Left order; the array
     * precedes contents so it is set first.
     */
    String[] directionComboArray = {
            "向下",
            "向右",
            "向上",
            "向左",
    };

    /**
     * Fourteen rows, one of them array-valued.
     */
    private Object[][] contents = {
            {"direction", directionComboArray},
            {"iterationCheckBox", "反复操作(I)"},
            {"maximumIterationsLabel", "最多迭代次数(E)："},
            {"workBookOptionsLabel", "工作薄选项"},
            {"dateSystemCheckBox", "1904年日期系统"},
            {"EditSettingsLabel", "设置"},
            {"editDirectlyInCellCheckBox", "单元格内部直接编辑(E)"},
            {"allowCellDragAndDropCheckBox", "单元格拖放功能(D)"},
            {"alertBeforeOverwritingCellsCheckBox", "覆盖单元格内容前提出警告(A)"},
            {"moveSelectionAfterEnterCheckBox", "按 Enter 键后移动(M)"},
            {"fixedDecimalCheckBox", "小数位数(X)"},
            {"calculationLabel", "计算"},
            {"DirectionLabel", "方向:"},
            {"placesLabel", "Places :"},
    };
}
