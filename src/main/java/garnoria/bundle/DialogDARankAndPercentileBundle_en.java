/*
 * Gives English labels for a rank and percentile form, plus a four-entry String array under key
 * str that is read with getStringArray, not getString.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class DialogDARankAndPercentileBundle_en extends ListResourceBundle {
	protected Object[][] getContents() {
		return contents;
	}

	/**
	 * Must stay declared above contents, because instance fields initialize in source order and
	 * contents stores this array's reference.
	 */
	String[] labels = {"Point", "Column", "Rank", "Percent"};
	private Object[][] contents = {
			{"Title", "Rank and Percentile"},
			{"panelInput", " Input "},
			{"lebelInputRange", "Input Range:"},
			{"labelDataDirection", "Grouped By:"},
			{"radioRow", "Rows"},
			{"radioCol", "Columns"},
			{"chkUseFirstRow", "Labels in First Row"},
			{"chkUseFirstCol", "Labels in First Column"},
			{"panelOutputOption", " Output options "},
			{"radioBtnOuputRange", "Output Range:"},
			{"radioNewWorkSheet", "New Worksheet Ply:"},
			{"okBtn1", "Ok"},
			{"cancelBtn1", "Cancel"},
			{"help", "Help"},
			{"str", labels}
	};

}
