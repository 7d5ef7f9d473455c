/*
 * Japanese words for page header and footer text, served by ListResourceBundle under the keys
 * page, by, neither.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class HeadTailBundle_ja extends ListResourceBundle {
	public HeadTailBundle_ja() {
	}

	protected Object[][] getContents() {
		return contents;
	}

	private Object[][] contents = {
		{"page", "ページ"},
		{"by", "作成者"},
		{"neither", "(なし)"}
	};
}
