package garnoria.process;

import static garnoria.process.JobDriver.button;
import static garnoria.process.JobDriver.edt;
import static garnoria.process.JobDriver.open;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.io.File;
import java.util.ArrayList;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.BeforeClass;
import org.junit.Test;

import garnoria.GarnoRia;
import garnoria.Sheet;
import garnoria.WorkArea;
import garnoria.cellformat.CellFormat;
import garnoria.twrapper.TChartWrapper;
import jchart.Chart;
import jchart.ChartMenuManager;
import jchart.ChartProcessor;

/**
 * Formats that must look the same after File ▸ Save as .tcf, File ▸ New and File ▸ Open: cells
 * given the toolbar's Comma and Percent buttons, and a chart title formatted on an Automatic border.
 */
public class TcfReopenFormatJobsTest {

	private static WorkArea wa;

	@BeforeClass
	public static void startProgram() throws Exception {
		wa = JobDriver.start();
	}

	private static void click(int x, int y) {
		wa.mousePressed(new MouseEvent(wa, MouseEvent.MOUSE_PRESSED, 0, InputEvent.BUTTON1_DOWN_MASK, x, y, 1, false,
			MouseEvent.BUTTON1));
		wa.mouseReleased(new MouseEvent(wa, MouseEvent.MOUSE_RELEASED, 0, 0, x, y, 1, false, MouseEvent.BUTTON1));
	}

	private static void pressAndWait(final JDialog dialog, String text) throws Exception {
		final AbstractButton b = button(dialog, text);
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				b.doClick();
			}
		});
		for (int i = 0; i < 50 && dialog.isShowing(); i++)
			Thread.sleep(100);
		edt(new JobDriver.Job() {
			public void run() {
			}
		});
	}

	/** Saves the workbook to a new .tcf, starts a new workbook and opens the file again. */
	private static void saveAndReopen() throws Exception {
		File file = File.createTempFile("reopen", ".tcf");
		file.deleteOnExit();
		assertTrue(FileProcessor.fileSave(file.getPath()));
		GarnoRia.getWorkBook().setModifed(false);
		FileProcessor.fileNew();
		assertTrue(FileProcessor.fileOpen(file.getPath()));
	}

	/** C2 given Comma and C3 Percent from the toolbar are drawn at the bottom before and after reopening */
	@Test
	public void toolbarFormattedCellsKeepTheirVerticalAlignment() throws Exception {
		edt(new JobDriver.Job() {
			public void run() throws Exception {
				GarnoRia.getWorkBook().setModifed(false);
				FileProcessor.fileNew();
				wa = GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea;
				Sheet sheet = GarnoRia.getCurrentSheet();
				sheet.setCell("1234.5", false, false, sheet.createCell(3, 2));
				sheet.setCell("0.25", false, false, sheet.createCell(3, 3));
				click(wa.getX(3) + 5, wa.getY(2) + 5);
				FormatProcessor.setComma();
				click(wa.getX(3) + 5, wa.getY(3) + 5);
				FormatProcessor.setPercentStyle();
				assertEquals(CellFormat.VERTICALALIGNMENT_BOTTOM, sheet.getFormatParts().getCellFormat(3, 2).getVerticalAlignment());
				saveAndReopen();
				sheet = GarnoRia.getWorkBook().getSheet(0);
				assertEquals(CellFormat.VERTICALALIGNMENT_BOTTOM, sheet.getFormatParts().getCellFormat(3, 2).getVerticalAlignment());
				assertEquals(CellFormat.VERTICALALIGNMENT_BOTTOM, sheet.getFormatParts().getCellFormat(3, 3).getVerticalAlignment());
			}
		});
	}

	/** a chart title formatted with OK on its Automatic border has no border after reopening */
	@Test
	public void titleOnAutomaticBorderGainsNoBorderAfterReopen() throws Exception {
		edt(new JobDriver.Job() {
			public void run() throws Exception {
				GarnoRia.getWorkBook().setModifed(false);
				FileProcessor.fileNew();
				wa = GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea;
				Sheet sheet = GarnoRia.getCurrentSheet();
				String[][] d = { { "", "S1", "S2" }, { "Q1", "10", "20" }, { "Q2", "30", "25" } };
				for (int r = 0; r < 3; r++)
					for (int c = 0; c < 3; c++)
						if (d[r][c].length() > 0)
							sheet.setCell(d[r][c], false, false, sheet.createCell(c + 1, r + 1));
				wa.mousePressed(new MouseEvent(wa, MouseEvent.MOUSE_PRESSED, 0, InputEvent.BUTTON1_DOWN_MASK, wa.getX(1) + 5,
					wa.getY(1) + 5, 1, false, MouseEvent.BUTTON1));
				wa.mouseDragged(new MouseEvent(wa, MouseEvent.MOUSE_DRAGGED, 0, InputEvent.BUTTON1_DOWN_MASK, wa.getX(3) + 5,
					wa.getY(3) + 5, 1, false, MouseEvent.BUTTON1));
				wa.mouseReleased(new MouseEvent(wa, MouseEvent.MOUSE_RELEASED, 0, 0, wa.getX(3) + 5, wa.getY(3) + 5, 1, false,
					MouseEvent.BUTTON1));
			}
		});
		pressAndWait(open(new JobDriver.Job() {
			public void run() {
				InsertProcessor.insertChart();
			}
		}), "Finish");
		final Chart chart = ((TChartWrapper) wa.tObjects.getTObjectByIndex(0)).chart;
		final JDialog options = open(new JobDriver.Job() {
			public void run() {
				Chart.setSelectedChartElement(chart);
				ChartMenuManager.getManager().makeAction("SET_OPTION");
			}
		});
		edt(new JobDriver.Job() {
			public void run() {
				((JTextField) JobDriver.all(options, JTextField.class, new ArrayList()).get(0)).setText("Sales");
			}
		});
		pressAndWait(options, "OK");
		pressAndWait(open(new JobDriver.Job() {
			public void run() {
				Chart.setSelectedChartElement(chart.getChartTitle());
				ChartProcessor.showDialogFormat();
			}
		}), "OK");
		edt(new JobDriver.Job() {
			public void run() throws Exception {
				assertTrue(chart.getChartTitle().getShapeStyle().isNoneLine());
				saveAndReopen();
				Chart reopened = ((TChartWrapper) GarnoRia.getWorkBook().getSheet(0).getTObjectList().get(0)).chart;
				assertEquals("Sales", reopened.getChartTitle().getText());
				assertTrue(reopened.getChartTitle().getShapeStyle().isNoneLine());
			}
		});
	}
}
