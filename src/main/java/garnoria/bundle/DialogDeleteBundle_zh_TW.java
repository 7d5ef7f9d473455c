/*
 * Traditional Chinese labels for the delete-cells dialog, tried before the zh class for a zh_TW
 * locale.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class DialogDeleteBundle_zh_TW extends ListResourceBundle {

    protected Object[][] getContents() {
        return contents;
    }
    /**
     * The text 整列 is the row label here but the column label in the zh class, so copy values
     * between locales by key, not by text.
     */
    private Object[][] contents = {
        {"Title", "刪除"},
        {"okBtn", "確定"},
        {"cancelBtn", "取消"},
        {"help", "說明(H)"},
        {"deleteLabel", "刪除"},
        {"shiftCellsLeftRadioBtn", "右側儲存格左移"},
        {"shiftCellsUpRadioBtn", "下方儲存格上移"},
        {"entireRowRadioBtn", "整列"},
        {"entireColumnRadioBtn", "整欄"},
    };
}
