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
import garnoria.process.RowsProcess;

/**
 * Row heights set by Format ▸ Row ▸ Height survive Save As .xls and File ▸ Open, through
 * FileProcessor as the menus call it.
 */
public class XlsRowHeightTest {

	@BeforeClass
	public static void startProgram() throws Exception {
		if (GarnoRia.frame == null) {
			GarnoRia.main(new String[0]);
		}
	}

	@Test
	public void rowHeightsComeBackAfterSaveAsXlsAndOpen() throws Exception {
		final File file = File.createTempFile("heights", ".xls");
		file.deleteOnExit();
		final int[] heights = { 19, 29, 40, 60 };
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				try {
					GarnoRia.getWorkBook().setModifed(false);
					FileProcessor.fileNew();
					Sheet sheet = GarnoRia.getCurrentSheet();
					sheet.setCell("x", false, false, sheet.createCell(1, 1));
					for (int i = 0; i < heights.length; i++)
						RowsProcess.setHeight(GarnoRia.getWorkBook().getSelectedSheets(), i + 2, heights[i], true);
					assertTrue(FileProcessor.fileSave(file.getPath()));
					GarnoRia.getWorkBook().setModifed(false);
					FileProcessor.fileNew();
					assertTrue(FileProcessor.fileOpen(file.getPath()));
					FileProcessor.afterLoad(file);
					sheet = GarnoRia.getWorkBook().getSheet(0);
					int def = GarnoRia.getWorkBook().getSheet(1).rows.getHeight(2);
					assertEquals(def, sheet.rows.getHeight(1));
					for (int i = 0; i < heights.length; i++)
						assertEquals("row " + (i + 2), heights[i], sheet.rows.getHeight(i + 2));
					assertEquals(def, sheet.rows.getHeight(6));
				} catch (Exception e) {
					throw new RuntimeException(e);
				}
			}
		});
	}
}
