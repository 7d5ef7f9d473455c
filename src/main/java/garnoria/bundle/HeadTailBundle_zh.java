/*
 * Simplified Chinese header and footer words, looked up through ListResourceBundle under keys
 * page, by and neither.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class HeadTailBundle_zh extends ListResourceBundle {
	public HeadTailBundle_zh() {
	}

	protected Object[][] getContents() {
		return contents;
	}

	private Object[][] contents = {
		{"page", "页码"},
		{"by", "作者"},
		{"neither", "(无)"}
	};
}
