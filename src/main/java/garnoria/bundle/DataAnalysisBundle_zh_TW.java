/*
 * Gives Traditional Chinese "column" and "row" labels; for zh_TW locales, lookup tries this class
 * before any zh bundle.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class DataAnalysisBundle_zh_TW extends ListResourceBundle {

	public DataAnalysisBundle_zh_TW() {
	}

	private Object[][] contents = { { "column", "欄" }, { "row", "行" }, };

	protected Object[][] getContents() {
		return contents;
	}
}
