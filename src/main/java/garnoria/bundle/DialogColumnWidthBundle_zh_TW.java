/*
 * Supplies the strings for the column width dialog under the zh_TW locale, which ResourceBundle
 * tries before its zh parent.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class DialogColumnWidthBundle_zh_TW extends ListResourceBundle {
    protected Object[][] getContents() {
        return contents;
    }
    private Object[][] contents = {
        {"Title", "欄寬"},
        {"columnWidthLabel", "欄寬"},
        {"okBtn", "確定"},
        {"cancelBtn", "取消"},
        {"help", "說明(H)"}

    };
}
