/*
 * Traditional Chinese header and footer words, fetched by key from ListResourceBundle: page, by,
 * and the neither marker.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class HeadTailBundle_zh_TW extends ListResourceBundle {
	public HeadTailBundle_zh_TW() {
	}

	protected Object[][] getContents() {
		return contents;
	}

	private Object[][] contents = {
		{"page", "頁碼"},
		{"by", "作者"},
		{"neither", "(無)"}
	};
}
