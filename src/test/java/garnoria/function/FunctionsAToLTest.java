/*
 * Evaluates worksheet functions by typing each formula into one scratch cell and comparing the
 * value shown. The data block is entered once before all tests and stays on the shared sheet.
 * check compares numbers with a small relative tolerance and anything that is not a number as
 * exact text. putArray enters array formulas over a column range. Tests that change the default
 * locale or disable messages restore them in finally.
 */
package garnoria.function;

import static org.junit.Assert.assertEquals;

import java.util.Locale;

import org.junit.BeforeClass;
import org.junit.Test;

import garnoria.Cell;
import garnoria.GarnoRia;
import garnoria.Message;
import garnoria.OperatorReduce;
import garnoria.Sheet;
import garnoria.selection.SelectedRange;
import garnoria.selection.Selection;

/**
 * Worksheet functions ABS to LOWER as a formula typed into a cell gives them, compared with the
 * usual spreadsheet values. Data: A101:A105 = 1..5, B101:B105 = 2,4,5,4,5, C101 = "abc",
 * C103 = TRUE, C104 = 7, and a small table E101:G104 (Tree, Height, Profit).
 */
public class FunctionsAToLTest {

	/**
	 * Set once the program is running; every test reads and writes the same sheet, so data cells
	 * and the scratch cell persist between tests.
	 */
	private static Sheet sheet;

	@BeforeClass
	public static void startProgram() throws Exception {
		if (GarnoRia.frame == null) {
			GarnoRia.main(new String[0]);
		}
		sheet = GarnoRia.getCurrentSheet();
		String[] b = { "2", "4", "5", "4", "5" };
		for (int i = 0; i < 5; i++) {
			// Cells are addressed as column, row: A101:A105 = 1..5 and B101:B105 from b.
			put(1, 101 + i, String.valueOf(i + 1));
			put(2, 101 + i, b[i]);
		}
		put(3, 101, "abc");
		// C101:C104 = "abc", blank, TRUE, 7, so AVERAGEA counts text as 0 and TRUE as 1 and skips
		// the blank: (0+1+7)/3 = 2.667.
		put(3, 103, "TRUE");
		put(3, 104, "7");
		String[][] table = { { "Tree", "Height", "Profit" }, { "Apple", "18", "105" },
				{ "Pear", "12", "96" }, { "Apple", "14", "75" } };
		for (int r = 0; r < table.length; r++) {
			for (int c = 0; c < 3; c++) {
				// E101:G104 holds the table; column index 5 + c is E, F, G.
				put(5 + c, 101 + r, table[r][c]);
			}
		}
		// Criteria H101:H102 select Tree = Apple: DSUM of Profit is 105 + 75 = 180, and DGET finds
		// two matches and gives #NUM!.
		put(8, 101, "Tree");
		put(8, 102, "Apple");
	}

	private static Cell put(int ci, int ri, String text) throws Exception {
		Cell cell = sheet.createCell(ci, ri);
		sheet.setCell(text, false, false, cell);
		return cell;
	}

	private static String value(String formula) throws Exception {
		// Every formula overwrites J110, so a test only ever reads the latest result.
		return put(10, 110, formula).getValue().toString();
	}

	/** Enters formula as an array formula over column ci, rows sr to er, as Ctrl+Shift+Enter does. */
	private static void putArray(int ci, int sr, int er, String formula) throws Exception {
		SelectedRange range = new SelectedRange(sheet, ci, sr, ci, er);
		sheet.setCurrentSelection(new Selection(sheet, range));
		Cell cell = sheet.createCell(ci, sr);
		// The true flag enters the formula as an array formula. finalArrayExtension then spreads
		// it over the range before the range is marked with its formula cell.
		sheet.setCell(formula, true, false, cell);
		OperatorReduce.finalArrayExtension(cell, range);
		range.setArrayFormula(cell);
	}

	/** Each row: formula, then the expected text, or a number compared to 1e-9 relative. */
	private static void check(String[][] rows) throws Exception {
		for (String[] row : rows) {
			String got = value(row[0]);
			try {
				// Expected texts such as "#NUM!" or "2008-1-31" fail to parse and fall through to
				// an exact text compare. If a number was expected but the result is text, parsing
				// the result throws and the text compare then fails showing both values.
				double want = Double.parseDouble(row[1]);
				// The tolerance is relative with a tiny floor: for 180 it is 1.8e-7, and for 0 it
				// is 1e-12.
				assertEquals(row[0], want, Double.parseDouble(got), Math.abs(want) * 1e-9 + 1e-12);
			} catch (NumberFormatException e) {
				assertEquals(row[0], row[1], got);
			}
		}
	}

