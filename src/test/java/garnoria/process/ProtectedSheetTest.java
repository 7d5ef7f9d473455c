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

	@Test
	public void deleteKeyLeavesALockedCellAndSaysTheSheetIsProtected() throws Exception {
		edt(new Job() {
			public void run() throws Exception {
				Sheet sheet = GarnoRia.getCurrentSheet();
				sheet.setCell("10", false, false, sheet.createCell(1, 1));
			}
		});
		final JDialog protect = open(new Job() {
			public void run() {
				ToolProcessor.protectSheet();
			}
		});
		edt(new Job() {
			public void run() {
				button(protect, "Ok").doClick();
				wa.moveToWorkArea(1, 1);
				int x = wa.getX(1) + wa.getWidth(1) / 2;
				int y = wa.getY(1) + wa.getHeight(1) / 2;
				wa.mousePressed(new MouseEvent(wa, MouseEvent.MOUSE_PRESSED, 0, InputEvent.BUTTON1_DOWN_MASK, x, y, 1,
					false, MouseEvent.BUTTON1));
				wa.mouseReleased(new MouseEvent(wa, MouseEvent.MOUSE_RELEASED, 0, 0, x, y, 1, false, MouseEvent.BUTTON1));
			}
		});
		// the key is refused as typing into the cell is, with the sheet-protection message
		JDialog message = open(new Job() {
			public void run() {
				wa.keyPressed(new KeyEvent(wa, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_DELETE, KeyEvent.CHAR_UNDEFINED));
			}
		});
		message.dispose();
		edt(new Job() {
			public void run() {
				assertEquals("10", text(1, 1));
			}
		});
	}
}
