/*
 * Provides the English captions for the sheet tab: print area and title labels, print option check
 * boxes, a comments choice with three texts, page order radio buttons and the print buttons.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class DialogPageSetupSheetTabBundle_en extends ListResourceBundle{

	/**
	 * Returns the field itself, which ListResourceBundle copies into its lookup map once, on the
	 * first key request.
	 */
	protected Object[][] getContents() {
		return contents;
	}
	
	/**
	 * All twenty values are Strings, so each key can be read with getString; the noComments,
	 * sheetEnds and inPlace texts belong together as the comments choices.
	 */
	private Object[][] contents = {
		{"printAreaLabel", "Print area:"},
		{"printTitlesLabel", "Print titles"},
		{"rowToRepeatLabel", "Rows to repeat at top:"},
		{"columnsToRepeatLabel", "Columns to repeat at left:"},
		{"rowLabel", "Row"},
		{"columnLabel", "Column"},
		{"printLabel", "Print"},
		{"gridlinesCheckBox", "Gridlines"},
		{"blackAndWhiteCheckBox", "Black and while"},
		{"draftQualityCheckBox", "Draft quality"},
		{"rowAndColumnCheckBox", "Row and column headings"},
		{"commentsLabel", "Comments:"},
		{"noComments", "(None)"},
		{"sheetEnds", "At end of sheet"},
		{"inPlace", "As displayed on sheet"},
		{"pageOrderLabel", "Page order"},
		{"downThenOverRadioButton", "Down, then over"},
		{"overThenDownRadioButton", "Over, then down"},
		{"printBtn", "Print..."},
		{"printPreviewBtn", "Print Preview"}
	};
}
