/*
 * Holds one "error" key with the Traditional Chinese message for a formula error, looked up by key
 * through ListResourceBundle.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class FunctionErrorBundle_zh_TW extends ListResourceBundle {
	protected Object[][] getContents() {
		return contents;
	}

	private Object[][] contents = {
			{ "error", "公式上有誤" } };

}
