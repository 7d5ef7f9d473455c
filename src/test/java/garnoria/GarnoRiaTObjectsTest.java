/*
 * Starts the program once, makes a new workbook with a comment on cell (1, 1) made visible, and
 * prints page 0 of the current sheet twice onto a white 612 by 792 image, counting dark pixels
 * each time. The first print runs under the default comment location. The second runs after
 * switching to printing comments in place, and must show more ink. All of it runs on the event
 * thread, and the finally block marks the book unmodified and opens a new one for later cases.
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

import com.dormedor.editor.StyledText;

import garnoria.process.FileProcessor;
import garnoria.process.InsertProcessor;

/**
 * Printing a sheet with a shown comment: the comment is on paper only when the page setup says
 * to print comments as displayed.
 */
public class GarnoRiaTObjectsTest {

	@BeforeClass
	public static void startProgram() throws Exception {
		// The program is one static instance shared by the test classes, so it is started only
		// when no frame exists yet.
		if (GarnoRia.frame == null) {
			GarnoRia.main(new String[0]);
		}
	}

	private static int darkPixelsOnPage() {
		Sheet sheet = GarnoRia.getCurrentSheet();
		sheet.createPages();
		// 612 by 792 is the size in points of the default java.awt.print PageFormat, a portrait
		// letter page, so one pixel stands for one point.
		BufferedImage image = new BufferedImage(612, 792, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = image.createGraphics();
		g.setColor(Color.white);
		g.fillRect(0, 0, 612, 792);
		// createPages has just laid out the sheet's pages from its current cells and comment, and
		// this prints page index 0 through the work area's sheet model.
		new Print(GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea.sheetModel).print(g, new PageFormat(), 0);
		g.dispose();
		int n = 0;
		// Only the blue byte is read: white is 255 and never counts, and anything under 200 counts
		// as ink.
		for (int x = 0; x < 612; x++)
			for (int y = 0; y < 792; y++)
				if ((image.getRGB(x, y) & 0xff) < 200) n++;
		return n;
	}

	@Test
	public void commentsPrintOnlyAsPageSetupSays() throws Exception {
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				try {
					GarnoRia.getWorkBook().setModifed(false);
					FileProcessor.fileNew();
					Sheet sheet = GarnoRia.getCurrentSheet();
					sheet.setCell("x", false, false, sheet.createCell(1, 1));
					// The comment inserted here is read back from cell (1, 1) below, after the
					// object editor stops editing it.
					InsertProcessor.insertComment(false, new StyledText("comment"));
					GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea.tObjects.stopEditing();
					sheet.getCell(1, 1).getComment().setVisible(true);

					// The default location is no comments, so the first count holds only the cell
					// text.
					assertEquals(ExtendPageFormat.PRINT_LOCATION_NO_COMMENTS, sheet.pageFormat.getPrintCommentsLocation());
					int without = darkPixelsOnPage();
					sheet.pageFormat.setPrintCommentsLocation(ExtendPageFormat.PRINT_LOCATION_IN_PLACE);
					int with = darkPixelsOnPage();
					// The visible comment's box and text must add more than 100 dark pixels over
					// the comment-free print.
					assertTrue(with > without + 100);
				} catch (Exception e) {
					// A RuntimeException thrown here reaches the caller wrapped in invokeAndWait's
					// InvocationTargetException, so the case fails instead of passing silently.
					throw new RuntimeException(e);
				} finally {
					GarnoRia.getWorkBook().setModifed(false);
					FileProcessor.fileNew();
				}
			}
		});
	}
}
