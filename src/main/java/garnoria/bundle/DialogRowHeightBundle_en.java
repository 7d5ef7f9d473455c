/*
 * Supplies the English labels and button text for the row-height dialog as key/value pairs.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

/**
 * 英语
 *
 */
public class DialogRowHeightBundle_en extends ListResourceBundle {

    @Override
    protected Object[][] getContents() {
        return contents;
    }
    /**
     * The Title key starts with a capital letter. Lookups are case-sensitive, so asking for
     * "title" finds nothing here.
     */
    private Object[][] contents = {

        {"Title", "Row Height"},
        {"rowHeightLabel", "Row height :"},
        {"okBtn", "OK"},
        {"cancelBtn", "Cancel"},  
        {"helpBtn", "Help"}
    };
}