	@Test
	public void dollarFractionKeepsTheSignOfNegativePrices() throws Exception {
		// 0.125 of a dollar in sixteenths is 2, giving 1.02; the negative price keeps its sign.
		check(new String[][] { { "=DOLLARFR(1.125,16)", "1.02" }, { "=DOLLARFR(-1.125,16)", "-1.02" },
				{ "=DOLLARDE(-1.02,16)", "-1.125" } });
	}

	@Test
	public void cleanDropsOnlyControlCharacters() throws Exception {
		// CHAR(7) is removed, while the space and "!" stay.
		check(new String[][] { { "=CLEAN(\"a b!\"&CHAR(7)&\"c\")", "a b!c" } });
	}

	@Test
	public void decimalToHexKeepsTheTenDigitRange() throws Exception {
		// Ten hex digits hold 40-bit two's complement, so the range is -2^39 to 2^39-1 =
		// 549755813887. -54 comes out as FFFFFFFFCA.
		check(new String[][] { { "=DEC2HEX(549755813887)", "7FFFFFFFFF" },
				{ "=DEC2HEX(549755813888)", "#NUM!" }, { "=DEC2HEX(-549755813888)", "8000000000" },
				{ "=DEC2HEX(-54)", "FFFFFFFFCA" } });
	}

	@Test
	public void hexAndBinaryKeepTheTenDigitRange() throws Exception {
		// "1000000000" in binary is -512, giving FFFFFFFE00 in hex and 7777777000 in octal. -4096,
		// 2^32 and 2^29 fall outside the ten-bit binary or octal ranges and give #NUM!.
		check(new String[][] { { "=BIN2HEX(1000000000)", "FFFFFFFE00" }, { "=BIN2OCT(1000000000)", "7777777000" },
				{ "=HEX2BIN(\"FFFFFFFE00\")", "1000000000" }, { "=HEX2BIN(\"FFFFFFF000\")", "#NUM!" },
				{ "=HEX2BIN(\"100000000\")", "#NUM!" }, { "=HEX2OCT(\"FFE0000000\")", "4000000000" },
				{ "=HEX2OCT(\"20000000\")", "#NUM!" } });
	}

	@Test
	public void dateCarriesWholeYearsOfMonths() throws Exception {
		// Month 14 carries into February 2009, month 24 into December 2009, -12 into December
		// 2006, -13 into November 2006, and 0 into December 2007.
		check(new String[][] { { "=DATE(2008,14,1)", "39845" }, { "=DATE(2008,24,1)", "40148" },
				{ "=DATE(2008,-12,1)", "39052" }, { "=DATE(2008,-13,1)", "39022" }, { "=DATE(2008,0,1)", "39417" } });
	}

	@Test
	public void complexAngleKeepsItsQuadrant() throws Exception {
		// -1+i lies in the second quadrant, so its angle is 3π/4. (-1+i)^3 = 2+2i.
		check(new String[][] { { "=IMARGUMENT(\"-1+i\")", "2.356194490192345" }, { "=IMARGUMENT(\"-1\")", "3.141592653589793" },
				{ "=IMARGUMENT(\"-2i\")", "-1.5707963267948966" }, { "=IMREAL(IMPOWER(\"-1+i\",3))", "2" },
				{ "=IMAGINARY(IMPOWER(\"-1+i\",3))", "2" } });
	}

	@Test
	public void complexLogarithmsKeepTheirQuadrant() throws Exception {
		// The imaginary parts are the quadrant-correct angles: π for -1, atan2(-4,-3) = -2.2143,
		// then atan2(4,-3)/ln 10 and atan2(-4,-4)/ln 2.
		check(new String[][] { { "=IMAGINARY(IMLN(\"-1\"))", "3.141592653589793" },
				{ "=IMAGINARY(IMLN(\"-3-4i\"))", "-2.214297435588181" },
				{ "=IMAGINARY(IMLOG10(\"-3+4i\"))", "0.961657157568468" },
				{ "=IMAGINARY(IMLOG2(\"-4-4i\"))", "-3.399270106370395" } });
	}

