/*
 * Builds and holds a chart's data from sheet cells: a SeriesCollection of titles, categories and
 * values, plus the RangeReference it was read from, so the data can be rebuilt later.
 * makeSeriesCollection and reCalcSeriesCollection both go through the private setSeriesCollection.
 * With a changed range it lays the series out from scratch; otherwise it rereads values along the
 * current orientation. seriesLocation sets that orientation; setSeriesLocation takes it as
 * isColumn, and it becomes true for ranges taller than wide. Most getters forward to
 * seriesCollection. One static preview chart is shared by getPreviewChart and
 * getPreveiwChartReset.
 */
package chartdata;

import java.awt.Component;
import java.awt.Point;
import java.awt.Rectangle;
import java.util.Vector;

import javax.swing.ListModel;

import garnoria.Cell;
import garnoria.CellReference;
import garnoria.GarnoRia;
import garnoria.JNumber;
import garnoria.Message;
import garnoria.RangeReference;
import garnoria.Sheet;
import garnoria.Value;
import garnoria.WorkArea;
import garnoria.process.GotoSpecialProcess;
import garnoria.process.InsertProcessor;
import garnoria.referencerange.ReferenceRange2;
import garnoria.referencerange.ReferenceRanges2;
import garnoria.selection.SelectedRange;
import garnoria.selection.Selection;
import garnoria.stringparser.StringParser;

import jchart.Chart;
import jchart.ChartType;
import jchart.TChartInterface;
import jchart.ui.dialog.ChartDialogs;

/**
* 차트를 생성하기 위한 데이터와 차트 그려에게 주어질 데이터를 제어한다.
*/
public class ChartData implements TChartInterface{
    /**
     * Only stored, copied and cleared here.
     */
    private boolean isFeedBackMode = false;
    private boolean seriesLocation = false;
    /**
     * Null means there is no chart data: a single empty cell was charted or the last series was
     * deleted, and isEnableChartData then returns false.
     */
    public SeriesCollection seriesCollection;
    /**
     * Null when no single source range is held; isMultiSelected then reports true and
     * getSelectedRange returns null.
     */
    private RangeReference rangeReference;
    /**
     * Shared by all instances; setPreviewChart stores a clone, so later edits to the caller's
     * chart do not reach it.
     */
    private static Chart previewChart;
    /**
     * The component the chart draws on; several methods below cast it to WorkArea.
     */
    private Component invoke;

    public ChartData() {}

    public ChartData(SeriesCollection sc, boolean seriesLocation) {
    	seriesCollection = sc;
        this.seriesLocation = seriesLocation;
    }

    public boolean isEnableChartData(){
		if( getSeriesCollection() == null ) return false;
        return true;
    }

    public boolean isEnableChangeChartLocation(){
		return true;
    }

    public boolean isMultiSelected(){
    	if(rangeReference == null) return true;
        return false;
    }

    public static void setPreviewChart(Chart chart){
    	previewChart = chart.cloneChart();
    }

	public SelectedRange getSelectedRange(){
		if(rangeReference == null) return null;
		return rangeReference.getSelectedRange();
	}

	public void setRangeReference(RangeReference refer){
		rangeReference = refer;
	}

//////////////////////////////////////////////////
//
//	Methods
//
//////////////////////////////////////////////////

    public TChartInterface getClone(){
    	// Flags and the component reference are copied as they are, while the range and series are
    	// cloned, so recalculating the copy leaves this object unchanged.
    	ChartData cd = new ChartData();
		cd.isFeedBackMode = isFeedBackMode;
		cd.seriesLocation = seriesLocation;
		cd.invoke = invoke;
		if(rangeReference != null)
			cd.rangeReference = (RangeReference)rangeReference.getClone();
		if(seriesCollection != null)
        	cd.seriesCollection = seriesCollection.getClone();
        return cd;
    }

