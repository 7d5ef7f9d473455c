/*
 * Supplies Korean text for the colour dialog; keys match the other locale variants.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class DialogColorBundle_ko extends ListResourceBundle {
    protected Object[][] getContents() {
        return contents;
    }
    private Object[][] contents = {
    {"Title", "색"},
    {"okBtn", "확인"},
    {"cancelBtn", "취소"},
    {"helpBtn", "도움말"},
    };
}
