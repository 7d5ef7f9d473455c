/*
 * English texts for the print dialog: its title, range and copy controls, panel titles, buttons
 * and two progress strings, loaded by getBundle for English locales and read through getContents.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class DialogPrintBundle_en extends ListResourceBundle{
    protected Object[][] getContents(){
        return contents;
    }

    /**
     * The leading space in the nowPrinting value is part of the stored string and is returned as
     * is.
     */
    private Object[][] contents = {
        {"Title","Print"},
        {"allRadioButton", "All"},
        {"pageRadioButton", "Page(s)"},
        {"fromLabel", "From:"},
        {"toLabel", "To:"},
        {"activeSheetRadioButton", "Active sheet(s)"},
        {"selectionRadioButton", "Selection"},
        {"printWhatPanel", "Printer what"},
        {"entireWorkbookRadioButton", "Entire workbook"},
        {"numberOfCopiesLabel", "Number of copies:"},
        {"copiesPanel", "Copies"},
        {"collateCheckBox", "Collate"},
        {"cancelBtn", "Cancel"},
        {"okBtn", "OK"},
        {"helpBtn", "Help"},
        {"previewBtn", "Preview"},
        {"printRangePanel", "Printer range"},
        {"printing", "Printing..."},
        {"nowPrinting", " page is being printed."}
    };
}
