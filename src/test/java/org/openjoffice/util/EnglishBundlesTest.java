/*
 * Loads each bundle family for the US locale and checks one English value per family. Where
 * readers index into arrays, it also checks the shape of the value: array lengths, and the label
 * and value pair in a two-level array.
 */
package org.openjoffice.util;

import static org.junit.Assert.assertEquals;

import java.util.Locale;

import org.junit.Test;

/**
 * English users get the English variant of each bundle family that used to fall back to another
 * language, with the value shapes the readers index into.
 */
public class EnglishBundlesTest {

	/**
	 * ResourceBundle here is org.openjoffice.util.ResourceBundle from this package, and it returns
	 * a java.util.ResourceBundle.
	 */
	private static java.util.ResourceBundle en(String name) {
		return ResourceBundle.getBundle(name, Locale.US);
	}

	@Test
	public void englishVariantsAreChosenForUsLocale() {
		assertEquals("Cancel", en("jchart/bundle/DialogBundle").getString("cancel"));
		assertEquals("Show legend keys", en("jchart/bundle/DialogChartOptionBundle").getString("labelLegendKey"));
		// Readers expect exactly four border weight names.
		assertEquals(4, en("jchart/bundle/BorderPanelBundle").getStringArray("borderWeight").length);
		// displayUnits is a String[][] of label and value pairs; row 2 pairs "Thousands" with "2".
		String[][] units = (String[][]) en("jchart/bundle/AxisGridTabBundle").getObject("displayUnits");
		assertEquals("Thousands", units[2][0]);
		assertEquals("2", units[2][1]);
		assertEquals("Clear Contents", en("com/dormedor/datasheet/bundle/DataSheetPopupBundle").getString("clear"));
		assertEquals("Foreground", en("com/dormedor/dialog/filleffects/bundle/PatternTabBundle").getString("foreground"));
		assertEquals(8, en("com/dormedor/tgraphics/FillEffectsBundle").getStringArray("FillEffectsType").length);
		// The subset list must keep all 66 entries in order, since 54 and 55 are read by position.
		String[] subsets = en("com/dormedor/dialog/symbol/bundle/DialogSymbolBundle").getStringArray("subsetItems");
		assertEquals(66, subsets.length);
		assertEquals("CJK Unified Ideographs", subsets[54]);
		assertEquals("Hangul Syllables", subsets[55]);
		assertEquals("Category:", en("garnoria/bundle/DialogFormatCellsNumberTabBundle").getString("labelCategory"));
	}
}
