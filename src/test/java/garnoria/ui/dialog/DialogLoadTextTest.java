/*
 * Writes a comma-separated temp file and opens it with FileProcessor.fileOpen, posted by
 * invokeLater so the test thread stays free. It polls for the import wizard, clicks through it
 * with the comma box ticked, and checks the split cells on the event thread.
 */
package garnoria.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.Window;
import java.io.File;
import java.io.FileWriter;

import javax.swing.SwingUtilities;

import org.junit.BeforeClass;
import org.junit.Test;

import garnoria.GarnoRia;
import garnoria.Sheet;
import garnoria.process.FileProcessor;

/**
 * File ▸ Open of a .txt file: the text import wizard, stepped through with a comma separator.
 */
public class DialogLoadTextTest {

	@BeforeClass
	public static void startProgram() throws Exception {
		// GarnoRia.frame is static, so the program starts once per JVM and later test classes in
		// that JVM reuse it.
		if (GarnoRia.frame == null) {
			GarnoRia.main(new String[0]);
		}
	}

	private static DialogLoadText showingWizard() throws InterruptedException {
		// Up to 100 tries 50 ms apart, about five seconds in all; returns null if no showing
		// wizard turns up, which assertNotNull then reports.
		for (int i = 0; i < 100; i++) {
			for (Window w : Window.getWindows()) {
				if (w instanceof DialogLoadText && w.isShowing()) return (DialogLoadText) w;
			}
			Thread.sleep(50);
		}
		return null;
	}

	@Test
	public void wizardSplitsCommaSeparatedText() throws Exception {
		final File file = File.createTempFile("import", ".txt");
		file.deleteOnExit();
		FileWriter out = new FileWriter(file);
		out.write("1,2,abc\nx,4.5,7\n");
		out.close();
		final boolean[] opened = new boolean[1];
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				GarnoRia.getWorkBook().setModifed(false);
				FileProcessor.fileNew();
			}
		});
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				opened[0] = FileProcessor.fileOpen(file.getPath());
			}
		});
		final DialogLoadText wizard = showingWizard();
		assertNotNull(wizard);
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				// The comma box sits on the wizard's second step, so the first Next must come
				// before the box is clicked.
				wizard.nextBtn.doClick();
				wizard.commaCheckBox.doClick();
				wizard.nextBtn.doClick();
				wizard.okBtn.doClick();
			}
		});
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				assertTrue(opened[0]);
				FileProcessor.afterLoad(file);
				Sheet sheet = GarnoRia.getCurrentSheet();
				assertEquals(file.getName(), GarnoRia.getWorkBook().getName());
				// getCell takes column then row, both counted from 1: line one "1,2,abc" puts "2"
				// at (2, 1) and "abc" at (3, 1), and line two puts "x" at (1, 2).
				assertEquals(0, sheet.getCell(2, 1).getValueType());
				assertEquals("2", sheet.getCell(2, 1).getValue().toString());
				assertEquals("abc", sheet.getCell(3, 1).getValue().toString());
				assertEquals("x", sheet.getCell(1, 2).getValue().toString());
				assertEquals("4.5", sheet.getCell(2, 2).getValue().toString());
			}
		});
	}
}
