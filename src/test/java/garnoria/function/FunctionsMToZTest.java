/*
 * Checks worksheet functions from M to Z and the database functions by typing each formula into a
 * cell of the running program's current sheet and comparing the cell's computed value. The data is
 * entered once for the whole class. check then takes formula/answer pairs, and value puts each
 * formula in a fresh cell of column 30, well right of the data in columns 1 to 10. A number is
 * compared within a relative tolerance and anything else as exact text, so error results such as
 * #NUM! are matched as strings.
 */
package garnoria.function;

import static org.junit.Assert.assertEquals;

import org.junit.BeforeClass;
import org.junit.Test;

import garnoria.Cell;
import garnoria.GarnoRia;
import garnoria.Sheet;

/**
 * Worksheet functions M to Z and the database functions, entered into cells as the program does.
 * A1:A5 = 1..5, B1:B5 = 2,4,5,4,5, C1 text, C3 TRUE, D1:D4 b,d,f,h; a database in E1:G5 with
 * criteria in I1:I2 (Age >30) and J1:J2 (Name bob).
 */
public class FunctionsMToZTest {

	private static Sheet sheet;
	/**
	 * Next free row for formula cells; it is static and only grows, so every formula of every test
	 * in the class gets its own cell and none overwrites another.
	 */
	private static int row = 100;

	@BeforeClass
	public static void startProgram() throws Exception {
		// An earlier test class in the same JVM may already have started the program; then its
		// frame and current sheet are reused instead of starting a second one.
		if (GarnoRia.frame == null) {
			GarnoRia.main(new String[0]);
		}
		sheet = GarnoRia.getCurrentSheet();
		String[] a = { "1", "2", "3", "4", "5" }, b = { "2", "4", "5", "4", "5" }, d = { "b", "d", "f", "h" };
		for (int i = 0; i < 5; i++) {
			put(1, i + 1, a[i]);
			put(2, i + 1, b[i]);
		}
		for (int i = 0; i < 4; i++)
			put(4, i + 1, d[i]);
		put(3, 1, "text");
		put(3, 3, "TRUE");
		String[][] db = { { "Name", "Age", "Score" }, { "ann", "25", "10" }, { "bob", "35", "20" },
				{ "cid", "45", "30" }, { "dan", "55", "" } };
		// The empty Score of dan is skipped, so G5 gets no cell at all; DCOUNT of Score over Age
		// >30 therefore finds 2 numbers and DAVERAGE gives (20+30)/2 = 25.
		for (int r = 0; r < db.length; r++)
			for (int c = 0; c < 3; c++)
				if (db[r][c].length() > 0)
					put(5 + c, r + 1, db[r][c]);
		put(9, 1, "Age");
		put(9, 2, ">30");
		put(10, 1, "Name");
		put(10, 2, "bob");
	}

	/**
	 * Creates the cell at column ci, row ri (1-based, so put(1,1,..) is A1) and sets its text as
	 * typed input, which makes a leading = a formula; the cell is returned so its computed value
	 * can be read.
	 */
	private static Cell put(int ci, int ri, String text) throws Exception {
		Cell cell = sheet.createCell(ci, ri);
		sheet.setCell(text, false, false, cell);
		return cell;
	}

	private static String value(String formula) throws Exception {
		return put(30, row++, formula).getValue().toString();
	}

	/** Each pair: formula, then the value the spreadsheet definition gives. */
	private static void check(String... pairs) throws Exception {
		for (int i = 0; i < pairs.length; i += 2) {
			String got = value(pairs[i]);
			String want = pairs[i + 1];
			try {
				// Both parses happen before the comparison, so a want or got that is not a number
				// drops to the text comparison below. The tolerance is relative with a floor: want
				// 2.2 allows 1e-6, want 31400 allows 0.0314.
				assertEquals(pairs[i], Double.parseDouble(want), Double.parseDouble(got), 1e-6 * Math.max(1, Math.abs(Double.parseDouble(want))));
			} catch (NumberFormatException e) {
				assertEquals(pairs[i], want, got);
			}
		}
	}

	@Test
	public void percentileInterpolatesBetweenTheKeptNumbers() throws Exception {
		// For A1:A5 and k 0.3 the position is 0.3*(5-1) = 1.2, a fifth of the way from 2 to 3,
		// giving 2.2; k above 1 is out of range and must give #NUM!.
		check("=PERCENTILE(A1:A5,0.3)", "2.2", "=PERCENTILE({1,2,3,4},0.3)", "1.9",
				"=PERCENTILE({10,20,30,40,50},0.9)", "46",
				// the text, blank and TRUE cells of C1:C3 are left out, not read as zeros
				"=PERCENTILE(A1:C3,0.5)", "2.5", "=PERCENTILE(A1:A5,1)", "5", "=PERCENTILE(A1:A5,1.1)", "#NUM!");
	}