    public static Chart getPreveiwChartReset(){
		// With no preview yet, build one; the checks below apply only when reusing it.
		if(previewChart == null) return getPreviewChart();
        Selection selection = GarnoRia.getCurrentSheet().getCurrentSelection();
        SelectedRange selectedRange = selection.getCurrentSelectedRange();
        // Returns null when the current range ends at column index 256 or row index 65536.
        if(selectedRange.getEndColumnIndex() == 256 || selectedRange.getEndRowIndex() == 65536) return null;
        if(selection.size() > 1){
            Message.show(12);
            return null;
        }
    	SelectedRange sr = selection.getSelectedRange(0);
    	// previewChart is non-null here, so this returns it; its data is emptied and rebuilt from
    	// the first selected range.
    	ChartData cd = getPreviewChart().getChartData();
    	cd.setClear();
        cd.makeSeriesCollection(sr);
        // The reused chart goes back to the default column type and options before the new data is
        // applied.
        previewChart.setChartType(ChartType.getChartType("column", 0));
        previewChart.resetOptions();
		previewChart.applyChartData();
        return previewChart;
    }

	/**
	 * The SeriesCollection object is kept and emptied rather than dropped, so initSeriesCollection
	 * later reuses the same instance.
	 */
	public void setClear(){
		isFeedBackMode = false;
		seriesLocation = false;
		rangeReference = null;
		if(seriesCollection != null){
			seriesCollection.setClear();
			seriesCollection.isStandard = false;
            seriesCollection.seriesTitleArea = null;
            seriesCollection.seriesValueArea = null;
		}
	}

    public static Chart getPreviewChart(){
		// Built once and cached, so the size and multi-selection checks run only on the first
		// call.
		if(previewChart != null) return previewChart;
        Selection selection = GarnoRia.getCurrentSheet().getCurrentSelection();
        SelectedRange selectedRange = selection.getCurrentSelectedRange();
		// Larger selections give no preview, e.g. 11 by 10 cells is 110 and returns null, while 10
		// by 10 passes.
		if(selectedRange.getWidth() * selectedRange.getHeight() > 100 ) return null;
        if(selection.size() > 1){
            Message.show(12);
            return null;

        }
		ChartData cd = new ChartData();
        cd.makeSeriesCollection(selection.getSelectedRange(0));
        // Rectangle(613, 317) gives a width of 613 and a height of 317.
        previewChart = new Chart(cd,new Rectangle(613,317),ChartType.getChartType("column", 0));

		return previewChart;
    }

	/**
	 * Changing orientation empties the series and lays them out again from sr.
	 */
	public void setSeriesLocation(boolean isColumn, SelectedRange sr){
		seriesLocation = isColumn;
		if(seriesCollection != null)
			seriesCollection.setClear();
		reCalcSeriesCollection(sr);
	}

	public void setSeriesLocation(boolean isColumn){
		// Null when no range is held; reCalcSeriesCollection then returns without change.
		SelectedRange sr = getSelectedRange();
		setSeriesLocation(isColumn, sr);
	}

	private boolean setSeriesCollection(SelectedRange sr, boolean rangeChanged){
		// The top-left cell of sr decides both the empty-single-cell case and the isNull flag
		// passed to initSeries.
		boolean isNull = isNullCell(sr.getCell(0, false));
		if(sr.isOneCell() && isNull) {
			seriesCollection = null;
			return false;
		}
		if(rangeChanged) {
			initSeriesCollection();
			// A range one row high or one column wide goes to setChipSeries instead of initSeries.
			if(sr.getHeight() == 1 || sr.getWidth() == 1){
				seriesCollection.setChipSeries(sr, seriesLocation);
			}
			else
				seriesCollection.initSeries(sr, seriesLocation, isNull);
		}
	    else{
		    // Rereads values inside the held layout: si and ei span one axis, baseLine is one past
		    // the start on the other axis, and length is that axis's extent minus two, e.g. 5 wide
		    // with seriesLocation false gives 3.
		    int si = seriesLocation?sr.getStartIndex(true):sr.getStartIndex(false);
		    int ei = seriesLocation?sr.getEndIndex(true):sr.getEndIndex(false);
		    int baseLine = (seriesLocation?sr.getStartIndex(false):sr.getStartIndex(true)) + 1;
		    int length = (seriesLocation?sr.getHeight():sr.getWidth()) - 2;
		    initSeriesCollection();
		    seriesCollection.makeSeriesData(sr.getSheet(), seriesLocation, si, ei, baseLine, length);
	    }
		return true;
	}

