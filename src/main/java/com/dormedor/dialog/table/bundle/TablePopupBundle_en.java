/*
 * Supplies the English popup-menu labels for table editing as key-to-text pairs read through
 * ListResourceBundle, and ResourceBundle.getBundle selects it for English locales by the _en
 * suffix on the class name.
 */
package com.dormedor.dialog.table.bundle;

import java.util.ListResourceBundle;

public class TablePopupBundle_en extends ListResourceBundle {

    /**
     * Called by the ListResourceBundle base class when it builds its key lookup, and it hands back
     * the field itself rather than a copy.
     */
    protected Object[][] getContents() {
        return contents;
    }
    /**
     * Each row holds a key then its label, and keys match case-sensitively. The same 31 keys
     * appear in every locale table here, so renaming one means changing it in all of them. Unlike
     * those tables, these labels carry no letter in parentheses.
     */
    private Object[][] contents = {
            // LOCALIZE THIS BEGIN
            {"cut", "Cut"},
            {"copy", "Copy"},
            {"paste", "Paste"},
            {"font", "Font..."},
            {"bullets", "Bullets and Numbering..."},
            {"caption", "Caption..."},
            {"insertCell", "Insert Cells..."},
            {"deleteCell", "Delete Cells..."},
            {"insertRow", "Insert Rows"},
            {"deleteRow", "Delete Rows"},
            {"insertColumn", "Insert Columns"},
            {"deleteColumn", "Delete Columns"},
            {"deleteTable", "Delete Table"},                        
            {"merge", "Merge Cells"},
            {"split", "Split Cells..."},
            {"distributeRows", "Distribute Rows Evenly"},
            {"distributeColumns", "Distribute Columns Evenly"},
            {"bordersNshading", "Borders And Shading..."},
            {"cellAlign", "Cell Alignment"},
            {"tableProperties", "Table Properties..."},
            {"tableFormat", "Table Format..."},
            {"order", "Order"},
            {"bringToFront", "Bring to Front"},
            {"sendToBack", "Send to Back"},
            {"bringForward", "Bring Forward"},
            {"sendBackward", "Send Backward"},
            {"hyperlink", "Hyperlink..."},
            {"editHyperlink", "Edit Hyperlink..."},
            {"openHyperlink", "Open Hyperlink"},
            {"copyHyperlink", "Copy Hyperlink"},
            {"removeHyperlink", "Remove Hyperlink" }                   
            // LOCALIZE THIS END
    };
}
