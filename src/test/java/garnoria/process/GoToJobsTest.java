/*
 * Drives the name box, the Find and Replace dialogs and Go To Special through the running program.
 * It checks which cell becomes current and what the formula bar's editor shows. Each test writes
 * values into the current sheet inside a Job given to edt. Dialogs are got from open and answered
 * by clicking their buttons by label. The static wa, set once before the tests, receives the mouse
 * events and holds the formula bar editor whose text is compared.
 */
package garnoria.process;

import static garnoria.process.JobDriver.all;
import static garnoria.process.JobDriver.button;
import static garnoria.process.JobDriver.edt;
import static garnoria.process.JobDriver.open;

import static org.junit.Assert.assertEquals;

import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JTextField;

import org.junit.BeforeClass;
import org.junit.Test;

import com.dormedor.component.TITextField;

import garnoria.GarnoRia;
import garnoria.Message;
import garnoria.Sheet;
import garnoria.WorkArea;
import garnoria.process.JobDriver.Job;
import garnoria.selection.SelectedRange;
import garnoria.selection.Selection;

/**
 * A jump through the name box, or a cell found by Edit ▸ Find, shows that cell in the name box and
 * the formula bar.
 */
public class GoToJobsTest {

	/**
	 * The sheet's work area, set once by startProgram and shared by every test for clicks, moves
	 * and the formula bar editor ife.
	 */
	private static WorkArea wa;

	@BeforeClass
	public static void startProgram() throws Exception {
		wa = JobDriver.start();
	}

	@Test
	public void theNameBoxShowsTheCellJumpedToInTheFormulaBar() throws Exception {
		// The first TITextField found in the formula bar is used as the name box.
		final TITextField name = (TITextField) all(GarnoRia.getGarnoRia().workView.formulaBar, TITextField.class,
			new ArrayList()).get(0);
		edt(new Job() {
			public void run() throws Exception {
				// D11 holds 2.5; A1 is clicked, so the formula bar shows the empty A1
				Sheet sheet = GarnoRia.getCurrentSheet();
				sheet.setCell("2.5", false, false, sheet.createCell(4, 11));
				wa.moveToWorkArea(1, 1);
				// Two pixels inside A1's top-left corner, so the press and release land inside
				// cell A1.
				int x = wa.getX(1) + 2, y = wa.getY(1) + 2;
				wa.mousePressed(new MouseEvent(wa, MouseEvent.MOUSE_PRESSED, 0, InputEvent.BUTTON1_DOWN_MASK, x, y, 1,
					false, MouseEvent.BUTTON1));
				wa.mouseReleased(new MouseEvent(wa, MouseEvent.MOUSE_RELEASED, 0, 0, x, y, 1, false, MouseEvent.BUTTON1));
				// The empty editor text confirms that the formula bar follows the clicked cell
				// before the jump.
				assertEquals("", wa.expressionEditors.ife.getText());
				// D11 typed into the name box and Enter
				name.setText("D11");
				// Posting the action event stands in for Enter in the name box. The jump is
				// checked in the next Job.
				name.postActionEvent();
			}
		});
		// A second Job reads the current address and the editor text after the name box's action
		// has been handled in the first.
		edt(new Job() {
			public void run() {
				assertEquals("D11", GarnoRia.getCurrentSheet().getCurrentAddress());
				assertEquals("2.5", wa.expressionEditors.ife.getText());
			}
		});
	}

	/** Picks By Rows (0) or By Columns (1) in a Find or Replace dialog */
	private static void searchBy(JDialog dialog, int order) {
		// Every combo box in the dialog is searched, and only the one whose first item is "By
		// Rows" is changed. If none matches, nothing is set.
		List combos = all(dialog, JComboBox.class, new ArrayList());
		for (int j = 0; j < combos.size(); j++) {
			JComboBox combo = (JComboBox) combos.get(j);
			if ("By Rows".equals(combo.getItemAt(0))) combo.setSelectedIndex(order);
		}
	}

	@Test
	public void findNextShowsTheFoundCellInTheNameBoxAndTheFormulaBar() throws Exception {
		final TITextField name = (TITextField) all(GarnoRia.getGarnoRia().workView.formulaBar, TITextField.class,
			new ArrayList()).get(0);
		final JDialog find = open(new Job() {
			public void run() {
				EditProcessor.findDialog();
			}
		});
		// By Rows, then By Columns: from A1 (7), Find Next "x1" lands on C8
		for (int i = 0; i < 2; i++) {
			// The loop counter is copied into a final local so the anonymous Job can read it.
			final int order = i;
			edt(new Job() {
				public void run() throws Exception {
					Sheet sheet = GarnoRia.getCurrentSheet();
					// Both cells are written again on each pass, so the By Columns pass starts
					// from the same content as the By Rows pass.
					sheet.setCell("7", false, false, sheet.createCell(1, 1));
					sheet.setCell("x1", false, false, sheet.createCell(3, 8));
					// Selecting A1 resets the start of the search. The following assertion
					// confirms that the formula bar shows A1's 7.
					EditProcessor.changeSelection(new Selection(sheet, new SelectedRange(sheet, 1, 1, 1, 1)));
					assertEquals("7", wa.expressionEditors.ife.getText());
					searchBy(find, order);
					((JTextField) all(find, JTextField.class, new ArrayList()).get(0)).setText("x1");
					button(find, "Next Find").doClick();
					// This Job writes "x1" only into C8, so both search orders must stop there,
					// and the name box and editor must follow.
					assertEquals("C8", GarnoRia.getCurrentSheet().getCurrentAddress());
					assertEquals("C8", name.getText());
					assertEquals("x1", wa.expressionEditors.ife.getText());
				}
			});
		}
		// The Find dialog stays open through both passes and is closed once at the end.
		edt(new Job() {
			public void run() {
				button(find, "Close").doClick();
			}
		});
	}

