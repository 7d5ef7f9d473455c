/*
 * Simplified Chinese labels for the delete-cells dialog; the shift options name the cells that
 * move, the right-side cells left and the lower cells up.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class DialogDeleteBundle_zh extends ListResourceBundle {

    protected Object[][] getContents() {
        return contents;
    }
    private Object[][] contents = {
        {"Title", "删除"},
        {"okBtn", "确定"},
        {"cancelBtn", "取消"},
        {"help", "帮助(H)"},
        {"deleteLabel", "删除"},
        {"shiftCellsLeftRadioBtn", "右侧单元格左移"},
        {"shiftCellsUpRadioBtn", "下方单元格上移"},
        {"entireRowRadioBtn", "整行"},
        {"entireColumnRadioBtn", "整列"},
    };
}
