/*
 * Drives the work area's TransferHandler with hand-built transfers shaped like a file manager's
 * drop, which offers the file's URI as text alongside a one-file list. One test saves a workbook
 * holding A1 text, starts a new one and drops the saved file, then drops a PNG and counts the work
 * area's objects. The other checks that plain dragged text, arriving after a picture drop, adds no
 * object. The static work area is shared by both tests and is replaced whenever a new workbook is
 * made.
 */
package garnoria.process;

import static garnoria.process.JobDriver.edt;
import static garnoria.process.JobDriver.text;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.StringSelection;
import java.awt.datatransfer.Transferable;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Collections;

import javax.imageio.ImageIO;
import javax.swing.TransferHandler;

import org.junit.BeforeClass;
import org.junit.Test;

import garnoria.GarnoRia;
import garnoria.Sheet;
import garnoria.WorkArea;

/**
 * Files dropped on the cells from a file manager, which hands over plain text beside a java file list.
 */
public class DropFileJobsTest {

	/**
	 * This is reassigned after fileNew, because the drops and the object counts must go to the
	 * work area of the current workbook.
	 */
	private static WorkArea wa;

	@BeforeClass
	public static void startProgram() throws Exception {
		wa = JobDriver.start();
	}

	/**
	 * The string flavour gets the file URI and every other flavour gets a singleton file list.
	 * Both flavours are offered together, as a file manager sends them. The drop must be accepted,
	 * so importData returning false fails the test.
	 */
	private static void drop(final File file) {
		Transferable t = new Transferable() {
			public DataFlavor[] getTransferDataFlavors() {
				return new DataFlavor[] { DataFlavor.stringFlavor, DataFlavor.javaFileListFlavor };
			}

			public boolean isDataFlavorSupported(DataFlavor flavor) {
				return DataFlavor.stringFlavor.equals(flavor) || DataFlavor.javaFileListFlavor.equals(flavor);
			}

			public Object getTransferData(DataFlavor flavor) {
				return DataFlavor.stringFlavor.equals(flavor) ? file.toURI().toString() : Collections.singletonList(file);
			}
		};
		assertTrue(wa.getTransferHandler().importData(new TransferHandler.TransferSupport(wa, t)));
	}

	@Test
	public void droppedWorkbookIsOpenedAndDroppedPictureInserted() throws Exception {
		// Temporary files are used so nothing remains after the run. The suffixes give the drop a
		// workbook extension and a picture extension.
		final File book = File.createTempFile("dropped", ".tcf");
		final File picture = File.createTempFile("dropped", ".png");
		book.deleteOnExit();
		picture.deleteOnExit();
		// A blank 20×20 RGB image is written as a real PNG, so the dropped file decodes as a
		// picture.
		ImageIO.write(new BufferedImage(20, 20, BufferedImage.TYPE_INT_RGB), "png", picture);
		edt(new JobDriver.Job() {
			public void run() throws Exception {
				Sheet sheet = GarnoRia.getCurrentSheet();
				sheet.setCell("from the drop", false, false, sheet.createCell(1, 1));
				assertTrue(FileProcessor.fileSave(book.getPath()));
				// The modified flag is cleared after saving, just before fileNew.
				GarnoRia.getWorkBook().setModifed(false);
				FileProcessor.fileNew();
				// The work area is fetched again after fileNew, before the drop, so the drop
				// reaches the new workbook's view.
				wa = GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea;
				drop(book);
			}
		});
		edt(new JobDriver.Job() {
			public void run() {
				assertEquals("from the drop", text(1, 1));
				// An opened workbook takes its file's name. This tells opening the dropped file
				// apart from inserting it into the current book.
				assertEquals(book.getName(), GarnoRia.getWorkBook().getName());
				int pictures = wa.tObjects.getSize();
				// Worked case: if the book holds n objects, one picture drop must make it n + 1.
				drop(picture);
				assertEquals(pictures + 1, wa.tObjects.getSize());
			}
		});
	}

	@Test
	public void droppedTextAfterADroppedPictureDoesNothing() throws Exception {
		final File picture = File.createTempFile("dropped", ".png");
		picture.deleteOnExit();
		ImageIO.write(new BufferedImage(20, 20, BufferedImage.TYPE_INT_RGB), "png", picture);
		edt(new JobDriver.Job() {
			public void run() {
				drop(picture);
				int pictures = wa.tObjects.getSize();
				// Only a StringSelection is offered here, with no file list. The return value is
				// not asserted; the test only requires that the object count stays unchanged.
				wa.getTransferHandler().importData(new TransferHandler.TransferSupport(wa, new StringSelection("dragged text")));
				assertEquals(pictures, wa.tObjects.getSize());
			}
		});
	}
}
