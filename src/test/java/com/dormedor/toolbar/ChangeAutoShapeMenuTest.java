/*
 * Checks the lines submenu label of a menu built under the Simplified Chinese default locale, and
 * puts the old default back afterwards.
 */
package com.dormedor.toolbar;

import static org.junit.Assert.assertEquals;

import java.util.Locale;

import org.junit.Test;

public class ChangeAutoShapeMenuTest {

	@Test
	public void simplifiedChineseLinesSubmenuIsLabelledLines() {
		Locale old = Locale.getDefault();
		Locale.setDefault(Locale.SIMPLIFIED_CHINESE);
		try {
			assertEquals("线条", new ChangeAutoShapeMenu().lines.getText());
		} finally {
			Locale.setDefault(old);
		}
	}
}
