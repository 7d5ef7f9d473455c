/*
 * Supplies English text for a column-width dialog's title, input label and buttons.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class DialogColumnWidthBundle_en extends ListResourceBundle {
    protected Object[][] getContents() {
        return contents;
    }

    /**
     * The capitalised "Title" key differs from "title" used elsewhere, because keys are
     * case-sensitive.
     */
    private Object[][] contents = {
    {"Title", "Column Width"},
    {"columnWidthLabel","Column width:"},
    {"okBtn", "OK"},
    {"cancelBtn", "Cancel"},
    {"help", "Help"},
    };
}
