/*
 * Text files are imported through the program's own dialogs, and the test then checks which
 * workbook and sheet receive the data. Each test writes a file with JobDriver.textFile in a given
 * charset. It opens the flow with open, drives the file chooser or the Text Import Wizard in edt
 * jobs, and asserts afterwards. The final one-element arrays carry values out of the anonymous
 * jobs into later ones.
 */
package garnoria.process;

import static garnoria.process.JobDriver.edt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import java.awt.Window;
import java.io.File;
import java.util.ArrayList;

import javax.swing.JDialog;
import javax.swing.JFileChooser;

import org.junit.BeforeClass;
import org.junit.Test;

import garnoria.GarnoRia;
import garnoria.Sheet;
import garnoria.WorkBook;
import garnoria.process.JobDriver.Job;

/**
 * Data ▸ Import of a UTF-16 text file, and File ▸ Open of text files through the import wizard.
 */
public class TextImportJobsTest {

	@BeforeClass
	public static void startProgram() throws Exception {
		JobDriver.start();
	}

	@Test
	public void aUnicodeTextImportGoesOntoANewSheetOfTheOpenWorkbook() throws Exception {
		// One line of two tab-separated fields, encoded as UTF-16LE behind a byte-order mark.
		final File file = JobDriver.textFile("\uFEFFab\tcd\n", "UTF-16LE");
		final WorkBook[] book = new WorkBook[1];
		final int[] sheets = new int[1];
		edt(new Job() {
			public void run() throws Exception {
				Sheet sheet = GarnoRia.getCurrentSheet();
				sheet.setCell("kept", false, false, sheet.createCell(1, 1));
				book[0] = GarnoRia.getWorkBook();
				// The sheet count is taken before the import, so the assertion below expects
				// exactly one more.
				sheets[0] = book[0].getSize();
			}
		});
		JDialog dialog = JobDriver.open(new Job() {
			public void run() {
				FileProcessor.externalTextFileOpen();
			}
		});
		// The file chooser is found inside the dialog that open returned.
		final JFileChooser chooser = (JFileChooser) JobDriver.all(dialog, JFileChooser.class, new ArrayList()).get(0);
		edt(new Job() {
			public void run() {
				chooser.setSelectedFile(file);
				chooser.approveSelection();
			}
		});
		edt(new Job() {
			public void run() {
				assertSame(book[0], GarnoRia.getWorkBook());
				assertEquals(sheets[0] + 1, book[0].getSize());
				assertEquals("ab", JobDriver.text(1, 1));
				assertEquals("cd", JobDriver.text(2, 1));
				// "kept" still in the first sheet's A1 shows the import did not write over the
				// existing sheet, while the current sheet shows ab and cd.
				assertEquals("kept", book[0].getSheet(0).getCell(1, 1).getValue().toString());
			}
		});
	}

	@Test
	public void theWizardStartsAtStepOneEachTime() throws Exception {
		final File file = JobDriver.textFile("1,2\n3,4\n", "US-ASCII");
		// The wizard is run twice on the same file. The second run must again open at step 1 with
		// <Back disabled, not at the step where the first run ended.
		for (int i = 0; i < 2; i++) {
			final JDialog wizard = JobDriver.open(new Job() {
				public void run() {
					GarnoRia.getWorkBook().setModifed(false);
					FileProcessor.fileOpen(file.getPath());
				}
			});
			assertEquals("Text Import Wizard - Step 1 of 3", wizard.getTitle());
			assertFalse(JobDriver.button(wizard, "<Back").isEnabled());
			edt(new Job() {
				public void run() {
					// Two Next> clicks reach step 3 of 3, where Finish ends the run.
					JobDriver.button(wizard, "Next>").doClick();
					JobDriver.button(wizard, "Next>").doClick();
					JobDriver.button(wizard, "Finish").doClick();
				}
			});
		}
	}

	@Test
	public void cancellingTheWizardAfterFileOpenKeepsTheOpenWorkbookAndItsName() throws Exception {
		// fileOpen with no argument shows a chooser, unlike the path-taking call above, and
		// approving the text file leads into the wizard.
		final File file = JobDriver.textFile("1,2\n3,4\n", "US-ASCII");
		final Object[] before = new Object[2];
		JDialog dialog = JobDriver.open(new Job() {
			public void run() {
				GarnoRia.getWorkBook().setModifed(false);
				before[0] = GarnoRia.getWorkBook();
				before[1] = GarnoRia.getWorkBook().getName();
				FileProcessor.fileOpen();
			}
		});
		final JFileChooser chooser = (JFileChooser) JobDriver.all(dialog, JFileChooser.class, new ArrayList()).get(0);
		final JDialog wizard = JobDriver.open(new Job() {
			public void run() {
				chooser.setSelectedFile(file);
				chooser.approveSelection();
			}
		});
		edt(new Job() {
			public void run() {
				JobDriver.button(wizard, "Next>").doClick();
				JobDriver.button(wizard, "Next>").doClick();
				// Cancel is pressed at step 3, after the file has been read and split.
				JobDriver.button(wizard, "Cancel").doClick();
			}
		});
		edt(new Job() {
			public void run() {
				// no "File open fail." message either
				boolean message = false;
				// Any JDialog still showing counts as a message. It is disposed before the
				// assertion so that a failure here does not leave a window open for later tests.
				Window[] windows = Window.getWindows();
				for (int i = 0; i < windows.length; i++) {
					if (windows[i] instanceof JDialog && windows[i].isShowing()) {
						message = true;
						windows[i].dispose();
					}
				}
				assertFalse(message);
				assertSame(before[0], GarnoRia.getWorkBook());
				// Both the workbook object and its name must match what was held before File ▸
				// Open.
				assertEquals(before[1], GarnoRia.getWorkBook().getName());
			}
		});
	}
}
