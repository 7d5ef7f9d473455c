/*
 * Gives Korean labels for the "column" and "row" keys to ResourceBundle lookups through
 * getContents.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class DataAnalysisBundle_ko extends ListResourceBundle {

	public DataAnalysisBundle_ko() {
	}

	private Object[][] contents = { { "column", "열" }, { "row", "행" }, };

	protected Object[][] getContents() {
		return contents;
	}
}
