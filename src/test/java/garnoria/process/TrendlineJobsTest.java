/*
 * Drives the running program through JobDriver to build a workbook, chart it and add a trend line,
 * then checks that the trend line's settings survive a format dialog, a save and reopen, and a
 * copy and paste. chartWithTrendLine is the setup every test calls first. It enters the table on
 * the event thread, selects it with synthetic mouse events, and finishes the chart wizard and the
 * trend line dialog with pressAndWait. The static wa is reassigned there after fileNew, so mouse
 * and the tests target the new book's work area.
 */
package garnoria.process;

import static garnoria.process.JobDriver.button;
import static garnoria.process.JobDriver.edt;
import static garnoria.process.JobDriver.open;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.io.File;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.SwingUtilities;

import org.junit.BeforeClass;
import org.junit.Test;

import garnoria.GarnoRia;
import garnoria.Sheet;
import garnoria.WorkArea;
import garnoria.twrapper.TChartWrapper;
import jchart.Chart;
import jchart.ChartMenuManager;
import jchart.ChartPopupManager;
import jchart.ChartProcessor;
import jchart.TendencyLineView;
import jchart.ui.dialog.ChartDialogs;

/**
 * A clustered column chart of three series with a linear trend line showing its equation on S1.
 */
public class TrendlineJobsTest {

	/**
	 * Set by startProgram and reassigned in chartWithTrendLine, because the book made by fileNew
	 * has its own work area.
	 */
	private static WorkArea wa;

	@BeforeClass
	public static void startProgram() throws Exception {
		wa = JobDriver.start();
	}

	/**
	 * Builds a left-button event on the work area and calls the matching handler directly rather
	 * than posting it, so the handling runs on the calling thread before this returns. The
	 * button-down mask is cleared only for a release.
	 */
	private static void mouse(int id, int x, int y) {
		MouseEvent e = new MouseEvent(wa, id, System.currentTimeMillis(), id == MouseEvent.MOUSE_RELEASED ? 0 : InputEvent.BUTTON1_DOWN_MASK, x, y,
			1, false, MouseEvent.BUTTON1);
		// Any id other than pressed or dragged is handled as a release.
		if (id == MouseEvent.MOUSE_PRESSED)
			wa.mousePressed(e);
		else if (id == MouseEvent.MOUSE_DRAGGED)
			wa.mouseDragged(e);
		else
			wa.mouseReleased(e);
	}

	/**
	 * Finds the named button and queues its click with invokeLater, so this thread stays free to
	 * poll the dialog. Polling runs up to 50 times at 100 ms, about five seconds; if the dialog is
	 * still showing after that, the method returns anyway. The empty job does nothing itself; its
	 * only effect is a pass through edt once the dialog has closed.
	 */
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

	/** A new workbook with the table in A1:D5, a column chart of it and a trend line on S1. */
	private static Chart chartWithTrendLine() throws Exception {
		// All sheet work runs in one job on the event thread; the book is marked unmodified before
		// fileNew replaces it.
		edt(new JobDriver.Job() {
			public void run() throws Exception {
				GarnoRia.getWorkBook().setModifed(false);
				FileProcessor.fileNew();
				wa = GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea;
				Sheet sheet = GarnoRia.getCurrentSheet();
				// Row 0 holds the series names and column 0 the quarter labels, and the empty
				// corner is skipped, so A1 stays blank. d[r][c] goes to createCell(c + 1, r + 1),
				// column then row, one-based: d[1][2], "20", lands in column 3, row 2, which is
				// C2.
				String[][] d = { { "", "S1", "S2", "S3" }, { "Q1", "10", "20", "5" }, { "Q2", "30", "25", "15" },
					{ "Q3", "25", "30", "10" }, { "Q4", "40", "22", "12" } };
				for (int r = 0; r < 5; r++)
					for (int c = 0; c < 4; c++)
						if (d[r][c].length() > 0)
							sheet.setCell(d[r][c], false, false, sheet.createCell(c + 1, r + 1));
				// A press inside A1 and a release inside D5 select A1:D5; the 5-pixel offsets put
				// each point inside its cell rather than on the grid line.
				mouse(MouseEvent.MOUSE_PRESSED, wa.getX(1) + 5, wa.getY(1) + 5);
				mouse(MouseEvent.MOUSE_DRAGGED, wa.getX(4) + 5, wa.getY(5) + 5);
				mouse(MouseEvent.MOUSE_RELEASED, wa.getX(4) + 5, wa.getY(5) + 5);
			}
		});
		// open runs the job that shows the chart wizard and returns that dialog; after Finish, the
		// new chart is the sheet's first object, which is why index 0 is read next.
		pressAndWait(open(new JobDriver.Job() {
			public void run() {
				InsertProcessor.insertChart();
			}
		}), "Finish");
		final Chart chart = ((TChartWrapper) wa.tObjects.getTObjectByIndex(0)).chart;
		edt(new JobDriver.Job() {
			public void run() {
				// Selects the first data series, S1, so the Add Trend Line action applies to it.
				Chart.setSelectedChartElement(chart.getPictureExtent().getDataSeriesViews()[0]);
			}
		});
		pressAndWait(open(new JobDriver.Job() {
			public void run() {
				ChartMenuManager.getManager().makeAction("ADD_TREND_LINE");
			}
		}), "OK");
		return chart;
	}

