/*
 * Drives the running program through chart jobs: it fills a new workbook with a small table and
 * selects it with mouse events sent straight to the work area. It then inserts a chart through the
 * chart dialog's Finish button and checks the Chart menu, a trend line, axis titles and series
 * write-back, some of them after a save to a temporary .tcf file and an open. The static wa holds
 * the work area that insertChart finds, and mouse sends its events there, so insertChart has to
 * run before any test clicks. Steps that show a modal dialog go through open and pressAndWait.
 */
package garnoria.process;

import static garnoria.process.JobDriver.button;
import static garnoria.process.JobDriver.edt;
import static garnoria.process.JobDriver.open;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.Rectangle;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.io.File;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.SwingUtilities;

import org.junit.BeforeClass;
import org.junit.Test;

import chartdata.Series;
import garnoria.CellReference;
import garnoria.GarnoRia;
import garnoria.JNumber;
import garnoria.RangeReference;
import garnoria.Sheet;
import garnoria.Value;
import garnoria.WorkArea;
import garnoria.twrapper.TChartWrapper;
import jchart.Chart;
import jchart.ChartMenuManager;
import jchart.ChartProcessor;
import jchart.ChartType;
import jchart.TendencyLineView;

/**
 * An embedded chart made with Insert > Chart from a 2-series x 4-category table, clicked again,
 * and saved and opened again.
 */
public class ChartJobsTest {

	/**
	 * Set by insertChart from the sheet panel of the new workbook; until then it is null and mouse
	 * cannot be used.
	 */
	private static WorkArea wa;

	@BeforeClass
	public static void startProgram() throws Exception {
		// The program is started once per JVM; a frame left by an earlier test class means it is
		// already running.
		if (GarnoRia.frame == null) {
			GarnoRia.main(new String[0]);
		}
	}

	private static void mouse(int id, int x, int y) {
		MouseEvent e = new MouseEvent(wa, id, System.currentTimeMillis(), id == MouseEvent.MOUSE_RELEASED ? 0 : InputEvent.BUTTON1_DOWN_MASK, x, y,
			1, false, MouseEvent.BUTTON1);
		// The listener methods are called directly instead of posting to the event queue, so the
		// handler runs at once on the calling thread; any id other than pressed or dragged is
		// handled as a release.
		if (id == MouseEvent.MOUSE_PRESSED)
			wa.mousePressed(e);
		else if (id == MouseEvent.MOUSE_DRAGGED)
			wa.mouseDragged(e);
		else
			wa.mouseReleased(e);
	}

	/** A new workbook with the table in A1:C5 and a column chart inserted from it; returns the chart. */
	private static Chart insertChart() throws Exception {
		edt(new JobDriver.Job() {
			public void run() throws Exception {
				GarnoRia.getWorkBook().setModifed(false);
				FileProcessor.fileNew();
				wa = GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea;
				Sheet sheet = GarnoRia.getCurrentSheet();
				String[][] d = { { "", "S1", "S2" }, { "Q1", "10", "40" }, { "Q2", "30", "20" }, { "Q3", "25", "35" },
					{ "Q4", "40", "15" } };
				// Cells are made column first with 1-based indexes, so d[1][2] = 40 lands in C2;
				// the empty corner string makes no cell at A1.
				for (int r = 0; r < 5; r++)
					for (int c = 0; c < 3; c++)
						if (d[r][c].length() > 0)
							sheet.setCell(d[r][c], false, false, sheet.createCell(c + 1, r + 1));
				// Press in A1, then drag and release in C5, each point 5 pixels inside its cell,
				// which selects A1:C5 as the chart's source.
				mouse(MouseEvent.MOUSE_PRESSED, wa.getX(1) + 5, wa.getY(1) + 5);
				mouse(MouseEvent.MOUSE_DRAGGED, wa.getX(3) + 5, wa.getY(5) + 5);
				mouse(MouseEvent.MOUSE_RELEASED, wa.getX(3) + 5, wa.getY(5) + 5);
			}
		});
		JDialog type = open(new JobDriver.Job() {
			public void run() {
				InsertProcessor.insertChart();
			}
		});
		pressAndWait(type, "Finish");
		return ((TChartWrapper) wa.tObjects.getTObjectByIndex(0)).chart;
	}

