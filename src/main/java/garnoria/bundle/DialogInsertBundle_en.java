/*
 * English strings for an insert-cells dialog with two titles, one for plain insert and one for
 * insert-paste, options to shift cells right or down, and entire-row or entire-column choices.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class DialogInsertBundle_en extends ListResourceBundle{
    protected Object[][] getContents() {
        return contents;
    }

    private Object[][] contents = {
        { "Title1", "Insert" },
        { "Title2", "Insert Paste"},
        { "insertLabel", "Insert" },
        { "shiftCellsRightRadioBtn", "Shift cells right" },
        { "shiftCellsDownRadioBtn", "Shift cells down" },
        { "okBtn", "OK" },
        { "cancelBtn", "cancel" },
        { "help", "Help" },
        { "entireRowRadioBtn", "Entire row" },
        { "entireColumnRadioBtn", "Entire column" }
    };
}
