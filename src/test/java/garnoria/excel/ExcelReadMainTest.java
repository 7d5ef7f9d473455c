package garnoria.excel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.file.Files;

import javax.swing.SwingUtilities;

import org.junit.BeforeClass;
import org.junit.Test;

import garnoria.Condition;
import garnoria.ConditionType;
import garnoria.ConditionalCellFormat;
import garnoria.Expression;
import garnoria.GarnoRia;
import garnoria.JNumber;
import garnoria.RangeReference;
import garnoria.Sheet;
import garnoria.cellformat.CellFormat;
import garnoria.process.FileProcessor;
import garnoria.process.FormatProcessor;
import garnoria.selection.SelectedRange;
import garnoria.selection.Selection;
import garnoria.twrapper.TChartWrapper;
import jchart.Chart;
import jchart.ChartTypeData;
import jchart.DataSeriesView;

/**
 * Opening an .xls whose WINDOW2 records mark a sheet selected but none as the displayed one, as
 * writers other than Excel leave them: the selected sheet becomes the current one.
 */
public class ExcelReadMainTest {

	@BeforeClass
	public static void startProgram() throws Exception {
		if (GarnoRia.frame == null) {
			GarnoRia.main(new String[0]);
		}
	}

	@Test
	public void selectedSheetIsShownWhenNoneIsMarkedDisplayed() throws Exception {
		final File file = File.createTempFile("book", ".xls");
		file.deleteOnExit();
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				try {
					GarnoRia.getWorkBook().setModifed(false);
					FileProcessor.fileNew();
					Sheet sheet = GarnoRia.getCurrentSheet();
					sheet.setCell("7", false, false, sheet.createCell(1, 1));
					assertTrue(FileProcessor.fileSave(file.getPath()));
				} catch (Exception e) {
					throw new RuntimeException(e);
				}
			}
		});
		// WINDOW2 (0x023E, 18 bytes): clear fPaged (0x0400) in its option flags
		byte[] bytes = Files.readAllBytes(file.toPath());
		int cleared = 0;
		for (int i = 0; i + 5 < bytes.length; i++) {
			if (bytes[i] == 0x3E && bytes[i + 1] == 0x02 && bytes[i + 2] == 0x12 && bytes[i + 3] == 0) {
				bytes[i + 5] &= ~0x04;
				cleared++;
			}
		}
		assertEquals(3, cleared);
		RandomAccessFile out = new RandomAccessFile(file, "rw");
		out.write(bytes);
		out.close();
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				GarnoRia.getWorkBook().setModifed(false);
				FileProcessor.fileNew();
				assertTrue(FileProcessor.fileOpen(file.getPath()));
				FileProcessor.afterLoad(file);
				assertEquals("Sheet1", GarnoRia.getCurrentSheet().getName());
				assertEquals("7", GarnoRia.getCurrentSheet().getCell(1, 1).getValue().toString());
			}
		});
	}

	/** Opens the file in a new book and checks that the font of A1's condition is italic, not bold. */
	private static void openAndCheckConditionalFont(final File file) throws Exception {
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				GarnoRia.getWorkBook().setModifed(false);
				FileProcessor.fileNew();
				assertTrue(FileProcessor.fileOpen(file.getPath()));
				FileProcessor.afterLoad(file);
				Sheet sheet = GarnoRia.getWorkBook().getSheet(0);
				CellFormat format = sheet.getFormatParts().searchPart(1, 1).getConditionalCellFormat().getCondition(0).getCellFormat();
				assertTrue(format.getFontItalic());
				assertFalse(format.getFontBold());
			}
		});
	}

	@Test
	public void conditionalFontThatIsNotBoldIsNotReadAsBold() throws Exception {
		final File file = File.createTempFile("book", ".xls");
		file.deleteOnExit();
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				try {
					GarnoRia.getWorkBook().setModifed(false);
					FileProcessor.fileNew();
					Sheet sheet = GarnoRia.getCurrentSheet();
					sheet.setCell("7", false, false, sheet.createCell(1, 1));
					sheet.setCurrentSelection(new Selection(sheet, new SelectedRange(sheet, 1, 1, 1, 1)));
					Condition condition = new Condition();
					condition.setConditionType(ConditionType.GREATE);
					condition.setFirstExpression(new Expression(new JNumber(5)));
					CellFormat italic = new CellFormat();
					italic.setFontItalic(true);
					condition.setCellFormat(italic);
					ConditionalCellFormat ccf = new ConditionalCellFormat(1);
					ccf.setCondition(condition, 0);
					FormatProcessor.setCellFormat(ccf);
					assertTrue(FileProcessor.fileSave(file.getPath()));
				} catch (Exception e) {
					throw new RuntimeException(e);
				}
			}
		});
		openAndCheckConditionalFont(file);
		// CF (0x01B1) for "greater than": its font block starts 12 bytes into the body and the
		// weight lies 72 bytes into the block. Put the normal weight 400 there, as Excel writes it.
		byte[] bytes = Files.readAllBytes(file.toPath());
		int patched = 0;
		for (int i = 0; i + 90 < bytes.length; i++) {
			if (bytes[i] == (byte) 0xB1 && bytes[i + 1] == 0x01 && bytes[i + 4] == 1 && bytes[i + 5] == 5) {
				bytes[i + 4 + 84] = (byte) 0x90;
				bytes[i + 4 + 85] = 0x01;
				patched++;
			}
		}
		assertEquals(1, patched);
		RandomAccessFile out = new RandomAccessFile(file, "rw");
		out.write(bytes);
		out.close();
		openAndCheckConditionalFont(file);
	}

	@Test
	public void chartTakesItsBarOverlapAndGapWidthFromTheFile() throws Exception {
		// BAR (0x1017, 6 bytes) of the book's column chart: overlap -50 and gap width 300
		byte[] bytes = Files.readAllBytes(new File(getClass().getResource("/garnoria/process/charts1.xls").toURI()).toPath());
		int patched = 0;
		for (int i = 0; i + 9 < bytes.length; i++) {
			if (bytes[i] == 0x17 && bytes[i + 1] == 0x10 && bytes[i + 2] == 6 && bytes[i + 3] == 0) {
				bytes[i + 4] = (byte) 0xCE;
				bytes[i + 5] = (byte) 0xFF;
				bytes[i + 6] = 0x2C;
				bytes[i + 7] = 0x01;
				patched++;
			}
		}
		assertEquals(1, patched);
		ChartTypeData data = openChart(bytes).getChartTypeData();
		assertEquals(-50, data.getOverlap());
		assertEquals(300, data.getGapWidth());
	}

	/** Opens the bytes as an .xls in a new book and returns the chart of its current sheet. */
	private static Chart openChart(byte[] bytes) throws Exception {
		final File file = File.createTempFile("chart", ".xls");
		file.deleteOnExit();
		Files.write(file.toPath(), bytes);
		final Chart[] chart = new Chart[1];
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				GarnoRia.getWorkBook().setModifed(false);
				FileProcessor.fileNew();
				assertTrue(FileProcessor.fileOpen(file.getPath()));
				FileProcessor.afterLoad(file);
				chart[0] = ((TChartWrapper) GarnoRia.getCurrentSheet().getTObjectList().get(0)).chart;
			}
		});
		return chart[0];
	}

	@Test
	public void chartTakesItsDataLabelsFromTheFile() throws Exception {
		// The CHART3DBARSHAPE (0x105F, 2 bytes) in each DATAFORMAT of the book's column chart: the
		// one of S2 becomes an ATTACHEDLABEL (0x100C) showing values, the one of the chart group's
		// format, which holds for every series, one showing category names
		byte[] bytes = Files.readAllBytes(new File(getClass().getResource("/garnoria/process/charts1.xls").toURI()).toPath());
		int dataFormats = 0;
		for (int i = 0; i + 21 < bytes.length; i++) {
			if (bytes[i] == 0x06 && bytes[i + 1] == 0x10 && bytes[i + 2] == 8 && bytes[i + 16] == 0x5F && bytes[i + 17] == 0x10) {
				if (dataFormats == 1 || dataFormats == 3) {
					bytes[i + 16] = 0x0C;
					bytes[i + 20] = (byte) (dataFormats == 1 ? 0x01 : 0x10);
				}
				dataFormats++;
			}
		}
		assertEquals(4, dataFormats);
		DataSeriesView[] views = openChart(bytes).getPictureExtent().getDataSeriesViews();
		assertEquals(3, views[0].getDataLabel().getDataLabelType());
		assertEquals(1, views[1].getDataLabel().getDataLabelType());
		assertEquals(3, views[2].getDataLabel().getDataLabelType());
	}

	@Test
	public void sharedFormulaKeepsTheAbsoluteCornerOfAMixedRange() throws Exception {
		// SHRFMLA (0x04BC) over B1:B3 holding $B$2:C3 as tAreaN: the start corner absolute (row 1,
		// column 1 counted from zero), the end corner relative (row +2, column +1)
		final byte[] bytes = { (byte) 0xBC, 0x04, 15, 0, 0, 0, 2, 0, 1, 1, 0, 0, 7, 0,
				0x2D, 1, 0, 2, (byte) 0xC0, 1, 1 };
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				GarnoRia.getWorkBook().setModifed(false);
				FileProcessor.fileNew();
				ExcelReadMain readMain = new ExcelReadMain(GarnoRia.getGarnoRia());
				readMain.sheet = GarnoRia.getCurrentSheet();
				ExcelReader reader = new ExcelReader(bytes);
				reader.readOpCode();
				new AttributeReader(readMain, reader).SharedFormula();
				RangeReference range = (RangeReference) readMain.sheet.getCell(2, 1).expression.value;
				assertEquals(2, range.startCellReference.getColumnIndex());
				assertEquals(2, range.startCellReference.getRowIndex());
				assertEquals(3, range.endCellReference.getColumnIndex());
				assertEquals(3, range.endCellReference.getRowIndex());
			}
		});
	}

	@Test
	public void sharedFormulaOfAnXlsKeepsTheAbsoluteCornerOfAMixedRange() throws Exception {
		// BIFF8 SHRFMLA (0x04BC) over B1:B3 holding $A$1:A1 as tAreaN, as =SUM($A$1:A1) filled down
		// is saved: the start corner absolute (row 0, column 0), the end corner relative (column -1)
		final byte[] bytes = { (byte) 0xBC, 0x04, 19, 0, 0, 0, 2, 0, 1, 1, 0, 0, 9, 0,
				0x2D, 0, 0, 0, 0, 0, 0, (byte) 0xFF, (byte) 0xC0 };
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				try {
					GarnoRia.getWorkBook().setModifed(false);
					FileProcessor.fileNew();
					ExcelReadMain readMain = new ExcelReadMain(GarnoRia.getGarnoRia());
					readMain.sheet = GarnoRia.getCurrentSheet();
					readMain.sheet.createCell(2, 1);
					readMain.reader = new ExcelReader(bytes);
					readMain.reader.readOpCode();
					new AttributeReader8(readMain, readMain.reader).SharedFormula();
					RangeReference range = (RangeReference) readMain.sheet.getCell(2, 1).expression.value;
					assertEquals(1, range.startCellReference.getColumnIndex());
					assertEquals(1, range.startCellReference.getRowIndex());
					assertEquals(1, range.endCellReference.getColumnIndex());
					assertEquals(1, range.endCellReference.getRowIndex());
				} catch (Exception e) {
					throw new RuntimeException(e);
				}
			}
		});
	}
}
