/*
 * Supplies Japanese text for the column-width dialog, using the same keys as the English variant.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class DialogColumnWidthBundle_ja extends ListResourceBundle {
    protected Object[][] getContents() {
        return contents;
    }

    /**
     * A key missing here would be looked up in a parent bundle instead.
     */
    private Object[][] contents = {
    {"Title", "列の幅"},
    {"columnWidthLabel","列の幅:"},
    {"okBtn", "OK"},
    {"cancelBtn", "キャンセル"},
    {"help", "ヘルプ(H)"},
    };
}
