package org.openjoffice.util;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Loads the program's localized texts. Every bundle is a ListResourceBundle class named
 * base_ll[_CC]; base names may be written with "/" or "." separators, and a base name may
 * already carry its locale suffix. When no variant fits the locale, English is used, then
 * Korean, Japanese, Chinese and Taiwanese Chinese.
 */
public class ResourceBundle
{
	private static final List FALLBACKS = Arrays.asList(new Locale[] {
		Locale.ENGLISH, Locale.KOREAN, Locale.JAPANESE, Locale.CHINESE, Locale.TAIWAN });

	private static final java.util.ResourceBundle.Control CONTROL = new java.util.ResourceBundle.Control()
	{
		public List getFormats(String baseName)
		{
			return java.util.ResourceBundle.Control.FORMAT_CLASS;
		}

		public Locale getFallbackLocale(String baseName, Locale locale)
		{
			int next = FALLBACKS.indexOf(locale) + 1;
			return next < FALLBACKS.size() ? (Locale) FALLBACKS.get(next) : null;
		}
	};

	public static java.util.ResourceBundle getBundle(String baseName)
	{
		return getBundle(baseName, Locale.getDefault());
	}

	public static java.util.ResourceBundle getBundle(String baseName, Locale locale)
	{
		return java.util.ResourceBundle.getBundle(baseName.replace('/', '.'), locale,
			ResourceBundle.class.getClassLoader(), CONTROL);
	}
}
