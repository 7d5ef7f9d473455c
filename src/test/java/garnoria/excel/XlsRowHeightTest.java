/*
 * Checks that row heights survive Save As .xls and Open, including the heights of hidden rows
 * after they are unhidden. Each test runs an edit step and a check step through saveAsXlsAndOpen
 * on the event thread. The default height is read from an untouched row of the second sheet, so
 * the expected value follows whatever the program uses.
 */
package garnoria.excel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;

import javax.swing.SwingUtilities;

import org.junit.BeforeClass;
import org.junit.Test;

import garnoria.GarnoRia;
import garnoria.Sheet;
import garnoria.process.FileProcessor;
import garnoria.process.FormatProcessor;
import garnoria.process.RowsProcess;
import garnoria.selection.SelectedRange;
import garnoria.selection.Selection;

/**
 * Row heights set by Format ▸ Row ▸ Height survive Save As .xls and File ▸ Open, through
 * FileProcessor as the menus call it.
 */
public class XlsRowHeightTest {

	/**
	 * The program starts only when no frame exists yet, so it is shared with any other test
	 * classes in the same JVM.
	 */
	@BeforeClass
	public static void startProgram() throws Exception {
		if (GarnoRia.frame == null) {
			GarnoRia.main(new String[0]);
		}
	}

	/**
	 * Unlike the sheet-taking Step of the other round-trip test, these steps fetch the sheet
	 * themselves.
	 */
	private interface Step {
		void run() throws Exception;
	}

	/** Runs edit on a new book, saves it as .xls, opens the file and runs check on its first sheet. */
	private static void saveAsXlsAndOpen(final Step edit, final Step check) throws Exception {
		final File file = File.createTempFile("heights", ".xls");
		file.deleteOnExit();
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				try {
					GarnoRia.getWorkBook().setModifed(false);
					FileProcessor.fileNew();
					edit.run();
					assertTrue(FileProcessor.fileSave(file.getPath()));
					GarnoRia.getWorkBook().setModifed(false);
					FileProcessor.fileNew();
					assertTrue(FileProcessor.fileOpen(file.getPath()));
					FileProcessor.afterLoad(file);
					check.run();
				} catch (Exception e) {
					throw new RuntimeException(e);
				}
			}
		});
	}

	@Test
	public void rowHeightsComeBackAfterSaveAsXlsAndOpen() throws Exception {
		// Heights for rows 2 to 5; rows 1 and 6 stay at the default and bound the run.
		final int[] heights = { 19, 29, 40, 60 };
		saveAsXlsAndOpen(new Step() {
			public void run() throws Exception {
				Sheet sheet = GarnoRia.getCurrentSheet();
				sheet.setCell("x", false, false, sheet.createCell(1, 1));
				// Height i goes to row i+2 on every selected sheet.
				for (int i = 0; i < heights.length; i++)
					RowsProcess.setHeight(GarnoRia.getWorkBook().getSelectedSheets(), i + 2, heights[i], true);
			}
		}, new Step() {
			public void run() {
				Sheet sheet = GarnoRia.getWorkBook().getSheet(0);
				// Row 2 of the second sheet was never edited, so it holds the default height that
				// rows 1 and 6 of the first sheet must still have.
				int def = GarnoRia.getWorkBook().getSheet(1).rows.getHeight(2);
				assertEquals(def, sheet.rows.getHeight(1));
				for (int i = 0; i < heights.length; i++)
					assertEquals("row " + (i + 2), heights[i], sheet.rows.getHeight(i + 2));
				assertEquals(def, sheet.rows.getHeight(6));
			}
		});
	}

	@Test
	public void hiddenRowsKeepTheirOwnHeightsAfterSaveAsXlsAndOpen() throws Exception {
		saveAsXlsAndOpen(new Step() {
			public void run() throws Exception {
				Sheet sheet = GarnoRia.getCurrentSheet();
				sheet.setCell("b", false, false, sheet.createCell(1, 5));
				// Row 6 gets its own height of 40 before rows 5 and 6 are hidden together.
				RowsProcess.setHeight(GarnoRia.getWorkBook().getSelectedSheets(), 6, 40, true);
				sheet.setCurrentSelection(new Selection(sheet, new SelectedRange(sheet, 1, 5, 1, 6)));
				FormatProcessor.rowHide();
			}
		}, new Step() {
			public void run() {
				Sheet sheet = GarnoRia.getWorkBook().getSheet(0);
				int def = GarnoRia.getWorkBook().getSheet(1).rows.getHeight(5);
				// Hidden rows report a height of 0.
				assertEquals(0, sheet.rows.getHeight(5));
				assertEquals(0, sheet.rows.getHeight(6));
				sheet.setCurrentSelection(new Selection(sheet, new SelectedRange(sheet, 1, 5, 1, 6)));
				// After unhiding, row 5 returns to the default and row 6 to 40, so the file has to
				// keep a hidden row's own height.
				FormatProcessor.rowUnHide();
				assertEquals(def, sheet.rows.getHeight(5));
				assertEquals(40, sheet.rows.getHeight(6));
			}
		});
	}
}
