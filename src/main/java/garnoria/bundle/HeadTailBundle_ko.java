/*
 * Korean header and footer words by key; the page value keeps a trailing space, which is returned
 * as written.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class HeadTailBundle_ko extends ListResourceBundle {
	public HeadTailBundle_ko() {
	}

	protected Object[][] getContents() {
		return contents;
	}

	private Object[][] contents = {
		{"page", "페이지 "},
		{"by", "작성자"},
		{"neither", "(없음)"}
	};
}
