/*
 * English strings for the edit options tab. The direction key maps to a four-entry String array
 * read with getStringArray, and every other key maps to a String.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class DialogOptionsEditTabBundle_en extends ListResourceBundle {

    protected Object[][] getContents() {
        return contents;
    }

    /**
     * The order is Down, Right, Up, Left, the same as the other locales here, so an index names
     * the same direction in each. It is declared before contents so it is non-null when the table
     * is built.
     */
    String[] directionComboArray = {
            "Down",
            "Right",
            "Up",
            "Left"
    };

    private Object[][] contents = {
            {"direction", directionComboArray},
            {"iterationCheckBox", "Iteration"},
            {"maximumIterationsLabel", "Maximum iterations :"},
            {"workBookOptionsLabel", "Workbook options"},
            {"dateSystemCheckBox", "1904 date system"},
            {"EditSettingsLabel", "Edit settings"},
            {"editDirectlyInCellCheckBox", "Edit directly in cell"},
            {"allowCellDragAndDropCheckBox", "Allow cell drag and drop"},
            {"alertBeforeOverwritingCellsCheckBox", "Alert before overwriting cells"},
            {"moveSelectionAfterEnterCheckBox", "Move selection after Enter"},
            {"fixedDecimalCheckBox", "Fixed decimal"},
            {"calculationLabel", "Calculation"},
            {"DirectionLabel", "Direction :"},
            {"placesLabel", "Places :"}
    };
}
