/*
 * English strings for the color options tab, served by ResourceBundle.getBundle as six key/String
 * rows through getContents.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class DialogOptionsColorTabBundle_en extends ListResourceBundle {

    protected Object[][] getContents() {
        return contents;
    }

    /**
     * Each value is a String label; none are arrays.
     */
    private Object[][] contents = {
            {"standardColorsLabel", "Standard colors:"},
            {"chartFilesLabel", "Chart files:"},
            {"chartLinesLabel", "Chart lines:"},
            {"modifyButton", "Modify"},
            {"resetButton", "Reset"},
            {"border", "Copy colors from"}
    };
}
