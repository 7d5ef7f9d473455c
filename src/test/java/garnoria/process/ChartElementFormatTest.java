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
import java.util.ArrayList;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.SwingUtilities;

import org.junit.BeforeClass;
import org.junit.Test;

import com.dormedor.component.SICSpindle;

import garnoria.GarnoRia;
import garnoria.Sheet;
import garnoria.WorkArea;
import garnoria.twrapper.TChartWrapper;
import jchart.Chart;
import jchart.ChartElement;
import jchart.ChartMenuManager;
import jchart.ChartPopupManager;
import jchart.ChartProcessor;
import jchart.ChartType;
import jchart.ChartTypeData;
import jchart.Legend;
import jchart.TendencyLineView;
import jchart.ui.component.BorderPanel;
import jchart.ui.component.WidthComboBox;
import jchart.ui.tab.OptionTab;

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

	/** The trend line at the index of the chart's tendency data table. */
	private static TendencyLineView trendLineAt(Chart chart, int index) {
		Object tld = chart.getChartTypeData().getTendencyDataTable().get(index);
		for (int i = 0; i < chart.getPictureExtent().size(); i++) {
			Object child = chart.getPictureExtent().elementAt(i);
			if (child instanceof TendencyLineView && ((TendencyLineView) child).getTrendLineData() == tld)
				return (TendencyLineView) child;
		}
		return null;
	}

	/** Adds a linear trend line to the series with Chart > Add Trendline. */
	private static void addTrendLine(final Chart chart, final int series) throws Exception {
		JDialog add = open(new JobDriver.Job() {
			public void run() {
				Chart.setSelectedChartElement(chart.getPictureExtent().getDataSeriesViews()[series]);
				ChartMenuManager.getManager().makeAction("ADD_TREND_LINE");
			}
		});
		press(button(add, "OK"), add);
	}

	/** Gives the element the line width of the given item of the Format dialog's width box. */
	private static void formatWidth(ChartElement element, final int item) throws Exception {
		final JDialog dialog = format(element);
		edt(new JobDriver.Job() {
			public void run() {
				((WidthComboBox) all(dialog, WidthComboBox.class, new ArrayList()).get(0)).setSelectedIndex(item);
			}
		});
		press(button(dialog, "OK"), dialog);
	}

	/** Saves the workbook as .tcf, opens it again and returns its chart; on the event thread. */
	private static Chart saveAndReopen() throws Exception {
		JobDriver.saveAndReopen();
		return ((TChartWrapper) GarnoRia.getWorkBook().getSheet(0).getTObjectList().get(0)).chart;
	}

	/** the S1 trend line formatted 3 pt keeps its weight through .tcf, and the S2 one keeps its own */
	@Test
	public void trendLinesKeepTheirFormatsAfterReopen() throws Exception {
		final Chart chart = chart();
		addTrendLine(chart, 0);
		addTrendLine(chart, 1);
		formatWidth(trendLineAt(chart, 0), 6);
		edt(new JobDriver.Job() {
			public void run() throws Exception {
				Chart reopened = saveAndReopen();
				assertEquals(3f, trendLineAt(reopened, 0).getShapeStyle().getLineWidth(), 0f);
				assertEquals(1f, trendLineAt(reopened, 1).getShapeStyle().getLineWidth(), 0f);
			}
		});
	}

	/**
	 * S1 3 pt, S2 2.25 pt and a second S2 line alike: after S1's is deleted, the 2.25 pt line keeps
	 * its format on screen and as a line chart, and after the other S2 line is deleted, through .tcf
	 */
	@Test
	public void deletedTrendLinesLeaveTheOthersTheirFormats() throws Exception {
		final Chart chart = chart();
		addTrendLine(chart, 0);
		addTrendLine(chart, 1);
		addTrendLine(chart, 1);
		formatWidth(trendLineAt(chart, 0), 6);
		formatWidth(trendLineAt(chart, 1), 5);
		edt(new JobDriver.Job() {
			public void run() throws Exception {
				Chart.setSelectedChartElement(trendLineAt(chart, 0));
				ChartPopupManager.getManager().makeAction("DELETE");
				assertEquals(2.25f, trendLineAt(chart, 0).getShapeStyle().getLineWidth(), 0f);
				chart.applyChartType(ChartType.getChartType("line", 0));
				assertEquals(2.25f, trendLineAt(chart, 0).getShapeStyle().getLineWidth(), 0f);
				Chart.setSelectedChartElement(trendLineAt(chart, 1));
				ChartPopupManager.getManager().makeAction("DELETE");
				assertEquals(2.25f, trendLineAt(saveAndReopen(), 0).getShapeStyle().getLineWidth(), 0f);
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

	/** the options tab of a line series keeps the gap width and the boxes the user changed */
	@Test
	public void lineOptionsTabAppliesItsChanges() throws Exception {
		final Chart chart = chart();
		edt(new JobDriver.Job() {
			public void run() {
				chart.applyChartType(ChartType.getChartType("line", 0));
				OptionTab tab = new OptionTab((byte) 2);
				tab.setChartElement(chart.getPictureExtent().getDataSeriesViews()[0]);
				tab.initializeDialogTab();
				((SICSpindle) all(tab, SICSpindle.class, new ArrayList()).get(0)).setVal(250);
				button(tab, "DropLine").doClick();
				button(tab, "HiloLine").doClick();
				tab.applyToChartElement();
				ChartTypeData data = chart.getChartTypeData();
				assertEquals(250, data.getGapWidth());
				assertTrue(data.getHasDropLine());
				assertTrue(data.getHasHiLoLines());
			}
		});
	}

	/** the value axis Scale tab's crosses-at-maximum box, ticked and applied, then unticked and applied */
	@Test
	public void valueAxisCrossesAtMaximumFollowsItsBox() throws Exception {
		final Chart chart = chart();
		for (int i = 0; i < 2; i++) {
			final JDialog dialog = format(chart.getGraphExtent().getValueAxis());
			edt(new JobDriver.Job() {
				public void run() {
					button(dialog, "Category (X) axis crosses at maximum value").doClick();
				}
			});
			press(button(dialog, "OK"), dialog);
			assertEquals(i == 0, chart.getValueAxisOption().isMaxCrosses());
		}
	}
}