	public void reCalcSeriesCollection(SelectedRange sr){ 
		// A non-null sr means the range changed and needs a full layout; null means only values
		// are reread from the stored range.
		boolean bool = sr != null;
		if(sr == null){
			if(rangeReference == null)
				return;
			sr = rangeReference.getSelectedRange();
		}

		// When no series are built, the stored range is left as it was.
		if(!setSeriesCollection(sr, bool)) return;
        if(rangeReference == null) rangeReference = sr.getRangeReference(false);
		else rangeReference.changeRange(sr);
	}
	
	public void reCalcData(){
		reCalcSeriesCollection(null);
	}

    public void makeSeriesCollection(SelectedRange sr){
        // A one-cell selection is widened by checkList to the block around the current cell.
        if(sr.isOneCell())
            sr = checkList(sr.getSheet());
        // Only ever set to true here, e.g. 10 rows by 3 columns; a previous true value stays for
        // wider ranges.
        if(sr.getHeight() > sr.getWidth())
            seriesLocation = true;
        if(!setSeriesCollection(sr, true)) return;
        rangeReference = sr.getRangeReference(false);
    }
    
    public static boolean isNullCell(Cell cell){
    	// A missing cell also counts as empty, as does value type 5.
    	if(cell != null && cell.getValueType() != 5) return false;
    	return true;
    }

	/**
	 * Reusing the emptied object keeps the ListModel returned by getSeriesTitleModel the same
	 * instance.
	 */
	private void initSeriesCollection(){
        if(seriesCollection == null)
            seriesCollection = new SeriesCollection();
        else{
        	seriesCollection.removeAllElements();
        }
	}
	
	public void setSeriesCollection(SeriesCollection sc){
		seriesCollection = sc;
	}

	public static SelectedRange checkList(Sheet currentSheet){
        Point tPoint = new Point(currentSheet.getCurrentColumnIndex(), currentSheet.getCurrentRowIndex());
        SelectedRange sr = new SelectedRange(currentSheet,tPoint.x,tPoint.y,tPoint.x,tPoint.y);
        // The one-cell range at the current cell is grown by gazeAroundRange and adjusted by
        // listRangeTune before it is returned.
        GotoSpecialProcess.gazeAroundRange(currentSheet,0,sr,tPoint);
		sr.listRangeTune();
		return sr;
    }

//////////////////////////////////////////////////
//
//	getter, setter
//
//////////////////////////////////////////////////

    public boolean getSeriesLocation() {
        return seriesLocation;
    }

    public SeriesCollection getSeriesCollection() {
        return seriesCollection;
    }

    /**
     * These forwarding getters need seriesCollection to be non-null; check isEnableChartData
     * first.
     */
    public String[] getSeriesTitle(){
		return seriesCollection.getSeriesTitle();
	}

	public String getSeriesTitle(int index){
		return seriesCollection.getSeriesTitle(index);
	}

	/**
	 * The SeriesCollection itself serves as the list model of series titles.
	 */
	public ListModel getSeriesTitleModel(){
		return getSeriesCollection();
	}

	public double[] getMaxMinValue(){
		return seriesCollection.getMaxMinValue();
	}

	public double[][] getMaxMinValues(){
		return seriesCollection.getMaxMinValues();
	}

	public double[][] getRefMaxMinValues(){
		return seriesCollection.getRefMaxMinValues();
	}

	public String[] getCategory() {
		return seriesCollection.getCategory();
	}

	public String getCategory(int dataIndex) {
		return seriesCollection.getCategory(dataIndex);
	}

	public int getCategorySize() {
		return seriesCollection.getCategorySize();
	}

	public double getValue(int seriesIndex, int dataIndex){
		return seriesCollection.getValue(seriesIndex, dataIndex);
	}

	public int getSeriesSize(){
		return seriesCollection.size();
	}

	public int getSeriesValueSize(int seriesIndex){
        return seriesCollection.getSeriesValueSize(seriesIndex);
	}

	public double getSeriesValueSum(int seriesIndex){
        return seriesCollection.getSeriesValueSum(seriesIndex);
	}

	public double getPercentValue(int seriesIndex, int dataIndex){
        return seriesCollection.getPercentValue(seriesIndex, dataIndex);
	}

	public double getSeriesValueAbsSum(int seriesIndex){
        return seriesCollection.getSeriesValueAbsSum(seriesIndex);
	}

	public double getRefSeriesAbsSum(int dataIndex){
        return seriesCollection.getRefSeriesAbsSum(dataIndex);
	}

