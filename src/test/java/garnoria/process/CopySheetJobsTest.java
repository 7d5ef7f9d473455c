/*
 * Copies a sheet with Edit ▸ Move or Copy Sheet and checks that formulas on the copy follow the
 * copy's own cells, while references that name other sheets still read those sheets. enter writes
 * text through setCell, value reads a cell's value back as a string, and copySheet ticks Create a
 * copy in the dialog and presses Ok.
 */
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

	/** Edit ▸ Move or Copy Sheet with Create a copy, as the dialog's defaults place it. */
	private static void copySheet() throws Exception {
		JDialog dialog = JobDriver.open(new Job() {
			public void run() {
				EditProcessor.moveOrCopySheet();
			}
		});
		// Create a copy is ticked before Ok, so the dialog copies the sheet instead of moving it.
		JobDriver.button(dialog, "Create a copy").doClick();
		JobDriver.button(dialog, "Ok").doClick();
	}

	@Test
	public void formulasOnACopiedSheetRecalculateWhenTheCopysCellsChange() throws Exception {
		final Sheet[] sheets = new Sheet[2];
		edt(new Job() {
			public void run() throws Exception {
				Sheet sheet = GarnoRia.getCurrentSheet();
				sheets[0] = sheet;
				// The original holds A1 = 10, A2 = A1+1, H5 = 5 and B1 = H5.
				enter(sheet, 1, 1, "10");
				enter(sheet, 1, 2, "=A1+1");
				enter(sheet, 8, 5, "5");
				enter(sheet, 2, 1, "=H5");
			}
		});
		copySheet();
		edt(new Job() {
			public void run() throws Exception {
				int size = GarnoRia.getWorkBook().getSize();
				// The copy is found as the sheet that is not the original and has a cell at A2.
				for (int i = 0; i < size; i++) {
					Sheet s = GarnoRia.getWorkBook().getSheet(i);
					if (s != sheets[0] && s.getCell(1, 2) != null) sheets[1] = s;
				}
				enter(sheets[1], 1, 1, "20");
				enter(sheets[1], 8, 5, "7");
				// On the copy, A2 reads 20 + 1 = 21 and B1 follows H5 = 7.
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

	@Test
	public void referencesToOtherSheetsKeepTheirSheetsOnACopy() throws Exception {
		final Sheet[] sheets = new Sheet[4];
		edt(new Job() {
			public void run() throws Exception {
				sheets[0] = GarnoRia.getCurrentSheet();
				// sheets[1] and sheets[2] are the first two sheets other than the current one, so
				// the workbook must hold at least three sheets.
				for (int i = 0, n = 1; n < 3; i++)
					if (GarnoRia.getWorkBook().getSheet(i) != sheets[0]) sheets[n++] = GarnoRia.getWorkBook().getSheet(i);
				enter(sheets[1], 3, 2, "100");
				enter(sheets[2], 2, 1, "4");
				enter(sheets[0], 1, 3, "2");
				enter(sheets[0], 4, 1, "=" + sheets[1].getName() + "!C2*3");
				enter(sheets[0], 4, 2, "=" + sheets[2].getName() + "!B1+A3");
				enter(sheets[0], 4, 3, "=SUM(" + sheets[1].getName() + "!C2:C3)+SUM(A3:A4)");
			}
		});
		copySheet();
		edt(new Job() {
			public void run() throws Exception {
				// After the copy, the new sheet is the current one.
				sheets[3] = GarnoRia.getCurrentSheet();
				assertEquals("=" + sheets[1].getName() + "!C2*3", sheets[3].getCell(4, 1).toString());
				assertEquals("300", value(sheets[3], 4, 1));
				assertEquals("6", value(sheets[3], 4, 2));
				enter(sheets[1], 3, 2, "10");
				enter(sheets[2], 2, 1, "5");
				enter(sheets[3], 1, 3, "3");
				assertEquals("30", value(sheets[3], 4, 1));
				assertEquals("8", value(sheets[3], 4, 2));
				// On the copy, SUM(C2:C3) reads 10 from sheets[1] and SUM(A3:A4) reads the copy's
				// own A3 = 3, giving 13; the original still has A3 = 2, giving 12.
				assertEquals("13", value(sheets[3], 4, 3));
				assertEquals("12", value(sheets[0], 4, 3));
			}
		});
	}
}
