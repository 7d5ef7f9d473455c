/*
 * Chart operations for the spreadsheet UI, built on the charting library's ChartProcessor. Copy,
 * paste and z-order commands pass straight to DrawingProcessor. changeChartLocation moves a chart
 * between its own chart sheet and the worksheet whose data it references, rebuilding layout,
 * dependences and the reference highlight on each side.
 */
package garnoria.process;

import java.awt.Dimension;
import java.awt.Rectangle;

import garnoria.ChartSheet;
import garnoria.GarnoRia;
import garnoria.GarnoRiaUIManager;
import garnoria.SheetManager;
import garnoria.WorkArea;
import garnoria.twrapper.TChartWrapper;

import jchart.Chart;
import jchart.ChartProcessor;

public class TChartProcessor extends ChartProcessor {
	
	static boolean isChartEnv = false;
	  
	/**
	 * Captured once when the class is initialised and used later for the work area when drawing
	 * the reference range.
	 */
	static GarnoRia garnoria = GarnoRia.getGarnoRia();
	
	public static void actionCopy()
	{
		DrawingProcessor.actionCopy();
	}
	public static void actionPaste()
	{
		DrawingProcessor.actionPaste();
	}
	public static void actionBringToFront()
	{
		DrawingProcessor.actionBringToFront();
	}
	public static void actionSendToBack()
	{
		DrawingProcessor.actionSendToBack();
	}
	
	public static void changeChartLocation(TChartWrapper tChartWrapper, boolean toChartSheet)
	{
	    Chart chart = tChartWrapper.chart;
		// A chart already shown as a sheet is not moved to another chart sheet.
		if (chart.isAsASheet() && toChartSheet)
		{
			return;
		}
		
		if (!chart.getChartData().isEnableChangeChartLocation())
		{
			return;
		}

		// The chart is removed from its current place before it is inserted elsewhere.
		deleteChart();

		// Move to a new chart sheet
		if (toChartSheet)
		{
			InsertProcessor.insertChartSheet();
			ChartSheet chartSheet = (ChartSheet)GarnoRia.getCurrentSheet();
			WorkArea workArea = GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea;
			Dimension dim = workArea.getDimension();
			// Fits the chart inside the work area with a 15-pixel margin on every side. For
			// example, an 800x600 area gives a 770x570 chart placed at (15, 15).
			chart.resize(dim.width - 30, dim.height - 30);
			chart.moveTo(15, 15);
			chart.reCalc();			
			workArea.tObjects.setUpCellPositionInfoes(tChartWrapper);
			chartSheet.setChartWrapper(tChartWrapper);

			chart.setChartLocation(true);

			Chart.setSelectedChartElement(chart);

			GarnoRia.getGarnoRia().getWorkBook().dependences.addDependences(chart);
		}
		else // Move back into the sheet holding the chart data
		{
			// Removes the current sheet, then switches the panel to the sheet named by the chart's
			// data range reference.
			EditProcessor.deleteSheet();
			GarnoRia.getGarnoRia().workView.view.sheetPanel.setSheetModel(new SheetManager(chart.getChartData().getRangeReference().getSheet()));
			// The chart takes the insert bound from InsertProcessor and is inserted again as an
			// object on that sheet.
			Rectangle rect = InsertProcessor.getChartBound();
			tChartWrapper.setTObject(rect.x, rect.y, rect.width, rect.height);
			chart.applyChartType();
			WorkArea workArea = GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea;
			workArea.tObjects.actionInsertChart(chart);
			GarnoRia.getWorkBook().dependences.addDependences(chart);
			chart.getChartData().drawReferenceRange(garnoria.workView.view.sheetPanel.workArea);
			chart.setChartLocation(false);
		}

		// Chart mode is turned on after either move.
		GarnoRiaUIManager.setChartMode(true);
	}

}
