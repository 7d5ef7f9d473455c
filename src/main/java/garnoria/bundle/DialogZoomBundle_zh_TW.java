/*
 * Traditional Chinese zoom dialog labels for locale zh_TW; getBundle tries this class before
 * DialogZoomBundle_zh, which becomes its parent.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class DialogZoomBundle_zh_TW extends ListResourceBundle {
    private Object[][] contents = {
        {"title", "顯示比例"},
        {"magnification", "倍率"},
        {"fitSelection", "對齊選擇範圍"},
        {"custom :", "使用者指定:"},
        {"ok", "確定"},
        {"cancel", "取消"},
        {"help", "說明(H)"},
    };

    protected Object[][] getContents() {
         return contents;
    }
}
