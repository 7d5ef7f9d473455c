/*
 * Traditional Chinese labels for the define-name dialog; a key missing here would fall back to
 * DialogDefineNamesBundle_zh as parent.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class DialogDefineNamesBundle_zh_TW extends ListResourceBundle {

    protected Object[][] getContents() {
        return contents;
    }
    /**
     * These are the same eight keys as the zh class, so no lookup here depends on that fallback.
     */
    private Object[][] contents = {
        {"Title", "定義名稱"},
        {"labelReference", "參照到:"},
        {"buttonOK", "確定"},
        {"buttonClose", "關閉"},
        {"buttonAdd", "新增"},
        {"buttonDelete", "刪除"},
        {"labelDefineName", "現有名稱:"},
        {"help", "說明(H)"},
    };
}
