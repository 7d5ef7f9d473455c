/*
 * Gives English labels for the "column" and "row" keys to ResourceBundle lookups through
 * getContents.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class DataAnalysisBundle_en extends ListResourceBundle {

	public DataAnalysisBundle_en() {
	}

	private Object[][] contents = { { "column", "Column" }, { "row", "Row" }, };

	protected Object[][] getContents() {
		return contents;
	}
}
