/*
 * Runs one sequence on the event thread: copy A1:A2, insert the copied cells at B1 with OK in the
 * insert dialog, then insert a sheet and delete it. The sheet count read before the sequence must
 * equal the count after, so the delete has to remove the inserted sheet while Insert Copied Cells
 * sits on the undo list.
 */
package garnoria.process;

import static garnoria.process.JobDriver.button;
import static garnoria.process.JobDriver.edt;
import static garnoria.process.JobDriver.open;
import static org.junit.Assert.assertEquals;

import javax.swing.JDialog;

import org.junit.Test;

import garnoria.GarnoRia;
import garnoria.Sheet;
import garnoria.WorkBook;
import garnoria.process.JobDriver.Job;
import garnoria.selection.SelectedRange;
import garnoria.selection.Selection;

/**
 * Jobs that prune the undo and redo lists, run after an action of Insert Copied Cells is on them.
 */
public class UndoListJobsTest {

	/**
	 * Makes the block from (ci, ri) to (ci2, ri2), column then row, the sheet's selection, and
	 * moves the current cell to its start.
	 */
	private static void select(int ci, int ri, int ci2, int ri2) {
		Sheet sheet = GarnoRia.getCurrentSheet();
		sheet.setCurrentSelection(new Selection(sheet, new SelectedRange(sheet, ci, ri, ci2, ri2)));
		sheet.setCurrentIndex(ci, ri);
	}

	@Test
	public void deleteSheetAfterInsertCopiedCellsDeletesTheSheet() throws Exception {
		JobDriver.start();
		final WorkBook book = GarnoRia.getWorkBook();
		final int size = book.getSize();
		edt(new Job() {
			public void run() throws Exception {
				Sheet sheet = GarnoRia.getCurrentSheet();
				sheet.setCell("1", false, false, sheet.createCell(1, 1));
				sheet.setCell("2", false, false, sheet.createCell(1, 2));
				select(1, 1, 1, 2);
				EditProcessor.editCopy();
				// B1, a single cell, is where the copied cells get inserted.
				select(2, 1, 2, 1);
			}
		});
		final JDialog dialog = open(new Job() {
			public void run() {
				InsertProcessor.insertPasteCells();
			}
		});
		edt(new Job() {
			public void run() {
				button(dialog, "OK").doClick();
			}
		});
		edt(new Job() {
			public void run() {
				InsertProcessor.insertSheet();
				EditProcessor.deleteSheet();
			}
		});
		// The inserted sheet is gone again, so the count is back to the value read at the start.
		assertEquals(size, book.getSize());
	}
}
