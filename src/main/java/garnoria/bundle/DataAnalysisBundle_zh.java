/*
 * Gives Simplified Chinese labels for the "column" and "row" keys to ResourceBundle lookups via
 * getContents.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class DataAnalysisBundle_zh extends ListResourceBundle {

	public DataAnalysisBundle_zh() {

	}

	private Object[][] contents = { { "column", "列" }, { "row", "行" }, };

	protected Object[][] getContents() {
		return contents;
	}
}
