/*
 * Holds one "error" key with the English message for a typed formula that contains an error,
 * served through ListResourceBundle key lookup.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class FunctionErrorBundle_en extends ListResourceBundle {
	protected Object[][] getContents() {
		return contents;
	}

	private Object[][] contents = {
			{ "error", "The formula you typed contains an error." } };

}
