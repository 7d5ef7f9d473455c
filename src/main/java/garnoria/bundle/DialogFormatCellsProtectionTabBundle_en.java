/*
 * English labels and a notice for a cell-protection tab, served by key to ResourceBundle lookups,
 * which call getContents to read the key/value pairs.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class DialogFormatCellsProtectionTabBundle_en extends ListResourceBundle {

    protected Object[][] getContents() {
        return contents;
    }

    private Object[][] contents = {
        {"lockedCheckBox", "Locked"},
        {"hiddenCheckBox", "Hidden"},
        {"message", "Cell locking or formula hiding will not be actived unless the worksheet is protected."
                + " Select [Protection] - [Protect Sheet] from the [Tool] menu. Password setting is optional."},
    };

}