	@Test
	public void mathAndEngineering() throws Exception {
		// Among these: CEILING with both values negative rounds away from zero to -4, a ten-bit
		// BIN2DEC with the top bit set is -1, HEX2OCT pads to 017, and COMPLEX omits a coefficient
		// of 1 in "3-j".
		check(new String[][] { { "=ABS(-3.5)", "3.5" }, { "=ACOS(2)", "#NUM!" },
				{ "=ATAN2(1,2)", "1.1071487177940904" }, { "=CEILING(-2.5,-2)", "-4" },
				{ "=FLOOR(1.58,0.1)", "1.5" }, { "=COMBIN(8,2)", "28" }, { "=FACTDOUBLE(7)", "105" },
				{ "=EVEN(-1)", "-2" }, { "=GCD(24,36)", "12" }, { "=LCM(4,6,10)", "60" },
				{ "=LOG(8,2)", "3" }, { "=BESSELJ(1.9,2)", "0.329925727692387" },
				{ "=BIN2DEC(\"1111111111\")", "-1" }, { "=HEX2OCT(\"F\",3)", "017" },
				{ "=DEC2BIN(9,4)", "1001" }, { "=ERF(0.745)", "0.707928920095738" },
				{ "=COMPLEX(3,-1,\"j\")", "3-j" }, { "=IMDIV(\"-238+240i\",\"10+24i\")", "5+12i" },
				{ "=IMPRODUCT(\"3+4i\",\"5-3i\")", "27+11i" }, { "=IMABS(\"5+12i\")", "13" } });
	}

	@Test
	public void lcmKeepsMultiplesBeyondTheIntRange() throws Exception {
		// 100000*99999 already exceeds the int range. The LCM is 100000*99999*99998/2 =
		// 499985000100000.
		check(new String[][] { { "=LCM(100000,99999,99998)", "499985000100000" } });
	}

	@Test
	public void convertGivesTheElectronVoltsOfAJoule() throws Exception {
		check(new String[][] { { "=CONVERT(1,\"J\",\"eV\")", "6.241509074E18" } });
	}

	@Test
	public void functionNamesResolveUnderATurkishLocale() throws Exception {
		Locale old = Locale.getDefault();
		// Under this locale, locale-sensitive upper-casing turns "find" into a dotted İ form, yet
		// both spellings must resolve to FIND.
		Locale.setDefault(new Locale("tr", "TR"));
		try {
			check(new String[][] { { "=FIND(\"c\",\"abc\")", "3" }, { "=find(\"c\",\"abc\")", "3" } });
		} finally {
			Locale.setDefault(old);
		}
	}

	@Test
	public void logicInformationAndText() throws Exception {
		// IF with no else gives FALSE, ISERR excludes #N/A, CHOOSE beyond its three values gives
		// #VALUE!, and FIXED with -1 decimals rounds to tens without separators.
		check(new String[][] { { "=AND(TRUE,1,0)", "FALSE" }, { "=IF(1>2,\"a\")", "FALSE" },
				{ "=ISERR(#N/A)", "FALSE" }, { "=ISBLANK(D120)", "TRUE" }, { "=ISTEXT(C101)", "TRUE" },
				{ "=ADDRESS(2,3,1,TRUE,\"Sheet2\")", "Sheet2!$C$2" }, { "=ADDRESS(2,3,4,FALSE)", "R[2]C[3]" },
				{ "=CHOOSE(4,\"a\",\"b\",\"c\")", "#VALUE!" }, { "=FIND(\"M\",\"Miriam McGovern\",3)", "8" },
				{ "=FIXED(-1234.567,-1,TRUE)", "-1230" }, { "=DOLLAR(-1234.567,-2)", "($1,200)" },
				{ "=LEFT(\"Sale Price\",4)", "Sale" }, { "=LOWER(\"E. E. Cummings\")", "e. e. cummings" } });
	}