	public double getRefSeriesSum(int dataIndex){
        return seriesCollection.getRefSeriesSum(dataIndex);
	}

	public double getRefSeriesAbsSumAtMinValue(){
        return seriesCollection.getRefSeriesAbsSumAtMinValue();
	}

	public double getRefSeriesNegativeSumAtMinValue(){
        return seriesCollection.getRefSeriesNegativeSumAtMinValue();
	}

    public String toString(int seriesIndex, int dataIndex){
        return seriesCollection.toString(seriesIndex, dataIndex);
    }

	public double[][] getSeries(){
		return seriesCollection.getSeries();
	}
	
	public double[] getSeriesValues(int seriesIndex){
		return seriesCollection.getSeriesValues(seriesIndex);
	}

    public double[][] getRefSeries(){
        return seriesCollection.getRefSeries();
    }

    /**
     * Returns the largest row sum of the reference series; each row is summed over as many entries
     * as row 0 has. For example, {{1,2},{3,-4}} gives sums of 3 and -1 and returns 3, while an
     * empty array returns -Double.MAX_VALUE.
     */
    public double getAccuMaxValue(){
    	double temp, accuMax = -Double.MAX_VALUE;
    	double[][] referenceSeries = getRefSeries();
    	for (int i=0; i < referenceSeries.length; i++) {
    	    temp = 0;
    	    for (int j=0; j < referenceSeries[0].length; j++) {
    	        temp += referenceSeries[i][j];
    	    }
    	    accuMax = accuMax > temp ? accuMax : temp;
        }
        return accuMax;
    }

	public boolean setSeriesValue(int col, int row, double changeValue){
		// row picks the series and col the position in it; the result is whatever the series
		// reports.
		Series series = seriesCollection.getSeries(row);
		return series.setSeriesValue(col, new JNumber(changeValue));
	}
	
    public boolean isFeedBackMode(){
        return isFeedBackMode;
    }

	public void setFeedBackMode(boolean bool){
		isFeedBackMode = bool;
	}
	
	public String getChartRange(){
		if(rangeReference == null) return "";
		// Gives the range as a formula-style string starting with "="; returns "" when no range is
		// held.
		return new StringBuffer("=").append(rangeReference.toString()).toString();
	}
	
	public RangeReference getRangeReference(){
		return rangeReference;
	}

	public String toString(){
		for(int i=0; i < seriesCollection.size(); i++){
			Series tempSeries = seriesCollection.getSeries(i);
			tempSeries.toString();
		}
		return "";
	}

    public static void chartWizard(){
	    InsertProcessor.chartWizard(ChartDialogs.getStatus());
    }

    public Component getComponent() {
        return invoke;
    }

    public void repaintComponent() {
        // Another component, such as the data sheet frame's panel, is painted by its owner.
        if(invoke instanceof WorkArea)
            ((WorkArea)invoke).repaint((byte)1);
    }
    
    public boolean isEnableToRepaint() {
    	// Needs a non-null rangeReference; true only when that range lies on the current sheet.
    	if(rangeReference.getSheet() == GarnoRia.getCurrentSheet())
	    	return true;
    	return false;    	
    }
    
    public int getChartEnableMaxX() {
    	// Casts without a check, unlike getViewAreaX, which returns 0 for other components.
    	return ((WorkArea)invoke).getSheetWidth();
    }
    
    public int getChartEnableMaxY() {
    	return ((WorkArea)invoke).getSheetHeight();
    }

    public void setComponent(Component component) {
        invoke = component;
    }

    public int getViewAreaX(){
        if(invoke instanceof WorkArea)
            return ((WorkArea)invoke).getViewArea().x;
        return 0;
    }

    public int getViewAreaY(){
        if(invoke instanceof WorkArea)
            return ((WorkArea)invoke).getViewArea().y;
        return 0;
    }

    public Rectangle getViewArea(){
      	return ((WorkArea)invoke).getViewArea();
    }

