/*
 * Saves workbooks in the native format through FileProcessor, clears them with fileNew, then opens
 * the saved file and checks what comes back. Each test runs its whole scenario inside
 * SwingUtilities.invokeAndWait on the event thread. Checked exceptions are wrapped in
 * RuntimeException, and invokeAndWait rethrows any throwable from the runnable, assertion failures
 * included, as an InvocationTargetException, so a failure inside still fails the test. Temporary
 * files are deleted on exit.
 */
package garnoria.io;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.RandomAccessFile;

import javax.imageio.ImageIO;
import javax.swing.SwingUtilities;

import org.junit.BeforeClass;
import org.junit.Test;

import com.dormedor.editor.DefaultFont;
import com.dormedor.editor.StyledText;
import com.dormedor.tobjects.twrapper.TObjectWrapper;

import garnoria.GarnoRia;
import garnoria.Sheet;
import garnoria.WorkBook;
import garnoria.process.FileProcessor;
import garnoria.process.FormatProcessor;
import garnoria.process.InsertProcessor;
import garnoria.twrapper.TPictureWrapper;

/**
 * File ▸ Save of a workbook in the native format, File ▸ New, then File ▸ Open of the saved file,
 * through FileProcessor as the menu calls it.
 */
public class TcfSaveTest {

	@BeforeClass
	public static void startProgram() throws Exception {
		if (GarnoRia.frame == null) {
			GarnoRia.main(new String[0]);
		}
	}