	/**
	 * Finds the trend line among the chart's elements by its class; the tests call this again
	 * after each step instead of keeping one reference.
	 */
	private static TendencyLineView trendLine(Chart chart) {
		return (TendencyLineView) chart.getPictureExtent().getChartElement(TendencyLineView.class);
	}

	/** the trend line, formatted with OK and saved as .tcf, is drawn unfilled after reopening */
	@Test
	public void formattedTrendLineIsUnfilledAfterReopen() throws Exception {
		final Chart chart = chartWithTrendLine();
		// The general format dialog is opened with the trend line selected and closed with OK
		// before the save, so the file holds whatever that dialog applied.
		pressAndWait(open(new JobDriver.Job() {
			public void run() {
				Chart.setSelectedChartElement(trendLine(chart));
				ChartProcessor.showDialogFormat();
			}
		}), "OK");
		// A temporary file with the .tcf suffix, deleted when the JVM exits; its path is what
		// fileSave and fileOpen receive.
		final File file = File.createTempFile("trend", ".tcf");
		file.deleteOnExit();
		edt(new JobDriver.Job() {
			public void run() {
				assertTrue(FileProcessor.fileSave(file.getPath()));
				GarnoRia.getWorkBook().setModifed(false);
				// Replacing the book before reopening ensures the chart checked next comes only
				// from the file.
				FileProcessor.fileNew();
				assertTrue(FileProcessor.fileOpen(file.getPath()));
				// The reopened chart is the first object on the first sheet.
				Chart reopened = ((TChartWrapper) GarnoRia.getWorkBook().getSheet(0).getTObjectList().get(0)).chart;
				assertTrue(trendLine(reopened).getShapeStyle().isNoneArea());
			}
		});
	}

	/** R-squared checked on the options tab of the trend line's format dialog is kept after OK */
	@Test
	public void trendLineOptionsKeepRSquared() throws Exception {
		final Chart chart = chartWithTrendLine();
		// This dialog is the trend line's own format dialog, opened directly rather than through
		// the general format action.
		final JDialog dialog = open(new JobDriver.Job() {
			public void run() {
				Chart.setSelectedChartElement(trendLine(chart));
				ChartDialogs.showDialogTrendLineFormat();
			}
		});
		edt(new JobDriver.Job() {
			public void run() {
				// The R-squared checkbox is found by its label and clicked while the dialog is
				// still open.
				button(dialog, "Display R-squared value on chart").doClick();
			}
		});
		pressAndWait(dialog, "OK");
		assertTrue(trendLine(chart).getTrendLineData().getDisplayRSqure());
	}

	/** a trend line opened showing R-squared and a forecast keeps both after its format dialog's OK */
	@Test
	public void formattedTrendLineKeepsRSquaredAndForecast() throws Exception {
		final Chart chart = chartWithTrendLine();
		// Set on the trend line data directly, outside any dialog, so the format dialog opens with
		// these values; forward 2 is read back unchanged below.
		trendLine(chart).getTrendLineData().setDisplayRSqure(true);
		trendLine(chart).getTrendLineData().setForward((byte) 2);
		pressAndWait(open(new JobDriver.Job() {
			public void run() {
				Chart.setSelectedChartElement(trendLine(chart));
				ChartProcessor.showDialogFormat();
			}
		}), "OK");
		assertTrue(trendLine(chart).getTrendLineData().getDisplayRSqure());
		assertEquals(2, trendLine(chart).getTrendLineData().getForward());
	}

	/** a chart copied with its popup's Copy and pasted in another cell draws its trend line's equation */
	@Test
	public void pastedChartKeepsTrendLineEquation() throws Exception {
		final Chart chart = chartWithTrendLine();
		edt(new JobDriver.Job() {
			public void run() {
				Chart.setSelectedChartElement(chart);
				// Copy comes from the chart's own popup while the whole chart is the selected
				// element.
				ChartPopupManager.getManager().makeAction("COPY");
				// A press and release in column 8, row 2 moves the cell cursor to the paste
				// target.
				mouse(MouseEvent.MOUSE_PRESSED, wa.getX(8) + 5, wa.getY(2) + 5);
				mouse(MouseEvent.MOUSE_RELEASED, wa.getX(8) + 5, wa.getY(2) + 5);
				EditProcessor.paste();
				// The pasted chart is the second object, index 1; equal equation strings show the
				// copy carried the trend line.
				Chart pasted = ((TChartWrapper) wa.tObjects.getTObjectByIndex(1)).chart;
				assertEquals(trendLine(chart).getTrendLineData().getEquationStr(), trendLine(pasted).getTrendLineData().getEquationStr());
			}
		});
	}
}
