/*
 * Checks how ScannedName classifies text typed as a name or reference against the running
 * program's workbook. scan builds a ScannedName, calls scann and asserts the type code the tests
 * use: 1 for a reference, 2 for a name not yet defined, 4 for a defined name, 0 for rejected text.
 * For references and defined names, getSelection gives the range in absolute form. Names created
 * during a test are removed in finally blocks, because the workbook is shared with other tests.
 */
package garnoria.nameparser;

import static org.junit.Assert.assertEquals;

import org.junit.BeforeClass;
import org.junit.Test;

import garnoria.Expression;
import garnoria.GarnoRia;
import garnoria.Name;
import garnoria.WorkBook;

/**
 * Texts typed into the name box and the Define/Create Names dialogs, read as they read them:
 * ScannedName over garnoria.nameparser.parser and the formula scanner.
 */
public class ScannedNameTest {

	private static WorkBook wb;

	@BeforeClass
	public static void startProgram() throws Exception {
		if (GarnoRia.frame == null) {
			GarnoRia.main(new String[0]);
		}
		wb = GarnoRia.getWorkBook();
	}

	private static ScannedName scan(String text, int type) {
		ScannedName sn = new ScannedName(wb, text);
		sn.scann();
		assertEquals(text, type, sn.type);
		return sn;
	}

	private static void reference(String text, String selection) {
		// The selection comes back absolute, so A1:B2 becomes $A$1:$B$2.
		assertEquals(text, selection, scan(text, 1).getSelection().toString());
	}

	@Test
	public void referencesSelectTheirRanges() {
		reference("A1:B2", "$A$1:$B$2");
		reference("Sheet2!A1", "Sheet2!$A$1");
		reference("A1,B1,C1", "$A$1,$B$1,$C$1");
		reference("(A1)", "$A$1");
		reference("A:C", "$A:$C");
		reference("5:10", "$5:$10");
		reference("Sheet2!5:10", "Sheet2!$5:$10");
		// C and R alone are the current column and row
		scan("C", 1);
		scan("R", 1);
	}

	@Test
	public void namesNewAndDefined() {
		int size = wb.names.size();
		assertEquals("pNewName", scan("pNewName", 2).getName().getName());
		// Scanning a new name returns a Name without adding it to the workbook's list.
		assertEquals(size, wb.names.size());
		Name name = wb.names.createName("pDefined",
				Expression.makeExpression(wb, wb.currentSheet, null, "=Sheet1!$A$1:$A$3"));
		try {
			assertEquals("$A$1:$A$3", scan("pDefined", 4).getSelection().toString());
		} finally {
			wb.names.remove(name);
		}
	}

	/** Define Names with Sheet1!pShared while the workbook name pShared exists */
	@Test
	public void aSheetNameBesideAWorkbookNameOfTheSameText() {
		Name global = wb.names.createName("pShared",
				Expression.makeExpression(wb, wb.currentSheet, null, "=Sheet1!$A$1"));
		String text = wb.currentSheet.getName() + "!pShared";
		Name local = scan(text, 2).getName();
		// The name returned by scanning the sheet-qualified text is given its own range and added
		// beside the workbook name; scanning the same text must then find the sheet's $B$2, not
		// the global $A$1.
		local.setExpression(Expression.makeExpression(wb, wb.currentSheet, null, "=Sheet1!$B$2"));
		wb.names.addName(local);
		try {
			assertEquals("$B$2", scan(text, 4).getSelection().toString());
		} finally {
			wb.names.remove(local);
			wb.names.remove(global);
		}
	}

	@Test
	public void otherFormsAreRejected() {
		// A leading digit, a lone column, a space-separated pair, an operator, a quoted string and
		// a function call are each expected to give type 0.
		String[] texts = {"1abc", "$A", "A1 B1", "A1+B1", "\"x\"", "SUM(A1)"};
		for (int i = 0; i < texts.length; i++) {
			scan(texts[i], 0);
		}
	}
}
