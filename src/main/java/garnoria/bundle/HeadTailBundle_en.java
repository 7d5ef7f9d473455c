/*
 * English words used in page header and footer text, returned through ListResourceBundle under
 * page, by and neither.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class HeadTailBundle_en extends ListResourceBundle {
	public HeadTailBundle_en() {
	}

	protected Object[][] getContents() {
		return contents;
	}

	private Object[][] contents = {
		{"page", "Page"},
		{"by", "by"},
		{"neither", "(N/A)"}
	};
}
