/*
 * Sends typed strings to StringParser.scan and checks three results: the kind of value reported,
 * the display format chosen and the number produced. scan asserts the type and, when one is given,
 * the format. number also compares the value within 1e-9. text requires the STRING type and that
 * the value prints back as the input.
 */
package garnoria.stringparser;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * Values typed into a cell, read as the sheet reads them: StringParser.scan.
 */
public class StringParserTest {

	/**
	 * A null format skips the format check. The input text is the message of every assertion, so a
	 * failure names the string that failed.
	 */
	private static ScannedValue scan(String text, int type, String format) {
		ScannedValue sv = StringParser.scan(text);
		assertEquals(text, type, sv.getType());
		if (format != null) {
			assertEquals(text, format, sv.getFormat());
		}
		return sv;
	}

	private static void number(String text, int type, String format, double value) {
		assertEquals(text, value, scan(text, type, format).getValue().toNumber(), 1e-9);
	}

	private static void text(String text) {
		assertEquals(text, scan(text, ScannedValue.STRING, null).getValue().toString());
	}

	@Test
	public void numbersCurrencyAndPercent() {
		number("1,234.5", ScannedValue.NUMBER, "#,##0.##", 1234.5);
		number("12%", ScannedValue.NUMBER, "0%", 0.12);
		number("$-12", ScannedValue.CURRENCY, "$#,##0;($#,##0)", -12);
		number("-$12", ScannedValue.CURRENCY, "$#,##0;($#,##0)", -12);
		// Parentheses negate, so (123) gives -123; with a dollar sign inside, the type becomes
		// CURRENCY.
		number("(123)", ScannedValue.NUMBER, null, -123);
		number("($123)", ScannedValue.CURRENCY, "$#,##0", -123);
		// Percent and parentheses combine: 12% is 0.12, and the parentheses make it -0.12.
		number("(12%)", ScannedValue.NUMBER, "0%", -0.12);
	}

	@Test
	public void exponentsAndFractions() {
		number("1E5", ScannedValue.EXPONET, "0.00E+00", 100000);
		number("1.5E-3", ScannedValue.EXPONET, "0.00E+00", 0.0015);
		// The whole part and the fraction add, 1 + 1/2 = 1.5; a leading minus applies to the sum,
		// giving -1.5.
		number("1 1/2", ScannedValue.FRACTION, null, 1.5);
		number("-1 1/2", ScannedValue.FRACTION, null, -1.5);
	}

	@Test
	public void datesAndTimes() {
		number("2004/3/5", ScannedValue.DATE, "m/d/yyyy", 38051);
		// The time adds a fraction of a day to the date's value: 10:30 is 10.5 / 24 = 0.4375.
		number("2004-03-05 10:30", ScannedValue.DATE, null, 38051.4375);
		// A lone p after the time reads as afternoon, so 3:30 becomes 15.5 hours.
		number("2004/3/5 3:30 p", ScannedValue.DATE, null, 38051 + 15.5 / 24);
		number("5-Mar-04", ScannedValue.DATE, "d-mmm-yy", 38051);
		number("March 5, 2004", ScannedValue.DATE, null, 38051);
		// January 5 lies 60 days before March 5 in 2004, 31 days plus a leap February of 29, so
		// 38051 - 60 = 37991.
		number("Jan. 5, 2004", ScannedValue.DATE, null, 37991);
		// 10:30 PM is 22.5 hours, and 22.5 / 24 = 0.9375, with no date part.
		number("10:30 PM", ScannedValue.DATE, "h:mm AM/PM", 0.9375);
		// Hours past 24 are kept: 25:10 is 1510 minutes over the 1440 in a day, a value above 1.
		number("25:10", ScannedValue.DATE, null, (25 * 60 + 10) / 1440.0);
		number("2004\ub144 3\uc6d4 5\uc77c", ScannedValue.DATE, null, 38051);
		number("10\uc2dc 30\ubd84 15\ucd08", ScannedValue.DATE, null, (10 * 3600 + 30 * 60 + 15) / 86400.0);
	}

	@Test
	public void monthDayWithSlashOrDash() {
		scan("3/5", ScannedValue.DATE, "d-mmm");
		scan("3-5", ScannedValue.DATE, "d-mmm");
		scan("3-15", ScannedValue.DATE, "d-mmm");
		// a second number past the month's last day is a two-digit year: March 1945
		number("3-45", ScannedValue.DATE, "mmm-yy", 16497);
	}

	@Test
	public void monthSlashTwoDigitYear() {
		// A slash works like the dash above: 3/45 is a month and a two-digit year with the same
		// value, while 3/0 fits no date form and stays text.
		number("3/45", ScannedValue.DATE, "mmm-yy", 16497);
		text("3/0");
	}

	@Test
	public void rejectedFormsAreTextOrErrors() {
		// Every form here must come back as STRING with its text unchanged; only the error literal
		// gets the ERROR type.
		text("hello world");
		text("3 5");
		text("1,23");
		text("AM");
		text("Jan");
		text("1/2/3/4");
		assertEquals("#DIV/0!", scan("#DIV/0!", ScannedValue.ERROR, null).getValue().toString());
	}
}
