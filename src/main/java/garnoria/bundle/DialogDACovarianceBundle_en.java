/*
 * Supplies the English labels for a covariance dialog. On the first lookup, ListResourceBundle
 * calls getContents and copies the pairs into its own map. After that, getString returns the text
 * stored under a key, so Title yields Covariance.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class DialogDACovarianceBundle_en extends ListResourceBundle {
	/**
	 * Returns the field itself, so the bundle sees exactly the pairs written in the initializer
	 * below.
	 */
	protected Object[][] getContents() {
        return contents;
    }
    
    /**
     * Every value is a String, so getString works for every key here; keys are matched
     * case-sensitively.
     */
    private Object[][] contents={
            {"Title", "Covariance"},
            {"jPanel1", " Input "},
            {"inputRangeLabel", "Input Range:"},
            {"dataLabel", "Grouped by:"},
            {"colBtn", "Columns"},
            {"rowBtn", "Rows"},
            {"nameCheckBox", "Use lables in the first row."},
            {"nameCheckBox2", "Use lables in the first column."},
            
            {"jPanel2", " Output options "},
            {"outputRangeLabel", "Output Range:"},
            {"jRadioButton4", "New Worksheet Ply:"},
            
            {"okBtn", "Ok"},
            {"cancelBtn", "Cancel"},
            {"help", "Help"}
    	};
}
