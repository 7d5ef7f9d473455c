/*
 * English labels for the delete-cells dialog: a title, buttons, a heading and four radio-button
 * choices.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class DialogDeleteBundle_en extends ListResourceBundle {

    protected Object[][] getContents() {
        return contents;
    }
    /**
     * Title and deleteLabel hold the same text but are separate keys, so each can be changed
     * alone.
     */
    private Object[][] contents = {
        {"Title", "Delete"},
        {"okBtn", "OK"},
        {"cancelBtn", "Cancel"},
        {"help", "Help"},
        {"deleteLabel", "Delete"},
        {"shiftCellsLeftRadioBtn", "Shift cells left"},
        {"shiftCellsUpRadioBtn", "Shift cells up"},
        {"entireRowRadioBtn", "Entire row"},
        {"entireColumnRadioBtn", "Entire column"},};
}
