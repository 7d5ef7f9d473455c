/*
 * Exercises FormatScanner on number format strings. correctFormat must return each input
 * unchanged, and scanFormat must split sections into patterns whose getType values are checked in
 * order. An empty section must fail to scan. Formats.applyFormat must give the shown text for
 * digit grouping, fractions of a second, General, scientific, fraction and trailing-symbol
 * formats.
 */
package garnoria.cellformat.formatscanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import org.junit.Test;

import garnoria.cellformat.Formats;

/**
 * Number formats as Format Cells and the cell display read them: FormatScanner.
 */
public class FormatScannerTest {

	/**
	 * Joins the getType values of every pattern in p with spaces, in order, so a whole section is
	 * checked as one string.
	 */
	private static String kinds(Patterns p) {
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < p.getSize(); i++) {
			sb.append(p.getPattern(i).getType()).append(' ');
		}
		return sb.toString().trim();
	}

	@Test
	public void formatsPrintBackUnchanged() throws Exception {
		String[] formats = {"#,##0.00;[Red](#,##0.00)", "0.00E+00", "# ?/?", "[h]:mm:ss", "mm:ss.0",
				"_($* #,##0_)", "[$-411]0", "0;-0;0;@", "\"kg\"0", "aaa"};
		for (int i = 0; i < formats.length; i++) {
			assertEquals(formats[i], FormatScanner.correctFormat(formats[i]));
		}
	}

	@Test
	public void sectionsSplitIntoPatternKinds() throws Exception {
		Format f = FormatScanner.scanFormat("#,##0.00;[Red](#,##0.00)");
		assertEquals("1 18 1 13 1", kinds(f.getPlusPatterns()));
		// [Red] is a colour, the brackets are SLP/SRP
		assertEquals("27 34 1 18 1 13 1 35", kinds(f.getMinusPatterns()));
		f = FormatScanner.scanFormat("0;-0;0;@");
		assertEquals("26 1", kinds(f.getMinusPatterns()));
		assertEquals(Patterns.TEXT, f.getTextPatterns().getType());
		assertEquals("1 13 1 24 25 1", kinds(FormatScanner.scanFormat("0.00E+00").getPlusPatterns()));
		// [h] is an accumulated hour, mm after it a minute
		assertEquals("10 22 7 22 8", kinds(FormatScanner.scanFormat("[h]:mm:ss").getPlusPatterns()));
		assertEquals("37 1", kinds(FormatScanner.scanFormat("[$-411]0").getPlusPatterns()));
	}

	@Test
	public void emptySectionIsRejected() throws Exception {
		try {
			// 0;; has empty second and third sections; scan throws with the recovery message.
			FormatScanner.scan("0;;");
			fail();
		} catch (Exception e) {
			assertEquals("Can't recover from previous error(s)", e.getMessage());
		}
	}

	@Test
	public void digitGroupsLeftOfAShortValueStayEmpty() {
		assertEquals("234", Formats.applyFormat("#,###,###", 234).getText());
		assertEquals("1,234", Formats.applyFormat("#,###,###", 1234).getText());
	}

	@Test
	public void fractionsOfASecondShowTheirOwnDigits() {
		// 1.05 seconds as a fraction of a day; mm:ss.000 shows three decimals and mm:ss.00 two.
		double time = 1.05 / 86400;
		assertEquals("00:01.050", Formats.applyFormat("mm:ss.000", time).getText());
		assertEquals("00:01.05", Formats.applyFormat("mm:ss.00", time).getText());
	}

	@Test
	public void generalShowsTinyValuesAndScientificRoundsAtTheLastShownDigit() {
		assertEquals("0.0000005", Formats.applyFormat("GENERAL", 0.0000005).getText());
		// 12950 has a mantissa of 1.295, which rounds at the second shown decimal to 1.30.
		assertEquals("1.30E+04", Formats.applyFormat("0.00E+00", 12950).getText());
	}

	@Test
	public void fractionFormatsGiveTheNearestFraction() {
		assertEquals("  1/99", Formats.applyFormat("# ??/??", 0.01).getText());
		// 71/226 is 0.314159..., the closest fraction to 0.3141592 with at most four digits below;
		// ? pads with spaces.
		assertEquals("   71/ 226", Formats.applyFormat("# ????/????", 0.3141592).getText());
	}

	@Test
	public void aCharacterAfterTheDigitsIsShown() {
		assertEquals("1,234\u20ac", Formats.applyFormat("#,##0\u20ac", 1234).getText());
	}
}
