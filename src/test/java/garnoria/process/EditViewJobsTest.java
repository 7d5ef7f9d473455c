/*
 * Runs Edit menu, formula bar and name box actions in the running program. Every test shares the
 * one work area fetched at class start, and most begin by ending any leftover cell edit. Cells are
 * clicked by sending press and release events straight to the work area's listener methods at
 * pixel points. Modal dialogs are opened through JobDriver.open and answered by clicking their
 * buttons later on the event thread, followed by a fixed sleep. Tests use separate cell regions,
 * so the values they leave on the shared sheet do not meet. Those that change wider state (a
 * copied sheet, a shape, frozen rows, a multi-sheet selection, disabled messages) undo it before
 * they finish.
 */
package garnoria.process;

import static garnoria.process.JobDriver.all;
import static garnoria.process.JobDriver.button;
import static garnoria.process.JobDriver.edt;
import static garnoria.process.JobDriver.open;
import static garnoria.process.JobDriver.text;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Toolkit;
import java.awt.datatransfer.StringSelection;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

import com.dormedor.component.TITextField;

import garnoria.process.JobDriver.Job;

import org.junit.BeforeClass;
import org.junit.Test;

import garnoria.Cell;
import garnoria.ClipSelection;
import garnoria.GarnoRia;
import garnoria.Message;
import garnoria.Sheet;
import garnoria.WorkArea;
import garnoria.WorkBook;
import garnoria.selection.SelectedRange;
import garnoria.selection.Selection;
import garnoria.ui.dialog.DialogMoveOrCopy;

/**
 * Edit menu and formula bar jobs, run in the started program the way the menus and the mouse run
 * them: the processor call on the event thread, its dialog answered by pressing its buttons.
 */
public class EditViewJobsTest {

	private static WorkArea wa;

