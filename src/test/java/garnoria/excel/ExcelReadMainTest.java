package garnoria.excel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.file.Files;

import javax.swing.SwingUtilities;

import org.junit.BeforeClass;
import org.junit.Test;

import garnoria.GarnoRia;
import garnoria.Sheet;
import garnoria.process.FileProcessor;

/**
 * Opening an .xls whose WINDOW2 records mark a sheet selected but none as the displayed one, as
 * writers other than Excel leave them: the selected sheet becomes the current one.
 */
public class ExcelReadMainTest {

	@BeforeClass
	public static void startProgram() throws Exception {
		if (GarnoRia.frame == null) {
			GarnoRia.main(new String[0]);
		}
	}

	@Test
	public void selectedSheetIsShownWhenNoneIsMarkedDisplayed() throws Exception {
		final File file = File.createTempFile("book", ".xls");
		file.deleteOnExit();
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				try {
					GarnoRia.getWorkBook().setModifed(false);
					FileProcessor.fileNew();
					Sheet sheet = GarnoRia.getCurrentSheet();
					sheet.setCell("7", false, false, sheet.createCell(1, 1));
					assertTrue(FileProcessor.fileSave(file.getPath()));
				} catch (Exception e) {
					throw new RuntimeException(e);
				}
			}
		});
		// WINDOW2 (0x023E, 18 bytes): clear fPaged (0x0400) in its option flags
		byte[] bytes = Files.readAllBytes(file.toPath());
		int cleared = 0;
		for (int i = 0; i + 5 < bytes.length; i++) {
			if (bytes[i] == 0x3E && bytes[i + 1] == 0x02 && bytes[i + 2] == 0x12 && bytes[i + 3] == 0) {
				bytes[i + 5] &= ~0x04;
				cleared++;
			}
		}
		assertEquals(3, cleared);
		RandomAccessFile out = new RandomAccessFile(file, "rw");
		out.write(bytes);
		out.close();
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				GarnoRia.getWorkBook().setModifed(false);
				FileProcessor.fileNew();
				assertTrue(FileProcessor.fileOpen(file.getPath()));
				FileProcessor.afterLoad(file);
				assertEquals("Sheet1", GarnoRia.getCurrentSheet().getName());
				assertEquals("7", GarnoRia.getCurrentSheet().getCell(1, 1).getValue().toString());
			}
		});
	}
}
