/*
 * Round-trips workbooks through Save As .xls, File ▸ New and Open, running each scenario on the
 * Swing event thread. The first test fills one book with numbers, formulas, text, bold and percent
 * formats, a comment, a picture and a cross-sheet reference, and checks each after reopening. The
 * other tests use saveAsXlsAndOpen, which runs an edit step on a fresh book and a check step on
 * the reopened one. Every scenario clears the book's modified flag before each File ▸ New. All
 * tests share one running program, started only if no frame exists yet.
 */
package garnoria.excel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;
import javax.swing.SwingUtilities;

import org.junit.BeforeClass;
import org.junit.Test;

import com.dormedor.editor.StylePart;
import com.dormedor.editor.StyleParts;
import com.dormedor.editor.StyledText;
import com.dormedor.tobjects.TObjects;
import com.dormedor.tobjects.twrapper.TObjectWrapper;

import garnoria.GarnoRia;
import garnoria.JString;
import garnoria.Sheet;
import garnoria.WorkBook;
import garnoria.process.FileProcessor;
import garnoria.process.FormatProcessor;
import garnoria.process.InsertProcessor;
import garnoria.selection.SelectedRange;
import garnoria.selection.Selection;
import garnoria.twrapper.TAutoShapeWrapper;

/**
 * Save As .xls (ExcelWriteMain, MSOleManager), File ▸ New, then Open of the .xls (ExcelReadMain),
 * through FileProcessor as the menu calls it.
 */
public class ExcelWriteMainTest {

	/**
	 * The frame check makes GarnoRia.main run only once per JVM, even when several test classes
	 * start the program.
	 */
	@BeforeClass
	public static void startProgram() throws Exception {
		if (GarnoRia.frame == null) {
			GarnoRia.main(new String[0]);
		}
	}

