/*
 * Checks that the ResourceBundle lookup gives English text where a bundle has it, and otherwise
 * the bundle's other text, here Japanese. It accepts both slash- and dot-separated names.
 */
package org.openjoffice.util;

import static org.junit.Assert.assertEquals;

import java.util.Locale;

import org.junit.Test;

public class ResourceBundleTest
{
	@Test
	public void englishTextOfABundleWithEnglish()
	{
		assertEquals("Message", ResourceBundle.getBundle("com/dormedor/CommonBundle", Locale.US).getString("title"));
	}

	@Test
	public void fallbackTextOfABundleWithoutEnglish()
	{
		assertEquals("パターン:", ResourceBundle.getBundle("jchart.bundle.FillEffectPatternTabBundle", Locale.US).getString("pattern"));
	}
}
