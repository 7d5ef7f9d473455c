package garnoria.process;

import static garnoria.process.JobDriver.edt;

import static org.junit.Assert.assertEquals;

import javax.swing.JDialog;

import org.junit.BeforeClass;
import org.junit.Test;

import garnoria.GarnoRia;
import garnoria.Sheet;
import garnoria.process.JobDriver.Job;

/**
 * Edit ▸ Move or Copy Sheet with Create a copy: the copy's formulas follow the copy's cells.
 */
public class CopySheetJobsTest {

	@BeforeClass
	public static void startProgram() throws Exception {
		JobDriver.start();
	}

	private static void enter(Sheet sheet, int ci, int ri, String text) throws Exception {
		sheet.setCell(text, false, false, sheet.createCell(ci, ri));
	}

	private static String value(Sheet sheet, int ci, int ri) {
		return sheet.getCell(ci, ri).getValue().toString();
	}

	@Test
	public void formulasOnACopiedSheetRecalculateWhenTheCopysCellsChange() throws Exception {
		final Sheet[] sheets = new Sheet[2];
		edt(new Job() {
			public void run() throws Exception {
				Sheet sheet = GarnoRia.getCurrentSheet();
				sheets[0] = sheet;
				enter(sheet, 1, 1, "10");
				enter(sheet, 1, 2, "=A1+1");
				enter(sheet, 8, 5, "5");
				enter(sheet, 2, 1, "=H5");
			}
		});
		JDialog dialog = JobDriver.open(new Job() {
			public void run() {
				EditProcessor.moveOrCopySheet();
			}
		});
		JobDriver.button(dialog, "Create a copy").doClick();
		JobDriver.button(dialog, "Ok").doClick();
		edt(new Job() {
			public void run() throws Exception {
				int size = GarnoRia.getWorkBook().getSize();
				for (int i = 0; i < size; i++) {
					Sheet s = GarnoRia.getWorkBook().getSheet(i);
					if (s != sheets[0] && s.getCell(1, 2) != null) sheets[1] = s;
				}
				enter(sheets[1], 1, 1, "20");
				enter(sheets[1], 8, 5, "7");
				assertEquals("21", value(sheets[1], 1, 2));
				assertEquals("7", value(sheets[1], 2, 1));
				// the original keeps its own values and still follows its own cells
				assertEquals("11", value(sheets[0], 1, 2));
				enter(sheets[0], 1, 1, "30");
				assertEquals("31", value(sheets[0], 1, 2));
				assertEquals("21", value(sheets[1], 1, 2));
			}
		});
	}
}
