/*
 * Builds a new sheet with a centered page-number header and one cell, prints page 0 into a white
 * image, and checks where dark pixels fall relative to the default header margin. All of the work
 * runs on the event thread inside one invokeAndWait.
 */
package garnoria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.awt.print.PageFormat;

import javax.swing.SwingUtilities;

import org.junit.BeforeClass;
import org.junit.Test;

import garnoria.process.FileProcessor;

/**
 * A header on a new sheet's page prints at the default header margin, below the paper's edge.
 */
public class ExtendPageFormatTest {

	@BeforeClass
	public static void startProgram() throws Exception {
		// The program is started only once, so later test classes find the frame already set.
		if (GarnoRia.frame == null) {
			GarnoRia.main(new String[0]);
		}
	}

	/**
	 * Counts pixels, not rows, in rows fromY to toY - 1 whose low, blue byte is under 128.
	 */
	private static int darkRows(BufferedImage image, int fromY, int toY) {
		int n = 0;
		for (int y = fromY; y < toY; y++)
			for (int x = 0; x < image.getWidth(); x++)
				if ((image.getRGB(x, y) & 0xff) < 128) n++;
		return n;
	}

	@Test
	public void headerPrintsAtTheDefaultHeaderMargin() throws Exception {
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				GarnoRia.getWorkBook().setModifed(false);
				FileProcessor.fileNew();
				Sheet sheet = GarnoRia.getCurrentSheet();
				HeadTails header = new HeadTails();
				header.addCenterHeadTail(HeadTail.pageNumber);
				sheet.setHeader(header);
				try {
					sheet.setCell("1", false, false, sheet.createCell(1, 1));
				} catch (Exception e) {
					throw new RuntimeException(e);
				}
				sheet.createPages();
				BufferedImage image = new BufferedImage(612, 792, BufferedImage.TYPE_INT_RGB);
				Graphics2D g = image.createGraphics();
				g.setColor(Color.white);
				g.fillRect(0, 0, 612, 792);
				new Print(GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea.sheetModel).print(g, new PageFormat(), 0);
				g.dispose();
				assertEquals(ExtendPageFormat.DEFAULT_HEADER_MARGIN, sheet.pageFormat.getHeaderMargin());
				// Nothing dark may appear above the margin, and something dark must appear between
				// the margin and y 60.
				assertEquals(0, darkRows(image, 0, ExtendPageFormat.DEFAULT_HEADER_MARGIN));
				assertTrue(darkRows(image, ExtendPageFormat.DEFAULT_HEADER_MARGIN, 60) > 0);
				// The modified flag is cleared before fileNew so the blank workbook replaces this
				// one without a save question.
				GarnoRia.getWorkBook().setModifed(false);
				FileProcessor.fileNew();
			}
		});
	}
}