	private static void pressAndWait(final JDialog dialog, String text) throws Exception {
		final AbstractButton b = button(dialog, text);
		// The click is posted to the event thread instead of made here, so the test thread stays
		// free to wait while the dialog closes.
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				b.doClick();
			}
		});
		// Polls every 100 ms, at most 50 times or about 5 seconds, and goes on even if the dialog
		// is still showing.
		for (int i = 0; i < 50 && dialog.isShowing(); i++)
			Thread.sleep(100);
		// An empty job is run through edt after the wait, so work that the click queued on the
		// event thread gets its turn before the caller reads any result.
		edt(new JobDriver.Job() {
			public void run() {
			}
		});
	}

	/** Saves the workbook as .tcf, opens it again and returns its chart. */
	private static Chart saveAndOpen() throws Exception {
		final File file = File.createTempFile("chart", ".tcf");
		file.deleteOnExit();
		final Chart[] chart = new Chart[1];
		edt(new JobDriver.Job() {
			public void run() {
				assertTrue(FileProcessor.fileSave(file.getPath()));
				GarnoRia.getWorkBook().setModifed(false);
				// A new workbook is made before the open, so the chart read below comes from the
				// file and not from the workbook still in memory.
				FileProcessor.fileNew();
				assertTrue(FileProcessor.fileOpen(file.getPath()));
				FileProcessor.afterLoad(file);
				chart[0] = ((TChartWrapper) GarnoRia.getWorkBook().getSheet(0).getTObjectList().get(0)).chart;
			}
		});
		return chart[0];
	}

	/** a saved chart, opened again and clicked after a cell, brings back the Chart menu */
	@Test
	public void chartClickedAgainShowsChartMenu() throws Exception {
		insertChart();
		saveAndOpen();
		edt(new JobDriver.Job() {
			public void run() {
				mouse(MouseEvent.MOUSE_PRESSED, wa.getX(6) + 5, wa.getY(2) + 5);
				mouse(MouseEvent.MOUSE_RELEASED, wa.getX(6) + 5, wa.getY(2) + 5);
				assertFalse(ChartMenuManager.getManager().getChartMenu().isVisible());
				Rectangle r = wa.tObjects.getTObjectByIndex(0).getRectangle();
				// The object rectangle is in sheet coordinates; subtracting the view area's origin
				// gives work area coordinates, here at the chart's middle column and 10 pixels
				// below its top edge.
				int x = r.x + r.width / 2 - wa.getViewArea().x, y = r.y + 10 - wa.getViewArea().y;
				mouse(MouseEvent.MOUSE_PRESSED, x, y);
				mouse(MouseEvent.MOUSE_RELEASED, x, y);
				assertTrue(ChartMenuManager.getManager().getChartMenu().isVisible());
			}
		});
	}

	/** a linear trend line added with Chart > Add Trendline is there after save and open */
	@Test
	public void trendLineSurvivesSaveAndOpen() throws Exception {
		final Chart chart = insertChart();
		edt(new JobDriver.Job() {
			public void run() {
				// The chart is switched to a line chart and its first data series view is
				// selected, the element that Add Trendline acts on.
				chart.applyChartType(ChartType.getChartType("line", 0));
				Chart.setSelectedChartElement(chart.getPictureExtent().getDataSeriesViews()[0]);
			}
		});
		pressAndWait(open(new JobDriver.Job() {
			public void run() {
				ChartMenuManager.getManager().makeAction("ADD_TREND_LINE");
			}
		}), "OK");
		assertEquals(1, chart.getChartTypeData().getTendencyDataTable().size());

		Chart reopened = saveAndOpen();
		assertEquals(1, reopened.getChartTypeData().getTendencyDataTable().size());
		assertNotNull(reopened.getPictureExtent().getChartElement(TendencyLineView.class));
	}

	/** axis titles of a reopened chart are still drawn after Format Axis > OK */
	@Test
	public void axisTitlesSurviveReopenAndFormatAxis() throws Exception {
		final Chart chart = insertChart();
		edt(new JobDriver.Job() {
			public void run() {
				chart.applyXAxisTitle("Quarter");
				chart.applyYAxisTitle("Units");
			}
		});
		final Chart reopened = saveAndOpen();
		assertNotNull(reopened.getXAxisTitle());
		pressAndWait(open(new JobDriver.Job() {
			public void run() {
				Chart.setSelectedChartElement(reopened.getGraphExtent().getValueAxis());
				ChartProcessor.showDialogFormat();
			}
		}), "OK");
		assertEquals("Quarter", reopened.getXAxisTitle().getText());
		assertNotNull(reopened.getYAxisTitle());
	}

	/** a point dragged in a series of A1, A3 and C1:C3 writes its own cell, and no other */
	@Test
	public void valueDraggedInASeriesOfSeveralReferencesGoesToItsOwnCell() throws Exception {
		JobDriver.start();
		edt(new JobDriver.Job() {
			public void run() throws Exception {
				GarnoRia.getWorkBook().setModifed(false);
				FileProcessor.fileNew();
				Sheet sheet = GarnoRia.getCurrentSheet();
				for (int r = 1; r <= 3; r++) {
					// A1:A3 hold 1, 2, 3 and C1:C3 hold 10, 20, 30.
					sheet.setCell(String.valueOf(r), false, false, sheet.createCell(1, r));
					sheet.setCell(String.valueOf(r * 10), false, false, sheet.createCell(3, r));
				}
				// The references give the points A1, A3, C1, C2 and C3 in that order, 0-based, so
				// index 1 is A3 and index 3 is C2.
				Series series = new Series(new Value[] { new CellReference(sheet, 1, 1), new CellReference(sheet, 1, 3),
					new RangeReference(sheet, 3, 1, 3, 3, false) }, 5);
				series.initSeriesValue();
				series.setSeriesValue(1, new JNumber(7));
				series.setSeriesValue(3, new JNumber(8));
				// A1 keeps 1, A3 takes 7, C2 takes 8 and C3 keeps its 30, so each write reached
				// only its own cell.
				assertEquals("1", JobDriver.text(1, 1));
				assertEquals("7", JobDriver.text(1, 3));
				assertEquals("8", JobDriver.text(3, 2));
				assertEquals("30", JobDriver.text(3, 3));
			}
		});
	}
}
