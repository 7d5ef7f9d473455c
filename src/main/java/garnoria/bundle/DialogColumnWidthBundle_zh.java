/*
 * Supplies Chinese strings for the column width dialog; ResourceBundle also falls back to this
 * bundle for keys missing from zh_TW.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class DialogColumnWidthBundle_zh extends ListResourceBundle {
    protected Object[][] getContents() {
        return contents;
    }
    private Object[][] contents = {
        {"Title", "列宽"},
        {"columnWidthLabel", "列宽:"},
        {"okBtn", "确定"},
        {"cancelBtn", "取消"},
        {"help", "帮助(H)"}

    };
}
