/*
 * Holds English text for an advanced filter dialog: the OK and Cancel buttons, two result-mode
 * radio labels, the list, criteria and target range labels, a unique-records checkbox, error
 * messages and the title. Callers fetch each entry by key through ResourceBundle, which takes the
 * pairs from getContents.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class DialogAdvanceFilterBundle_en extends ListResourceBundle {

	public DialogAdvanceFilterBundle_en() {
	}

	/**
	 * Each invalid-range message has its own numbered key, referenceError1 to referenceError4, so
	 * callers pick the message by key.
	 */
	private Object[][] contents = {
		{ "buttonCancel", "Cancel"},
		{ "buttonOK", "OK"},
		{ "labelResult", "Result"},
		{ "rButtonFilter", "Filter the list, in-place(F)"},
		{ "rButtonCopy","Copy to another location.(O)"},
	
		{ "labelData",  "List Range(L)"},
		{ "labelCondition","Criteria Range(C)"},
		{ "labelTarget", "Copy to(T)"},
		{ "checkBoxRecord", "Unique recordes only(R)"},
		
		{ "referenceError1", "Reference is not valid."},
		{ "referenceError2", "Database or list range is not valid."},
		{ "referenceError3", "Criteria range is not valid."},
		{ "referenceError4", "Extract range is not valid."},

		{ "cannotcopy", "Cannot copy to another sheet."},
		
		{ "title", "Advenced Filter" },
		{ "help", "Help" }, };

	protected Object[][] getContents() {
		return contents;
	}
}