	@Test
	public void lookupAndReference() throws Exception {
		// MATCH without a type finds the last value not above 3.5 in ascending A1:A5, which is
		// position 3. Type -1 does the same for descending data: 3 is the smallest value not below
		// 2.5, at position 3.
		check("=MATCH(3.5,A1:A5)", "3", "=MATCH(\"F\",D1:D4,0)", "3", "=MATCH(2.5,{5,4,3,2,1},-1)", "3",
				"=MATCH(9,A1:A5,0)", "#N/A", "=VLOOKUP(3.5,A1:B5,2)", "5", "=VLOOKUP(3,A1:B5,3)", "#REF!",
				"=VLOOKUP(\"cid\",E2:G5,3,FALSE)", "30", "=SUM(OFFSET(A1,1,1,2,1))", "9", "=ROW(B3:D7)", "3",
				"=ROWS(A1:C4)", "4", "=ROWS({1;2;3})", "3", "=ROWS(5)", "1",
				"=COLUMNS(A1:C4)", "3", "=COLUMNS({1,2,3;4,5,6})", "3");
	}

	@Test
	public void mathAndRounding() throws Exception {
		// SUMIF adds the B values beside A values above 2: 5+4+5 = 14. MOD takes the sign of the
		// divisor, so -7 mod 3 is 2 and 7 mod -3 is -2.
		check("=MOD(-7,3)", "2", "=MOD(7,-3)", "-2", "=MOD(5,0)", "#DIV/0!", "=MROUND(10,3)", "9",
				"=MROUND(5,-2)", "#NUM!", "=ODD(-2)", "-3", "=ROUNDUP(-3.14159,1)", "-3.2",
				"=ROUNDDOWN(31415.92654,-2)", "31400", "=TRUNC(-8.9)", "-8", "=QUOTIENT(-10,3)", "-3",
				"=SUMPRODUCT({1,2;3,4},{5,6;7,8})", "70", "=SUMIF(A1:A5,\">2\",B1:B5)", "14",
				"=SUMX2MY2(A1:A5,B1:B5)", "-31", "=SERIESSUM(2,1,1,{1,2,3})", "34", "=MULTINOMIAL(2,3,4)", "1260",
				"=MDETERM({1,2;3,4})", "-2", "=ROMAN(499,2)", "XDIX", "=OCT2DEC(7777777533)", "-165");
	}

	@Test
	public void roundingInversesAndConditionalSums() throws Exception {
		// ROUND rounds the half away from zero, so -2.5 gives -3. MINVERSE of {0,1;2,3} is
		// {-1.5,0.5;1,0}, and the cell shows its top-left element. SUMPRODUCT treats the text "a"
		// as 0 and fails on arrays of unequal size.
		check("=ROUND(-2.5,0)", "-3", "=ROUNDUP(1.1,2)", "1.1", "=MINVERSE({0,1;2,3})", "-1.5",
				"=SUMPRODUCT({1,\"a\"},{3,4})", "3", "=SUMPRODUCT(A1:A5,B1:B3)", "#VALUE!", "=SUMPRODUCT(A1:A3,2,B1:B3)", "#VALUE!",
				"=SUMIF(A1:A5,\"<>4\",B1:B5)", "16");
	}

	@Test
	public void statistics() throws Exception {
		// STDEVA counts the text in C1 as 0 and the TRUE in C3 as 1: values 1,2,3,0,1 have mean
		// 1.4 and squared deviations summing to 5.2; 5.2/4 = 1.3, and its root is 1.140175425.
		check("=MEDIAN(1,2,3,4)", "2.5", "=MODE(B1:B5)", "4", "=RANK(4,B1:B5,1)", "2", "=SMALL(A1:A5,6)", "#NUM!",
				"=QUARTILE({1,2,4,7,8,9,10,12},3)", "9.25", "=STDEVA(A1:A3,C1,C3)", "1.140175425",
				"=VARP(B1:B5)", "1.2", "=SKEW(1,2,3,10)", "1.763633359", "=SLOPE(B1:B5,A1:A5)", "0.6",
				"=TRIMMEAN({4,5,6,7,2,3,4,5,1,2,3},0.2)", "3.777777778", "=NORMSINV(0.02)", "-2.053748911",
				"=POISSON(2,5,TRUE)", "0.124652019", "=WEIBULL(105,20,100,TRUE)", "0.929581",
				"=SUBTOTAL(10,B1:B5)", "1.5");
	}

	@Test
	public void tDistributionAndProbabilityTables() throws Exception {
		// one degree of freedom, and Welch's degrees of freedom (4 here) for unequal variances
		check("=TDIST(1,1,1)", "0.25", "=TTEST(A1:A5,{4,7,7},2,3)", "0.07048399691",
				"=PROB({1,2,3},{0.7,0.2,0.1},1,2)", "0.9");
	}

	@Test
	public void quartilesRanksAndTrendsUseEveryKeptValue() throws Exception {
		// The text "a" is dropped, so QUARTILE 1 of -5,-3,1,2,4 sits at position 0.25*4 = 1,
		// exactly -3. D1:D4 holds only text, which leaves no numbers and gives #NUM!.
		check("=QUARTILE({-5,-3,1,2,4,\"a\"},1)", "-3", "=PERCENTRANK({0,1},0.7)", "0.7",
				"=PERCENTILE(D1:D4,0.5)", "#NUM!", "=TREND({2,5,9},{1,2,3},4,FALSE)", "11.142857142857142");
	}

