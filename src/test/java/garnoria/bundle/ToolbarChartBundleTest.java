/*
 * Loads toolbarChartItems for Japanese from both the garnoria and the jchart ToolbarChartBundle
 * and requires entries 5 to 8 to match; copyOfRange's end index of 9 is exclusive.
 */
package garnoria.bundle;

import static org.junit.Assert.assertArrayEquals;

import java.util.Arrays;
import java.util.Locale;

import org.junit.Test;
import org.openjoffice.util.ResourceBundle;

/**
 * The chart toolbar's row, column and rotate-text buttons read positions 5 to 8 of
 * toolbarChartItems.
 */
public class ToolbarChartBundleTest {

	@Test
	public void japaneseRowColumnAndRotateItemsNameTheToolbarButtons() {
		String[] items = ResourceBundle.getBundle("garnoria/bundle/ToolbarChartBundle", Locale.JAPANESE).getStringArray("toolbarChartItems");
		String[] toolbar = ResourceBundle.getBundle("jchart/bundle/ToolbarChartBundle", Locale.JAPANESE).getStringArray("toolbarChartItems");
		assertArrayEquals(Arrays.copyOfRange(toolbar, 5, 9), Arrays.copyOfRange(items, 5, 9));
	}
}