    public void drawReferenceRange(WorkArea workArea){
        if(seriesCollection == null){
	        return;
        }
        else{ // 여기서 boundRanges를 설정해 준다. ReferenceManager의 boundRanges
            // Each reference is a RangeReference or, otherwise, a CellReference; both are wrapped
            // as ReferenceRange2.
            Vector referList = seriesCollection.getReferences();
            if(referList.size() == 0){
                return;
            }
            ReferenceRanges2 rrs =  new ReferenceRanges2();
            for(int i = 0; i < referList.size(); i++){
                Object obj = referList.elementAt(i);
                if(obj instanceof RangeReference){
                    RangeReference range = (RangeReference)obj;
                    rrs.addReferenceRange(new ReferenceRange2(range));
                }
                else{
                    CellReference cellRef = (CellReference)obj;
                    rrs.addReferenceRange(new ReferenceRange2(cellRef));
                }
            }
			rrs.syncColors(); 
            // The collected ranges with synced colors go to the work area's reference manager,
            // which is then set to mode 2.
            workArea.referenceManager.setBoundedRanges(rrs);
            workArea.referenceManager.setMode((byte)2);
        }
    }

	public void deleteSeries(int seriesIndex){
		// Removing the last series sets seriesCollection to null instead of leaving it empty, so
		// isEnableChartData turns false.
		if(getSeriesSize() == 1)
			seriesCollection = null;
		else
			seriesCollection.deleteSeries(seriesIndex);
	}

	/**
	 * Data sheet hooks do nothing here; the lengths are reported as -1.
	 */
	public void setDataStartPosition(Point point) {}
	public Point getDataStartPosition(){return null;}
	public int getRowLength(){return -1;}
	public int getColumnLength(){return -1;}
	public String getData(int row, int col){return null;}
	public void setData(int row, int col, String value){}
	public void changeAllData(String[][] data){
        Sheet cSheet = GarnoRia.getCurrentSheet();
        // Writes the grid into the current sheet at the current cell, then charts the written
        // block. For example, 3 rows by 4 columns starting at column 2, row 5 covers columns 2 to
        // 5 and rows 5 to 7. data needs at least one row.
        cSheet.addCells(data);

        int sci = cSheet.getCurrentColumnIndex();
        int sri = cSheet.getCurrentRowIndex();
        int eci = sci + data[0].length - 1;
        int eri = sri + data.length - 1;

        SelectedRange selectedRange = new SelectedRange(cSheet, sci, sri, eci, eri);
        // Reset first because makeSeriesCollection only ever sets it to true.
        seriesLocation = false;
        makeSeriesCollection(selectedRange);
	}
	
	public boolean hasAreaBound(){
		return Chart.getContainer().hasAreaBound();
	}
	
	public String[][] getAllData(){
        // Needs a stored range; missing cells come back as "".
        int width =  rangeReference.getWidth();
        int height =  rangeReference.getHeight();
        String [][] data = new String[height][width];
        Sheet sheet = rangeReference.getSheet();

        int sci = rangeReference.getStartColumnIndex();
        int sri = rangeReference.getStartRowIndex();

        Cell cell;
        for(int ri = 0; ri < height; ri++) {
            for(int ci = 0; ci < width; ci++) {
                cell = sheet.getCell(ci + sci, ri + sri);
                if(cell != null)
                	data[ri][ci] = cell.getValue().toString();
                else
                	data[ri][ci] = "";
            }
        }
        return data;
	}
	
	public void changeData(String[][] data){
		// As the data sheet shows it: categories in row 0, series titles in column 0 and one
		// series per row. Each cell is read as Sheet.addCells reads it.
		initSeriesCollection();
		// One category per column after the first, e.g. a 4-column grid gives 3.
		Value[] category = new Value[data[0].length - 1];
		for(int ci = 1; ci < data[0].length; ci++)
			category[ci - 1] = StringParser.scan(data[0][ci]).getValue();
		seriesCollection.setCategory(category, category);
		for(int ri = 1; ri < data.length; ri++){
			Series series = new Series();
			series.seriesTitle = StringParser.scan(data[ri][0]).getValue();
			// Sized to the category count, so a row shorter than row 0 leaves trailing values
			// null.
			series.seriesValue = new Value[category.length];
			for(int ci = 1; ci < data[ri].length; ci++)
				series.seriesValue[ci - 1] = StringParser.scan(data[ri][ci]).getValue();
			seriesCollection.addElement(series);
		}
	}

    /**
     * Temporary data is not kept; getTempData always returns null.
     */
    public void setTempData(String[][] temp) {
    }
    public String[][] getTempData() {
    	return null;
    }
    public void initTempData() {
    }
}
