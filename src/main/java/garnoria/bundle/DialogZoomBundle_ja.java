/*
 * Japanese zoom dialog labels as seven key/value pairs that ListResourceBundle indexes by key; a
 * lookup must spell "custom :" with its space.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class DialogZoomBundle_ja extends ListResourceBundle {
    private Object[][] contents = {
        {"title", "拡大/縮小"},
        {"magnification", "倍率"},
        {"fitSelection", "選択領域に合わせ"},
        {"custom :", "指定:"},
        {"ok", "OK"},
        {"cancel", "キャンセル"},
        {"help", "ヘルプ(H)"},
    };

    protected Object[][] getContents() {
         return contents;
    }
}
