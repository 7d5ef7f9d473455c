/*
 * Supplies Japanese text for the colour dialog, keyed exactly like the English variant.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class DialogColorBundle_ja extends ListResourceBundle {
    protected Object[][] getContents() {
        return contents;
    }
    private Object[][] contents = {
    {"Title", "フォントの色"},
    {"okBtn", "OK"},
    {"cancelBtn", "キャンセル"},
    {"helpBtn", "ヘルプ"},
    };
}
