/*
 * Holds one "error" key with the Japanese message for an incorrect formula, looked up by key
 * through ListResourceBundle.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class FunctionErrorBundle_ja extends ListResourceBundle {
	protected Object[][] getContents() {
		return contents;
	}

	private Object[][] contents = { { "error", "数式が正しくありません。" } };
}
