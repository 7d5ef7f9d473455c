/*
 * Japanese labels for the delete-cells dialog, under the same nine keys as the English class.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class DialogDeleteBundle_ja extends ListResourceBundle {

    protected Object[][] getContents() {
        return contents;
    }
    /**
     * The four radio-button keys keep the English order: shift left, shift up, entire row, entire
     * column.
     */
    private Object[][] contents = {
        {"Title", "削除"},
        {"okBtn", "OK"},
        {"cancelBtn", "キャンセル"},
        {"help", "ヘルプ(H)"},
        {"deleteLabel", "削除"},
        {"shiftCellsLeftRadioBtn", "左方向にシフト"},
        {"shiftCellsUpRadioBtn", "上方向にシフト"},
        {"entireRowRadioBtn", "行全体"},
        {"entireColumnRadioBtn", "列全体"},};
}
