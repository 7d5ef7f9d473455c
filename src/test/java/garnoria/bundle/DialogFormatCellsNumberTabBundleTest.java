/*
 * Keeps the Format Cells number-tab bundles in step across locales. Every key of the Korean bundle
 * must exist in the English and Traditional Chinese ones with the same class, array length and
 * inner String[] lengths, and their shared format codes must match. The other tests pass format
 * strings taken from the time and style bundles through Formats.applyFormat and compare the shown
 * text.
 */
package garnoria.bundle;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.util.Enumeration;
import java.util.ListResourceBundle;

import org.junit.Test;

/**
 * DialogFormatCellsNumberTab maps list positions to formats, so the en and zh_TW variants keep
 * every key and array shape of _ko, and the same currency, number and custom format codes.
 */
public class DialogFormatCellsNumberTabBundleTest {

	private static void assertSameShape(ListResourceBundle ko, ListResourceBundle other) {
		int keys = 0;
		// Each key of _ko is looked up in the other bundle; a missing key makes getObject throw
		// MissingResourceException.
		for (Enumeration e = ko.getKeys(); e.hasMoreElements(); keys++) {
			String key = (String) e.nextElement();
			Object a = ko.getObject(key), b = other.getObject(key);
			assertEquals(key, a.getClass(), b.getClass());
			if (a instanceof Object[]) {
				Object[] x = (Object[]) a, y = (Object[]) b;
				assertEquals(key, x.length, y.length);
				for (int i = 0; i < x.length; i++)
					if (x[i] instanceof String[])
						assertEquals(key + i, ((String[]) x[i]).length, ((String[]) y[i]).length);
			}
		}
		// _ko must hold exactly 29 keys, so adding one there also means changing this number.
		assertEquals(29, keys);
		for (String key : new String[] {"currencyData", "numberData"}) {
			String[][] x = (String[][]) ko.getObject(key), y = (String[][]) other.getObject(key);
			for (int i = 0; i < x.length; i++)
				assertArrayEquals(key, java.util.Arrays.copyOfRange(x[i], 1, 5), java.util.Arrays.copyOfRange(y[i], 1, 5));
		}
		assertArrayEquals(ko.getStringArray("userDefineData"), other.getStringArray("userDefineData"));
		String[][] sx = (String[][]) ko.getObject("symbolData"), sy = (String[][]) other.getObject("symbolData");
		// symbolData rows from index 2 on must match; rows 0 and 1 may differ.
		for (int i = 2; i < sx.length; i++)
			assertArrayEquals(sx[i], sy[i]);
	}

	@Test
	public void englishAndTaiwaneseKeepTheKoreanShape() {
		ListResourceBundle ko = new DialogFormatCellsNumberTabBundle_ko();
		assertSameShape(ko, new DialogFormatCellsNumberTabBundle_en());
		assertSameShape(ko, new DialogFormatCellsNumberTabBundle_zh_TW());
	}

	@Test
	public void elapsedTimeEntryShowsHoursPast24() {
		// 37 h 30 min 55 s as a fraction of a day: 135055 / 86400, about 1.563.
		double value = (37 * 3600 + 30 * 60 + 55) / 86400.0;
		ListResourceBundle[] bundles = { new DialogFormatCellsNumberTabBundle_en(), new DialogFormatCellsNumberTabBundle_ja(),
				new DialogFormatCellsNumberTabBundle_ko(), new DialogFormatCellsNumberTabBundle_zh(),
				new DialogFormatCellsNumberTabBundle_zh_TW() };
		for (ListResourceBundle bundle : bundles) {
			String[][] time = (String[][]) bundle.getObject("timeTypeData");
			// Entry 5 must show 37:30:55 as its text, and its code must format the value the same
			// way in every locale.
			assertEquals("37:30:55", time[5][0]);
			assertEquals("37:30:55", garnoria.cellformat.Formats.applyFormat(time[5][1], value).getText());
		}
	}

	@Test
	public void commaStyleShowsTheLeadingZeroOfANegative() {
		ListResourceBundle[] bundles = { new DialogStyleBundle_en(), new DialogStyleBundle_ja(), new DialogStyleBundle_ko(),
				new DialogStyleBundle_zh(), new DialogStyleBundle_zh_TW() };
		for (ListResourceBundle bundle : bundles)
			assertEquals("(0.50)", garnoria.cellformat.Formats.applyFormat(bundle.getStringArray("format")[1], -0.5).getText());
	}

	@Test
	public void taiwaneseNumberStylesShowZeroAsTheEnglishOnesDo() {
		String[] en = new DialogStyleBundle_en().getStringArray("format"), tw = new DialogStyleBundle_zh_TW().getStringArray("format");
		// Formats at the same index in the en and zh_TW style bundles must show zero as the same
		// text.
		for (int i = 0; i < en.length; i++)
			assertEquals(garnoria.cellformat.Formats.applyFormat(en[i], 0).getText(), garnoria.cellformat.Formats.applyFormat(tw[i], 0).getText());
	}
}