	@Test
	public void datesAndFinance() throws Exception {
		// For example, DATEDIF "YD" counts June 1 to August 15 as 29+31+15 = 75. DAYS360 keeps the
		// end day 31 when the start day is below 30: 60 + 16 = 76. EDATE from January 31 lands on
		// February 29, 2008.
		check(new String[][] { { "=DATEDIF(DATE(2001,6,1),DATE(2002,8,15),\"YD\")", "75" },
				{ "=DAYS360(DATE(2008,1,15),DATE(2008,3,31))", "76" }, { "=EDATE(DATE(2008,1,31),1)", "39507" },
				{ "=COUPDAYBS(DATE(2007,1,25),DATE(2008,11,15),2,1)", "71" },
				{ "=DB(1000000,100000,6,2,7)", "259639.416666666" }, { "=DDB(2400,300,10,10)", "22.1225472" },
				{ "=CUMIPMT(0.09/12,360,125000,13,24,0)", "-11135.23213075" },
				{ "=IPMT(0.1,2,3,8000,0,1)", "-507.55287009063" }, { "=FV(0.06/12,10,-200,-500,1)", "2581.40337406017" },
				{ "=IRR({-70000,12000,15000,18000,21000,26000})", "0.086630948036534" },
				{ "=DURATION(DATE(2008,1,1),DATE(2016,1,1),0.08,0.09,2,1)", "5.993774955545186" },
				{ "=INTRATE(DATE(2008,2,15),DATE(2008,5,15),1000000,1014420,2)", "0.05768" } });
	}

	@Test
	public void monthShiftsCanLandInDecember() throws Exception {
		// Both shifts land in month 12: December 31, 2009 as a serial for EDATE, and as date text
		// for EOMONTH.
		check(new String[][] { { "=EDATE(DATE(2008,12,31),12)", "40178" }, { "=EOMONTH(DATE(2008,11,15),13)", "2009-12-31" } });
	}

	@Test
	public void datedifYearDaysCountTheLeapDayOnce() throws Exception {
		// February 2008 has 29 days, and December 1 to March 1 is 31+31+29 = 91, counting February
		// 29 once.
		check(new String[][] { { "=DATEDIF(DATE(2008,2,1),DATE(2008,3,1),\"YD\")", "29" },
				{ "=DATEDIF(DATE(2007,12,1),DATE(2008,3,1),\"YD\")", "91" } });
	}

	@Test
	public void nextCouponOfASettlementOnTheDayBeforeMaturity() throws Exception {
		// When settlement is the day before maturity, the next coupon date is the maturity itself.
		check(new String[][] { { "=COUPNCD(DATE(2008,1,30),DATE(2008,1,31),2,0)", "2008-1-31" } });
	}

	@Test
	public void statisticsLookupAndDatabase() throws Exception {
		// For example, COUNTBLANK finds C102 and C105 empty, HLOOKUP finds 1 in A101 and returns
		// row 3 (A103 = 3), LOOKUP takes the largest value at most 4.19 (A104) and returns B104 =
		// 4, and LARGE takes the third of 7, 6, 5, 5.
		check(new String[][] { { "=AVERAGEA(C101:C104)", "2.666666666666667" }, { "=AVEDEV(A101:A105)", "1.2" },
				{ "=COUNTBLANK(A101:C105)", "2" }, { "=COUNTIF(B101:B105,\"<>4\")", "3" },
				{ "=CORREL(A101:A105,B101:B105)", "0.774596669241483" }, { "=FORECAST(6,B101:B105,A101:A105)", "5.8" },
				{ "=BINOMDIST(6,10,0.5,TRUE)", "0.828125" }, { "=FDIST(2,3,5)", "0.232623918000078" },
				{ "=HYPGEOMDIST(1,4,8,20)", "0.363261093911249" }, { "=KURT(1,2,3,4,10)", "3.152" },
				{ "=LARGE({3,5,3,5,4;4,2,4,6,7},3)", "5" }, { "=HLOOKUP(1,A101:B105,3)", "3" },
				{ "=LOOKUP(4.19,A101:A105,B101:B105)", "4" }, { "=INDEX(A101:B105,2,2)", "4" },
				{ "=DSUM(E101:G104,\"Profit\",H101:H102)", "180" }, { "=DGET(E101:G104,\"Height\",H101:H102)", "#NUM!" } });
	}

