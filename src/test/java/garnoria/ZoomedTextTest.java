/*
 * Checks that zooming does not clip right-aligned numbers. Each case draws the same number
 * right-aligned and then left-aligned and compares dark-pixel counts, so any part of a digit lost
 * on the right shows as a lower count. One test zooms the work area itself; the other paints the
 * zoomed print preview into its off-screen image. The program is started only when no frame exists
 * yet, and each test puts the zoom or print zoom back in finally.
 */
package garnoria;

import static org.junit.Assert.assertEquals;

import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;

import javax.swing.SwingUtilities;

import org.junit.BeforeClass;
import org.junit.Test;

import garnoria.process.FormatProcessor;
import garnoria.process.ViewProcessor;
import garnoria.selection.SelectedRange;
import garnoria.selection.Selection;

/**
 * Right-aligned numbers drawn whole in their cells when the sheet is zoomed by View ▸ Zoom and
 * in the print preview's Zoom.
 */
public class ZoomedTextTest {

	private static WorkArea wa;

	@BeforeClass
	public static void startProgram() throws Exception {
		if (GarnoRia.frame == null) {
			GarnoRia.main(new String[0]);
		}
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				GarnoRia.frame.setExtendedState(java.awt.Frame.NORMAL);
				GarnoRia.frame.setSize(1000, 750);
				GarnoRia.frame.validate();
				wa = GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea;
			}
		});
	}

	private static int darkPixels(BufferedImage image, Rectangle r) {
		int n = 0;
		for (int x = r.x; x < r.x + r.width; x++)
			for (int y = r.y; y < r.y + r.height; y++)
				if ((image.getRGB(x, y) & 0xff) < 128) n++;
		return n;
	}

	/** The dots of the work area's cell B2, drawn right-aligned and then left-aligned. */
	private static int[] paintRightThenLeft(String number) throws Exception {
		Sheet sheet = GarnoRia.getCurrentSheet();
		sheet.setCell(number, false, false, sheet.createCell(2, 2));
		// The selection is replaced directly so that the alignment setters act on B2 alone.
		sheet.currentSelection = new Selection(sheet, new SelectedRange(sheet, 2, 2, 2, 2));
		int[] dark = new int[2];
		for (int i = 0; i < 2; i++) {
			if (i == 0)
				FormatProcessor.setRightAlign();
			else
				FormatProcessor.setLeftAlign();
			BufferedImage image = new BufferedImage(wa.getWidth(), wa.getHeight(), BufferedImage.TYPE_INT_RGB);
			Graphics2D g = image.createGraphics();
			wa.paint(g);
			g.dispose();
			// Counts inside B2 less 1 pixel at the top and left and 2 at the right and bottom,
			// keeping its grid lines out.
			dark[i] = darkPixels(image, new Rectangle(wa.getX(2) + 1, wa.getY(2) + 1, wa.getWidth(2) - 3, wa.getHeight(2) - 3));
		}
		return dark;
	}

	@Test
	public void rightAlignedNumberIsDrawnWholeWhenZoomed() throws Exception {
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				try {
					// Zoom is given as a percent string; 100 is restored in finally.
					ViewProcessor.setZoomRate("400");
					wa.moveToWorkArea(1, 1);
					int[] dark = paintRightThenLeft("10");
					// right-aligned the number shows as many dots as left-aligned: its 0 is not cut
					assertEquals(dark[1], dark[0]);
					ViewProcessor.setZoomRate("300");
					dark = paintRightThenLeft("99999.99");
					assertEquals(dark[1], dark[0]);
				} catch (Exception e) {
					throw new RuntimeException(e);
				} finally {
					ViewProcessor.setZoomRate("100");
				}
			}
		});
	}

	@Test
	public void zoomedPreviewAtPrintZoomHundredDrawsRightAlignedNumbersWhole() throws Exception {
		// The preview and its 1000 by 1400 off-screen image are made on the test thread; only the
		// painting runs on the event dispatch thread.
		final PrintPagePanel preview = new PrintPagePanel(wa.sheetModel);
		preview.isZoomRate = true;
		preview.createOffImage(1000, 1400);
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				Sheet sheet = GarnoRia.getCurrentSheet();
				float printZoomRate = sheet.getPrintZoomRate();
				// printed at 100 %, so drawn at 150 % in the zoomed preview
				sheet.pageFormat.setPrintZoomRate(1.0f);
				try {
					// 1,235 and 25% as the Comma and Percent buttons show 1234.5 and 0.25, in column C
					String[] numbers = {"1234.5", "0.25", "99999.99"};
					for (int n = 0; n < numbers.length; n++) {
						sheet.setCell(numbers[n], false, false, sheet.createCell(3, 2 + n));
						sheet.currentSelection = new Selection(sheet, new SelectedRange(sheet, 3, 2 + n, 3, 2 + n));
						if (n == 0)
							FormatProcessor.setComma();
						else if (n == 1)
							FormatProcessor.setPercentStyle();
					}
					// Pages are created after all three values and formats are set, before any
					// preview is painted.
					sheet.createPages();
					for (int n = 0; n < numbers.length; n++) {
						sheet.currentSelection = new Selection(sheet, new SelectedRange(sheet, 3, 2 + n, 3, 2 + n));
						int[] dark = new int[2];
						for (int i = 0; i < 2; i++) {
							if (i == 0)
								FormatProcessor.setRightAlign();
							else
								FormatProcessor.setLeftAlign();
							preview.repaint((byte) 1);
							// The whole image is counted, so the two draws may differ only in that
							// cell.
							dark[i] = darkPixels(preview.offImage, new Rectangle(0, 0, 1000, 1400));
						}
						// right-aligned the number shows as many dots as left-aligned: none is cut off
						assertEquals(numbers[n], dark[1], dark[0]);
					}
				} catch (Exception e) {
					throw new RuntimeException(e);
				} finally {
					sheet.pageFormat.setPrintZoomRate(printZoomRate);
				}
			}
		});
	}
}
