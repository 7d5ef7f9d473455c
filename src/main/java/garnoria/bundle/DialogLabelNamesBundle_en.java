/*
 * English strings for a label-range dialog: adding a row or column label range, listing existing
 * ranges, and the add, remove, OK and cancel buttons.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class DialogLabelNamesBundle_en extends ListResourceBundle{
    protected Object[][] getContents() {
        return contents;
    }

    private Object[][] contents = {
        { "Title", "Label Range" },
        { "addLabel", "Add label range" },
        { "rowRadio", "Row labels" },
        { "columnRadio", "Column labels" },
        { "existingLabel", "Existing label ranges" },
        { "addBtn", "Add" },
        { "okBtn", "OK" },
        { "cancelBtn", "cancel" },
        { "removeBtn", "Remove" }
    };
}
