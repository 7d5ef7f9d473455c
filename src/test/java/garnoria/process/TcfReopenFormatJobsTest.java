/*
 * Formats must survive a round trip through saveAndReopen, and these tests compare what they read
 * before it with what they read after. Each test starts from File ▸ New, and wa is reassigned
 * afterwards so that synthetic mouse events and the chart lookup use the work area now on screen.
 * Chart tests first build a table and a column chart through insertChart. Dialogs are obtained
 * through open and dismissed with pressAndWait, which returns only once the dialog has closed or
 * about five seconds have passed. Assertions after a reopen read from the workbook's first sheet,
 * not from objects held before the save.
 */
package garnoria.process;

import static garnoria.process.JobDriver.button;
import static garnoria.process.JobDriver.edt;
import static garnoria.process.JobDriver.open;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Rectangle;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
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
import jchart.ChartElement;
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

	/**
	 * A press carrying the button-1 mask followed by a release without it, at the same point, as a
	 * single left click arrives.
	 */
	private static void click(int x, int y) {
		wa.mousePressed(new MouseEvent(wa, MouseEvent.MOUSE_PRESSED, 0, InputEvent.BUTTON1_DOWN_MASK, x, y, 1, false,
			MouseEvent.BUTTON1));
		wa.mouseReleased(new MouseEvent(wa, MouseEvent.MOUSE_RELEASED, 0, 0, x, y, 1, false, MouseEvent.BUTTON1));
	}

	private static void pressAndWait(final JDialog dialog, String text) throws Exception {
		final AbstractButton b = button(dialog, text);
		// The click is posted with invokeLater instead of run through edt, so this thread stays
		// free to poll for the dialog to close.
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				b.doClick();
			}
		});
		// At most 50 polls of 100 ms each, so a dialog that never closes costs about five seconds
		// before the test goes on.
		for (int i = 0; i < 50 && dialog.isShowing(); i++)
			Thread.sleep(100);
		// The empty job is queued behind whatever the click left on the event thread.
		edt(new JobDriver.Job() {
			public void run() {
			}
		});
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
				// C2 is checked before saving, so a failure here lies in the toolbar step rather
				// than in the save or the load.
				assertEquals(CellFormat.VERTICALALIGNMENT_BOTTOM, sheet.getFormatParts().getCellFormat(3, 2).getVerticalAlignment());
				JobDriver.saveAndReopen();
				sheet = GarnoRia.getWorkBook().getSheet(0);
				assertEquals(CellFormat.VERTICALALIGNMENT_BOTTOM, sheet.getFormatParts().getCellFormat(3, 2).getVerticalAlignment());
				assertEquals(CellFormat.VERTICALALIGNMENT_BOTTOM, sheet.getFormatParts().getCellFormat(3, 3).getVerticalAlignment());
			}
		});
	}

	/** A new workbook with the table d from A1 and a column chart inserted from it with the wizard; returns the chart. */
	private static Chart insertChart(final String[][] d) throws Exception {
		edt(new JobDriver.Job() {
			public void run() throws Exception {
				GarnoRia.getWorkBook().setModifed(false);
				FileProcessor.fileNew();
				wa = GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea;
				Sheet sheet = GarnoRia.getCurrentSheet();
				// Empty strings in d are skipped, leaving those cells unset. Row r and column c
				// land in cell (c + 1, r + 1), so d[0][0] is A1.
				for (int r = 0; r < d.length; r++)
					for (int c = 0; c < d[r].length; c++)
						if (d[r][c].length() > 0)
							sheet.setCell(d[r][c], false, false, sheet.createCell(c + 1, r + 1));
				// The drag ends inside the table's last cell: for a 3 × 3 table that is C3, so
				// A1:C3 is selected as the chart's source.
				int x = wa.getX(d[0].length) + 5, y = wa.getY(d.length) + 5;
				wa.mousePressed(new MouseEvent(wa, MouseEvent.MOUSE_PRESSED, 0, InputEvent.BUTTON1_DOWN_MASK, wa.getX(1) + 5,
					wa.getY(1) + 5, 1, false, MouseEvent.BUTTON1));
				wa.mouseDragged(new MouseEvent(wa, MouseEvent.MOUSE_DRAGGED, 0, InputEvent.BUTTON1_DOWN_MASK, x, y, 1, false,
					MouseEvent.BUTTON1));
				wa.mouseReleased(new MouseEvent(wa, MouseEvent.MOUSE_RELEASED, 0, 0, x, y, 1, false, MouseEvent.BUTTON1));
			}
		});
		// The chart wizard is finished at its first step, with its own defaults.
		pressAndWait(open(new JobDriver.Job() {
			public void run() {
				InsertProcessor.insertChart();
			}
		}), "Finish");
		// The new workbook holds no other object, so the chart is the first one in the work area.
		return ((TChartWrapper) wa.tObjects.getTObjectByIndex(0)).chart;
	}

	/** a chart title formatted with OK on its Automatic border has no border after reopening */
	@Test
	public void titleOnAutomaticBorderGainsNoBorderAfterReopen() throws Exception {
		final Chart chart = insertChart(new String[][] { { "", "S1", "S2" }, { "Q1", "10", "20" }, { "Q2", "30", "25" } });
		// The chart itself is made the selected element before the options action, so SET_OPTION
		// works on the whole chart.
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
		// The title's format dialog is opened and closed with OK without any change, so any border
		// it gains comes from that OK alone.
		pressAndWait(open(new JobDriver.Job() {
			public void run() {
				Chart.setSelectedChartElement(chart.getChartTitle());
				ChartProcessor.showDialogFormat();
			}
		}), "OK");
		edt(new JobDriver.Job() {
			public void run() throws Exception {
				assertTrue(chart.getChartTitle().getShapeStyle().isNoneLine());
				JobDriver.saveAndReopen();
				// The chart is fetched again from the reopened workbook's first sheet, since chart
				// still refers to the object from before the save.
				Chart reopened = ((TChartWrapper) GarnoRia.getWorkBook().getSheet(0).getTObjectList().get(0)).chart;
				assertEquals("Sales", reopened.getChartTitle().getText());
				assertTrue(reopened.getChartTitle().getShapeStyle().isNoneLine());
			}
		});
	}

	/** the titles and the legend of a chart, one title moved by hand, stay where saved over three saves and reopens */
	@Test
	public void chartTitlesStayWhereSavedOverReopens() throws Exception {
		final Chart inserted = insertChart(new String[][] { { "", "S1", "S2", "S3" }, { "Q1", "10", "40", "5" },
			{ "Q2", "30", "20", "15" }, { "Q3", "25", "35", "45" }, { "Q4", "40", "15", "30" } });
		edt(new JobDriver.Job() {
			public void run() throws Exception {
				Chart chart = inserted;
				chart.applyChartTitle("Sales");
				chart.applyXAxisTitle("Quarter");
				chart.applyYAxisTitle("Units");
				// The y-axis title is moved 20 down, and its automatic placement is then switched
				// off so the moved spot is the one saved.
				chart.getYAxisTitle().moveBy(0, 20);
				chart.getYAxisTitle().setAutoLocation(false);
				Rectangle[] saved = bounds(chart);
				// Every round compares with the bounds taken before the first save, so a small
				// shift that grows with each reopen also fails.
				for (int i = 0; i < 3; i++) {
					JobDriver.saveAndReopen();
					chart = ((TChartWrapper) GarnoRia.getWorkBook().getSheet(0).getTObjectList().get(0)).chart;
					Rectangle[] now = bounds(chart);
					for (int j = 0; j < saved.length; j++)
						assertEquals("round " + i + ", element " + j, saved[j], now[j]);
				}
			}
		});
	}

	private static Rectangle[] bounds(Chart chart) {
		// The order is chart title, x-axis title, y-axis title, legend, and j in the failure
		// message indexes it.
		ChartElement[] e = { chart.getChartTitle(), chart.getXAxisTitle(), chart.getYAxisTitle(), chart.getLegend() };
		Rectangle[] r = new Rectangle[e.length];
		for (int i = 0; i < e.length; i++)
			r[i] = e[i].getBounds();
		return r;
	}
}
