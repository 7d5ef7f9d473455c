package garnoria.process;

import static garnoria.process.JobDriver.edt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Rectangle;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.util.Vector;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import chartdata.ChartData;
import com.dormedor.TUtil;
import com.dormedor.tobjects.twrapper.TObjectWrapper;
import garnoria.GarnoRia;
import garnoria.Sheet;
import garnoria.WorkArea;
import garnoria.clipboard.WriteClipCalc;
import garnoria.selection.SelectedRange;
import garnoria.selection.Selection;
import garnoria.twrapper.TChartWrapper;
import garnoria.twrapper.TGroupWrapper;
import jchart.Chart;
import jchart.ChartMenuManager;

/**
 * A chart pasted from the clipboard file of another running copy, as the first chart of this one
 * (its own class, so no chart was inserted in this JVM before).
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class PastedChartTest {

	private static void click(WorkArea wa, int x, int y) {
		long when = System.currentTimeMillis();
		wa.mousePressed(new MouseEvent(wa, MouseEvent.MOUSE_PRESSED, when, InputEvent.BUTTON1_DOWN_MASK, x, y, 1, false,
			MouseEvent.BUTTON1));
		wa.mouseReleased(new MouseEvent(wa, MouseEvent.MOUSE_RELEASED, when, 0, x, y, 1, false, MouseEvent.BUTTON1));
	}

	/** A1:A3 holds 10, 20, 30 and is selected */
	private static Sheet selectData() throws Exception {
		Sheet sheet = GarnoRia.getCurrentSheet();
		for (int r = 1; r <= 3; r++)
			sheet.setCell(String.valueOf(r * 10), false, false, sheet.createCell(1, r));
		sheet.setCurrentSelection(new Selection(sheet, new SelectedRange(sheet, 1, 1, 1, 3)));
		return sheet;
	}

	/** what the other copy writes on Copy of a chart (the clipboard file and its marker), then Paste here */
	private static void pasteFromAnotherCopy(Chart chart) throws Exception {
		Vector list = new Vector();
		list.add(new TChartWrapper(chart));
		WriteClipCalc clip = new WriteClipCalc();
		clip.setTObjectList(list);
		clip.write(true);
		ClipboardProcessor.clipBoardObject = "CALC*another copy*1*" + TUtil.getTempPath();
		EditProcessor.pasteFromOtherApp();
	}

	/** the pasted first chart, clicked after a cell, brings the Chart menu */
	@Test
	public void pastedFirstChartClickedShowsChartMenu() throws Exception {
		final WorkArea wa = JobDriver.start();
		edt(new JobDriver.Job() {
			public void run() throws Exception {
				selectData();
				pasteFromAnotherCopy(ChartData.getPreviewChart());

				click(wa, wa.getX(6) + 5, wa.getY(2) + 5);
				Rectangle r = wa.tObjects.getTObjectByIndex(0).getRectangle();
				click(wa, r.x + r.width / 2 - wa.getViewArea().x, r.y + 10 - wa.getViewArea().y);
				assertTrue(ChartMenuManager.getManager().getChartMenu().isShowing());
			}
		});
	}

	/** a chart with titles and its plot area dragged, pasted from another copy, keeps its titles where they were */
	@Test
	public void pastedTitledChartKeepsItsTitlesWhereCopied() throws Exception {
		JobDriver.start();
		edt(new JobDriver.Job() {
			public void run() throws Exception {
				Sheet sheet = selectData();
				Chart chart = ChartData.getPreviewChart();
				chart.applyChartTitle("Sales");
				chart.applyXAxisTitle("Quarter");
				chart.applyYAxisTitle("Units");
				chart.getGraphExtent().moveBy(20, -10);
				chart.getGraphExtent().setAutoLocation(false);
				String copied = chart.getChartTitle().getBounds() + " " + chart.getXAxisTitle().getBounds() + " "
					+ chart.getYAxisTitle().getBounds();
				pasteFromAnotherCopy(chart);
				Chart pasted = ((TChartWrapper) sheet.getTObjectList().get(sheet.getTObjectList().size() - 1)).chart;
				assertEquals(copied, pasted.getChartTitle().getBounds() + " " + pasted.getXAxisTitle().getBounds() + " "
					+ pasted.getYAxisTitle().getBounds());
			}
		});
	}

	/** a chart copied with two grouped shapes drawn after it, pasted from another copy, brings the shapes and their group too */
	@Test
	public void shapesGroupedAfterAChartArePastedWithIt() throws Exception {
		final WorkArea wa = JobDriver.start();
		edt(new JobDriver.Job() {
			public void run() throws Exception {
				Sheet sheet = selectData();
				int first = sheet.getTObjectList().size();
				pasteFromAnotherCopy(ChartData.getPreviewChart());
				Vector shapes = new Vector();
				for (int i = 0; i < 2; i++) {
					wa.tObjects.actionInsertAutoShape(1200);
					int x = wa.getX(8 + 2 * i) + 5, y = wa.getY(2) + 5;
					wa.mousePressed(new MouseEvent(wa, MouseEvent.MOUSE_PRESSED, 0, InputEvent.BUTTON1_DOWN_MASK, x, y, 1, false, MouseEvent.BUTTON1));
					wa.mouseDragged(new MouseEvent(wa, MouseEvent.MOUSE_DRAGGED, 0, InputEvent.BUTTON1_DOWN_MASK, x + 40, y + 30, 1, false, MouseEvent.BUTTON1));
					wa.mouseReleased(new MouseEvent(wa, MouseEvent.MOUSE_RELEASED, 0, 0, x + 40, y + 30, 1, false, MouseEvent.BUTTON1));
					shapes.add(wa.tObjects.tObjectList.selectedTObjects.getTObject(0));
				}
				wa.tObjects.tObjectList.selectedTObjects.removeAllElements();
				for (int i = 0; i < 2; i++) {
					((TObjectWrapper) shapes.get(i)).setSelected(true);
					wa.tObjects.tObjectList.selectedTObjects.add(shapes.get(i));
				}
				wa.tObjects.actionGroup();
				// the copy of the other program: these objects in the sheet's order, the chart first
				Vector list = new Vector(sheet.getTObjectList().subList(first, sheet.getTObjectList().size()));
				wa.tObjects.setUpCellPositionInfoes(list);
				WriteClipCalc clip = new WriteClipCalc();
				clip.setTObjectList(list);
				clip.write(true);
				int before = sheet.getTObjectList().size();
				ClipboardProcessor.clipBoardObject = "CALC*another copy*1*" + TUtil.getTempPath();
				EditProcessor.pasteFromOtherApp();
				assertEquals(before + 4, sheet.getTObjectList().size());
				assertEquals(2, ((TGroupWrapper) sheet.getTObjectList().get(before + 2)).tGroup.tObjectList.size());
			}
		});
	}
}