	@Test
	public void textAndTime() throws Exception {
		// TIME(0,90,0) is 90 minutes, 1.5 hours of 24, so 0.0625 of a day. A start of 0 in MID is
		// below the first character and gives #VALUE!.
		check("=MID(\"abc\",0,2)", "#VALUE!", "=PROPER(\"this is a TITLE\")", "This Is A Title",
				"=REPLACE(\"abcdefghijk\",6,5,\"*\")", "abcde*k", "=SEARCH(\"e\",\"Statements\",6)", "7",
				"=TEXT(1234.5,\"#,##0.0\")", "1,234.5", "=TRIM(\"  a   b  \")", "a b", "=TYPE(1/0)", "16",
				"=TIME(0,90,0)", "0.0625", "=MINUTE(\"12:45:10\")", "45", "=WEEKDAY(DATE(2008,2,14),2)", "4",
				"=WEEKNUM(DATE(2008,3,9),2)", "10", "=YEARFRAC(DATE(2007,1,1),DATE(2007,7,30),0)", "0.580555556",
				"=NETWORKDAYS(DATE(2008,10,1),DATE(2009,3,1),DATE(2008,11,26))", "107");
	}

	@Test
	public void networkdaysCountsASingleWorkingDay() throws Exception {
		check("=NETWORKDAYS(DATE(2008,10,1),DATE(2008,10,1))", "1");
	}

	@Test
	public void substituteReplacesEveryOccurrenceUnlessOneIsGiven() throws Exception {
		check("=SUBSTITUTE(\"1-2-3-4\",\"-\",\"+\")", "1+2+3+4", "=SUBSTITUTE(\"1-2-3-4\",\"-\",\"+\",1)", "1+2-3-4");
	}

	@Test
	public void yearFractionOverMoreThanAYearUsesTheAverageYear() throws Exception {
		// across one year end, 365.5 days whichever of the two years is the leap year
		check("=YEARFRAC(DATE(2008,1,1),DATE(2009,6,30),1)", "1.493844049", "=YEARFRAC(DATE(2007,6,1),DATE(2008,8,1),1)", "1.168262654");
	}

	@Test
	public void financial() throws Exception {
		check("=PMT(0.08/12,10,10000,0,1)", "-1030.164327", "=NPER(0.01,-100,-1000,10000,1)", "59.6738657",
				"=PV(0.08/12,12*20,500,,0)", "-59777.14585", "=RATE(48,-200,8000)", "0.007701472",
				"=PPMT(0.1/12,1,24,2000)", "-75.62318601", "=SYD(30000,7500,10,10)", "409.0909091",
				"=PRICE(DATE(2008,2,15),DATE(2017,11,15),0.0575,0.065,100,2,0)", "94.63436162",
				"=YIELD(DATE(2008,2,15),DATE(2016,11,15),0.0575,95.04287,100,2,0)", "0.065",
				"=TBILLEQ(DATE(2008,3,31),DATE(2008,6,1),0.0914)", "0.094151494",
				"=XIRR({-10000,2750,4250,3250,2750},{39448,39508,39751,39859,39904})", "0.373362535",
				"=MIRR({-100,50,60},0.1,0.1)", "0.072380529");
	}

	@Test
	public void xirrWithoutASignChangeIsANumError() throws Exception {
		// Values that are all positive or all negative have no sign change, so no rate can bring
		// the sum to zero.
		check("=XIRR({100,200,300},{39448,39508,39751})", "#NUM!", "=XIRR({-100,-200,-300},{39448,39508,39751})", "#NUM!");
	}

	@Test
	public void xirrWithTooFewOrEarlierDatesIsANumError() throws Exception {
		// The first case gives fewer dates than values; the second puts a later date before the
		// first one.
		check("=XIRR({-100,110},{39448})", "#NUM!", "=XIRR({-100,110},{39813,39448})", "#NUM!");
	}

	@Test
	public void databaseFunctionsSelectRowsByCriteria() throws Exception {
		// Age >30 selects bob, cid and dan, so DSUM of Age is 35+45+55 = 135. Criteria I1:J2 hold
		// both conditions in one row, so both must hold and only bob's 35 is left. DGET with three
		// matching rows gives #NUM!.
		check("=DSUM(E1:G5,\"Age\",I1:I2)", "135", "=DCOUNT(E1:G5,\"Score\",I1:I2)", "2",
				"=DCOUNTA(E1:G5,\"Name\",I1:I2)", "3", "=DAVERAGE(E1:G5,3,I1:I2)", "25",
				"=DGET(E1:G5,\"Age\",J1:J2)", "35", "=DGET(E1:G5,\"Age\",I1:I2)", "#NUM!",
				"=DMIN(E1:G5,\"Age\",I1:I2)", "35", "=DPRODUCT(E1:G5,\"Score\",I1:I2)", "600",
				"=DSTDEV(E1:G5,\"Age\",I1:I2)", "10", "=DVARP(E1:G5,\"Age\",I1:I2)", "66.66666667",
				"=DSUM(E1:G5,\"Age\",I1:J2)", "35");
	}
}
