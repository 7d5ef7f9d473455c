/*
 * English labels for the standard column width dialog: its title, the width field's label and
 * three button captions, each looked up by key.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class DialogStandardWidthBundle_en extends ListResourceBundle {
    @Override
    protected Object[][] getContents() {
        return contents;
    }

    private Object[][] contents = {
            { "Title", "Standard Width" },
            { "standardColumnWidthLabel", "Standard Column Width:" },
            { "okBtn", "OK" },
            { "cancelBtn", "Cancel" },
            { "helpBtn", "Help" }
    };

}
