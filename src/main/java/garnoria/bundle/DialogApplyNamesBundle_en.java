/*
 * Supplies English strings for an apply-names dialog as key/value pairs returned by getContents.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class DialogApplyNamesBundle_en extends ListResourceBundle {
    protected Object[][] getContents() {
        return contents;
    }
    /**
     * "Title" is capitalised, so a lookup of "title" misses and falls back to a parent bundle or
     * throws MissingResourceException.
     */
    private Object[][] contents = {
    {"Title", "Apply Names"},
    {"applyLabel", "Apply Names:"},
    {"ignoreCheckbox", "Ignore Relative/Absolute"},
    {"useCheckbox", "Use row and column names"},
    {"okBtn", "OK"},
    {"cancelBtn", "Cancel"},
    {"optionsBtn", "Options>>"},
    {"help", "Help"},
    };
}
