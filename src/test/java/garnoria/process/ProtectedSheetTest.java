package garnoria.process;

import static garnoria.process.JobDriver.button;
import static garnoria.process.JobDriver.edt;
import static garnoria.process.JobDriver.open;
import static garnoria.process.JobDriver.text;

import static org.junit.Assert.assertEquals;

import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

import javax.swing.JDialog;

import org.junit.BeforeClass;
import org.junit.Test;

import garnoria.GarnoRia;
import garnoria.Sheet;
import garnoria.WorkArea;
import garnoria.process.JobDriver.Job;

/**
 * Keys on a sheet protected by Tools ▸ Protect Sheet.
 */
public class ProtectedSheetTest {

	private static WorkArea wa;

	@BeforeClass
	public static void startProgram() throws Exception {
		wa = JobDriver.start();
	}

	private static void mouse(int id, int ci, int ri) {
		MouseEvent e = new MouseEvent(wa, id, 0, id == MouseEvent.MOUSE_RELEASED ? 0 : InputEvent.BUTTON1_DOWN_MASK,
			wa.getX(ci) + wa.getWidth(ci) / 2, wa.getY(ri) + wa.getHeight(ri) / 2, 1, false, MouseEvent.BUTTON1);
		if (id == MouseEvent.MOUSE_PRESSED) wa.mousePressed(e);
		else if (id == MouseEvent.MOUSE_DRAGGED) wa.mouseDragged(e);
		else wa.mouseReleased(e);
	}

	/** Tools ▸ Protect Sheet with no password, then a press on (ci, ri) and a drag to (toCi, toRi). */
	private static void protectAndSelect(final int ci, final int ri, final int toCi, final int toRi) throws Exception {
		final JDialog protect = open(new Job() {
			public void run() {
				ToolProcessor.protectSheet();
			}
		});
		edt(new Job() {
			public void run() {
				button(protect, "Ok").doClick();
				mouse(MouseEvent.MOUSE_PRESSED, ci, ri);
				mouse(MouseEvent.MOUSE_DRAGGED, toCi, toRi);
				mouse(MouseEvent.MOUSE_RELEASED, toCi, toRi);
			}
		});
	}

	/** Format ▸ Cells on the current cell with the given protection boxes clicked, then OK. */
	private static void formatCell(final String[] boxes) throws Exception {
		final JDialog format = open(new Job() {
			public void run() {
				FormatProcessor.formatCells();
			}
		});
		edt(new Job() {
			public void run() {
				for (int i = 0; i < boxes.length; i++)
					button(format, boxes[i]).doClick();
				button(format, "OK").doClick();
			}
		});
	}

	/** The Delete key, refused with the sheet-protection message. */
	private static void deleteKeyIsRefused() throws Exception {
		JDialog message = open(new Job() {
			public void run() {
				wa.keyPressed(new KeyEvent(wa, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_DELETE, KeyEvent.CHAR_UNDEFINED));
			}
		});
		message.dispose();
	}

	@Test
	public void deleteKeyLeavesALockedCellAndSaysTheSheetIsProtected() throws Exception {
		edt(new Job() {
			public void run() throws Exception {
				Sheet sheet = GarnoRia.getCurrentSheet();
				sheet.setCell("10", false, false, sheet.createCell(1, 1));
			}
		});
		protectAndSelect(1, 1, 1, 1);
		// the key is refused as typing into the cell is, with the sheet-protection message
		deleteKeyIsRefused();
		edt(new Job() {
			public void run() {
				assertEquals("10", text(1, 1));
			}
		});
	}

	@Test
	public void deleteKeyLeavesARangeWithLockedCellsWhenItStartsOnAnUnlockedCell() throws Exception {
		edt(new Job() {
			public void run() throws Exception {
				GarnoRia.getGarnoRia().workView.view.sheetTabsPanel.getTabsPanel().select(2);
				Sheet sheet = GarnoRia.getCurrentSheet();
				for (int i = 0; i < 4; i++)
					sheet.setCell("v" + i, false, false, sheet.createCell(1 + i % 2, 1 + i / 2));
				mouse(MouseEvent.MOUSE_PRESSED, 2, 1);
				mouse(MouseEvent.MOUSE_RELEASED, 2, 1);
			}
		});
		formatCell(new String[] { "Locked" });
		// B1 unlocked, B1:A2 selected from B1: refused whole, as paste refuses a range holding a locked cell
		protectAndSelect(2, 1, 1, 2);
		deleteKeyIsRefused();
		edt(new Job() {
			public void run() {
				for (int i = 0; i < 4; i++)
					assertEquals("v" + i, text(1 + i % 2, 1 + i / 2));
				GarnoRia.getGarnoRia().workView.view.sheetTabsPanel.getTabsPanel().select(0);
			}
		});
	}

	@Test
	public void checkingAHiddenUnlockedCellLeavesItsContents() throws Exception {
		edt(new Job() {
			public void run() throws Exception {
				GarnoRia.getGarnoRia().workView.view.sheetTabsPanel.getTabsPanel().select(1);
				Sheet sheet = GarnoRia.getCurrentSheet();
				sheet.setCell("9", false, false, sheet.createCell(1, 1));
				mouse(MouseEvent.MOUSE_PRESSED, 1, 1);
				mouse(MouseEvent.MOUSE_RELEASED, 1, 1);
			}
		});
		formatCell(new String[] { "Locked", "Hidden" });
		protectAndSelect(1, 1, 1, 1);
		edt(new Job() {
			public void run() {
				// asked as keys and the formula bar ask it: editable, and the value stays
				assertEquals(false, wa.isProtected(0));
				assertEquals("9", text(1, 1));
				GarnoRia.getGarnoRia().workView.view.sheetTabsPanel.getTabsPanel().select(0);
			}
		});
	}
}