	@Test
	public void savedWorkbookOpensWithItsContents() throws Exception {
		final File picture = File.createTempFile("picture", ".png");
		picture.deleteOnExit();
		// A 20 by 10 image whose width is checked again after the workbook is reopened.
		ImageIO.write(new BufferedImage(20, 10, BufferedImage.TYPE_INT_RGB), "png", picture);
		final File file = File.createTempFile("book", ".tcf");
		file.deleteOnExit();
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				try {
					// fileNew is called with the workbook's modified flag cleared, as before every
					// fileNew in these tests.
					GarnoRia.getWorkBook().setModifed(false);
					FileProcessor.fileNew();
					Sheet sheet = GarnoRia.getCurrentSheet();
					sheet.setCell("12.5", false, false, sheet.createCell(1, 1));
					sheet.setCell("=A1*2", false, false, sheet.createCell(1, 2));
					// The bold font and the comment are expected on A1, the cell whose format and
					// comment are checked after reopening.
					FormatProcessor.setFontBold(true);
					InsertProcessor.insertComment(false, new StyledText("note"));
					GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea.tObjects.stopEditing();
					GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea.tObjects.actionInsertTPicture(picture.getPath(), (byte) 2);
					Sheet second = GarnoRia.getWorkBook().getSheet(1);
					// B3 of the second sheet refers across sheets: A1 12.5 makes A2 25, so B3 must
					// be 26 after reopening.
					second.setCell("=Sheet1!A2+1", false, false, second.createCell(2, 3));

					assertTrue(FileProcessor.fileSave(file.getPath()));
					GarnoRia.getWorkBook().setModifed(false);
					FileProcessor.fileNew();
					// A2 is empty after fileNew, so every value checked below can only have come
					// from the file.
					assertEquals(null, GarnoRia.getCurrentSheet().getCell(1, 2));

					assertTrue(FileProcessor.fileOpen(file.getPath()));
					// afterLoad is run here as well as fileOpen, and the book's name is then
					// expected to be the file's name.
					FileProcessor.afterLoad(file);
					WorkBook book = GarnoRia.getWorkBook();
					assertEquals(file.getName(), book.getName());
					assertEquals(3, book.getSize());
					sheet = book.getSheet(0);
					assertEquals("A1*2", sheet.getCell(1, 2).getExpression().toString());
					assertEquals("25", sheet.getCell(1, 2).getValue().toString());
					assertTrue(sheet.getFormatParts().getCellFormat(1, 1).getFontBold());
					assertEquals("note", sheet.getCell(1, 1).getComment().getStyledText().getText());
					assertEquals("26", book.getSheet(1).getCell(2, 3).getValue().toString());
					// Two sheet objects are expected after reopening, with the picture at index 1.
					assertEquals(2, sheet.getTObjectList().size());
					TObjectWrapper image = (TObjectWrapper) sheet.getTObjectList().get(1);
					assertTrue(image instanceof TPictureWrapper);
					assertEquals(20, image.getWidth());
				} catch (Exception e) {
					throw new RuntimeException(e);
				}
			}
		});
	}

	@Test
	public void rowGrownByItsFontKeepsItsHeightWhenReopened() throws Exception {
		final File file = File.createTempFile("height", ".tcf");
		file.deleteOnExit();
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				try {
					GarnoRia.getWorkBook().setModifed(false);
					FileProcessor.fileNew();
					Sheet sheet = GarnoRia.getCurrentSheet();
					sheet.setCell("abc", false, false, sheet.createCell(1, 1));
					FormatProcessor.setFontSize(16);
					// The row height is read after the 16-point font has grown the row, and after
					// reopening the exact same height must come back.
					int height = sheet.rows.getHeight(1);
					assertTrue(height > DefaultFont.FONT_HEIGHT);
					assertTrue(FileProcessor.fileSave(file.getPath()));
					GarnoRia.getWorkBook().setModifed(false);
					FileProcessor.fileNew();
					assertTrue(FileProcessor.fileOpen(file.getPath()));
					assertEquals(height, GarnoRia.getWorkBook().getSheet(0).rows.getHeight(1));
				} catch (Exception e) {
					throw new RuntimeException(e);
				}
			}
		});
	}

	@Test
	public void cutFileFailsToOpen() throws Exception {
		final File file = File.createTempFile("cut", ".tcf");
		file.deleteOnExit();
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				try {
					GarnoRia.getWorkBook().setModifed(false);
					FileProcessor.fileNew();
					Sheet sheet = GarnoRia.getCurrentSheet();
					sheet.setCell("5", false, false, sheet.createCell(1, 1));
					assertTrue(FileProcessor.fileSave(file.getPath()));
					RandomAccessFile raf = new RandomAccessFile(file, "rw");
					// Cuts the saved file to half its length, so reading it must end early;
					// fileOpen must report this by returning false rather than throwing.
					raf.setLength(raf.length() / 2);
					raf.close();
					GarnoRia.getWorkBook().setModifed(false);
					FileProcessor.fileNew();
					assertFalse(FileProcessor.fileOpen(file.getPath()));
				} catch (Exception e) {
					throw new RuntimeException(e);
				}
			}
		});
	}

	/** a workbook saved over the file of a larger one leaves no bytes of the old file behind */
	@Test
	public void savingOverALargerFileLeavesNoneOfIt() throws Exception {
		final File file = File.createTempFile("over", ".tcf");
		final File fresh = File.createTempFile("fresh", ".tcf");
		file.deleteOnExit();
		fresh.deleteOnExit();
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				try {
					GarnoRia.getWorkBook().setModifed(false);
					FileProcessor.fileNew();
					Sheet sheet = GarnoRia.getCurrentSheet();
					for (int r = 1; r <= 40; r++)
						sheet.setCell("old text " + r, false, false, sheet.createCell(2, r));
					assertTrue(FileProcessor.fileSave(file.getPath()));
					GarnoRia.getWorkBook().setModifed(false);
					FileProcessor.fileNew();
					sheet = GarnoRia.getCurrentSheet();
					sheet.setCell("5", false, false, sheet.createCell(1, 1));
					// The small one-cell book is written over the 40-row file and also into a
					// fresh file; equal lengths show that no bytes of the longer old contents
					// remain at the end.
					assertTrue(FileProcessor.fileSave(file.getPath()));
					assertTrue(FileProcessor.fileSave(fresh.getPath()));
					assertEquals(fresh.length(), file.length());
				} catch (Exception e) {
					throw new RuntimeException(e);
				}
			}
		});
	}
}
