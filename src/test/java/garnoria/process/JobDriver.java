package garnoria.process;

import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.SwingUtilities;

import garnoria.Cell;
import garnoria.GarnoRia;
import garnoria.WorkArea;

/**
 * Runs jobs in the started program the way its menus do: on the event thread, with modal dialogs
 * found once they show and their buttons looked up by text.
 */
final class JobDriver {

	interface Job {
		void run() throws Exception;
	}

	static void edt(final Job job) throws Exception {
		final Exception[] failure = new Exception[1];
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				try {
					job.run();
				} catch (Exception e) {
					failure[0] = e;
				}
			}
		});
		if (failure[0] != null) throw failure[0];
	}

	/** Starts the program once and returns its work area. */
	static WorkArea start() throws Exception {
		if (GarnoRia.frame == null) {
			GarnoRia.main(new String[0]);
		}
		final WorkArea[] wa = new WorkArea[1];
		edt(new Job() {
			public void run() {
				wa[0] = GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea;
			}
		});
		return wa[0];
	}

	/** Starts a job that opens a modal dialog and returns the dialog once it shows. */
	static JDialog open(final Job job) throws Exception {
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				try {
					job.run();
				} catch (Exception e) {
					throw new RuntimeException(e);
				}
			}
		});
		for (int i = 0; i < 100; i++) {
			Thread.sleep(100);
			Window[] windows = Window.getWindows();
			for (int j = windows.length - 1; j >= 0; j--) {
				if (windows[j] instanceof JDialog && windows[j].isShowing()) return (JDialog) windows[j];
			}
		}
		throw new AssertionError("no dialog");
	}

	static List all(Component c, Class type, List found) {
		if (type.isInstance(c)) found.add(c);
		if (c instanceof Container) {
			Component[] children = ((Container) c).getComponents();
			for (int i = 0; i < children.length; i++) all(children[i], type, found);
		}
		return found;
	}

	static AbstractButton button(Component c, String text) {
		List buttons = all(c, AbstractButton.class, new ArrayList());
		for (int i = 0; i < buttons.size(); i++) {
			if (text.equals(((AbstractButton) buttons.get(i)).getText())) return (AbstractButton) buttons.get(i);
		}
		throw new AssertionError("no button " + text);
	}

	/** Saves the workbook to a new .tcf, starts a new workbook and opens the file again; on the event thread. */
	static void saveAndReopen() throws Exception {
		File file = File.createTempFile("reopen", ".tcf");
		file.deleteOnExit();
		assertTrue(FileProcessor.fileSave(file.getPath()));
		GarnoRia.getWorkBook().setModifed(false);
		FileProcessor.fileNew();
		assertTrue(FileProcessor.fileOpen(file.getPath()));
	}

	/** A new temporary .txt file holding the text in the given charset. */
	static File textFile(String text, String charset) throws Exception {
		File file = File.createTempFile("import", ".txt");
		file.deleteOnExit();
		FileOutputStream out = new FileOutputStream(file);
		out.write(text.getBytes(charset));
		out.close();
		return file;
	}

	static String text(int ci, int ri) {
		Cell cell = GarnoRia.getCurrentSheet().getCell(ci, ri);
		return (cell == null || cell.getValue() == null) ? null : cell.getValue().toString();
	}
}