	@Test
	public void distributionTailsAndInversesStayProbabilities() throws Exception {
		// Far tails and a zero probability must give exactly 1, never a value above it.
		check(new String[][] { { "=FTEST({1,2,3},{6,7,8,9,10,20})", "0.0748988722943165" },
				{ "=GAMMADIST(1000,2,1,TRUE)", "1" }, { "=BINOMDIST(2,5,0,TRUE)", "1" } });
		// FINV searches by halving, so it holds about five figures
		assertEquals(5.409451318, Double.parseDouble(value("=FINV(0.05,3,5)")), 1e-4);
	}

	@Test
	public void fitsReadArrayConstantsAndCanGoThroughTheOrigin() throws Exception {
		// Through the origin the slope is Σxy/Σx² = 39/14 = 2.7857. GROWTH fits ln y = m·x with m
		// = 10.5037/14, and exp(4m) ≈ 20.107.
		check(new String[][] { { "=CORREL(A101:A105,{2;4;5;4;5})", "0.774596669241483" },
				{ "=FORECAST(6,{2;4;5;4;5},A101:A105)", "5.8" }, { "=LINEST({2,5,9},{1,2,3},FALSE)", "2.785714285714286" },
				{ "=GROWTH({2,5,9},{1,2,3},4,FALSE)", "20.1067626895929" } });
	}

	@Test
	public void forecastOfConstantYIsItsMean() throws Exception {
		// With constant y the slope is 0, so every forecast is the mean 4.
		check(new String[][] { { "=FORECAST(6,{4;4;4;4;4},A101:A105)", "4" } });
	}

	@Test
	public void aFailingArgumentGivesAnErrorNotItsLastValue() throws Exception {
		Message.setEnabled(false);
		try {
			put(3, 120, "1");
			// With C120 = 1, IF passes the table to DSUM, giving 180.
			Cell cell = put(10, 120, "=ABS(DSUM(IF(C120=1,E101:G104,5),\"Profit\",H101:H102))");
			assertEquals("180", cell.getValue().toString());
			// a database that is no range makes DSUM fail
			put(3, 120, "2");
			// Changing C120 recalculates the cell, which must show the error rather than keep the
			// earlier 180.
			assertEquals("#VALUE!", cell.getValue().toString());
		} finally {
			Message.setEnabled(true);
		}
	}

	@Test
	public void lookupFindsATypedDate() throws Exception {
		String[] days = { "2008-01-01", "2008-01-05", "2008-01-09" };
		for (int i = 0; i < 3; i++) {
			// L101:L103 hold typed dates and M101:M103 hold x0 to x2.
			put(12, 101 + i, days[i]);
			put(13, 101 + i, "x" + i);
		}
		check(new String[][] { { "=LOOKUP(L102,L101:L103,M101:M103)", "x1" }, { "=LOOKUP(L103,L101:L103)", "2008-1-9" } });
	}

	@Test
	public void growthGivesATrendValueForEveryNewX() throws Exception {
		// Y doubles from 2, so new x values 4, 5, 6 give 16, 32, 64. Without x values, GROWTH uses
		// 1, 2, 3 and refits the data as 2, 4, 8.
		putArray(11, 130, 132, "=GROWTH({2;4;8},{1;2;3},{4;5;6})");
		putArray(12, 130, 132, "=GROWTH({2;4;8})");
		for (int r = 0; r < 3; r++) {
			assertEquals(16 << r, sheet.getCell(11, 130 + r).getValue().toNumber(), 1e-9);
			assertEquals(2 << r, sheet.getCell(12, 130 + r).getValue().toNumber(), 1e-9);
		}
	}

	@Test
	public void chooseAndConcatenateKeepTheSizeOfTheirArrayFormulasWhenRecalculated() throws Exception {
		put(12, 140, "1");
		// With L140 = 1, K140:K141 start as 1 and "b", and M140:M141 as "a1" and "b1".
		putArray(11, 140, 141, "=CHOOSE({1;2},L140,\"b\")");
		putArray(13, 140, 141, "=CONCATENATE({\"a\";\"b\"},L140)");
		sheet.setCurrentSelection(new Selection(sheet, new SelectedRange(sheet, 1, 1, 1, 1)));
		// Changing L140 recalculates both array formulas, which must still fill two rows: K140
		// becomes 2 and M141 becomes "b2".
		put(12, 140, "2");
		assertEquals("2", sheet.getCell(11, 140).getValue().toString());
		assertEquals("b", sheet.getCell(11, 141).getValue().toString());
		assertEquals("b2", sheet.getCell(13, 141).getValue().toString());
	}
}
