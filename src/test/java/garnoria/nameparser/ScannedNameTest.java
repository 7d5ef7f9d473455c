package garnoria.nameparser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import javax.swing.SwingUtilities;

import org.junit.BeforeClass;
import org.junit.Test;

import garnoria.GarnoRia;
import garnoria.Name;
import garnoria.Sheet;
import garnoria.WorkBook;
import garnoria.selection.SelectedRange;
import garnoria.selection.Selection;

/**
 * What the name box and the Define/Create Names dialogs learn about a typed name.
 */
public class ScannedNameTest {

	private static WorkBook workBook;

	@BeforeClass
	public static void startProgram() throws Exception {
		if (GarnoRia.frame == null) {
			GarnoRia.main(new String[0]);
		}
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				workBook = GarnoRia.getWorkBook();
			}
		});
	}

	private static ScannedName scan(String text) {
		ScannedName scannedName = new ScannedName(workBook, text);
		scannedName.scann();
		return scannedName;
	}

	@Test
	public void newNameStaysNewAndLeavesNoNameBehind() {
		int size = workBook.names.size();
		ScannedName scannedName = scan("profit");
		assertEquals(2, scannedName.type);
		assertEquals("profit", scannedName.getName().getName());
		assertEquals(size, workBook.names.size());
		assertNull(workBook.names.getName("profit"));
	}

	@Test
	public void referenceSelectsItsRange() {
		ScannedName scannedName = scan("B2:C3");
		assertEquals(1, scannedName.type);
		SelectedRange range = scannedName.selecton.getSelectedRange(0);
		assertEquals(2, range.getStartColumnIndex());
		assertEquals(3, range.getEndRowIndex());
	}

	@Test
	public void existingNamesAreUndefinedOrDefined() {
		workBook.names.addName(new Name("later"));
		assertEquals(3, scan("later").type);

		Sheet sheet = GarnoRia.getCurrentSheet();
		workBook.names.createName("total", new Selection(sheet, new SelectedRange(sheet, 2, 4, 2, 6)));
		ScannedName scannedName = scan("TOTAL");
		assertEquals(4, scannedName.type);
		assertSame(sheet, scannedName.selecton.getSheet());
		assertEquals(4, scannedName.selecton.getSelectedRange(0).getStartRowIndex());
	}

	@Test
	public void textThatIsNoNameFails() {
		assertEquals(0, scan("a+b").type);
	}
}