	@Test
	public void findByColumnsInASelectedRangeFindsAMatchInItsLastRow() throws Exception {
		final JDialog find = open(new Job() {
			public void run() {
				EditProcessor.findDialog();
			}
		});
		// A1:D12 selected from A1, "aS7b" in B12 and "S7" in C8: By Columns, Find Next "S7" lands on B12
		edt(new Job() {
			public void run() throws Exception {
				Sheet sheet = GarnoRia.getCurrentSheet();
				sheet.setCell("aS7b", false, false, sheet.createCell(2, 12));
				sheet.setCell("S7", false, false, sheet.createCell(3, 8));
				// The selection A1:D12 limits the search, and B12 lies in its last row.
				EditProcessor.changeSelection(new Selection(sheet, new SelectedRange(sheet, 1, 1, 4, 12)));
				searchBy(find, 1);
				((JTextField) all(find, JTextField.class, new ArrayList()).get(0)).setText("S7");
				button(find, "Next Find").doClick();
				assertEquals("B12", GarnoRia.getCurrentSheet().getCurrentAddress());
				button(find, "Close").doClick();
			}
		});
	}

	@Test
	public void replaceOnTheLastMatchShowsTheReplacedTextInTheFormulaBar() throws Exception {
		final JDialog replace = open(new Job() {
			public void run() {
				EditProcessor.replaceDialog();
			}
		});
		// By Rows, then By Columns: from A1, Find Next "m4" lands on D2, Replace writes n5; By Columns
		// then says "cannot find", so messages are off
		Message.setEnabled(false);
		// The finally block turns messages back on even when an assertion fails, so later tests
		// still get them.
		try {
			for (int i = 0; i < 2; i++) {
				final int order = i;
				edt(new Job() {
					public void run() throws Exception {
						Sheet sheet = GarnoRia.getCurrentSheet();
						// m4 is written again on each pass because the first pass's Replace turns
						// D2 into n5.
						sheet.setCell("m4", false, false, sheet.createCell(4, 2));
						EditProcessor.changeSelection(new Selection(sheet, new SelectedRange(sheet, 1, 1, 1, 1)));
						searchBy(replace, order);
						// The dialog's first text field is the search text and the second is the
						// replacement.
						List fields = all(replace, JTextField.class, new ArrayList());
						((JTextField) fields.get(0)).setText("m4");
						((JTextField) fields.get(1)).setText("n5");
						button(replace, "Next Find").doClick();
						button(replace, "Replace...").doClick();
						// After Replace the current cell stays D2, and both the cell and the
						// formula bar editor must show the new n5.
						assertEquals("D2", GarnoRia.getCurrentSheet().getCurrentAddress());
						assertEquals("n5", JobDriver.text(4, 2));
						assertEquals("n5", wa.expressionEditors.ife.getText());
					}
				});
			}
		} finally {
			Message.setEnabled(true);
		}
		edt(new Job() {
			public void run() {
				button(replace, "Close").doClick();
			}
		});
	}

	@Test
	public void constantsInAWholeColumnSelectOnlyThatColumn() throws Exception {
		edt(new Job() {
			public void run() throws Exception {
				// The modified flag is cleared before each fileNew, both at the start and at the
				// end, so the test and later ones work on a new workbook.
				GarnoRia.getWorkBook().setModifed(false);
				FileProcessor.fileNew();
				// A1 and C5 hold numbers; column A selected, Go To Special ▸ Constants
				Sheet sheet = GarnoRia.getCurrentSheet();
				sheet.setCell("1", false, false, sheet.createCell(1, 1));
				sheet.setCell("2", false, false, sheet.createCell(3, 5));
				// Column A is selected as A1:A65536. C5 lies outside that range, so only A1's
				// constant may be picked.
				EditProcessor.changeSelection(new Selection(sheet, new SelectedRange(sheet, 1, 1, 1, 65536)));
				GotoSpecialProcess.getConstantOrExpression(new boolean[] { true, true, true, true }, true);
				Selection found = GarnoRia.getCurrentSheet().getCurrentSelection();
				// The Go To Special result is read back from the sheet's current selection: one
				// range, with A1 as the current cell.
				assertEquals(1, found.size());
				assertEquals("A1", GarnoRia.getCurrentSheet().getCurrentAddress());
				GarnoRia.getWorkBook().setModifed(false);
				FileProcessor.fileNew();
			}
		});
	}

	@Test
	public void currentRegionOfATallColumnSelectsAllItsRows() throws Exception {
		edt(new Job() {
			public void run() throws Exception {
				GarnoRia.getWorkBook().setModifed(false);
				FileProcessor.fileNew();
				Sheet sheet = GarnoRia.getCurrentSheet();
				// 20000 filled cells in column B make a region far taller than one screen. Started
				// from B5, the region must still run from row 1 to row 20000.
				for (int r = 1; r <= 20000; r++)
					sheet.setCell("1", false, false, sheet.createCell(2, r));
				wa.moveToWorkArea(2, 5);
				GotoSpecialProcess.getContiguousCell();
				SelectedRange sr = GarnoRia.getCurrentSheet().getCurrentSelectedRange();
				assertEquals(1, sr.getStartRowIndex());
				assertEquals(20000, sr.getEndRowIndex());
				GarnoRia.getWorkBook().setModifed(false);
				FileProcessor.fileNew();
			}
		});
	}
}

