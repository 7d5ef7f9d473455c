/*
 * Supplies the English title and button texts for the paste name dialog, which getBundle selects
 * for English locales and reads through getContents.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class DialogPasteNameBundle_en extends ListResourceBundle{
    protected Object[][] getContents(){
        return contents;
    }

    private Object[][] contents = {
        {"Title","Paste Name"},
        {"pasteNameLabel","Paste name"},
        {"pasteListBtn", "Paste List"},
        {"okBtn","OK"},
        {"cancelBtn", "cancel"},
        {"helpBtn","Help"}
    };
}
