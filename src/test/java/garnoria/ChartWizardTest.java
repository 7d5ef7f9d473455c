package garnoria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;

import javax.swing.AbstractButton;
import javax.swing.SwingUtilities;

import org.junit.BeforeClass;
import org.junit.Test;

import com.dormedor.toolbar.DrawPopupButton;

import garnoria.process.InsertProcessor;
import garnoria.twrapper.TChartWrapper;
import jchart.Chart;

/**
 * Insert > Chart through its four wizard steps, as the menu starts it, and the sheet parts the
 * chart and drawing jobs rest on.
 */
public class ChartWizardTest {

	private static WorkArea wa;

	@BeforeClass
	public static void startProgram() throws Exception {
		if (GarnoRia.frame == null) {
			GarnoRia.main(new String[0]);
		}
		edt(new Runnable() {
			public void run() {
				wa = GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea;
			}
		});
		fillData();
	}

	private static void fillData() throws Exception {
		edt(new Runnable() {
			public void run() {
				try {
					Sheet sheet = GarnoRia.getCurrentSheet();
					String[][] d = { { "", "Jan", "Feb" }, { "North", "10", "40" }, { "South", "30", "-10" } };
					for (int r = 0; r < 3; r++)
						for (int c = 0; c < 3; c++)
							if (d[r][c].length() > 0)
								sheet.setCell(d[r][c], false, false, sheet.createCell(c + 1, r + 1));
				} catch (Exception e) {
					throw new RuntimeException(e);
				}
			}
		});
	}

	private static void edt(Runnable r) throws Exception {
		if (SwingUtilities.isEventDispatchThread())
			r.run();
		else
			SwingUtilities.invokeAndWait(r);
	}

	private static Dialog dialog(String className) throws Exception {
		for (int t = 0; t < 100; t++) {
			for (Window w : Window.getWindows())
				if (w.isShowing() && w instanceof Dialog && w.getClass().getName().endsWith(className))
					return (Dialog) w;
			Thread.sleep(100);
		}
		throw new AssertionError("no dialog " + className);
	}

	private static AbstractButton button(Container c, String text) {
		for (Component k : c.getComponents()) {
			if (k instanceof AbstractButton && k.isShowing() && text.equals(((AbstractButton) k).getText()))
				return (AbstractButton) k;
			if (k instanceof Container) {
				AbstractButton b = button((Container) k, text);
				if (b != null)
					return b;
			}
		}
		return null;
	}

