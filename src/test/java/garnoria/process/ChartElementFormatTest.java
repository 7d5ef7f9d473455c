package garnoria.process;

import static garnoria.process.JobDriver.all;
import static garnoria.process.JobDriver.button;
import static garnoria.process.JobDriver.edt;
import static garnoria.process.JobDriver.open;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;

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
import jchart.ChartElement;
import jchart.ChartMenuManager;
import jchart.ChartProcessor;
import jchart.Legend;
import jchart.TendencyLineView;
import jchart.ui.component.BorderPanel;
import jchart.ui.component.WidthComboBox;

/**
 * Format dialogs of a column chart of Q1-Q4 by S1-S3: trend line formats through .tcf, and the
 * dialog of an element without border.
 */
public class ChartElementFormatTest {

	private static WorkArea wa;

	@BeforeClass
	public static void startProgram() throws Exception {
		wa = JobDriver.start();
	}

	private static void mouse(int id, int x, int y) {
		MouseEvent e = new MouseEvent(wa, id, System.currentTimeMillis(), id == MouseEvent.MOUSE_RELEASED ? 0 : InputEvent.BUTTON1_DOWN_MASK, x, y,
			1, false, MouseEvent.BUTTON1);
		if (id == MouseEvent.MOUSE_PRESSED)
			wa.mousePressed(e);
		else if (id == MouseEvent.MOUSE_DRAGGED)
			wa.mouseDragged(e);
		else
			wa.mouseReleased(e);
	}

	private static void press(final AbstractButton b, JDialog dialog) throws Exception {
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

	/** Opens the Format dialog of the element. */
	private static JDialog format(final ChartElement element) throws Exception {
		return open(new JobDriver.Job() {
			public void run() {
				Chart.setSelectedChartElement(element);
				ChartProcessor.showDialogFormat();
			}
		});
	}

	/** A new workbook with the table in A1:D5 and a column chart of it from the wizard. */
	private static Chart chart() throws Exception {
		edt(new JobDriver.Job() {
			public void run() throws Exception {
				GarnoRia.getWorkBook().setModifed(false);
				FileProcessor.fileNew();
				wa = GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea;
				Sheet sheet = GarnoRia.getCurrentSheet();
				String[][] d = { { "", "S1", "S2", "S3" }, { "Q1", "10", "20", "5" }, { "Q2", "30", "25", "15" },
					{ "Q3", "25", "30", "10" }, { "Q4", "40", "22", "12" } };
				for (int r = 0; r < 5; r++)
					for (int c = 0; c < 4; c++)
						if (d[r][c].length() > 0)
							sheet.setCell(d[r][c], false, false, sheet.createCell(c + 1, r + 1));
				mouse(MouseEvent.MOUSE_PRESSED, wa.getX(1) + 5, wa.getY(1) + 5);
				mouse(MouseEvent.MOUSE_DRAGGED, wa.getX(4) + 5, wa.getY(5) + 5);
				mouse(MouseEvent.MOUSE_RELEASED, wa.getX(4) + 5, wa.getY(5) + 5);
			}
		});
		JDialog wizard = open(new JobDriver.Job() {
			public void run() {
				InsertProcessor.insertChart();
			}
		});
		press(button(wizard, "Finish"), wizard);
		return ((TChartWrapper) wa.tObjects.getTObjectByIndex(0)).chart;
	}

	private static TendencyLineView trendLine(Chart chart, int series) {
		for (int i = 0; i < chart.getPictureExtent().size(); i++) {
			Object child = chart.getPictureExtent().elementAt(i);
			if (child instanceof TendencyLineView && ((TendencyLineView) child).getTrendLineData().getSeriesIndex() == series)
				return (TendencyLineView) child;
		}
		return null;
	}

	/** the S1 trend line formatted 3 pt keeps its weight through .tcf, and the S2 one keeps its own */
	@Test
	public void trendLinesKeepTheirFormatsAfterReopen() throws Exception {
		final Chart chart = chart();
		for (int s = 0; s < 2; s++) {
			final int series = s;
			JDialog add = open(new JobDriver.Job() {
				public void run() {
					Chart.setSelectedChartElement(chart.getPictureExtent().getDataSeriesViews()[series]);
					ChartMenuManager.getManager().makeAction("ADD_TREND_LINE");
				}
			});
			press(button(add, "OK"), add);
		}
		final JDialog dialog = format(trendLine(chart, 0));
		edt(new JobDriver.Job() {
			public void run() {
				((WidthComboBox) all(dialog, WidthComboBox.class, new ArrayList()).get(0)).setSelectedIndex(6);
			}
		});
		press(button(dialog, "OK"), dialog);
		final File file = File.createTempFile("trends", ".tcf");
		file.deleteOnExit();
		edt(new JobDriver.Job() {
			public void run() {
				assertTrue(FileProcessor.fileSave(file.getPath()));
				GarnoRia.getWorkBook().setModifed(false);
				FileProcessor.fileNew();
				assertTrue(FileProcessor.fileOpen(file.getPath()));
				Chart reopened = ((TChartWrapper) GarnoRia.getWorkBook().getSheet(0).getTObjectList().get(0)).chart;
				assertEquals(3f, trendLine(reopened, 0).getShapeStyle().getLineWidth(), 0f);
				assertEquals(1f, trendLine(reopened, 1).getShapeStyle().getLineWidth(), 0f);
			}
		});
	}

	/** the Format dialog of a legend whose border was set to None opens again and paints */
	@Test
	public void formatDialogOfBorderlessElementPaints() throws Exception {
		final Chart chart = chart();
		final ChartElement legend = chart.getChartElement(Legend.class);
		final JDialog first = format(legend);
		edt(new JobDriver.Job() {
			public void run() {
				button((BorderPanel) all(first, BorderPanel.class, new ArrayList()).get(0), "None").doClick();
			}
		});
		press(button(first, "OK"), first);
		final JDialog again = format(legend);
		edt(new JobDriver.Job() {
			public void run() {
				again.getContentPane().paint(new BufferedImage(again.getWidth(), again.getHeight(), BufferedImage.TYPE_INT_RGB).getGraphics());
			}
		});
		press(button(again, "Cancel"), again);
	}
}
