/*
 * English strings for a dialog that groups or ungroups rows or columns, with "hasgroup" holding a
 * question about changing the current contour; each table row pairs a key with its text.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class DialogGroupBundle_en extends ListResourceBundle {
    protected Object[][] getContents() {
        return contents;
    }

    private Object[][] contents = {
        { "groupTitle", "Group..." },
        { "cancelTitle", "UnGroup..." },
        { "groupLabel", "Group..." },
        { "cancelLabel", "UnGroup..." },
        { "row", "Row(R)" },
        { "column", "Column(C)" },
        { "ok", "Ok" },
        { "cancel", "Cancel" },
        { "hasgroup", "Do you want to change current contour?"}
    };
}
