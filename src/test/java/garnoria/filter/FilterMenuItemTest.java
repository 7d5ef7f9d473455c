/*
 * Checks the Simplified Chinese labels of the two filter items, switching the default locale for
 * the test and restoring it in finally so later tests keep theirs.
 */
package garnoria.filter;

import static org.junit.Assert.assertEquals;

import java.util.Locale;

import org.junit.Test;

public class FilterMenuItemTest {

	@Test
	public void simplifiedChineseNonEmptyItemIsLabelledNonBlank() {
		Locale old = Locale.getDefault();
		Locale.setDefault(Locale.SIMPLIFIED_CHINESE);
		try {
			// existValue filters the non-empty values, nonExistValue the empty ones
			assertEquals("非空白", FilterMenuItem.existValue.toString());
			assertEquals("空白", FilterMenuItem.nonExistValue.toString());
		} finally {
			Locale.setDefault(old);
		}
	}
}
