/*
 * Supplies Traditional Chinese text for the colour dialog, chosen by getBundle for zh_TW.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class DialogColorBundle_zh_TW extends ListResourceBundle {
    protected Object[][] getContents() {
        return contents;
    }
    private Object[][] contents = {
    {"Title", "色彩"},
    {"okBtn", "確定"},
    {"cancelBtn", "取消"},
    {"helpBtn", "說明"},
    };
}
