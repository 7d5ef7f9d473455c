/*
 * Supplies the English labels for an exponential smoothing dialog. It uses its own key set, with
 * okBtn1 and cancelBtn1 rather than okBtn and cancelBtn, so a caller must request these exact
 * names.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class DialogDAExpSmoothingBundle_en extends ListResourceBundle {
	/**
	 * Returns the field itself, and ListResourceBundle reads it once to build the map that later
	 * lookups use.
	 */
	protected Object[][] getContents() {
        return contents;
    }
    
    /**
     * Every value is a String, so getString works for each of the thirteen keys.
     */
    private Object[][] contents={
            {"Title", "Exponentail smoothing"},
            {"panelInput", "Input"},
            {"lebelInputRange", "Input Range:"},
            {"labelDecreseArgument", "Damping factor:"},
            {"chkBoxName", "Labels"},
            
            {"panelOutputOption", " Output options "},
            {"labelOutputRange", "Output Range:"},
            {"lebelNewWorkSheet", "New Worksheet Ply:"},
            {"chkBoxChart", "Chart Output"},
            {"chkBoxError", "Standard Error"},
            
            {"okBtn1", "Ok"},
            {"cancelBtn1", "Cancel"},
            {"help", "Help"}
    	};
}
