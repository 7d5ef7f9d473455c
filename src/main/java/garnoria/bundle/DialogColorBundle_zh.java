/*
 * Supplies Simplified Chinese text for the colour dialog under the shared four keys.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class DialogColorBundle_zh extends ListResourceBundle {
    protected Object[][] getContents() {
        return contents;
    }
    private Object[][] contents = {
    {"Title", "颜色"},
    {"okBtn", "确定"},
    {"cancelBtn", "取消"},
    {"helpBtn", "帮助"},
    };
}
