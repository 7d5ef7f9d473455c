/*
 * Holds one "error" key with the Korean message for a formula that contains an error, looked up by
 * key through ListResourceBundle.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class FunctionErrorBundle_ko extends ListResourceBundle {
	protected Object[][] getContents() {
		return contents;
	}

	private Object[][] contents = { { "error", "수식에 오류가 있습니다." } };
}