	/**
	 * main is only called when no frame exists yet, so test classes that run in the same JVM share
	 * one program. The work area is read on the event thread and waited for.
	 */
	@BeforeClass
	public static void startProgram() throws Exception {
		if (GarnoRia.frame == null) {
			GarnoRia.main(new String[0]);
		}
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				wa = GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea;
			}
		});
	}

	/**
	 * The click is posted rather than run and waited on, so the test thread does not block while
	 * the button's action runs. The 400 ms sleep is the only wait, so the assertions that follow
	 * depend on the action finishing within that time.
	 */
	private static void pressLater(final AbstractButton b) throws Exception {
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				b.doClick();
			}
		});
		Thread.sleep(400);
	}

	/** A mouse click at a point of the work area, as the user makes it. */
	private static void click(int x, int y) {
		// The listener methods are called directly instead of posting events. The press carries
		// the button-1 down mask and the release has none, as in a real click.
		wa.mousePressed(new MouseEvent(wa, MouseEvent.MOUSE_PRESSED, 0, InputEvent.BUTTON1_DOWN_MASK, x, y, 1, false,
			MouseEvent.BUTTON1));
		wa.mouseReleased(new MouseEvent(wa, MouseEvent.MOUSE_RELEASED, 0, 0, x, y, 1, false, MouseEvent.BUTTON1));
	}

	private static void clickCell(int ci, int ri) {
		// The 2-pixel offset places the point just inside the cell's top-left corner rather than
		// on its border.
		click(wa.getX(ci) + 2, wa.getY(ri) + 2);
	}

	@Test
	public void moveOrCopySheetShowsItsLabelsAndCopiesTheSheetToTheEnd() throws Exception {
		final WorkBook book = GarnoRia.getWorkBook();
		// The count is taken before the dialog opens. The copy must raise it by exactly one, and
		// the cleanup must bring it back.
		final int size = book.getSize();
		final String name = GarnoRia.getCurrentSheet().getName();
		edt(new Job() {
			public void run() throws Exception {
				Sheet sheet = GarnoRia.getCurrentSheet();
				sheet.setCell("kept", false, false, sheet.createCell(1, 1));
			}
		});
		final JDialog dialog = open(new Job() {
			public void run() {
				EditProcessor.moveOrCopySheet();
			}
		});
		assertTrue(dialog instanceof DialogMoveOrCopy);
		assertEquals("Move or Copy", dialog.getTitle());
		edt(new Job() {
			public void run() {
				JList list = (JList) all(dialog, JList.class, new ArrayList()).get(0);
				// The list has one more entry than there are sheets. Selecting index size picks
				// that last entry, which places the copy after every sheet.
				assertEquals(size + 1, list.getModel().getSize());
				list.setSelectedIndex(size);
				button(dialog, "Create a copy").doClick();
			}
		});
		pressLater(button(dialog, "Ok"));
		try {
			assertEquals(size + 1, book.getSize());
			// Worked case: copying a sheet named S yields "S (2)" at index size. The copy becomes
			// current and still holds A1 "kept".
			assertEquals(name + " (2)", book.getSheet(size).getName());
			assertEquals(book.getSheet(size), GarnoRia.getCurrentSheet());
			assertEquals("kept", text(1, 1));
		} finally {
			// The cleanup runs even if an assertion fails. It deletes the current tab, which is
			// the copy, and confirms the prompt, so later tests see the original sheet count.
			JDialog confirm = open(new Job() {
				public void run() {
					GarnoRia.getGarnoRia().workView.view.sheetTabsPanel.getTabsPanel().deleteTab();
				}
			});
			pressLater(button(confirm, "OK"));
		}
		assertEquals(size, book.getSize());
	}

	@Test
	public void clickingTheFormulaBarOfAnEmptyCellStartsAnEditThatEnterCommits() throws Exception {
		edt(new Job() {
			public void run() {
				wa.expressionEditors.stopCellEditing(false);
				wa.moveToWorkArea(1, 1);
				clickCell(5, 9);
				// The press on the formula bar's editor, at a point inside it, must by itself
				// start editing the empty cell E9.
				Component ife = wa.expressionEditors.ife;
				ife.dispatchEvent(new MouseEvent(ife, MouseEvent.MOUSE_PRESSED, 0, InputEvent.BUTTON1_DOWN_MASK, 10, 5,
					1, false, MouseEvent.BUTTON1));
				assertTrue(wa.isEditing());
				char[] chars = {'q', '\n'};
				int[] codes = {KeyEvent.VK_Q, KeyEvent.VK_ENTER};
				// Each character is sent as pressed, typed and released, as a real keystroke
				// arrives. The Enter from the second pass must commit the q and end editing.
				for (int k = 0; k < chars.length; k++) {
					ife.dispatchEvent(new KeyEvent(ife, KeyEvent.KEY_PRESSED, 0, 0, codes[k], chars[k]));
					ife.dispatchEvent(new KeyEvent(ife, KeyEvent.KEY_TYPED, 0, 0, KeyEvent.VK_UNDEFINED, chars[k]));
					ife.dispatchEvent(new KeyEvent(ife, KeyEvent.KEY_RELEASED, 0, 0, codes[k], chars[k]));
				}
				assertFalse(wa.isEditing());
			}
		});
		assertEquals("q", text(5, 9));
	}

	@Test
	public void clickingACellAfterAShapeGivesTheEditMenuItsItemsBack() throws Exception {
		edt(new Job() {
			public void run() {
				wa.expressionEditors.stopCellEditing(false);
				wa.moveToWorkArea(1, 1);
				// Pressing, dragging and releasing from (300,150) to (400,250) then draws the
				// shape and leaves it selected.
				wa.tObjects.actionInsertAutoShape(1200);
				wa.mousePressed(new MouseEvent(wa, MouseEvent.MOUSE_PRESSED, 0, InputEvent.BUTTON1_DOWN_MASK, 300, 150, 1,
					false, MouseEvent.BUTTON1));
				wa.mouseDragged(new MouseEvent(wa, MouseEvent.MOUSE_DRAGGED, 0, InputEvent.BUTTON1_DOWN_MASK, 400, 250, 1,
					false, MouseEvent.BUTTON1));
				wa.mouseReleased(new MouseEvent(wa, MouseEvent.MOUSE_RELEASED, 0, 0, 400, 250, 1, false, MouseEvent.BUTTON1));
			}
		});
		// The enabled flags are read after the job returns, off the event thread.
		boolean[] enabled = GarnoRia.getGarnoRia().tUIManager.tUIProperties.getEditMenuProperties().getEnableValue();
		// Fill (10) and Find (25) are off while the shape is selected
		assertFalse(enabled[10] || enabled[25]);
		edt(new Job() {
			public void run() {
				clickCell(2, 2);
			}
		});
		enabled = GarnoRia.getGarnoRia().tUIManager.tUIProperties.getEditMenuProperties().getEnableValue();
		assertTrue(enabled[10] && enabled[25]);
		edt(new Job() {
			public void run() {
				// The last object in the sheet's list is the shape drawn above. It is selected and
				// deleted so later tests do not start with it on the sheet.
				wa.tObjects.tObjectList.selectedTObjects.add(GarnoRia.getCurrentSheet().getTObjectList().lastElement());
				wa.tObjects.deleteSelectedTObjects();
			}
		});
	}

	@Test
	public void theFormulaBarFollowsTheCellThatUndoRestores() throws Exception {
		edt(new Job() {
			public void run() throws Exception {
				wa.expressionEditors.stopCellEditing(false);
				wa.moveToWorkArea(1, 1);
				Sheet sheet = GarnoRia.getCurrentSheet();
				// A12 holds "new" and B12 holds "old". Copying A12 over B12 and then undoing must
				// bring back "old" in both the cell and the formula bar.
				sheet.setCell("new", false, false, sheet.createCell(1, 12));
				sheet.setCell("old", false, false, sheet.createCell(2, 12));
				clickCell(1, 12);
				EditProcessor.editCopy();
				EditProcessor.afterEditor();
				clickCell(2, 12);
				EditProcessor.paste();
				// afterEditor is called after every EditProcessor action in these tests, in the
				// same order each time.
				EditProcessor.afterEditor();
				assertEquals("new", wa.expressionEditors.ife.getText());
				EditProcessor.editUndo();
				EditProcessor.afterEditor();
			}
		});
		assertEquals("old", text(2, 12));
		assertEquals("old", wa.expressionEditors.ife.getText());
	}

	@Test
	public void cuttingTheLowerRowsOfASumUpwardKeepsEveryMovedRowInTheSum() throws Exception {
		edt(new Job() {
			public void run() throws Exception {
				wa.expressionEditors.stopCellEditing(false);
				wa.moveToWorkArea(1, 1);
				Sheet sheet = GarnoRia.getCurrentSheet();
				for (int r = 5; r <= 10; r++) {
					// Worked case: J5..J10 hold 1..6 and K1 sums them to 21. J6:J10 (2..6) are cut
					// and pasted at J2, so J2:J6 become 2..6 and J5's 1 is overwritten. A sum that
					// follows the moved rows gives 2+3+4+5+6 = 20.
					sheet.setCell(String.valueOf(r - 4), false, false, sheet.createCell(10, r));
				}
				sheet.setCell("=SUM(J5:J10)", false, false, sheet.createCell(11, 1));
				sheet.setCurrentSelection(new Selection(sheet, new SelectedRange(sheet, 10, 6, 10, 10)));
				// The current cell is set inside the selection, on its first cell, before the cut.
				sheet.setCurrentIndex(10, 6);
				EditProcessor.editCut();
				EditProcessor.afterEditor();
				clickCell(10, 2);
				EditProcessor.paste();
				EditProcessor.afterEditor();
			}
		});
		// J2:J6 now hold 2..6, the moved rows
		assertEquals("20", text(11, 1));
	}

	@Test
	public void replaceAllShowsTheReplacedCurrentCellInTheFormulaBar() throws Exception {
		edt(new Job() {
			public void run() throws Exception {
				wa.expressionEditors.stopCellEditing(false);
				wa.moveToWorkArea(1, 1);
				Sheet sheet = GarnoRia.getCurrentSheet();
				sheet.setCell("plum", false, false, sheet.createCell(3, 14));
				// The clicked cell C14 is the current cell, and the formula bar must show it after
				// the replace, not only the cell itself.
				clickCell(3, 14);
				// as Edit > Replace > Replace All runs it
				FindReplaceProcess.procFind("plum", "pear", (byte) 0, (byte) 2, new boolean[] {false, false}, (byte) 7,
					true);
			}
		});
		assertEquals("pear", text(3, 14));
		assertEquals("pear", wa.expressionEditors.ife.getText());
	}

	@Test
	public void replaceAllOfATextWithADotReplacesOnlyThatText() throws Exception {
		edt(new Job() {
			public void run() throws Exception {
				wa.expressionEditors.stopCellEditing(false);
				wa.moveToWorkArea(1, 1);
				Sheet sheet = GarnoRia.getCurrentSheet();
				sheet.setCell("v.1", false, false, sheet.createCell(4, 16));
				// The neighbour "vx1" differs from "v.1" only where the dot is, so it is changed
				// only if the dot is matched as a wildcard.
				sheet.setCell("vx1", false, false, sheet.createCell(4, 17));
				clickCell(4, 16);
				FindReplaceProcess.procFind("v.1", "v2", (byte) 0, (byte) 2, new boolean[] {false, false}, (byte) 7,
					true);
			}
		});
		assertEquals("v2", text(4, 16));
		assertEquals("vx1", text(4, 17));
	}

	@Test
	public void replaceAllOfWholeCellsInARangeWritesTheReplacement() throws Exception {
		edt(new Job() {
			public void run() throws Exception {
				wa.expressionEditors.stopCellEditing(false);
				Sheet sheet = GarnoRia.getCurrentSheet();
				sheet.setCell("plum", false, false, sheet.createCell(45, 1));
				// With whole-cell matching, both AS1 and AS2 hold exactly "plum", so both are
				// replaced.
				sheet.setCell("plum", false, false, sheet.createCell(45, 2));
				sheet.setCurrentSelection(new Selection(sheet, new SelectedRange(sheet, 45, 1, 45, 2)));
				// Match all cell contents checked
				FindReplaceProcess.procFind("plum", "pear", (byte) 0, (byte) 2, new boolean[] {false, true}, (byte) 7,
					true);
			}
		});
		assertEquals("pear", text(45, 1));
		assertEquals("pear", text(45, 2));
	}

	@Test
	public void findByColumnsInAMultiRangeSelectionWrapsToTheRangesBeforeTheCurrentOne() throws Exception {
		// a miss opens "cannot find", so messages are off
		Message.setEnabled(false);
		try {
			edt(new Job() {
				public void run() throws Exception {
					wa.expressionEditors.stopCellEditing(false);
					Sheet sheet = GarnoRia.getCurrentSheet();
					// The only match is at BH2 (column 60), in the first range. The search starts
					// from the middle range BJ1:BJ3, so it can reach BH2 only by wrapping past
					// BL1:BL3 back to the start.
					sheet.setCell("quince", false, false, sheet.createCell(60, 2));
					// BH1:BH3, BJ1:BJ3 (current), BL1:BL3, as ctrl-drag makes them
					SelectedRange middle = new SelectedRange(sheet, 62, 1, 62, 3);
					Selection selection = new Selection(sheet, new SelectedRange(sheet, 60, 1, 60, 3));
					selection.addSelectedRange(middle);
					selection.addSelectedRange(new SelectedRange(sheet, 64, 1, 64, 3));
					selection.setCurrentSelectedRange(middle);
					sheet.setCurrentSelection(selection);
					FindReplaceProcess.procFind("quince", "", (byte) 1, (byte) 2, new boolean[] {false, false}, (byte) 5,
						false);
				}
			});
		} finally {
			Message.setEnabled(true);
		}
		assertEquals("BH2", GarnoRia.getCurrentSheet().getCurrentAddress());
	}

	@Test
	public void nameBoxClickedAndTypedIntoJumpsToTheTypedCell() throws Exception {
		// The name box is taken as the first TITextField inside the formula bar.
		final JTextComponent name = (JTextComponent) all(GarnoRia.getGarnoRia().workView.formulaBar,
			TITextField.class, new ArrayList()).get(0);
		edt(new Job() {
			public void run() {
				wa.moveToWorkArea(1, 1);
				clickCell(3, 5);
				name.dispatchEvent(new MouseEvent(name, MouseEvent.MOUSE_PRESSED, 0, InputEvent.BUTTON1_DOWN_MASK, 60,
					5, 1, false, MouseEvent.BUTTON1));
			}
		});
		// The pause is taken outside the event thread, so events queued by the press can run
		// before the typing starts.
		Thread.sleep(500);
		edt(new Job() {
			public void run() {
				char[] chars = {'D', '1', '0'};
				for (int k = 0; k < chars.length; k++)
					name.dispatchEvent(new KeyEvent(name, KeyEvent.KEY_TYPED, 0, 0, KeyEvent.VK_UNDEFINED, chars[k]));
				// Only KEY_TYPED is sent for the characters, and only KEY_PRESSED for Enter. The
				// jump to D10 is expected from that Enter press.
				name.dispatchEvent(new KeyEvent(name, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_ENTER, '\n'));
			}
		});
		assertEquals("D10", GarnoRia.getCurrentSheet().getCurrentAddress());
	}

	@Test
	public void autoSumUnderAColumnOfRowTotalsAddsEveryRow() throws Exception {
		edt(new Job() {
			public void run() throws Exception {
				wa.expressionEditors.stopCellEditing(false);
				Sheet sheet = GarnoRia.getCurrentSheet();
				for (int r = 1; r <= 3; r++) {
					// Worked case: AD1..AD3 hold 1, 2, 3, AE1..AE3 hold 10, 20, 30, and AF1..AF3
					// sum each row to 11, 22 and 33. AutoSum over AF1:AF4 must put 66 in AF4, the
					// empty cell below them.
					sheet.setCell("" + r, false, false, sheet.createCell(30, r));
					sheet.setCell("" + (10 * r), false, false, sheet.createCell(31, r));
					sheet.setCell("=SUM(AD" + r + ":AE" + r + ")", false, false, sheet.createCell(32, r));
				}
				sheet.setCurrentSelection(new Selection(sheet, new SelectedRange(sheet, 32, 1, 32, 4)));
				sheet.setCurrentIndex(32, 1);
				EditProcessor.setAutoSum(true);
			}
		});
		assertEquals("66", text(32, 4));
	}

	@Test
	public void autoSumOnTwoSelectedCellsSumsTheColumnAboveEach() throws Exception {
		edt(new Job() {
			public void run() throws Exception {
				wa.expressionEditors.stopCellEditing(false);
				Sheet sheet = GarnoRia.getCurrentSheet();
				// Worked case: AH1, AH2 = 1, 2 gives AH3 = 3. AI1 is text and AI2, AI3 = 20, 30,
				// so AI4 = 50 and the text does not count. The two single cells are separate
				// ranges of one selection.
				sheet.setCell("1", false, false, sheet.createCell(34, 1));
				sheet.setCell("2", false, false, sheet.createCell(34, 2));
				sheet.setCell("x", false, false, sheet.createCell(35, 1));
				sheet.setCell("20", false, false, sheet.createCell(35, 2));
				sheet.setCell("30", false, false, sheet.createCell(35, 3));
				Selection selection = new Selection(sheet, new SelectedRange(sheet, 34, 3, 34, 3));
				selection.addSelectedRange(new SelectedRange(sheet, 35, 4, 35, 4));
				sheet.setCurrentSelection(selection);
				sheet.setCurrentIndex(35, 4);
				EditProcessor.setAutoSum(true);
			}
		});
		assertEquals("3", text(34, 3));
		assertEquals("50", text(35, 4));
	}

	@Test
	public void deletingRowsAcrossTheFrozenEdgeKeepsTheRowsAboveFrozen() throws Exception {
		edt(new Job() {
			public void run() throws Exception {
				wa.expressionEditors.stopCellEditing(false);
				wa.moveToWorkArea(1, 1);
				Sheet sheet = GarnoRia.getCurrentSheet();
				clickCell(1, 6);
				// Freezing at the clicked cell A6 sets the frozen edge. rows.isFixed and
				// getFixedIndex report that edge after the delete.
				GarnoRia.getGarnoRia().workView.view.sheetPanel.freeze();
				try {
					// rows 4 to 9, as a click on the row headers selects them, then Edit > Delete
					sheet.setCurrentSelection(new Selection(sheet, new SelectedRange(sheet, 1, 4, 256, 9)));
					EditProcessor.deleteCells();
					EditProcessor.afterEditor();
					assertTrue(sheet.rows.isFixed());
					// Only rows 1 to 3 lie above the deleted block, so the fix must shrink to
					// index 3 and must not be removed.
					assertEquals(3, sheet.rows.getFixedIndex());
					EditProcessor.editUndo();
					EditProcessor.afterEditor();
				} finally {
					// Unfreezing in finally keeps a failed assertion from leaving frozen rows
					// behind for later tests. The undo above restores the deleted rows.
					GarnoRia.getGarnoRia().workView.view.sheetPanel.unFreeze();
				}
			}
		});
	}

	@Test
	public void pastingTextWithTwoSheetsSelectedWritesItOnBoth() throws Exception {
		edt(new Job() {
			public void run() throws Exception {
				wa.expressionEditors.stopCellEditing(false);
				// The workbook is marked unmodified before fileNew, both here and in the cleanup
				// below.
				GarnoRia.getWorkBook().setModifed(false);
				FileProcessor.fileNew();
				GarnoRia.getGarnoRia().workView.view.sheetTabsPanel.getTabsPanel().selectAll();
				assertTrue(GarnoRia.getSelectedSheets().getSize() > 1);
				clickCell(1, 1);
				// Clearing the internal clip leaves the system clipboard as the paste source. Its
				// tab-separated "7\t8" fills A1 and B1.
				ClipSelection.clear();
				Toolkit.getDefaultToolkit().getSystemClipboard().setContents(new StringSelection("7\t8"), null);
				EditProcessor.paste();
				EditProcessor.afterEditor();
			}
		});
		// The second selected sheet is checked because the current sheet alone would show the
		// paste without multi-sheet selection working.
		Sheet second = GarnoRia.getSelectedSheets().getSheet(1);
		assertEquals("7", second.getCell(1, 1).getValue().toString());
		assertEquals("8", second.getCell(2, 1).getValue().toString());
		edt(new Job() {
			public void run() throws Exception {
				// A new workbook replaces the one with every tab selected, so later tests do not
				// paste onto several sheets.
				GarnoRia.getWorkBook().setModifed(false);
				FileProcessor.fileNew();
			}
		});
	}

	/** Paste Special once with OK, then again on another cell, closed by the window's close box */
	@Test
	public void pasteSpecialClosedByItsWindowAfterAnOkPastesNothing() throws Exception {
		edt(new Job() {
			public void run() throws Exception {
				wa.expressionEditors.stopCellEditing(false);
				Sheet sheet = GarnoRia.getCurrentSheet();
				sheet.setCell("7", false, false, sheet.createCell(40, 2));
				sheet.setCurrentSelection(new Selection(sheet, new SelectedRange(sheet, 40, 2, 40, 2)));
				// AN2's 7 is copied. OK in the first dialog must paste it into AO2, the selection
				// current when that dialog opened.
				EditProcessor.editCopy();
				sheet.setCurrentSelection(new Selection(sheet, new SelectedRange(sheet, 41, 2, 41, 2)));
			}
		});
		JDialog dialog = open(new Job() {
			public void run() {
				EditProcessor.editPasteSpecial();
			}
		});
		pressLater(button(dialog, "OK"));
		edt(new Job() {
			public void run() {
				Sheet sheet = GarnoRia.getCurrentSheet();
				sheet.setCurrentSelection(new Selection(sheet, new SelectedRange(sheet, 42, 2, 42, 2)));
			}
		});
		final JDialog again = open(new Job() {
			public void run() {
				EditProcessor.editPasteSpecial();
			}
		});
		edt(new Job() {
			public void run() {
				// The second dialog is closed through WINDOW_CLOSING, as its close box does. AP2
				// must stay empty, which shows that the earlier OK does not carry over to this
				// dialog.
				again.dispatchEvent(new WindowEvent(again, WindowEvent.WINDOW_CLOSING));
			}
		});
		Thread.sleep(400);
		assertEquals("7", text(41, 2));
		assertEquals(null, text(42, 2));
	}
}
