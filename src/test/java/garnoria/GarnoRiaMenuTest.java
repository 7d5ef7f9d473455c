/*
 * Drives the file menu and autosave paths on the event thread against a running program, using
 * temporary workbook files. Each test clears the modified flag before fileNew so no save question
 * interrupts it. The last test is the exception: it sets the flag to get that question, and
 * answers it from the test thread by polling the showing dialogs with inDialog and find.
 */
package garnoria;

import static org.junit.Assert.assertEquals;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.io.File;
import java.util.ArrayList;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JMenuItem;
import javax.swing.SwingUtilities;

import org.junit.BeforeClass;
import org.junit.Test;

import garnoria.process.FileProcessor;

/**
 * Autosave writes an opened workbook over its file, and File ▸ (recent file) opens it again; its
 * interval follows Tools ▸ Options ▸ Save. A recent file picked while the workbook is modified
 * opens after the save question.
 */
public class GarnoRiaMenuTest {

	@BeforeClass
	public static void startProgram() throws Exception {
		if (GarnoRia.frame == null) {
			GarnoRia.main(new String[0]);
		}
	}

	@Test
	public void autosavedFileReopensFromTheRecentFiles() throws Exception {
		final File file = File.createTempFile("recent", ".tcf");
		file.deleteOnExit();
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				try {
					GarnoRia.getWorkBook().setModifed(false);
					FileProcessor.fileNew();
					Sheet sheet = GarnoRia.getCurrentSheet();
					sheet.setCell("5", false, false, sheet.createCell(1, 1));
					FileProcessor.fileSave(file.getPath());
					// Opening the saved file gives the workbook a file to autosave over. The value
					// is then changed to 6 without saving.
					FileProcessor.fileOpen(file.getPath());
					FileProcessor.afterLoad(file);
					sheet = GarnoRia.getCurrentSheet();
					sheet.setCell("6", false, false, sheet.createCell(1, 1));

					GarnoRiaMenu menu = GarnoRia.getGarnoRia().garnoriaMenu;
					// An event whose source is the autosave timer runs the autosave path at once,
					// without waiting for the timer.
					menu.actionPerformed(new ActionEvent(menu.autoSaveTimer, 0, ""));
					GarnoRia.getWorkBook().setModifed(false);
					FileProcessor.fileNew();

					// The File popup is shown and then hidden before its recent file items are
					// read.
					menu.getFileMenu().setPopupMenuVisible(true);
					menu.getFileMenu().setPopupMenuVisible(false);
					ArrayList items = menu.getFileMenu().getRecentFiles();
					// The last recent item is taken, and its tooltip must hold this file's
					// absolute path.
					JMenuItem item = (JMenuItem) items.get(items.size() - 1);
					assertEquals(file.getAbsolutePath(), item.getToolTipText());
					item.doClick();
					assertEquals(file.getName(), GarnoRia.getWorkBook().getName());
					// A 6 here proves the autosave wrote the unsaved change to the file.
					assertEquals("6", GarnoRia.getCurrentSheet().getCell(1, 1).getValue().toString());
				} catch (Exception e) {
					throw new RuntimeException(e);
				}
			}
		});
	}

	@Test
	public void autosaveThatCannotWriteAnOpenedTextFileKeepsTheFile() throws Exception {
		final File file = File.createTempFile("opened", ".csv");
		file.deleteOnExit();
		java.io.FileOutputStream out = new java.io.FileOutputStream(file);
		// A UTF-16LE byte order mark, FF FE, then one row holding 7.
		out.write(new byte[] {(byte) 0xFF, (byte) 0xFE});
		out.write("7\r\n".getBytes("UTF-16LE"));
		out.close();
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				GarnoRia.getWorkBook().setModifed(false);
				FileProcessor.fileNew();
				FileProcessor.fileOpen(file.getPath());
				FileProcessor.afterLoad(file);

				GarnoRiaMenu menu = GarnoRia.getGarnoRia().garnoriaMenu;
				// autosave writes only .tcf and .txt, so this save fails
				menu.actionPerformed(new ActionEvent(menu.autoSaveTimer, 0, ""));
				GarnoRia.getWorkBook().setModifed(false);
				FileProcessor.fileNew();
			}
		});
		// The failed autosave must leave the opened file in place.
		assertEquals(true, file.exists());
	}

	@Test
	public void aNewAutosaveIntervalHoldsFromTheNextSave() throws Exception {
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				GarnoRiaMenu menu = GarnoRia.getGarnoRia().garnoriaMenu;
				// The argument is in minutes: 2 gives an initial delay of 120000 ms.
				menu.changeAutoSaveTimer(2);
				// each autosave stops the timer and starts it again, which waits the initial delay
				assertEquals(120000, menu.autoSaveTimer.getInitialDelay());
				menu.changeAutoSaveTimer(1);
			}
		});
	}

	/** Waits for a showing dialog and returns its first component of the type, with the text if given. */
	private static Component inDialog(Class type, String text) throws Exception {
		// Polls up to 100 times at 100 ms each, about 10 seconds, before failing.
		for (int i = 0; i < 100; i++) {
			Thread.sleep(100);
			Window[] windows = Window.getWindows();
			for (int j = 0; j < windows.length; j++) {
				if (windows[j] instanceof JDialog && windows[j].isShowing()) {
					Component c = find(windows[j], type, text);
					if (c != null) return c;
				}
			}
		}
		throw new AssertionError("no " + type.getName() + " " + text);
	}

	private static Component find(Component c, Class type, String text) {
		// The text is read through AbstractButton, so a non-null text may only be passed with a
		// button type.
		if (type.isInstance(c) && (text == null || text.equals(((AbstractButton) c).getText()))) return c;
		Component[] children = c instanceof Container ? ((Container) c).getComponents() : new Component[0];
		for (int i = 0; i < children.length; i++) {
			Component found = find(children[i], type, text);
			if (found != null) return found;
		}
		return null;
	}

	@Test
	public void aRecentFilePickedAndSavedAsFirstOpensThePickedFile() throws Exception {
		final File[] files = new File[5];
		// A fresh name in the temp folder, taken from nanoTime without creating the file.
		final File saved = new File(System.getProperty("java.io.tmpdir"), "savedas" + System.nanoTime() + ".tcf");
		saved.deleteOnExit();
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				try {
					// five recent files fill the list, so the save drops its first entry
					for (int i = 0; i < 5; i++) {
						files[i] = File.createTempFile("recent" + i + "-", ".tcf");
						files[i].deleteOnExit();
						GarnoRia.getWorkBook().setModifed(false);
						FileProcessor.fileNew();
						Sheet sheet = GarnoRia.getCurrentSheet();
						sheet.setCell("" + i, false, false, sheet.createCell(1, 1));
						FileProcessor.fileSave(files[i].getPath());
						GarnoRiaOption.addRecentFile(files[i].getAbsolutePath());
					}
					GarnoRia.getWorkBook().setModifed(false);
					FileProcessor.fileNew();
					Sheet sheet = GarnoRia.getCurrentSheet();
					sheet.setCell("new", false, false, sheet.createCell(1, 1));
					// Marking the new workbook modified makes the recent file pick ask about
					// saving first.
					GarnoRia.getWorkBook().setModifed(true);
					GarnoRia.getGarnoRia().garnoriaMenu.getFileMenu().setPopupMenuVisible(true);
					GarnoRia.getGarnoRia().garnoriaMenu.getFileMenu().setPopupMenuVisible(false);
				} catch (Exception e) {
					throw new RuntimeException(e);
				}
			}
		});
		// The click is queued with invokeLater because it opens a modal save question, which would
		// block an invokeAndWait until answered.
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				((JMenuItem) GarnoRia.getGarnoRia().garnoriaMenu.getFileMenu().getRecentFiles().get(0)).doClick();
			}
		});
		// Yes asks for a save, and since this workbook came from fileNew, a file chooser follows.
		final AbstractButton yes = (AbstractButton) inDialog(AbstractButton.class, "Yes");
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				yes.doClick();
			}
		});
		final JFileChooser chooser = (JFileChooser) inDialog(JFileChooser.class, null);
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				chooser.setSelectedFile(saved);
				// Approving saves the workbook as the chosen file and then lets the picked recent
				// file open.
				chooser.approveSelection();
			}
		});
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				// The workbook now open must be files[0] holding 0 in cell 1, 1. That is the file
				// picked before the save changed the recent list.
				assertEquals(files[0].getName(), GarnoRia.getWorkBook().getName());
				assertEquals("0", GarnoRia.getCurrentSheet().getCell(1, 1).getValue().toString());
			}
		});
	}
}
