/*
 * Gives Japanese labels for the "column" and "row" keys to ResourceBundle lookups through
 * getContents.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class DataAnalysisBundle_ja extends ListResourceBundle {

	public DataAnalysisBundle_ja() {
	}

	private Object[][] contents = { { "column", "列" }, { "row", "行" }, };

	protected Object[][] getContents() {
		return contents;
	}
}
