package garnoria.process;

import static garnoria.process.JobDriver.button;
import static garnoria.process.JobDriver.edt;
import static garnoria.process.JobDriver.open;

import static org.junit.Assert.assertArrayEquals;

import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Robot;

import javax.swing.JDialog;
import javax.swing.SwingUtilities;

import org.junit.Test;

import garnoria.GarnoRia;
import garnoria.Sheet;

/**
 * File ▸ Print Preview, Setup and OK, as seen on the screen.
 */
public class PreviewSetupJobsTest {

	/** The screen left of the previewed page, where the sheet's headings and first cells would be. */
	private static int[] leftOfPage() throws Exception {
		Thread.sleep(1000);
		final Point[] at = new Point[1];
		edt(new JobDriver.Job() {
			public void run() {
				at[0] = GarnoRia.getGarnoRia().printPreviewPanel.getLocationOnScreen();
			}
		});
		return new Robot().createScreenCapture(new Rectangle(at[0].x + 5, at[0].y + 60, 150, 400)).getRGB(0, 0, 150, 400,
			null, 0, 150);
	}

	@Test
	public void pageSetupLeavesThePreviewShowing() throws Exception {
		JobDriver.start();
		edt(new JobDriver.Job() {
			public void run() throws Exception {
				Sheet sheet = GarnoRia.getCurrentSheet();
				sheet.setCell("previewed", false, false, sheet.createCell(1, 1));
				// File ▸ Print Preview past its printer check
				sheet.pageFormat.setIsPrintPreviewSetup(true);
				sheet.createPages();
				PrintProcess.setPrintPreviewMode(GarnoRia.getGarnoRia(), true);
			}
		});
		int[] before = leftOfPage();
		final JDialog setup = open(new JobDriver.Job() {
			public void run() {
				GarnoRia.getGarnoRia().printPreviewPanel.setSetup();
			}
		});
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				button(setup, "OK").doClick();
			}
		});
		// (without a printer, the preview's message "No printers are installed" shows in the middle)
		assertArrayEquals(before, leftOfPage());
	}
}
