/*
 * Supplies the English text for the dialog that moves or copies sheets, read by key through
 * ResourceBundle.getBundle.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

/**
 * Provides resources for English locale.
 */
public class DialogMoveOrCopyBundle_en extends ListResourceBundle {

    protected Object [] [] getContents(){
	    return contents;
    }

    /**
     * The comma after the last row is legal Java and adds no empty entry.
     */
    private Object [] [] contents =
    {
	    {"Title", "Move or Copy"},

	    {"selectSheetLabel", "Move selected sheets"},
	    {"nextSheetLabel", "Before sheet:"},

	    {"copyCheckBox", "Create a copy"},

	    {"okBtn", "Ok"},
	    {"cancelBtn", "Cancel"},
	    {"help", "Help"},

	    {"endMove", "(move to end)"},
    };
}
