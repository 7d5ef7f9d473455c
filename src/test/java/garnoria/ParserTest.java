/*
 * Starts the program once and puts 2 in Y1 and 3 in Y2 (column 25, rows 1 and 2) of the current
 * sheet as shared inputs. value enters a formula into Z1, the spare cell at column 26, and returns
 * its calculated value as text. parse builds an Expression with no cell, whose decode gives the
 * formula back without its equals sign, or returns null for input it rejects. The cases cover
 * operator binding, function arguments, arrays, references and malformed text.
 */
package garnoria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Formulas as the program reads them: typed into a cell (Sheet.setCell, Cell.setExpression) or
 * read by Expression.makeExpression, both through garnoria.parser and its actions.
 */
public class ParserTest {

	private static WorkBook wb;
	private static Sheet sheet;

	@BeforeClass
	public static void startProgram() throws Exception {
		if (GarnoRia.frame == null) {
			GarnoRia.main(new String[0]);
		}
		wb = GarnoRia.getWorkBook();
		sheet = GarnoRia.getCurrentSheet();
		put(25, 1, "2");
		put(25, 2, "3");
	}

	private static Cell put(int ci, int ri, String text) throws Exception {
		Cell cell = sheet.createCell(ci, ri);
		sheet.setCell(text, false, false, cell);
		return cell;
	}

	/** The value of the formula entered in a spare cell. */
	private static String value(String formula) throws Exception {
		return put(26, 1, formula).getValue().toString();
	}

	private static Expression parse(String formula) {
		return Expression.makeExpression(wb, sheet, null, formula);
	}

	@Test
	public void enteredFormulaIsCalculated() throws Exception {
		// Y1:Y2 sums 2 + 3 = 5, and doubling gives 10.
		assertEquals("10", value("=SUM(Y1:Y2)*2"));
		assertEquals("big", value("=IF(Y1>1,\"big\",\"small\")"));
		// Z2 keeps the parsed expression, and its decode drops the leading equals sign, so one is
		// added back to compare.
		assertEquals("=SUM(Y1:Y2)*2", "=" + put(26, 2, "=SUM(Y1:Y2)*2").expression.decode());
	}

	@Test
	public void operatorsBindAsInSpreadsheets() throws Exception {
		assertEquals("7", value("=1+2*3"));
		// Negation binds tighter than ^, so this is (-2)^2 = 4.
		assertEquals("4", value("=-2^2"));
		// ^ groups from the left: (2^3)^2 = 8^2 = 64.
		assertEquals("64", value("=2^3^2"));
		// 50% is 0.5, so the result is 2^0.5, the square root of 2.
		assertEquals(Math.sqrt(2), Double.parseDouble(value("=2^50%")), 1e-12);
		// & joins before = compares: the number 2 and "x" make "2x", which equals the right side.
		assertEquals("TRUE", value("=Y1&\"x\"=\"2x\""));
		// brackets are kept as nodes, so the text reads back as typed
		assertEquals("(1+2)*3", parse("=(1+2)*3").decode());
		assertEquals("9", value("=(1+2)*3"));
	}

	@Test
	public void argumentsAndArrays() throws Exception {
		// The empty argument between the commas is kept and decodes as nothing.
		assertEquals("ADDRESS(1,1,,FALSE)", parse("=ADDRESS(1,1,,FALSE)").decode());
		assertEquals("PI()", parse("=PI()").decode());
		assertEquals("15", value("=SUM(Y1,Y2,10)"));
		// Semicolons split array rows, and the sum is 1 + 2 + 3 - 4 = 2.
		assertEquals("2", value("=SUM({1,2;3,-4})"));
		assertEquals("{1,2;3,-4}", parse("={1,2;3,-4}").decode());
	}

	@Test
	public void references() throws Exception {
		assertEquals("Sheet2!A1+1", parse("=Sheet2!A1+1").decode());
		assertEquals("SUM(Sheet1:Sheet3!A1)", parse("=SUM(Sheet1:Sheet3!A1)").decode());
		// In the whole column Y only Y1 and Y2 hold numbers, so the sum is 5.
		assertEquals("5", value("=SUM(Y:Y)"));
		assertEquals("SUM(1:2)", parse("=SUM(1:2)").decode());
		// A space intersects Y1 with Y1:Y2, leaving Y1, whose value is 2.
		assertEquals("2", value("=Y1 Y1:Y2"));
		// At the top level the comma joins the two cells into one reference instead of separating
		// arguments.
		Expression union = parse("=Y1,Y2");
		assertEquals(20, union.type);
		assertTrue(union.isPureRefer(true));
		assertEquals("#REF!", parse("=Sheet1!#REF!").decode());
		// a bare column word is a name; an unknown sheet is #SHEET?
		assertEquals(18, parse("=AB").type);
		Expression unknownSheet = parse("='Nope'!A1");
		assertEquals(10, ((JError) unknownSheet.value).getType());
	}

	@Test
	public void referenceToAnEmptyCellReadsAsZero() throws Exception {
		// a whole-number validation between =Y9 (empty) and 10
		ValidateCheck check = new ValidateCheck();
		check.setRestricValue(ValidateCheck.INTEGER_NUMBER);
		check.setFirstExpression(parse("=Y9"));
		check.setSecondExpression(parse("=10"));
		// The value 5 is checked at Z3 (column 26, row 3) against the lower bound =Y9 and the
		// upper bound =10.
		assertTrue(check.checkValue(new CellPosition(sheet, 26, 3), new JNumber(5)));
	}

	@Test
	public void invalidFormulasAreRejected() {
		// The seven formulas cover a missing operand, a bad token, an unclosed bracket, an
		// external workbook reference, a row number as a range end, a stray bracket and a lone
		// absolute column; each failing formula is named in the assertion message.
		String[] formulas = {"=1+", "=1abc", "=SUM(Y1", "=[Book1]Sheet1!A1", "=Y1:5", "=)", "=$A"};
		for (int i = 0; i < formulas.length; i++) {
			assertNull(formulas[i], parse(formulas[i]));
		}
	}
}
