/*
 * Supplies English text for a colour dialog's title and its OK, Cancel and Help buttons.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class DialogColorBundle_en extends ListResourceBundle {
    protected Object[][] getContents() {
        return contents;
    }
    private Object[][] contents = {
    {"Title", "Color"},
    {"okBtn", "OK"},
    {"cancelBtn", "Cancel"},
    {"helpBtn", "Help"},
    };
}
