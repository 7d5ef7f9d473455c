/*
 * Builds X1=5, Y1=10 and X2, X3 holding =X1, defines pRate as the absolute address of X1, selects
 * X2:X3, and applies pRate through the dialog that InsertProcessor.nameApply opens. It then points
 * pRate at Y1 and recalculates the names. Both cells can show 10 only if the apply rewrote them to
 * use pRate rather than X1. Each step is a JobDriver job, and the name is passed from one job to
 * the next in a one-element array.
 */
package garnoria.process;

import static garnoria.process.JobDriver.all;
import static garnoria.process.JobDriver.button;
import static garnoria.process.JobDriver.edt;
import static garnoria.process.JobDriver.open;
import static garnoria.process.JobDriver.text;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;

import javax.swing.JDialog;
import javax.swing.JList;

import org.junit.BeforeClass;
import org.junit.Test;

import garnoria.Expression;
import garnoria.GarnoRia;
import garnoria.Name;
import garnoria.Sheet;
import garnoria.WorkBook;
import garnoria.process.JobDriver.Job;
import garnoria.selection.SelectedRange;
import garnoria.selection.Selection;

/**
 * Insert ▸ Name ▸ Apply over a selection, and the cells that then follow the name.
 */
public class DependenceJobsTest {

	@BeforeClass
	public static void startProgram() throws Exception {
		JobDriver.start();
	}

	/**
	 * Column and row indexes start at 1, so (24, 1) is X1. That is why =X1 and $X$1 below address
	 * the cell written at column 24, row 1.
	 */
	private static void put(Sheet sheet, int ci, int ri, String text) throws Exception {
		sheet.setCell(text, false, false, sheet.createCell(ci, ri));
	}

	@Test
	public void everySelectedCellFollowsANameAppliedOverTheSelection() throws Exception {
		// An array is used because an anonymous job can only capture final locals. The first job
		// stores the created name here, and later jobs read it.
		final Name[] name = new Name[1];
		edt(new Job() {
			public void run() throws Exception {
				WorkBook wb = GarnoRia.getWorkBook();
				Sheet sheet = GarnoRia.getCurrentSheet();
				put(sheet, 24, 1, "5");
				put(sheet, 24, 2, "=X1");
				put(sheet, 24, 3, "=X1");
				put(sheet, 25, 1, "10");
				name[0] = wb.names.createName("pRate",
						Expression.makeExpression(wb, sheet, null, "=" + sheet.getName() + "!$X$1"));
				// X2:X3 (column 24, rows 2 and 3) is the range the apply works on. Y1 (column 25)
				// is left out of it.
				sheet.setCurrentSelection(new Selection(sheet, new SelectedRange(sheet, 24, 2, 24, 3)));
			}
		});
		final JDialog dialog = open(new Job() {
			public void run() {
				InsertProcessor.nameApply();
			}
		});
		edt(new Job() {
			public void run() {
				((JList) all(dialog, JList.class, new ArrayList()).get(0)).setSelectedValue(name[0], false);
				button(dialog, "OK").doClick();
			}
		});
		// the name moved to Y1: both cells that now use it are calculated again
		edt(new Job() {
			public void run() throws Exception {
				Sheet sheet = GarnoRia.getCurrentSheet();
				// Worked case: pRate now resolves to Y1, which holds 10. X2 and X3 change from 5
				// to 10 only if they now follow the name.
				name[0].setExpression(Expression.makeExpression(GarnoRia.getWorkBook(), sheet, null,
						"=" + sheet.getName() + "!$Y$1"));
				name[0].setRecalcAndSelection(true);
				// The cells are recalculated through the name list rather than by editing them.
				// The assertions therefore see only what follows from the name.
				GarnoRia.getWorkBook().names.recalc();
				assertEquals("10", text(24, 2));
				assertEquals("10", text(24, 3));
			}
		});
	}
}
