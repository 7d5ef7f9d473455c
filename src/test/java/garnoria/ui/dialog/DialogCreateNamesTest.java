/*
 * Fills a block of cells, selects it and opens Insert Name Create. It ticks one pair of opposite
 * edge boxes and checks the range each new name covers. create does the sheet work through
 * invokeAndWait, then opens the dialog with invokeLater and polls the showing windows for it. It
 * sets the boxes and clicks OK on the event thread. range prints a name's block as start column,
 * start row, colon, end column, end row.
 */
package garnoria.ui.dialog;

import static org.junit.Assert.assertEquals;

import java.awt.Window;

import javax.swing.JCheckBox;
import javax.swing.SwingUtilities;

import org.junit.BeforeClass;
import org.junit.Test;

import garnoria.GarnoRia;
import garnoria.Sheet;
import garnoria.process.InsertProcessor;
import garnoria.selection.SelectedRange;
import garnoria.selection.Selection;

/**
 * Insert ▸ Name ▸ Create over a block with labels on two opposite edges: each name covers the
 * body between the label rows or columns.
 */
public class DialogCreateNamesTest {

	@BeforeClass
	public static void startProgram() throws Exception {
		// Starts the program only when no frame exists yet, so it is launched at most once per
		// JVM.
		if (GarnoRia.frame == null) {
			GarnoRia.main(new String[0]);
		}
	}

	/** Puts the texts column by column into the block at (1, ri), selects it and creates names from the two boxes. */
	private static void create(final int ri, final String[][] texts, final boolean rows) throws Exception {
		// texts is indexed column first: texts[c][r] goes to column 1 + c, row ri + r. The
		// selection spans texts.length columns and texts[0].length rows from (1, ri).
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				Sheet sheet = GarnoRia.getCurrentSheet();
				try {
					for (int c = 0; c < texts.length; c++)
						for (int r = 0; r < texts[c].length; r++)
							sheet.setCell(texts[c][r], false, false, sheet.createCell(1 + c, ri + r));
				} catch (Exception e) {
					// setCell's checked exception is wrapped so it can leave run.
					throw new RuntimeException(e);
				}
				sheet.setCurrentSelection(new Selection(sheet,
					new SelectedRange(sheet, 1, ri, texts.length, ri + texts[0].length - 1)));
			}
		});
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				InsertProcessor.nameCreate();
			}
		});
		DialogCreateNames dialog = null;
		// Polls up to 100 times at 50 ms, about five seconds; if no dialog shows in that time,
		// dialog stays null.
		for (int i = 0; i < 100 && dialog == null; i++) {
			Thread.sleep(50);
			for (Window w : Window.getWindows())
				if (w instanceof DialogCreateNames && w.isShowing()) dialog = (DialogCreateNames) w;
		}
		final DialogCreateNames d = dialog;
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				// All four boxes are cleared first, whatever their initial state, so only the
				// chosen pair is ticked.
				for (JCheckBox box : new JCheckBox[] {d.topRowcheckbox, d.bottomRowcheckbox, d.leftColumncheckbox, d.rightColumncheckbox})
					box.setSelected(false);
				(rows ? d.topRowcheckbox : d.leftColumncheckbox).setSelected(true);
				(rows ? d.bottomRowcheckbox : d.rightColumncheckbox).setSelected(true);
				d.okBtn.doClick();
			}
		});
		// createName runs once the closed dialog returns; this waits for it
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
			}
		});
	}

	private static String range(String name) {
		SelectedRange sr = GarnoRia.getWorkBook().names.getName(name).getSelectedRange();
		return sr.getStartColumnIndex() + "," + sr.getStartRowIndex() + ":" + sr.getEndColumnIndex() + "," + sr.getEndRowIndex();
	}

	@Test
	public void topAndBottomLabelsNameOnlyTheRowsBetweenThem() throws Exception {
		// A single column, A1:A4, with labels in rows 1 and 4, so both names cover A2:A3, printed
		// as 1,2:1,3.
		create(1, new String[][] {{"north", "1", "2", "east"}}, true);
		assertEquals("1,2:1,3", range("north"));
		assertEquals("1,2:1,3", range("east"));
	}

	@Test
	public void leftAndRightLabelsNameOnlyTheColumnsBetweenThem() throws Exception {
		// A single row, row 10, with labels in columns 1 and 4, so both names cover columns 2 to 3
		// of that row.
		create(10, new String[][] {{"alpha"}, {"5"}, {"7"}, {"gamma"}}, false);
		assertEquals("2,10:3,10", range("alpha"));
		assertEquals("2,10:3,10", range("gamma"));
	}
}
