/*
 * Supplies English labels for a file properties dialog with two tabs, date fields and OK, Cancel
 * and Help buttons.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class DialogPropertiesBundle_en extends ListResourceBundle{
	protected Object[][] getContents() {
		return contents;
	}
	/**
	 * Label values end in " : " so each returned string already carries its separator; the leading
	 * space in the "Title" value is kept as well.
	 */
	private Object[][] contents = {
		{ "Title", " Property" },
		{ "tabGeneral", "General" },
		{ "tabSummary", "Summary" },
		{ "borderProperties", "Properties" },
		{ "lbName", "File Name : " },
		{ "lbType", "Type : " },
		{ "lbLocation", "Location : " },
		{ "lbSize", "Size : " },
		{ "borderDate", "Date Information" },
		{ "lbCreated", "Created Date : " },
		{ "lbModified", "Modified Date : " },
		{ "lbTitle", "Title : " },
		{ "lbAuthor", "Author : " },
		{ "lbComments", "Comments : " },
		{ "btnOK", "OK" },
		{ "btnCancel", "Cancel" },
		{ "btnHelp", "Help" }
	};
}
