/*
 * Supplies the Korean strings for the column width dialog as key-value pairs that
 * ResourceBundle.getBundle selects for Korean locales.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class DialogColumnWidthBundle_ko extends ListResourceBundle {
    protected Object[][] getContents() {
        return contents;
    }
    private Object[][] contents = {
        {"Title", "열 너비"},
        {"columnWidthLabel", "열 너비:"},
        {"okBtn", "확인"},
        {"cancelBtn", "취소"},
        {"help", "도움말(H)"}

    };
}
