/*
 * Simplified Chinese zoom dialog labels under the same seven keys; the "custom :" value ends in a
 * full-width colon, unlike the other locales.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class DialogZoomBundle_zh extends ListResourceBundle {
    private Object[][] contents = {
        {"title", "显示比例"},
        {"magnification", "缩放"},
        {"fitSelection", "恰好容纳选定区域"},
        {"custom :", "自定义："},
        {"ok", "确定"},
        {"cancel", "取消"},
        {"help", "帮助(H)"},
    };

    protected Object[][] getContents() {
         return contents;
    }
}
