/*
 * A sheet that holds a chart. Both constructors turn off header, grid and zero display and clear
 * the current selection, and the sheet reports an empty current address.
 */
package garnoria;

import garnoria.twrapper.TChartWrapper;

public class ChartSheet extends Sheet{
	private TChartWrapper chartWrapper;
	public ChartSheet(WorkBook workBook){
		super(workBook);
		viewHeader = false;
		viewGrid = false;
		viewZero = false;
		currentSelection = null;
	}
	public ChartSheet(WorkBook workBook, String sheetName){
		super(workBook, sheetName);
		viewHeader = false;
		viewGrid = false;
		viewZero = false;
		currentSelection = null;
	}
	public String getCurrentAddress(){
		return "";
	}
	/**
	 * Replaces every object on the sheet with the wrapper.
	 */
	public void setChartWrapper(TChartWrapper chartWrapper){
		this.chartWrapper = chartWrapper;
		getTObjectList().removeAll();
		getTObjectList().addTObject(chartWrapper);
	}
	public TChartWrapper getChartWrapper(){
		return chartWrapper;
	}
}
