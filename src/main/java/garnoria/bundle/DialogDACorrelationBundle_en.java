/*
 * Provides English strings for the correlation dialog, covering input range, grouping, label
 * options, output choices and buttons. ListResourceBundle reads the pairs through getContents and
 * serves them by key.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class DialogDACorrelationBundle_en extends ListResourceBundle {
    protected Object[][] getContents() {
        return contents;
    }
    /**
     * Several keys carry component-style names such as jPanel1 and jRadioButton4 rather than
     * describing their text. They must match the lookups exactly.
     */
    private Object[][] contents = {
            {"Title", "Correlation"},
            {"jPanel1", " Input "},
            {"inputRangeLabel", "Input Range:"},
            {"dataLabel", "Grouped By:"},
            {"colBtn", "Columns"},
            {"rowBtn", "Rows"},
            {"nameCheckBox1", "Use lables in the first row."},
            {"nameCheckBox2", "Use lables in the first column."},
            {"jPanel2", " Output Option "},
            {"outputRangeLabel", "Output Range:"},
            {"jRadioButton4", "New WorkSheet Ply:"},
            {"okBtn", "Ok"},
            {"cancelBtn", "Cancel"},
            {"help", "Help" }
    };
}
