/*
 * Starts the program once, puts "printed" in A1 and keeps the work area's SheetModel. printPage
 * lays out the pages and prints one page index through Print onto a white 612 by 792 image.
 * Print's status comes back through a one-element array. darkPixels counts the pixels in a
 * rectangle whose blue byte is under 128. The cases check the margins, the end after the last
 * page, merged and centred text, the zoomed preview, landscape turning and the page-number header,
 * and any page settings they change are restored in finally blocks.
 */
package garnoria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.awt.print.PageFormat;
import java.awt.print.Printable;

import javax.swing.SwingUtilities;

import org.junit.BeforeClass;
import org.junit.Test;

import garnoria.process.FormatProcessor;
import garnoria.selection.SelectedRange;
import garnoria.selection.Selection;
import garnoria.ui.view.SheetModel;

/**
 * Prints pages of the running program's sheet onto an image of a portrait letter page, as the
 * printer job would with its default page.
 */
public class PrintTest {

	private static SheetModel model;

	@BeforeClass
	public static void startProgram() throws Exception {
		if (GarnoRia.frame == null) {
			GarnoRia.main(new String[0]);
		}
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				try {
					Sheet sheet = GarnoRia.getCurrentSheet();
					sheet.setCell("printed", false, false, sheet.createCell(1, 1));
				} catch (Exception e) {
					throw new RuntimeException(e);
				}
				model = GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea.sheetModel;
			}
		});
	}

	/**
	 * The method returns the image, so Print's status, PAGE_EXISTS or NO_SUCH_PAGE, goes out
	 * through result[0].
	 */
	private static BufferedImage printPage(int pageIndex, int[] result) {
		model.getSheet().createPages();
		BufferedImage image = new BufferedImage(612, 792, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = image.createGraphics();
		g.setColor(Color.white);
		g.fillRect(0, 0, 612, 792);
		// Each call uses a new Print and a new default PageFormat, the portrait letter page the
		// image is sized for.
		result[0] = new Print(model).print(g, new PageFormat(), pageIndex);
		g.dispose();
		return image;
	}

	private static int darkPixels(BufferedImage image, Rectangle r) {
		int n = 0;
		for (int x = r.x; x < r.x + r.width; x++)
			for (int y = r.y; y < r.y + r.height; y++)
				if ((image.getRGB(x, y) & 0xff) < 128) n++;
		return n;
	}

	@Test
	public void printsCellsInsideTheMarginsAndEndsAfterTheLastPage() {
		int[] result = new int[1];
		BufferedImage image = printPage(0, result);
		assertEquals(Printable.PAGE_EXISTS, result[0]);
		// Print's static state still reports printing at index 0 after the first page, and reports
		// not printing once a page past the end is asked for.
		assertTrue(Print.isPrinting());
		assertEquals(0, Print.getPrintingPageIndex());
		// A1 at the left and top margins (52, 72)
		assertTrue(darkPixels(image, new Rectangle(52, 72, 60, 16)) > 0);
		// The corner above and left of both margins stays blank.
		assertEquals(0, darkPixels(image, new Rectangle(0, 0, 50, 70)));

		// Pages are indexed from 0, so index getPageSize() is expected to lie past the last page.
		printPage(model.getPageSize(), result);
		assertEquals(Printable.NO_SUCH_PAGE, result[0]);
		assertFalse(Print.isPrinting());
	}

	@Test
	public void mergedAndCentredTextIsPrintedInTheMiddleOfItsRange() throws Exception {
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				try {
					Sheet sheet = model.getSheet();
					sheet.setCell("Title", false, false, sheet.createCell(2, 3));
					// B3:D3 (columns 2 to 4 of row 3) is set directly as the current selection,
					// which setMergeAndCenter then merges.
					sheet.currentSelection = new Selection(sheet, new SelectedRange(sheet, 2, 3, 4, 3));
					FormatProcessor.setMergeAndCenter();
				} catch (Exception e) {
					throw new RuntimeException(e);
				}
			}
		});
		BufferedImage image = printPage(0, new int[1]);
		// row 3 of 9.75 points, in columns B, C and D of 59.25 points from the margin at 52
		assertEquals(0, darkPixels(image, new Rectangle(112, 92, 57, 9)));
		assertTrue(darkPixels(image, new Rectangle(171, 92, 57, 9)) > 0);
		assertEquals(0, darkPixels(image, new Rectangle(230, 92, 57, 9)));
	}

	@Test
	public void zoomedPreviewDrawsARightAlignedNumberWhole() throws Exception {
		// The preview draws into its own 1000 by 1400 off-screen image, and isZoomRate turns on
		// the zoomed drawing.
		final PrintPagePanel preview = new PrintPagePanel(model);
		preview.isZoomRate = true;
		preview.createOffImage(1000, 1400);
		final int[] dark = new int[2];
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				Sheet sheet = model.getSheet();
				try {
					sheet.setCell("2.25", false, false, sheet.createCell(2, 6));
				} catch (Exception e) {
					throw new RuntimeException(e);
				}
				sheet.currentSelection = new Selection(sheet, new SelectedRange(sheet, 2, 6, 2, 6));
				// printed at 100 %, so drawn at 150 % in the zoomed preview
				float printZoomRate = sheet.getPrintZoomRate();
				// The sheet's print zoom is saved, set to 100 % for both drawings, and put back
				// afterwards.
				sheet.pageFormat.setPrintZoomRate(1.0f);
				sheet.createPages();
				// Pass 0 draws B6 right-aligned, then setLeftAlign acts on the selected B6, so
				// pass 1 draws it left-aligned; the dark-pixel counts of the two passes are
				// compared.
				for (int i = 0; i < 2; i++) {
					preview.repaint((byte) 1);
					dark[i] = darkPixels(preview.offImage, new Rectangle(0, 0, 1000, 1400));
					FormatProcessor.setLeftAlign();
				}
				sheet.pageFormat.setPrintZoomRate(printZoomRate);
			}
		});
		// right-aligned the number shows as many dots as left-aligned: none is cut off
		assertEquals(dark[1], dark[0]);
	}

	@Test
	public void landscapeSheetIsTurnedOnThePortraitJobPage() {
		ExtendPageFormat pageFormat = model.getPageFormat();
		// Only the sheet's own page format turns to landscape, while printPage still hands Print a
		// portrait PageFormat.
		pageFormat.setOrientation(PageFormat.LANDSCAPE);
		try {
			int[] result = new int[1];
			BufferedImage image = printPage(0, result);
			// landscape (x, y) lands at portrait (y, 792 - x)
			assertTrue(darkPixels(image, new Rectangle(72, 680, 16, 60)) > 0);
			assertEquals(0, darkPixels(image, new Rectangle(52, 72, 60, 16)));
		} finally {
			// Restored in finally so a failed assertion still leaves later cases in portrait.
			pageFormat.setOrientation(PageFormat.PORTRAIT);
		}
	}

	@Test
	public void headerShowsPageNumberFromStartPage() {
		HeadTails header = new HeadTails();
		header.addCenterHeadTail(HeadTail.pageNumber);
		HeadTails old = model.getHeader();
		// The header holds only a centred page number, and the old header comes back in finally.
		model.setHeader(header);
		try {
			int[] result = new int[1];
			BufferedImage image = printPage(0, result);
			int top = model.getPageFormat().getHeaderMargin();
			// The band 200 to 412 is centred on the page middle, x = 306, and runs 30 points down
			// from the header margin.
			assertTrue(darkPixels(image, new Rectangle(200, top, 212, 30)) > 0);
		} finally {
			model.setHeader(old);
		}
		Print print = new Print(model);
		model.getPageFormat().setStartPage(5);
		try {
			// With start page 5, the page at index 2 is numbered 5 + 2 = 7.
			print.setCurrentPageIndex(2);
			assertEquals("7", print.getPageNumber());
		} finally {
			model.getPageFormat().setStartPage(1);
		}
	}
}
