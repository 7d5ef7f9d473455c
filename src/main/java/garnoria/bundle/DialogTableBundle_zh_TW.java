/*
 * Supplies the Traditional Chinese labels for the table dialog, which ListResourceBundle reads as
 * key/text pairs through getContents.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

/**
 * 新增或編輯表格的對話方塊之資源檔(Traditional Chinese)
 */
public class DialogTableBundle_zh_TW extends ListResourceBundle {

    protected Object[][] getContents() {
        return contents;
    }

    private Object[][] contents = {
        {"Title", "運算列表"},
        {"rowLabel", "列變數儲存格:"},
        {"columnLabel", "欄變數儲存格:"},
        {"okBtn", "確定"},
        {"cancelBtn", "取消"},
        {"helpBtn", "說明(H)"}
    };
}
