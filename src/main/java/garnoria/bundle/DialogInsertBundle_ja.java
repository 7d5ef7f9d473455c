/*
 * Japanese strings for the insert-cells dialog, under the same keys as the other locale tables,
 * including the insert-paste title under "Title2".
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class DialogInsertBundle_ja extends ListResourceBundle {
    protected Object[][] getContents() {
        return contents;
    }

    private Object[][] contents = {
        { "Title1", "セルの挿入" },
        { "Title2", "挿入貼り付け" },
        { "insertLabel", "挿入" },
        { "shiftCellsRightRadioBtn", "右方向にシフト" },
        { "shiftCellsDownRadioBtn", "下方向にシフト" },
        { "okBtn", "OK" },
        { "cancelBtn", "キャンセル" },
        { "help", "ヘルプ(H)" },
        { "entireRowRadioBtn", "行全体" },
        { "entireColumnRadioBtn", "列全体" }
    };
}