	@Test
	public void savedExcelBookOpensWithItsContents() throws Exception {
		final File picture = File.createTempFile("picture", ".png");
		picture.deleteOnExit();
		// A 20 by 10 RGB image is written as PNG so it can be inserted into the sheet below.
		ImageIO.write(new BufferedImage(20, 10, BufferedImage.TYPE_INT_RGB), "png", picture);
		final File file = File.createTempFile("book", ".xls");
		file.deleteOnExit();
		// invokeAndWait blocks until the scenario ends. An exception thrown inside comes back
		// wrapped in InvocationTargetException, which the test's throws clause passes on as a
		// failure.
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				try {
					GarnoRia.getWorkBook().setModifed(false);
					FileProcessor.fileNew();
					Sheet sheet = GarnoRia.getCurrentSheet();
					// Cells are addressed as column, row: A1 = 12.5, A2 = A1*2 = 25, B1 = "text",
					// C1 holds the add-in formula.
					sheet.setCell("12.5", false, false, sheet.createCell(1, 1));
					sheet.setCell("=A1*2", false, false, sheet.createCell(1, 2));
					sheet.setCell("text", false, false, sheet.createCell(2, 1));
					sheet.setCell("=WORKDAY(A1,5)+ERF(1)", false, false, sheet.createCell(3, 1));
					// The checks below read bold and the percent format back from A1, so they land
					// on the selection left by the new book.
					FormatProcessor.setFontBold(true);
					FormatProcessor.setPercentStyle();
					InsertProcessor.insertComment(false, new StyledText("note"));
					GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea.tObjects.stopEditing();
					GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea.tObjects.actionInsertTPicture(picture.getPath(), (byte) 2);
					((TObjectWrapper) sheet.getTObjectList().get(1)).moveTo(0, 0);
					Sheet second = GarnoRia.getWorkBook().getSheet(1);
					// B3 of the second sheet reads A2 of the first: 25 + 1 = 26 after reopening.
					second.setCell("=Sheet1!A2+1", false, false, second.createCell(2, 3));

					// The font size is captured before saving so it can be compared after
					// reopening with zero tolerance.
					float size = sheet.getFormatParts().getCellFormat(1, 1).getFontSize();
					assertTrue(FileProcessor.fileSave(file.getPath()));
					// Saving must leave no biff.tmp file behind in the temporary directory.
					assertFalse(new File(System.getProperty("java.io.tmpdir"), "biff.tmp").exists());
					GarnoRia.getWorkBook().setModifed(false);
					FileProcessor.fileNew();

					assertTrue(FileProcessor.fileOpen(file.getPath()));
					// the formula's cached result, as read before afterLoad recalculates
					assertEquals("25", GarnoRia.getWorkBook().getSheet(0).getCell(1, 2).getValue().toString());
					FileProcessor.afterLoad(file);
					WorkBook book = GarnoRia.getWorkBook();
					assertFalse(book.isSavedFile());
					// All three sheets of the new book come back, including the empty third one.
					assertEquals(3, book.getSize());
					sheet = book.getSheet(0);
					assertEquals("text", sheet.getCell(2, 1).getValue().toString());
					assertEquals("A1*2", sheet.getCell(1, 2).getExpression().toString());
					assertEquals("25", sheet.getCell(1, 2).getValue().toString());
					// add-in functions go through their EXTERNNAME (tNameX, tFuncVar 255)
					assertEquals("WORKDAY(A1,5)+ERF(1)", sheet.getCell(3, 1).getExpression().toString());
					assertEquals("26", book.getSheet(1).getCell(2, 3).getValue().toString());
					// FONT keeps bold in its weight (700); the option flags' bit 0 is unused
					assertTrue(sheet.getFormatParts().getCellFormat(1, 1).getFontBold());
					// setPercentStyle is expected to give the format text "0%".
					assertEquals("0%", sheet.getFormatParts().getCellFormat(1, 1).getFormat());
					assertEquals(size, sheet.getFormatParts().getCellFormat(1, 1).getFontSize(), 0f);
					assertEquals("note", sheet.getCell(1, 1).getComment().getStyledText().getText());
					// a picture at the sheet's origin stays in A1 (anchor offset within the column)
					TObjectWrapper image = (TObjectWrapper) sheet.getTObjectList().get(1);
					// A tolerance of under 10 units allows for rounding of the anchor offsets.
					assertTrue(image.getX() < 10 && image.getY() < 10);
				} catch (Exception e) {
					throw new RuntimeException(e);
				}
			}
		});
	}

	/**
	 * Lets each test pass its edit and check as anonymous classes. Checked exceptions they throw
	 * are wrapped by saveAsXlsAndOpen into a RuntimeException.
	 */
	private interface Step {
		void run(Sheet sheet) throws Exception;
	}

	/** Runs edit on the first sheet of a new book, saves it as .xls, opens the file and runs check. */
	private static void saveAsXlsAndOpen(final Step edit, final Step check) throws Exception {
		// Each call writes its own temporary file, so tests never read one another's output.
		final File file = File.createTempFile("book", ".xls");
		file.deleteOnExit();
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				try {
					GarnoRia.getWorkBook().setModifed(false);
					FileProcessor.fileNew();
					edit.run(GarnoRia.getCurrentSheet());
					assertTrue(FileProcessor.fileSave(file.getPath()));
					GarnoRia.getWorkBook().setModifed(false);
					FileProcessor.fileNew();
					assertTrue(FileProcessor.fileOpen(file.getPath()));
					FileProcessor.afterLoad(file);
					// The check gets sheet 0 of the reopened book rather than whatever sheet is
					// current.
					check.run(GarnoRia.getWorkBook().getSheet(0));
				} catch (Exception e) {
					throw new RuntimeException(e);
				}
			}
		});
	}

	/**
	 * The arguments are start column, start row, end column and end row, in the order
	 * SelectedRange takes them.
	 */
	private static void select(Sheet sheet, int sc, int sr, int ec, int er) {
		sheet.setCurrentSelection(new Selection(sheet, new SelectedRange(sheet, sc, sr, ec, er)));
	}

	@Test
	public void arrayFormulaKeepsItsConstantsAfterSaveAsXlsAndOpen() throws Exception {
		saveAsXlsAndOpen(new Step() {
			public void run(Sheet sheet) throws Exception {
				sheet.setCell("2", false, false, sheet.createCell(1, 1));
				select(sheet, 2, 1, 2, 1);
				// The true flag enters the formula as an array formula over the B1 selection; with
				// A1 = 2 it gives (1+2+3)*2 = 12.
				sheet.setCell("=SUM({1,2,3}*A1)", true, false, sheet.createCell(2, 1));
				// C1 = A1+1 = 3 checks that an ordinary formula next to the array formula still
				// reads correctly.
				sheet.setCell("=A1+1", false, false, sheet.createCell(3, 1));
			}
		}, new Step() {
			public void run(Sheet sheet) {
				assertEquals("SUM({1,2,3}*A1)", sheet.getCell(2, 1).getExpression().toString());
				assertEquals("12", sheet.getCell(2, 1).getValue().toString());
				assertEquals("3", sheet.getCell(3, 1).getValue().toString());
			}
		});
	}

	@Test
	public void formatRunningIntoTheNextColumnComesBackAfterSaveAsXlsAndOpen() throws Exception {
		saveAsXlsAndOpen(new Step() {
			public void run(Sheet sheet) throws Exception {
				// A5:A65536 runs column A to its last row, and B1:B10 follows in the next column.
				// The checks expect A100 and B5 bold but B11 not, so the column A run must not
				// spill into B after reopening.
				select(sheet, 1, 5, 1, 65536);
				FormatProcessor.setFontBold(true);
				select(sheet, 2, 1, 2, 10);
				FormatProcessor.setFontBold(true);
			}
		}, new Step() {
			public void run(Sheet sheet) {
				assertTrue(sheet.getFormatParts().getCellFormat(1, 100).getFontBold());
				assertTrue(sheet.getFormatParts().getCellFormat(2, 5).getFontBold());
				assertFalse(sheet.getFormatParts().getCellFormat(2, 11).getFontBold());
			}
		});
	}

	@Test
	public void flippedLineKeepsItsPlaceAfterSaveAsXlsAndOpen() throws Exception {
		saveAsXlsAndOpen(new Step() {
			public void run(Sheet sheet) {
				TObjectWrapper line = new TAutoShapeWrapper(TObjects.createTAutoShape(1208));
				// The check compares against the same four values, allowing one unit for rounding.
				line.setTObject(100, 100, 200, 100);
				line.FlipHorizontal();
				sheet.getTObjectList().addTObject(line);
			}
		}, new Step() {
			public void run(Sheet sheet) {
				TObjectWrapper line = (TObjectWrapper) sheet.getTObjectList().get(0);
				assertTrue(Math.abs(line.getX() - 100) <= 1 && Math.abs(line.getY() - 100) <= 1);
				// The width is compared by absolute value because the horizontal flip may leave it
				// negative.
				assertTrue(Math.abs(Math.abs(line.getWidth()) - 200) <= 1 && Math.abs(line.getHeight() - 100) <= 1);
			}
		});
	}

	@Test
	public void boldCharactersOfATextComeBackAfterSaveAsXlsAndOpen() throws Exception {
		saveAsXlsAndOpen(new Step() {
			public void run(Sheet sheet) throws Exception {
				sheet.setCell("x", false, false, sheet.createCell(1, 1));
				sheet.setCell("abcd", false, false, sheet.createCell(2, 2));
				// A plain part at index 0 and a bold part starting at index 2 of "abcd". The check
				// expects both parts back in that order with the bold start at 2.
				StyleParts parts = new StyleParts(new StylePart(0, 1));
				StylePart bold = new StylePart(2, 3);
				bold.setFontBold(true);
				parts.addStylePart(bold);
				((JString) sheet.getCell(2, 2).getValue()).setStyleParts(parts);
			}
		}, new Step() {
			public void run(Sheet sheet) {
				JString text = (JString) sheet.getCell(2, 2).getValue();
				assertEquals("abcd", text.getString());
				assertFalse(text.getStyleParts().getStylePart(0).isBold());
				assertTrue(text.getStyleParts().getStylePart(1).isBold());
				assertEquals(2, text.getStyleParts().getStylePart(1).getStartIndex());
			}
		});
	}
}
