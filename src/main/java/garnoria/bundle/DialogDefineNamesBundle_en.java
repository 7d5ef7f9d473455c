/*
 * English labels for the define-name dialog, served by key through ListResourceBundle.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class DialogDefineNamesBundle_en extends ListResourceBundle {

    /**
     * Returns the table itself; ListResourceBundle reads its rows into its own lookup map.
     */
    protected Object[][] getContents() {
        return contents;
    }
    private Object[][] contents = {
        {"Title", "Define Name"},
        {"labelReference", "Reference"},
        {"buttonOK", "Ok"},
        {"buttonClose", "Close"},
        {"buttonAdd", "Add"},
        {"buttonDelete", "Delete"},
        {"labelDefineName", "Defined Name"},
        {"help", "Help"},};
}