	/** presses a button later, since it may open the next modal step */
	private static void press(Dialog d, String text) throws Exception {
		final AbstractButton b = button(d, text);
		assertNotNull(text, b);
		assertTrue(text + " enabled", b.isEnabled());
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				b.doClick();
			}
		});
		Thread.sleep(300);
	}

	private static void selectA1C3() throws Exception {
		edt(new Runnable() {
			public void run() {
				int x0 = wa.getX(1) + 5, y0 = wa.getY(1) + 5, x1 = wa.getX(3) + 5, y1 = wa.getY(3) + 5;
				wa.mousePressed(new MouseEvent(wa, MouseEvent.MOUSE_PRESSED, 0, InputEvent.BUTTON1_DOWN_MASK, x0, y0, 1, false, 1));
				wa.mouseDragged(new MouseEvent(wa, MouseEvent.MOUSE_DRAGGED, 0, InputEvent.BUTTON1_DOWN_MASK, x1, y1, 1, false, 1));
				wa.mouseReleased(new MouseEvent(wa, MouseEvent.MOUSE_RELEASED, 0, 0, x1, y1, 1, false, 1));
			}
		});
	}

	/** starts Insert > Chart on A1:C3 and goes on to its Chart Options step */
	private static Dialog openChartOptions() throws Exception {
		selectA1C3();
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				InsertProcessor.insertChart();
			}
		});
		press(dialog("DialogChartType"), "Next");
		press(dialog("DialogSourceData"), "Next");
		return dialog("DialogChartOption");
	}

	/** the sheet's first chart, read on the event thread after the step that placed it */
	private static Chart firstChart() throws Exception {
		final Chart[] chart = new Chart[1];
		edt(new Runnable() {
			public void run() {
				chart[0] = ((TChartWrapper) wa.tObjects.getTObjectByIndex(0)).chart;
			}
		});
		return chart[0];
	}

	/** the wizard goes on from Chart Options to the location step; "As new sheet" makes a chart sheet */
	@Test
	public void wizardPlacesChartOnNewSheet() throws Exception {
		press(openChartOptions(), "Next >");
		Dialog location = dialog("DialogChartLocation");
		press(location, "As new sheet");
		press(location, "Finish");
		for (int t = 0; t < 50 && !(GarnoRia.getCurrentSheet() instanceof ChartSheet); t++)
			Thread.sleep(100);
		assertTrue(GarnoRia.getCurrentSheet() instanceof ChartSheet);
		// read on the event thread, after the Finish that made the chart sheet has placed the chart
		Chart chart = firstChart();
		assertTrue(chart.isAsASheet());
		assertEquals(2, chart.getPictureExtent().getDataSeriesViews().length);
	}

	/** a legend moved by hand is where the user left it after the workbook is saved and opened again */
	@Test
	public void handPlacedLegendSurvivesSaveAndOpen() throws Exception {
		final java.io.File file = java.io.File.createTempFile("chart", ".tcf");
		file.deleteOnExit();
		edt(new Runnable() {
			public void run() {
				GarnoRia.getWorkBook().setModifed(false);
				garnoria.process.FileProcessor.fileNew();
			}
		});
		fillData();
		press(openChartOptions(), "Next >");
		press(dialog("DialogChartLocation"), "Finish");
		final java.awt.Rectangle[] bounds = new java.awt.Rectangle[2];
		edt(new Runnable() {
			public void run() {
				jchart.Legend legend = ((TChartWrapper) wa.tObjects.getTObjectByIndex(0)).chart.getLegend();
				legend.moveTo(10, 10);
				legend.setAutoLocation(false);
				bounds[0] = legend.getBounds();
				assertTrue(garnoria.process.FileProcessor.fileSave(file.getPath()));
				GarnoRia.getWorkBook().setModifed(false);
				garnoria.process.FileProcessor.fileNew();
				assertTrue(garnoria.process.FileProcessor.fileOpen(file.getPath()));
				garnoria.process.FileProcessor.afterLoad(file);
				Object wrapper = GarnoRia.getWorkBook().getSheet(0).getTObjectList().get(0);
				bounds[1] = ((TChartWrapper) wrapper).chart.getLegend().getBounds();
				assertTrue(!((TChartWrapper) wrapper).chart.getLegend().isAutoLocation());
			}
		});
		assertEquals(bounds[0], bounds[1]);
	}

	/** a title typed on the open Chart Options tab is on the chart that Finish makes */
	@Test
	public void wizardFinishKeepsTitleTypedOnOpenTab() throws Exception {
		edt(new Runnable() {
			public void run() {
				GarnoRia.getWorkBook().setModifed(false);
				garnoria.process.FileProcessor.fileNew();
			}
		});
		fillData();
		final Dialog options = openChartOptions();
		edt(new Runnable() {
			public void run() {
				textField(options).setText("Sales");
			}
		});
		press(options, "Finish");
		Chart chart = firstChart();
		assertNotNull(chart.getChartTitle());
	}

	private static javax.swing.JTextField textField(Container c) {
		for (Component k : c.getComponents()) {
			if (k instanceof javax.swing.JTextField && k.isShowing())
				return (javax.swing.JTextField) k;
			if (k instanceof Container) {
				javax.swing.JTextField f = textField((Container) k);
				if (f != null)
					return f;
			}
		}
		return null;
	}

	/** the drawing toolbar holds its buttons once */
	@Test
	public void drawingToolbarIsBuiltOnce() throws Exception {
		edt(new Runnable() {
			public void run() {
				GarnoRia.getGarnoRia().bottomToolBars.createToolBarDrawing();
				int draw = 0;
				for (Component c : GarnoRia.getGarnoRia().bottomToolBars.toolbarDrawing.getComponents())
					if (c instanceof DrawPopupButton)
						draw++;
				assertEquals(1, draw);
			}
		});
	}
}
