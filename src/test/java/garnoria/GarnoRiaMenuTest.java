package garnoria;

import static org.junit.Assert.assertEquals;

import java.awt.event.ActionEvent;
import java.io.File;
import java.util.ArrayList;

import javax.swing.JMenuItem;
import javax.swing.SwingUtilities;

import org.junit.BeforeClass;
import org.junit.Test;

import garnoria.process.FileProcessor;

/**
 * Autosave writes an opened workbook over its file, and File ▸ (recent file) opens it again; its
 * interval follows Tools ▸ Options ▸ Save.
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
					FileProcessor.fileOpen(file.getPath());
					FileProcessor.afterLoad(file);
					sheet = GarnoRia.getCurrentSheet();
					sheet.setCell("6", false, false, sheet.createCell(1, 1));

					GarnoRiaMenu menu = GarnoRia.getGarnoRia().garnoriaMenu;
					menu.actionPerformed(new ActionEvent(menu.autoSaveTimer, 0, ""));
					GarnoRia.getWorkBook().setModifed(false);
					FileProcessor.fileNew();

					menu.getFileMenu().setPopupMenuVisible(true);
					menu.getFileMenu().setPopupMenuVisible(false);
					ArrayList items = menu.getFileMenu().getRecentFiles();
					JMenuItem item = (JMenuItem) items.get(items.size() - 1);
					assertEquals(file.getAbsolutePath(), item.getToolTipText());
					item.doClick();
					assertEquals(file.getName(), GarnoRia.getWorkBook().getName());
					assertEquals("6", GarnoRia.getCurrentSheet().getCell(1, 1).getValue().toString());
				} catch (Exception e) {
					throw new RuntimeException(e);
				}
			}
		});
	}

	@Test
	public void aNewAutosaveIntervalHoldsFromTheNextSave() throws Exception {
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				GarnoRiaMenu menu = GarnoRia.getGarnoRia().garnoriaMenu;
				menu.changeAutoSaveTimer(2);
				// each autosave stops the timer and starts it again, which waits the initial delay
				assertEquals(120000, menu.autoSaveTimer.getInitialDelay());
				menu.changeAutoSaveTimer(1);
			}
		});
	}
}
