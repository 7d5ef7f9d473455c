/*
 * Tests the work area by calling its mouse and key handlers directly and reading cells back with
 * JobDriver.text. One test moves and then copies a range by dragging its border after a copy made
 * on another sheet. The other checks the screen itself: a Robot capture shows whether Delete
 * erased the text drawn in a cell. wa is set once for the class, enter writes to whichever sheet
 * is current, and selectSheet switches sheets through the tab panel.
 */
package garnoria.process;

import static garnoria.process.JobDriver.edt;
import static garnoria.process.JobDriver.text;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Robot;
import java.awt.Toolkit;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;

import org.junit.BeforeClass;
import org.junit.Test;

import garnoria.GarnoRia;
import garnoria.Sheet;
import garnoria.WorkArea;
import garnoria.process.JobDriver.Job;

/**
 * Mouse drags of a selection's border and the Delete key in the work area.
 */
public class WorkAreaJobsTest {

	private static WorkArea wa;

	@BeforeClass
	public static void startProgram() throws Exception {
		wa = JobDriver.start();
	}

	/**
	 * Column ci and row ri are one-based, the same as the sheet's createCell.
	 */
	private static void enter(int ci, int ri, String text) throws Exception {
		Sheet sheet = GarnoRia.getCurrentSheet();
		sheet.setCell(text, false, false, sheet.createCell(ci, ri));
	}

	private static void selectSheet(int index) {
		GarnoRia.getGarnoRia().workView.view.sheetTabsPanel.getTabsPanel().select(index);
	}

	/** Presses at (x, y), drags to (toX, toY) and releases there, with modifiers held. */
	private static void drag(int x, int y, int toX, int toY, int mods) {
		// Every event has time 0 and carries mods; the button-down mask is added only to the press
		// and the drag, so the release reports the button up.
		wa.mousePressed(new MouseEvent(wa, MouseEvent.MOUSE_PRESSED, 0, mods | InputEvent.BUTTON1_DOWN_MASK, x, y, 1,
			false, MouseEvent.BUTTON1));
		wa.mouseDragged(new MouseEvent(wa, MouseEvent.MOUSE_DRAGGED, 0, mods | InputEvent.BUTTON1_DOWN_MASK, toX, toY,
			1, false, MouseEvent.BUTTON1));
		wa.mouseReleased(new MouseEvent(wa, MouseEvent.MOUSE_RELEASED, 0, mods, toX, toY, 1, false, MouseEvent.BUTTON1));
	}

	/**
	 * Horizontal middle of column ci in work area pixels, so a press lands inside the cell and
	 * away from its borders; y does the same for rows.
	 */
	private static int x(int ci) {
		return wa.getX(ci) + wa.getWidth(ci) / 2;
	}

	private static int y(int ri) {
		return wa.getY(ri) + wa.getHeight(ri) / 2;
	}

	@Test
	public void draggingABorderMovesAndCopiesTheCurrentSheetsCellsAfterACopyOnAnotherSheet() throws Exception {
		edt(new Job() {
			public void run() throws Exception {
				// On sheet index 1, A1:B1 is selected and copied, which leaves a copy pending
				// while the drags below happen on sheet index 2.
				selectSheet(1);
				enter(1, 1, "X1");
				enter(2, 1, "Y1");
				enter(1, 3, "Z");
				drag(x(1), y(1), x(2), y(1), 0);
				EditProcessor.editCopy();
				selectSheet(2);
				enter(1, 3, "p");
				enter(1, 4, "q");
				drag(x(1), y(3), x(1), y(4), 0);
				// the border of A3:A4 dragged two columns right, then with Ctrl two more
				int border = wa.getX(1) + wa.getWidth(1) - 1;
				// Moving by the widths of columns 2 and 3 shifts the range two columns, from
				// column 1 to column 3. Without Ctrl this is a move, so A3 ends up empty.
				drag(border, y(3), border + wa.getWidth(2) + wa.getWidth(3), y(3), 0);
				assertEquals("p", text(3, 3));
				assertEquals("q", text(3, 4));
				assertEquals("", text(1, 3));
				border = wa.getX(3) + wa.getWidth(3) - 1;
				// With Ctrl held, the same two-column drag from column 3 copies: E3 gets p while
				// the source C4 keeps q.
				drag(border, y(3), border + wa.getWidth(4) + wa.getWidth(5), y(3), InputEvent.CTRL_DOWN_MASK);
				assertEquals("p", text(5, 3));
				assertEquals("q", text(3, 4));
				selectSheet(1);
				// Z in A3 of sheet index 1 is untouched, so the move on sheet index 2 did not
				// reach it.
				assertEquals("Z", text(1, 3));
			}
		});
	}

	/**
	 * Counts pixels in a screen rectangle whose red, green and blue add up to less than 300. sync
	 * and the 300 ms sleep give pending painting time to reach the screen before the Robot
	 * captures it.
	 */
	private static int darkPixels(Rectangle r) throws Exception {
		Toolkit.getDefaultToolkit().sync();
		Thread.sleep(300);
		BufferedImage image = new Robot().createScreenCapture(r);
		int dark = 0;
		for (int i = 0; i < r.width; i++) {
			for (int j = 0; j < r.height; j++) {
				int rgb = image.getRGB(i, j);
				// For example, black text at 0 + 0 + 0 counts, white at 765 does not, and a mid
				// gray of 128 per channel, 384, does not.
				if (((rgb >> 16) & 0xff) + ((rgb >> 8) & 0xff) + (rgb & 0xff) < 300) dark++;
			}
		}
		return dark;
	}

	@Test
	public void deleteKeyClearsTheSelectedCellsOnTheScreen() throws Exception {
		final Rectangle[] b3 = new Rectangle[1];
		edt(new Job() {
			public void run() throws Exception {
				GarnoRia.frame.setLocation(0, 0);
				selectSheet(0);
				enter(1, 3, "3");
				enter(2, 3, "6");
				drag(x(1), y(3), x(2), y(3), 0);
				Point p = wa.getLocationOnScreen();
				// Interior of B3, inset 3 pixels on every side to keep grid lines and the
				// selection border out of the count; adding the work area's screen origin turns
				// its coordinates into screen coordinates.
				b3[0] = new Rectangle(p.x + wa.getX(2) + 3, p.y + wa.getY(3) + 3, wa.getWidth(2) - 6, wa.getHeight(3) - 6);
			}
		});
		// The capture runs outside edt, so the event thread is free to paint while this thread
		// sleeps.
		assertTrue(darkPixels(b3[0]) > 0);
		edt(new Job() {
			public void run() {
				// Delete goes to keyPressed while A3:B3 is still selected from the drag above.
				wa.keyPressed(new KeyEvent(wa, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_DELETE, KeyEvent.CHAR_UNDEFINED));
				assertEquals("", text(2, 3));
			}
		});
		// Zero dark pixels means B3 was also repainted blank on screen, not only emptied in the
		// sheet.
		assertEquals(0, darkPixels(b3[0]));
	}
}
