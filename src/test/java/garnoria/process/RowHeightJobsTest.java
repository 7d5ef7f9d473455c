package garnoria.process;

import static garnoria.process.JobDriver.edt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.util.ArrayList;

import javax.swing.JDialog;
import javax.swing.JTextField;

import org.junit.BeforeClass;
import org.junit.Test;

import garnoria.GarnoRia;
import garnoria.Sheet;
import garnoria.WorkArea;
import garnoria.process.JobDriver.Job;

/**
 * Row heights and column widths that follow a cell's text, set through the Formatting toolbar,
 * the in-cell editor and the Format menu's AutoFit.
 */
public class RowHeightJobsTest {

	private static WorkArea wa;

	@BeforeClass
	public static void startProgram() throws Exception {
		wa = JobDriver.start();
	}

	/** A key as the work area gets it: KEY_PRESSED, then KEY_TYPED. */
	private static void key(char ch) {
		wa.keyPressed(new KeyEvent(wa, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.getExtendedKeyCodeForChar(ch), ch));
		wa.keyTyped(new KeyEvent(wa, KeyEvent.KEY_TYPED, 0, 0, KeyEvent.VK_UNDEFINED, ch));
	}

	/** Brings the cell into view and clicks it, as the user selects it. */
	private static void select(int ci, int ri) {
		wa.moveToWorkArea(ci, ri);
		int x = wa.getX(ci) + wa.getWidth(ci) / 2;
		int y = wa.getY(ri) + wa.getHeight(ri) / 2;
		wa.mousePressed(new MouseEvent(wa, MouseEvent.MOUSE_PRESSED, 0, InputEvent.BUTTON1_DOWN_MASK, x, y, 1, false,
			MouseEvent.BUTTON1));
		wa.mouseReleased(new MouseEvent(wa, MouseEvent.MOUSE_RELEASED, 0, 0, x, y, 1, false, MouseEvent.BUTTON1));
	}

	@Test
	public void textTypedIntoALargeFontCellIsMeasuredAsTextGivenTheFontAfterTyping() throws Exception {
		edt(new Job() {
			public void run() throws Exception {
				Sheet sheet = GarnoRia.getCurrentSheet();
				// 20 pt on an empty cell, then the text typed into it
				select(20, 40);
				FormatProcessor.setFontSize(20);
				String text = "Large text";
				for (int i = 0; i < text.length(); i++)
					key(text.charAt(i));
				key('\n');
				select(20, 40);
				FormatProcessor.columnAutoFit();
				// the same text given 20 pt after it was typed
				sheet.setCell(text, false, false, sheet.createCell(21, 41));
				select(21, 41);
				FormatProcessor.setFontSize(20);
				FormatProcessor.columnAutoFit();
				assertEquals(text, sheet.getCell(20, 40).getValue().toString());
				assertEquals(sheet.rows.getHeight(41), sheet.rows.getHeight(40));
				assertEquals(sheet.columns.getWidth(21), sheet.columns.getWidth(20));
			}
		});
	}

	@Test
	public void undoOfARowAutoFitGivesTheRowItsHeightBack() throws Exception {
		edt(new Job() {
			public void run() throws Exception {
				Sheet sheet = GarnoRia.getCurrentSheet();
				sheet.setCell("text", false, false, sheet.createCell(3, 50));
				select(3, 50);
				RowsProcess.setHeight(GarnoRia.getSelectedSheets(), 50, 60, true);
				// a double click on the row header under row 50
				RowsProcess.setAutoFit(GarnoRia.getSelectedSheets(), 50, true);
				assertTrue(sheet.rows.getHeight(50) != 60);
				EditProcessor.editUndo();
				EditProcessor.afterEditor();
				assertEquals(60, sheet.rows.getHeight(50));
			}
		});
	}

	/** Format ▸ Row ▸ Height with OK on one row, then opened on another row and closed by the window's close box */
	@Test
	public void rowHeightClosedByItsWindowAfterAnOkKeepsTheRowsHeight() throws Exception {
		edt(new Job() {
			public void run() {
				select(22, 50);
			}
		});
		final JDialog dialog = JobDriver.open(new Job() {
			public void run() {
				FormatProcessor.rowHeight();
			}
		});
		edt(new Job() {
			public void run() {
				((JTextField) JobDriver.all(dialog, JTextField.class, new ArrayList()).get(0)).setText("40");
				JobDriver.button(dialog, "OK").doClick();
			}
		});
		final int[] before = new int[1];
		edt(new Job() {
			public void run() {
				select(22, 53);
				before[0] = GarnoRia.getCurrentSheet().rows.getHeight(53);
			}
		});
		final JDialog again = JobDriver.open(new Job() {
			public void run() {
				FormatProcessor.rowHeight();
			}
		});
		edt(new Job() {
			public void run() {
				again.dispatchEvent(new WindowEvent(again, WindowEvent.WINDOW_CLOSING));
			}
		});
		edt(new Job() {
			public void run() {
				assertEquals(40, GarnoRia.getCurrentSheet().rows.getHeight(50));
				assertEquals(before[0], GarnoRia.getCurrentSheet().rows.getHeight(53));
			}
		});
	}
}

