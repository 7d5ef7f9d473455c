/*
 * English labels for a calculation and edit settings tab, served by key through ResourceBundle.
 * The "direction" entry is a String array read with getStringArray or getObject; the other keys
 * are plain strings.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class DialogOptionsCalculationTabBundle_en extends ListResourceBundle{

	protected Object[][] getContents(){
		return this.contents;
	}

	/**
	 * Index order Down, Right, Up, Left matches every other locale's array, so a selected index
	 * means the same direction in each.
	 */
	String[] directionComboArray = new String[]{"Down","Right","Up","Left"};
	private Object[][] contents = new Object[][]{
		{"direction",directionComboArray},
		{"iterationCheckBox","Iteration"},
		{"maximumIterationsLabel","Maximum iterations :"},
		{"workBookOptionsLabel","Workbook options"},
		{"dateSystemCheckBox","1904 data system"},
		{"EditSettingsLabel","Edit settings"},
		{"editDirectlyInCellCheckBox","Edit directly in cell"},
		{"allowCellDragAndDropCheckBox","Allow cell drag and drop"},
		{"alertBeforeOverwritingCellsCheckBox","Alert before overwriting cells"},
		{"moveSelectionAfterEnterCheckBox","Move selection after Enter"},
		{"fixedDecimalCheckBox","Fixed decimal"},
		{"calculationLabel","Calculation"}
	};
}
