package garnoria.process;

import static garnoria.process.JobDriver.edt;
import static garnoria.process.JobDriver.text;

import static org.junit.Assert.assertEquals;

import org.junit.BeforeClass;
import org.junit.Test;

import garnoria.GarnoRia;
import garnoria.Sheet;
import garnoria.process.JobDriver.Job;
import garnoria.selection.SelectedRange;
import garnoria.selection.Selection;

/**
 * Deleting whole columns or rows inside frozen panes shrinks the frozen area with them, so it still
 * ends at the same column or row.
 */
public class FrozenDeleteJobsTest {

	@BeforeClass
	public static void startProgram() throws Exception {
		JobDriver.start();
	}

	private static void select(Sheet sheet, int ci, int ri, int ci2, int ri2) {
		sheet.setCurrentSelection(new Selection(sheet, new SelectedRange(sheet, ci, ri, ci2, ri2)));
		sheet.setCurrentIndex(ci, ri);
	}

	/** Freezes at E5, so columns A:D and rows 1:4 stay in place */
	private static Sheet freezeAtE5() {
		Sheet sheet = GarnoRia.getCurrentSheet();
		select(sheet, 5, 5, 5, 5);
		GarnoRia.getGarnoRia().workView.freeze();
		return sheet;
	}

	/** Delete of columns B:C, then Edit > Repeat on column A */
	@Test
	public void repeatingAColumnDeleteShrinksTheFrozenColumns() throws Exception {
		edt(new Job() {
			public void run() throws Exception {
				Sheet sheet = freezeAtE5();
				sheet.setCell("last frozen", false, false, sheet.createCell(4, 1));
				select(sheet, 2, 1, 3, 65536);
				EditProcessor.deleteCells();
				select(sheet, 1, 1, 1, 65536);
				EditProcessor.editRedo();
				assertEquals("last frozen", text(sheet.getFixedColumnIndex(), 1));
				GarnoRia.getGarnoRia().workView.unFreeze();
			}
		});
	}

	/** Rows 2:3 shrunk to row 2 with the fill handle and Shift, as the work area does it */
	@Test
	public void shrinkingWholeRowsWithTheFillHandleShrinksTheFrozenRows() throws Exception {
		edt(new Job() {
			public void run() throws Exception {
				Sheet sheet = freezeAtE5();
				sheet.setCell("last frozen", false, false, sheet.createCell(1, 4));
				select(sheet, 1, 2, 256, 3);
				FillProcess.shiftResize(sheet.getCurrentSelectedRange().getClone(), new int[] { 1, 2, 256, 2 });
				assertEquals("last frozen", text(1, sheet.getFixedRowIndex()));
				GarnoRia.getGarnoRia().workView.unFreeze();
			}
		});
	}
}
