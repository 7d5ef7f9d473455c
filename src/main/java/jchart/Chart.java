package jchart;

import chartdata.ChangeChartEvent;
import chartdata.ChangeChartListener;
import chartdata.ChartData;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.Toolkit;
import java.awt.event.MouseEvent;
import java.awt.geom.AffineTransform;
import java.awt.image.BufferedImage;
import java.io.Serializable;
import java.util.Enumeration;
import java.util.EventListener;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.SwingUtilities;

import jchart.editor.AICE;
import jchart.editor.AStyledText;
import jchart.shapestyle.ShapeStyle;
import jchart.ui.ChartResource;
import jchart.ui.dialog.ChartDialogs;
import jchart.ui.dialog.ChartDialogs2;
import jchart.util.CursorManager;
import jchart.util.FontManager;
import jchart.util.Zoom;

/**
 * Root of a chart's element tree. Its own shape starts at (0,0) and the position on the component
 * is kept in chartX/chartY, so children stay relative to the chart corner. Selection, work mode,
 * the last press, tooltip state and the text editor are static, shared by every Chart.
 */
public class Chart
	extends ChartElement
	implements Serializable{
		
	private static final int WAIT_MODE = 0;
	public static final int MOVE_MODE = 1;
	public static final int RESIZE_MODE = 2;	
	private static final int TITLE_EDIT_MODE = 3;
	private static final int SET_3D_WIRE_FRAME_MODE = 4;	
	private static final int FEEDBACK_MODE = 5;
	/**
	 * One gesture at a time across all charts. mousePressed sets the mode and initMouseProcess
	 * returns it to WAIT_MODE.
	 */
	private static int workMode = WAIT_MODE;

	private static ChartElement selectedChartElement;		//The selected ChartElement
	public static ChartElement selectedChartElementWhenMouseMoved;

	public static ChartUIManager chartUIManager = ChartUIManager.getManager();
	

	public static final int DEFAULT_CHART_WIDTH = 440;
	public static final int DEFAULT_CHART_HEIGHT = 330;
	
	private String toolTipTextByMouseMove;
	private Rectangle toolTipAreaByMouseMove;
	
	
	public static MouseEvent lastMousePressed;		// the last MouseEvent
	public static MouseEvent mouseEventWhenSelectChartElementWhenMouseMoved;		
	
	public static boolean isMouseDragging;
	
	public static Chart toolTipChart;	
	static Thread toolTipThread;
	private static Chart toolTipChartDrawn;
	private static MouseEvent lastToolTipMouseEvent;
	private static ChartElement lastToolTipElement;	
	
	public static AICE editor;
	
	public boolean isRepaint = true;
	private boolean controlWireFrameOnFrontPlane = false;
	private Vector listeners = new Vector();	
	private int chartX;	
	private int chartY;		
	private int workTopology;
	private Graphics2D chartGrahics;		//The graphics of chart image	
	private BufferedImage chartImage;		//The chart image
	
	public Component invoke;

	public static ChartContainer chartContainer;
	
	private float zoomRate = 1f;
	private float backUpZoomRate;
	private ChartData chartData;			//The chart data
	private ChartType chartType;			//The chart type
	private ChartTypeData chartTypeData;	//The chart type data
	private ChartOption chartOption;		//The chart data(option), for example, chart title and legend and others
	private ItemAxisOption itemAxisOption;	//The option of itemAxis(the trait same as ValueAxisOption)	
	private ValueAxisOption valueAxisOption;//The option of valueAxis(the trait same as ItemAxisOption)	
	public Hashtable shapeStyleTable;
	
	// cloning this table deep-copies its styled texts
	public Hashtable styledTextTable  = new Hashtable(){
								public Object clone(){
									Hashtable clone = new Hashtable();
									for(Enumeration e = styledTextTable.keys(); e.hasMoreElements();){
										// Every key must be a String and every value an
										// AStyledText, or clone throws ClassCastException.
										String key = (String)e.nextElement();
										AStyledText as = ((AStyledText)styledTextTable.get(key));
										as = as.getClone();
										clone.put(key, as);
									}
									return clone;
								}
				};
	
	/**
	 * Constructor of Chart
	 * @param The ChartData of the chart
	 * @param The area of the Chart
	 * @param The chart type
	 */
	public Chart(ChartData chartData, Rectangle area ,ChartType chartType){
		// Only the size goes to the element tree; area.x/area.y become the chart position.
		super(null, 0, 
				new Rectangle(0, 0, area.width, area.height), new ShapeStyle(Color.white, Color.black));
		
		chartX = area.x;
		chartY = area.y;
		this.chartData = chartData;
		
		// A null type falls back to the "column" type with index 0.
		if(chartType==null){
			this.chartType = ChartType.getChartType("column", 0);
		}else{
			this.chartType = chartType;
		}		

		chartOption = new ChartOption();
		chartTypeData = new ChartTypeData();
		itemAxisOption = new ItemAxisOption();
		valueAxisOption = new ValueAxisOption();
		shapeStyleTable = new Hashtable();
		
		// Runs after all options exist, because building reads chartOption and valueAxisOption.
		createAllElements();
		
		initUIComponent();
	}
	
	/**
	 * Constructor of Chart with given options.
	 * @param The ChartData of the chart
	 * @param The area of the Chart
	 * @param The chart type
	 * @param chartOption	
	 * @param itemAxisOption
	 * @param valueAxisOption
	 */
	public Chart(ChartData chartData, Rectangle area ,ChartType chartType, 							 
						 ChartOption co,
						 AxisOption iao,
						 AxisOption vao){
		super(null, 0, 
				new Rectangle(0, 0, area.width, area.height), new ShapeStyle(Color.white, Color.black));
		
		chartX = area.x;
		chartY = area.y;

		this.chartData = chartData;
		if(chartType==null){
			this.chartType = ChartType.getChartType("column", 0);
		}else{
			this.chartType = chartType;
		}

		chartOption = co;
		chartTypeData = new ChartTypeData();
		// The arguments must really be an ItemAxisOption and a ValueAxisOption, or these casts
		// throw.
		itemAxisOption = (ItemAxisOption)iao;
		valueAxisOption = (ValueAxisOption)vao;
		shapeStyleTable = new Hashtable();
		
		createAllElements();
		initUIComponent();		
	}
	
	/**
	 * Constructor of Chart with given options and tables.
	 * @param The ChartData of the chart
	 * @param The area of the Chart
	 * @param The chart type
	 * @param chartOption	
	 * @param itemAxisOption
	 * @param valueAxisOption
	 * @param shape style table
	 * @param styled text table
	 */
	public Chart(ChartData chartData, Rectangle area ,ChartType ct, 							 
						 ChartOption co,
						 ItemAxisOption iao,
						 ValueAxisOption vao,
						 Hashtable shapeStyleTable,
						 Hashtable styledTextTable,
						 ChartTypeData chartTypeData){
		super(null, 0, 
				new Rectangle(0, 0, area.width, area.height), new ShapeStyle(Color.white, Color.black));
		
		chartX = area.x;
		chartY = area.y;

		chartOption = chartOption;
		this.chartData = chartData;

		// A null chartTypeData is replaced by a new one. shapeStyleTable is assigned before
		// setShapeStyle runs.
		if(chartTypeData==null)
			chartTypeData = new ChartTypeData();
		this.chartTypeData = chartTypeData;
		this.shapeStyleTable = shapeStyleTable;
		setShapeStyle(getAutoShapeStyle());

		this.styledTextTable = styledTextTable;
		// ct is stored as given, with no fallback to the column type.
		chartType = ct;
		chartOption = co;
		itemAxisOption = iao;
		valueAxisOption = vao;
		
		createAllElements();
		
		initUIComponent();
	}
	
	/**
	 * Constructor of Chart
	 * @param The ChartData of the chart
	 * @param The area of the Chart
	 * @param The chart type
	 * @param The styles of shape 
	 */
	public Chart(ChartData chartData, Rectangle area ,ChartType chartType,
	                     ShapeStyle shapeStyle){
		// This constructor builds no elements and does not init UI; callers such as cloneSelf set
		// options afterwards.
		super(null, 0, 
				new Rectangle(0, 0, area.width, area.height),shapeStyle);	
		chartX = area.x;
		chartY = area.y;

		this.chartData = chartData;

		if(chartType==null){
			this.chartType = ChartType.getChartType("column", 0);
		}else{
			this.chartType = chartType;
		}		
		chartOption = new ChartOption();
		chartTypeData = new ChartTypeData();
		itemAxisOption = new ItemAxisOption();
		valueAxisOption = new ValueAxisOption();
		shapeStyleTable = new Hashtable();
	}
	
	/**	
	 *   Copy constructor.
	 *   @param  The object for being cloned.
	 */
	public Chart(Chart clone){
		super(clone);

		chartType = clone.chartType;		
		// Data, options, axis options and both tables are cloned; chartType and invoke are shared
		// with the source.
		chartData = (ChartData)clone.chartData.getClone();
		chartOption = clone.getChartOption().getClone();
		chartTypeData = clone.getChartTypeData().getClone();
		itemAxisOption = (ItemAxisOption)clone.getItemAxisOption().cloneAxisOption();
		valueAxisOption = (ValueAxisOption)clone.getValueAxisOption().cloneAxisOption();
		// A plain Hashtable clone shares its values. The source's styled texts go into this chart's
		// own styledTextTable, whose override copies each of them, so copies of the copy copy them too.
		shapeStyleTable = (Hashtable)clone.shapeStyleTable.clone();
		styledTextTable.putAll(clone.styledTextTable);
		styledTextTable.putAll((Hashtable)styledTextTable.clone());
		invoke = clone.invoke;
		chartX = clone.chartX;
		chartY = clone.chartY;
		isAsASheet = clone.isAsASheet;
	}
	
	public ChartElement getClone(){
		Chart clone = new Chart(this);
		
		return clone;				
	}
	
	/**
	 * Create All ChartElements, for example, legend, title and if have these ChartElements.
	 */	
	private void createAllElements(){
		// In feedback mode the element tree is left exactly as it is.
		if(chartData.isFeedBackMode())
			return;
			  
		// Elements are always rebuilt at the fixed 440x330 reference size and then resized back to
		// the current size. For example, an 880x660 chart is laid out at 440x330 and then scaled
		// to 880x660. When the data are not enabled, the chart stays empty at 440x330.
		int width = getWidth();
		int height = getHeight();
		// Elements placed by hand are put back at their places after the rebuild.
		ShapeBoundsTable handPlaced = createShapeBoundsTable();
		removeAllElements();		//remove all ChartElements
		resize(DEFAULT_CHART_WIDTH, DEFAULT_CHART_HEIGHT);
		if(!isEnableToCreate())
			return;
		if(chartOption.getHasLegend()){
			 chartType.createLegend(this);		
		}
		
		// The value axis range is calibrated before the graph extent is created.
		// getGraphExtent(chartType) also stores the type in this.chartType.
		chartType.calibrateAxisMinMaxValueAndUnit(valueAxisOption, chartData);
		GraphExtent graphExtent = getGraphExtent(chartType);			
		addChild(graphExtent);
		graphExtent.setInit(true);
		
		if(chartOption.getHasChartTitle()){
			applyChartTitle(chartOption.getChartTitle());
		}
		if(chartOption.getHasXAxisTitle()){
			if(chartType.isEnableToHaveXTitle())
				applyXAxisTitle(chartOption.getXAxisTitle());
		}
		if(chartOption.getHasYAxisTitle()){
			if(chartType.isEnableToHaveYTitle())
				applyYAxisTitle(chartOption.getYAxisTitle());
		}
		
		// The data table, legend location and chart group all run after the graph extent and
		// titles exist, because they look those children up.
		reCreateDataTable();
		
		if(chartOption.getHasLegend()){
			getLegend().setLegendLocation(chartOption.getLegendLocation());
		}
		createChartGroup();
		setInit(true);
		
		resize(width, height);
		applyShapeBoundsTable(handPlaced);
	}	
	
	/**
	 * Check if it's enable to create ChartElement, for example, if no data in table, return false
	 * @return true if it's enable to create ChartElement
	 */
	private boolean isEnableToCreate(){
		return chartData.isEnableChartData();
	}
	
	/**
	 * Initialize ui component information
	 */
	private void initUIComponent(){
		if(chartContainer!=null)
			chartContainer.initUIComponent();
	}
	
	/**
	 * re-create graphExtent after recalibrating the value axis.
	 */
	public void reCreateGraphExtent(){
		chartType.calibrateAxisMinMaxValueAndUnit(valueAxisOption, chartData);
		reCalcGraphExtent();
	}

	
	/**
	 * re-calculating graphExtent's location and shape.
	 */
	public void reCalcGraphExtent(){
		// Swaps in a freshly created graph extent and gives it the old extent's place and size.
		// For example, old at (40,30) 300x200 and new at (50,35) gives resizeAndMoveBy(300, 200,
		// -10, -5). The axis titles, children of the old extent, are moved over to the new one.
		GraphExtent preGe = getGraphExtent();
		XAxisTitle xAxisTitle = getXAxisTitle();
		YAxisTitle yAxisTitle = getYAxisTitle();
		preGe.getPictureExtent();
		Rectangle areaOfPreGe = preGe.getBounds();
		int px = (int) areaOfPreGe.getX();
		int py = (int) areaOfPreGe.getY();
		int pw = (int) areaOfPreGe.getWidth();
		int ph = (int) areaOfPreGe.getHeight();
		GraphExtent curGe = getGraphExtent(chartType);
		curGe.setInit(true);
		removeChild(preGe);
		addChild(curGe);
		
		Rectangle areaOfCurGe = curGe.getBounds();
		int cx = (int) areaOfCurGe.getX();
		int cy = (int) areaOfCurGe.getY();
		curGe.resizeAndMoveBy(pw, ph, px - cx, py - cy);
		if(xAxisTitle != null)
			curGe.addChild(xAxisTitle);
		if(yAxisTitle != null)
			curGe.addChild(yAxisTitle);
		reCreateDataTable();
		createChartGroup();
	}
	
	/**
	 * re-create Data table.
	 */
	private void reCreateDataTable(){
		if(chartType.isEnableToHaveDataTable() && chartOption.getHasDataTable())
			 chartType.createDataTable(this);
	}
	
	/**
	 * Apply data labels, error bars and trend lines to the picture extent.
	 */
	private void createChartGroup(){
		PictureExtent pe = getPictureExtent();
		if(chartType.isEnableToHaveDataLabel())
			chartType.applyDataLabelViews(pe);
		if(chartType.isEnableToHaveErrorBar())
			chartType.applyErrorBarViews(pe);
		if(chartType.isEnableToHaveTrendLine())
			chartType.applyTrendLineViews(pe);
	}

	/**
	 * Reset the style tables and all options of the chart.
	 */
	public void resetOptions(){
		styledTextTable.clear();
		shapeStyleTable.clear();
		chartOption = new ChartOption();
		valueAxisOption = new ValueAxisOption();
		itemAxisOption = new ItemAxisOption();
		chartTypeData = new ChartTypeData();	
		
		setChartLocation(false);

	}
	
	/**
	 * Apply chart data to this chart, and re-create chartElements.
	 */
	public void applyChartData(){
		createAllElements();
	}

	
	/**
	 * re-calculate preview chart
	 *
	 */
	public void reCalcPreviewChart(){
		 createAllElements();
	}
	
	/**
	 * re-create all chart elements
	 *
	 */
	public void recalc(){
		 createAllElements();
	}	

  	/**
     * Apply the modified data on the table to this chart, and re-create chartElements
     *
     */
    public void applyPreviewChartData(){
		Dimension compRect = getComponent().getSize();     
		removeAllElements();						//remove ChartElements
		// The preview shape is twice the component size minus one. For example, a 200x150
		// component gives (0, 0, 399, 299).
		Rectangle rect = new Rectangle(0,0,compRect.width*2-1,compRect.height*2-1);
		setShape(rect);	//set the bounds of chart
		if(!chartData.isEnableChartData())
			return;
		createAllElements();
		// The preview image is dropped and the chart goes back to the origin.
		resetPreviewChartImage();
    }
    
	/**
	 * Create a new chart with a copy of this chart's data, type, shape style and options.
	 */
	public ChartElement cloneSelf(ChartElement parent){
		// cloneSelf ignores parent. The new chart has cloned data, the same type, a copy of the
		// shape style, and no elements.
		Rectangle area = new Rectangle(getChartX(),getChartY(),getWidth(),getHeight());		

		Chart cloneChart = new Chart((ChartData)chartData.getClone(), 
												 area,
												 chartType,
												 shapeStyle.create());
		cloneChart.cloneChartOption(this);
		cloneChart.setChartTypeData(chartTypeData.getClone());
		
		return cloneChart;
	}
	
	/**
	 * Clone the given chart's options and apply its chart type. 
	 * @param chart
	 */
	public void applyChartType(Chart chart) {
		cloneChartOption(chart);
		applyChartType(chart.getChartType());
	}
	
	/**
	 * Clone chart's option. 
	 * @param chart
	 */
	private void cloneChartOption(Chart chart){
		chartOption = chart.getChartOption().getClone();
		itemAxisOption = (ItemAxisOption)chart.itemAxisOption.cloneAxisOption();
		valueAxisOption = (ValueAxisOption)chart.valueAxisOption.cloneAxisOption();
	}
	
	/**
	 * Apply chart type to this chart, and re-create all chartElements
	 * @param The chart type
	 */
	public void applyChartType(ChartType chartType){
		this.chartType = chartType;
		createAllElements();
	}
	
	/**
	 *  show legend or not
	 */
	public void applyLegend(boolean hasLegend){
		// When no legend exists yet, its location is reset to the fixed value 3 before the flag
		// changes.
		ChartOption co = getChartOption();
	    if(!co.getHasLegend())
	    	co.setLegendLocation((byte) 3);
		co.setHasLegend(hasLegend);
		// The auto-placed legend area is saved before the rebuild discards it.
		backUpLegendArea();
		createAllElements();
	}

	/**
	* Apply data table to the chart.
	 *  @param the boolean if show data table
	 *  @param the boolean if show legend key
	*/
	public void applyDataTable(boolean hasDataTable, boolean showLegendKey){
		chartOption.setHasDataTable(hasDataTable);
		chartOption.setShowLegendKey(showLegendKey);
		Chart chart = this;
		// When hiding the table, the graph extent's bounds are saved before the table is removed
		// and restored afterwards. The x-axis title is detached while the extent is moved, then
		// re-added and realigned.
		if(!hasDataTable){
			ChartElement ce = chart.getChartElement(DataTable.class);
			DataTable dataTable = (DataTable) ce;
			if(dataTable == null)
				return;

			GraphExtent ge = chart.getGraphExtent();
			Rectangle preArea = ge.getBounds();
			ge.removeChild(dataTable);
			if(ge == null)
				return;
			
			XAxisTitle xAxisTitle = chart.getXAxisTitle();
			YAxisTitle yAxisTitle = chart.getYAxisTitle();
			
			if(xAxisTitle != null)
				ge.removeChild(xAxisTitle);
			ge.moveTo(preArea.x, preArea.y);
			ge.resize(preArea.width, preArea.height);

			if(yAxisTitle != null)
				yAxisTitle.alignTo(ge, 6);
			if(xAxisTitle != null){
				ge.addChild(xAxisTitle);
				xAxisTitle.alignTo(ge, 1);
			}
		}else{
			createAllElements();
		}
	}
	
	/**
	 * Apply the value of hasItemAxis and hasValueAxis of axis to this chart, and re-create graph extent.
	 * @param The boolean if show item axis
	 * @param The boolean if show value axis
	 */
	public void applyAxes(boolean hasItemAxis,
	                    boolean hasValueAxis){
		chartOption.setHasAxis((byte) 0,
						(byte) 0, hasItemAxis);
		chartOption.setHasAxis((byte) 1,
						(byte) 0, hasValueAxis);	
		reCalcGraphExtent();
	}
	/**
	 * Apply the value of hasAxis to this chart, and re-create graph extent.
	 * @param The axis type (item axis or value axis)
	 * @param The boolean if show the axis
	 */	
	public void applyAxis(byte AxisType, boolean hasAxis){
		// AxisType 0 is the item axis and any other value is the value axis. The other axis keeps
		// its current flag.
		if(AxisType==0)
			applyAxes(hasAxis, chartOption.getHasAxis((byte) 1,
					   (byte) 0));
		else
			applyAxes(chartOption.getHasAxis((byte) 0,
					  (byte) 0),hasAxis);		
	}
	/**
	 * Apply chart title to this chart.
	 * @param The text of chart title
	 */
	public void applyChartTitle(String chartTitleText){
		ChartTitle chartTitle = getChartTitle();
		boolean isValidText = chartTitleText != null &&	chartTitleText.length() >= 1;
		// Null or empty text deletes an existing title. Text for an existing title only replaces
		// its text.
		if(chartTitle == null && !isValidText)
			return;
		
		GraphExtent ge = getGraphExtent();		
		if(chartTitle != null && !isValidText){
			chartTitle.delete();
			return;
		}
		if(chartTitle !=null && isValidText){
			chartTitle.setText(chartTitleText);
			return;
		}	
		Rectangle cArea = getBounds();
		// A new title is centred at half the width and 7.5% of the height. For example, a 440x330
		// chart at (0,0) gives (220, 24).
		int cenX = cArea.x + (int)(cArea.width * 0.5);
		int cenY = cArea.y + (int)(cArea.height * 0.075F);
		ShapeStyle titleStyle = new ShapeStyle(null, null);
		AStyledText styledText = new AStyledText(chartTitleText);
		chartTitle = new ChartTitle(2, this, cenX, cenY, titleStyle, styledText);
		addChild(chartTitle);
		chartOption.setChartTitle(chartTitleText);
		getChartType().reCalcGraphExtentLocation(this, (byte) 0);
		Legend legend = getLegend();
		if(legend != null)
			legend.alignTo(ge, 6);
	}

	/**
	 * Apply x axis title to this chart.
	 * @param The text of x axis title	 
	 */
	public void applyXAxisTitle(String xAxisTitleText){
		XAxisTitle xAxisTitle = getXAxisTitle();
		boolean isValidText = xAxisTitleText != null &&	xAxisTitleText.length() >= 1;
		if(xAxisTitle == null && !isValidText)
			return;

		GraphExtent ge = getGraphExtent();		
		if(xAxisTitle != null && !isValidText){
			xAxisTitle.delete();
			return;
		}	
		if(xAxisTitle !=null && isValidText){
			xAxisTitle.setText(xAxisTitleText);
			return;
		}	
				
		Rectangle cArea = getBounds();
		Rectangle geArea = ge.getBounds();

		Rectangle peArea = getPictureExtent().getBounds();
		
		// Centred on the picture extent and placed at the graph extent's bottom. It is kept at
		// least 7.5% of the chart height above the chart bottom. For example, height 330 gives a
		// distance of 24, so a bottom of 320 in a chart ending at 330 is clamped to 306.
		int cenX = peArea.x + (int)(peArea.width * 0.5);
		int distance = (int)(cArea.height * 0.075F);
		
		int cenY = geArea.y + geArea.height;
		if(cenY > cArea.y + cArea.height - distance)
			cenY = cArea.y + cArea.height - distance;
		
		ShapeStyle titleStyle = new ShapeStyle(null, null);
		AStyledText styledText = new AStyledText(xAxisTitleText);	

		xAxisTitle = new XAxisTitle(4, ge, cenX, cenY, titleStyle, styledText);
		ge.addChild(xAxisTitle);		
		chartOption.setXAxisTitle(xAxisTitleText);		
		xAxisTitle.setInit(false);
		getChartType().reCalcGraphExtentLocation(this, (byte) 2);
		xAxisTitle.setInit(true);
		
		Legend legend = getLegend();
		if(legend != null)
			legend.alignTo(ge, 6);
	}

	/**
	 * Apply y axis title to this chart.
	 * @param The text of y axis title	 
	 */
	public void applyYAxisTitle(String yAxisTitleText){
		YAxisTitle yAxisTitle = getYAxisTitle();
		boolean isValidText = yAxisTitleText != null &&	yAxisTitleText.length() >= 1;
		if(yAxisTitle == null && !isValidText)
			return;

		GraphExtent ge = getGraphExtent();		
		if(yAxisTitle != null && !isValidText){
			yAxisTitle.delete();
			return;
		}	
		if(yAxisTitle !=null && isValidText){
			yAxisTitle.setText(yAxisTitleText);
			return;
		}	
				
		Rectangle cArea = getBounds();
		Rectangle geArea = ge.getBounds();
		Rectangle peArea = getPictureExtent().getBounds();
		
		// Kept at least 7.5% of the chart width right of the chart's left edge. For example, width
		// 440 gives 33.
		int distance = (int)(cArea.width * 0.075F);
		
		int cenX = geArea.x;
		
		int cenY = peArea.y + (int)(peArea.height * 0.5);
		if(cenX < cArea.x + distance)
			cenX = cArea.x + distance;
		
		ShapeStyle titleStyle = new ShapeStyle(null, null);
		AStyledText styledText = new AStyledText(yAxisTitleText);	
		styledText.setOrientation(90);

		yAxisTitle = new YAxisTitle(5, ge, cenX, cenY, titleStyle, styledText);
		ge.addChild(yAxisTitle);		
		chartOption.setYAxisTitle(yAxisTitleText);		
		yAxisTitle.setInit(false);
		getChartType().reCalcGraphExtentLocation(this, (byte) 4);
		yAxisTitle.setInit(true);
		
		Legend legend = getLegend();
		if(legend != null)
			legend.alignTo(ge, 6);		
	}	

	/**
	 * Return the axis option of the given axis
	 * @param The given axis which type Axis, ItemAxis or ValueAxis
	 * @return Chart itemAxisOption or valueAxisOption
	 */
	public AxisOption getAxisOption(Axis axis){
		// Any axis that is not an ItemAxis gets the value axis option.
		if(axis instanceof ItemAxis)
			return itemAxisOption;
		return valueAxisOption;
	}
	
	public AxisOption getAxisOption(byte axisType){
		if(axisType==0)
			return itemAxisOption;
		return valueAxisOption;
	}
	
	/**
	 * @return the valueAxisOption
	 */
	public ValueAxisOption getValueAxisOption() {
		return valueAxisOption;
	}
	
	/**
	 * @return the itemAxisOption
	 */
	public ItemAxisOption getItemAxisOption() {
		return itemAxisOption;
	}

	/**
	 * get the data label type of the picture extent
	 */
	public DataLabel getDataLabel(){
		// Needs at least one data series view. If any series' label type differs from the first,
		// the returned label's type is set to -1.
		DataSeriesView[] dsvs = getPictureExtent().getDataSeriesViews();
		DataLabel dataLabel = dsvs[0].getDataLabel();
		byte dataLabelType = dataLabel.getDataLabelType();
		for(int i = 1; i < dsvs.length; i++){
			if(dataLabel.getDataLabelType() != dsvs[i].getDataLabel().getDataLabelType())
				dataLabelType = dsvs[i].getDataLabel().getDataLabelType();				
		}
		if(dataLabelType != dsvs[0].getDataLabel().getDataLabelType())	
			dataLabel.setDataLabelType((byte)-1);
		return dataLabel;
	}
	
	/**
	 * apply the data label
	 */
	public void applyDataLabelView(DataLabel dataLabel){
		PictureExtent pe = getPictureExtent();
		for(int i = 0; i < pe.size(); i++){
			ChartElement ce = pe.getChartElement(i);
			if(ce instanceof DataSeriesView){
				// Each series gets its own clone. The given label becomes the only chart-wide
				// entry, with series and data index -1.
				DataLabel elementLable = dataLabel.getClone();
				((DataSeriesView)ce).applyDataLabelView(elementLable);
			}
		}
		Vector dataLabelTable = chartOption.dataLabelTable;
		dataLabelTable.clear();		
		dataLabel.setSeriesIndex(-1);
		dataLabel.setDataIndex(-1);
		dataLabelTable.add(dataLabel);	
	}
	
	/**
	 * Get the legend in the chart.
	 * @return if exist return ChartElement, otherwise return null.
	 */
	public Legend getLegend(){
		return (Legend)getChartElement(Legend.class);
	}
	
	/**
	 * Get the legend location of the chart.
	 * @return the legend location.
	 */
	public byte getLegendLocation(){
		return getChartOption().getLegendLocation();
	}

	/**
	 * Set the legend location of the chart.
	 * @param legend legendLocation.
	 */
	public void setLegendLocation(byte legendLocation){
		Legend legend = getLegend();
		if(legend == null)
			return;
		
		legend.setLegendLocation(legendLocation);
	}
	
	/**
	 * Create a graph extent for spliting picture to x, y, z axis. 
	 * @param the type of chart
	 * @return the Graph extent
 
	 */
	public GraphExtent createGraphExtent(ChartType chartType){
		Shape geShape = chartType.createGraphExtentShape(this);
		ShapeStyle geStyle = GraphExtent.getAutoShapeStyle(null);
		return new GraphExtent(this, 0, geShape, geStyle);
	}
	
	/**
	 * re-create the graph extent after one value was modified and select the modified data element.
	 */
	public void reCreateGraphExtentWhenModifiedValue(ChartType chartType, int seriesIndex, int dataIndex){
		reCreateGraphExtent();
		PictureExtent curPe = getPictureExtent();
		// The element at the same indices in the rebuilt picture extent becomes the selection.
		DataElementView curDataElementView = curPe.getDataElementView(seriesIndex, dataIndex);
		setSelectedChartElement(curDataElementView);
	}
	
	/**
	 * Return the String of ChartElement.
	 * @return the String of ChartElement
	 */
	public String toString(){
		// This text is also what tooltips show for the chart itself.
		ResourceBundle bundle =
			org.openjoffice.util.ResourceBundle.getBundle("jchart/bundle/EtcBundle", ChartResource.getLocale());
		return bundle.getString("chartArea");
	}
	
	/**
	 * Clone this chart, another chart(same as this).
	 * @return another Chart same as this.
	 */
	public Chart cloneChart(){
		// cloneSelf returns a chart without elements. Its tables are emptied before children are
		// cloned and then take clones of this chart's tables; its styledTextTable stays its own.
		Chart cloneChart = (Chart)cloneSelf(null);		
		cloneChart.removeAllElements();
		
		cloneChart.styledTextTable.clear();
		cloneChart.shapeStyleTable.clear();

		cloneChilds(cloneChart);
		cloneChart.shapeStyleTable = (Hashtable)shapeStyleTable.clone();
		cloneChart.styledTextTable.putAll(styledTextTable);
		cloneChart.styledTextTable.putAll((Hashtable)cloneChart.styledTextTable.clone());
		cloneChart.setInit(true);
		return cloneChart;
	}
	
	/**
	 * Show popup menu
	 * @param component
	 * @param x
	 * @param y
	 */
	public void showPopupMenu(Component component, int x, int y){
		ChartPopupManager.showPopupMenu(component, x, y);
	}
	
	/**	 
	 * @return	If any popup meue shows now.
	 */
	public boolean isAnyPopupMenuShowingNow(){
		return ChartPopupManager.getManager().getChartPopup().isAnyPopupMenuShowingNow();
	}
	
	/**
	 * Check if it is enable to show data table: the chart type must support it and a graph extent must exist.
	 * @return	True for being enable to show data table
	 */
	public boolean isEnableToHaveDataTable(){
		if(getChartType().isEnableToHaveDataTable()&&getGraphExtent()!=null)
			return true;
		return false;
	}
	
	/**
	 * Set the chart element selected.
	 * @param chartElement
	 */
	public static void setSelectedChartElement(ChartElement chartElement, MouseEvent e){
		// A null event or a press changes the real selection; any other event only records the
		// hover element.
		if(e==null||e.getID()==MouseEvent.MOUSE_PRESSED){
			setSelectedChartElement(chartElement);
		}else if(e!=null){			
			setSelectedChartElementWhenMouseMoved(chartElement, e);
		}	
	}
	
	public static void setSelectedChartElementWhenMouseMoved(ChartElement chartElement, MouseEvent e){
		if(chartElement instanceof ParentToolTip)
			chartElement = chartElement.getParent();		
		selectedChartElementWhenMouseMoved = chartElement;
		mouseEventWhenSelectChartElementWhenMouseMoved = e;
	}
	
	/**
	 * At most one element carries the selected flag. Any hover selection is cleared with it.
	 */
	public static void setSelectedChartElement(ChartElement chartElement){		
		if(selectedChartElement!=null){
			selectedChartElement.setSelected(false);
		}
		if(chartElement!=null){		
			chartElement.setSelected(true);
		}
		selectedChartElement = chartElement;
		selectedChartElementWhenMouseMoved = null;	
		mouseEventWhenSelectChartElementWhenMouseMoved = null;
		ChartProcessor.setChartElement(chartElement);
	}
	
	/**
	 * Returns true when the event must be ignored. A press is ignored on a move topology in
	 * title-edit mode, and on a right-click inside a selectable element, so the popup keeps the
	 * selection. A drag or release is handled only when there is a selection that is movable or in
	 * feedback mode. Every other event is ignored.
	 */
	private boolean isSkiptableMouseEvent(ChartElement sce, MouseEvent e){
		int id = e.getID(); 
		switch(id){
		case MouseEvent.MOUSE_PRESSED: 
			if(sce != null && workMode == TITLE_EDIT_MODE && sce.getTopology(e, zoomRate) == 8)
				return true;
			if(SwingUtilities.isRightMouseButton(e)){
				if(sce != null && sce.contains(Zoom.decode(e.getX() - Zoom.encode(getPaintingX(), zoomRate), zoomRate),
											   Zoom.decode(e.getY() - Zoom.encode(getPaintingY(), zoomRate), zoomRate))){
					if(sce instanceof ChildSelectable || sce instanceof ParentSelectable || 
													   sce instanceof DataElementView || sce instanceof LegendItemSymbol)
						return true;
				}
			}
				
			return false;
		case MouseEvent.MOUSE_DRAGGED:
		case MouseEvent.MOUSE_RELEASED:
			if(sce != null && (!(sce instanceof UnMovable) || workMode == FEEDBACK_MODE)){
				return false;
			}
			return true;
		default:
			return true;
		}
	}
	
	/**
	 * Process the pressed mouse event.
	 * @param mouseEvent		MouseEvent
	 */	
	public void mousePressed(MouseEvent e){
		isMouseDragging = false;
		// A multi-click opens the format dialog and leaves the selection as it is.
		if(e.getClickCount()>1){
			ChartProcessor.showDialogFormat();
			return;
		}
		boolean processed = false;
		// The current selection gets the press first. Topology -1 deselects. Any topology other
		// than -1 and 8 keeps the selection, so the handle can be dragged.
		ChartElement sce = selectedChartElement;		
		if(sce != null){
			int top = sce.getTopology(e, zoomRate);		
			if(!isSkiptableMouseEvent(sce, e)){
				if(top == -1){
					setSelectedChartElement(null, null);
				}else if(top != 8){				
					processed = true;					
				}				
			}			
		}

		// ParentSelectable elements may consume the press themselves; otherwise the chart searches
		// its own tree for the element under the pointer.
		if(!processed && !isSkiptableMouseEvent(sce, e)){
			if(!(sce instanceof ParentSelectable) || !sce.processMouseEvent(e, zoomRate, false)){				
				processMouseEvent(e, zoomRate, true);
			}			
		}
		// Work mode comes from the newly selected element's topology. Topology 8 starts a move; 0
		// to 7 are the handles of getPointOfTopology, and they pick wire-frame, feedback, move or
		// resize. In sheet mode, pressing on the chart itself never starts a gesture.
		sce = selectedChartElement;
		if(isAsASheet() && sce instanceof Chart)
			workMode = WAIT_MODE;
		else if(sce != null){
			int top = sce.getTopology(e, zoomRate);				
			if(top == 8){
				workMode = MOVE_MODE;	
			}else if(top > -1 && top < 8){
				ChartType ct = sce.getChartType();
				if(sce instanceof GraphExtent && ct.isChartTypeEnableToBeWireFrameMode()){
					workMode = SET_3D_WIRE_FRAME_MODE;
					// Coordinates are made relative to the painting origin before hit-testing the
					// front-plane marks. The flag decides which plane a wire-frame drag moves.
					Rectangle[] frontSelMarks = getPictureExtent().getSelectedMarksMiddleOnBoundary(zoomRate);
					int x = e.getX() - Zoom.encode(getPaintingX(), zoomRate);
					int y = e.getY() - Zoom.encode(getPaintingY(), zoomRate);					
					controlWireFrameOnFrontPlane = false;
					int len = frontSelMarks.length;
					for(int i = 0; i < len; i++){
						if(frontSelMarks[i] != null){
							if(frontSelMarks[i].contains(x, y)){
								controlWireFrameOnFrontPlane = true;
								break;
							}	
						}
					}					
				}else if(sce instanceof UnResizable){
					if(ct.isEnableToFeedback() && sce instanceof DataElementView){
						if(top == ct.getFeedbackTopology(this)){
							workMode = FEEDBACK_MODE;
							workTopology = top;
						}else
							workMode = WAIT_MODE;
					}else{
						workMode = MOVE_MODE;
					}
				}else{
					workMode = RESIZE_MODE;
					workTopology = top;
				}
			}else{
				workMode = WAIT_MODE;
			}
		}
		
		repaintToImage();
		if(SwingUtilities.isRightMouseButton(e))
			showPopupMenu(e.getComponent(), e.getX(), e.getY());
		else			
			setToolTipData(this, e);
		// The press is kept as the origin for every later drag and release delta.
		setLastMousePresse(e);
		ChartUIManager.getManager().updateUI();
	}

	/**
	 * Process the drag mouse event.
	 * @param mouseEvent		MouseEvent
	 */
	public void mouseDragged(MouseEvent e){
		isMouseDragging = true;		
		ChartElement sce = selectedChartElement;
		if(isSkiptableMouseEvent(sce, e))
			return;
		
		Graphics2D g2 = getMouseEventGraphics2D(e);
		// Both points are taken relative to the painting origin and their difference is turned
		// into chart units with Zoom.decode. lastMousePressed must already be set by a press.
		int cx = e.getX() - Zoom.encode(getPaintingX(), zoomRate);
		int cy = e.getY() - Zoom.encode(getPaintingY(), zoomRate);
		int px = lastMousePressed.getX() - Zoom.encode(getPaintingX(), zoomRate);
		int py = lastMousePressed.getY() - Zoom.encode(getPaintingY(), zoomRate);
		
		int tx = Zoom.decode((cx - px), zoomRate);
		int ty = Zoom.decode((cy - py), zoomRate);
		switch(workMode){
		case MOVE_MODE:
		case TITLE_EDIT_MODE:
			if(sce instanceof Chart)
				setCursor(this, workTopology);
			sce.paintMoveMode(g2, zoomRate, tx, ty);
			break;
		case RESIZE_MODE:
			if(tx == 0 && ty == 0)
				return;
			sce.paintResizeMode(g2, zoomRate, tx, ty, workTopology);
			break;
		case SET_3D_WIRE_FRAME_MODE:
			GraphExtent ge = (GraphExtent) sce;
			ge.paint3DWireFrameMovedBy(g2, zoomRate, tx, ty, controlWireFrameOnFrontPlane);					
			break;
		case FEEDBACK_MODE:
			ChartType ct = sce.getChartType();
			DataElementView dev = (DataElementView) sce;
			
			// Circle types get the absolute pointer position; all other types get the delta.
			if(ct instanceof ChartTypeCircle){
				sce.paintResizeMode(g2, zoomRate, cx, cy);
			}else{
				sce.paintResizeMode(g2, zoomRate, tx, ty, workTopology);				
			}
			// On bend-line types with the first selected mark set, feedback is aimed at the next
			// data element view.
			if(ct instanceof ChartTypeBendLineInterface){
				Rectangle[] selectedMarks = dev.getSelectedMarks(zoomRate);
				if(selectedMarks[0] != null)
					dev = dev.getNextDEV();		
			}
			ct.displayFeedbackTooltips(g2, dev, px, py, cx, cy);
			break;
		}			
	}

	/**
	 * Process the released mouse event.
	 * @param mouseEvent		MouseEvent
	 */	
	public void mouseReleased(MouseEvent e){
		isMouseDragging = false;			
		ChartElement sce = getSelectedChartElement();
		
		if(isSkiptableMouseEvent(sce, e)){			
			if(SwingUtilities.isRightMouseButton(e))
				showPopupMenu(e.getComponent(), e.getX(), e.getY());
			return;
		}

		// Raw event coordinates are used here; the painting offset cancels out in the difference,
		// so the delta matches mouseDragged.
		int cx = e.getX();
		int cy = e.getY();
		int px = lastMousePressed.getX();
		int py = lastMousePressed.getY();
		int tx = Zoom.decode((cx - px), zoomRate);
		int ty = Zoom.decode((cy - py), zoomRate);
	
		switch(workMode){
		case MOVE_MODE:
		case TITLE_EDIT_MODE:
			// A zero move is ignored. TITLE_EDIT_MODE computes the move point but never moves the
			// element.
			if(tx == 0 && ty == 0)
				break;
			Point mp = sce.getMovePoint(tx, ty);
			if(workMode != TITLE_EDIT_MODE){
				// Moving or resizing an initialized legend sets the option location to -1 and
				// turns off auto location.
				if(sce instanceof Legend && sce.isInit())
					getChartOption().setLegendLocation((byte) -1);
				sce.moveBy(mp.x, mp.y);
				sce.setAutoLocation(false);
			}
			break;
		case RESIZE_MODE:			
			Rectangle rv = sce.getResizeValue(tx, ty, workTopology);
			if(sce instanceof Legend && sce.isInit())
				getChartOption().setLegendLocation((byte) -1);
			sce.resizeAndMoveBy(rv.width, rv.height, rv.x, rv.y);
			sce.setAutoLocation(false);
			break;
		case SET_3D_WIRE_FRAME_MODE:
			((GraphExtent)sce).paintAndSet3DWireFrameMovedBy(getChartGraphics(), zoomRate, tx, ty, controlWireFrameOnFrontPlane);
			break;	
		case FEEDBACK_MODE:
			DataElementView dev = (DataElementView) sce;
			ChartType ct = getChartType();
			if(ct instanceof ChartTypeBendLineInterface){
				Rectangle[] selectedMarks = dev.getSelectedMarks(zoomRate);
				if(selectedMarks[0] != null)
					dev = dev.getNextDEV();		
			}
			ct.feedbackEventHandling(getMouseEventGraphics2D(e), dev, px, py, cx, cy);
			break;		
		}
		// For the chart itself, wait and move need no redraw. A resize rebuilds the cached image
		// at the new size, but only if one existed.
		if(sce instanceof Chart){
			switch(workMode){
			case WAIT_MODE:
			case MOVE_MODE:
				break;	
			case RESIZE_MODE:
				recreateImages(zoomRate);
				repaintToImage();	
				break;
			default:
				repaintToImage();
			}
		}else{
			repaintToImage();			
		}
		if(sce != null){
			sce.setXorShape(null);
		}
		
		// The release is stored as the last press, which restarts the 800 ms tooltip pause in
		// drawToolTip, and the mode goes back to WAIT_MODE.
		initMouseProcess(e);		
	}

	/**
	 * Process the moved mouse event.
	 * @param mouseEvent		MouseEvent
	 */
	public void mouseMoved(MouseEvent e){
		// Any drawn tooltip is forgotten on a move unless a popup menu is open.
		if(toolTipChartDrawn!=null&&!isAnyPopupMenuShowingNow()){
			toolTipChartDrawn = null;
		}
		if(!isMouseDragging&&processMouseEvent(e, zoomRate, true)){
			setToolTipData(this, e);
		}
		ChartElement sce = selectedChartElement;
		if(isAsASheet() && sce instanceof Chart)
			return;
		// The cursor follows the selected element in WAIT_MODE for any element, and in MOVE_MODE
		// only for a data element view.
		if(sce == null)
			setCursor(this, getTopology(e, zoomRate));				
		else if(sce instanceof DataElementView && workMode == MOVE_MODE || workMode == WAIT_MODE)
			setCursor(sce, sce.getTopology(e, zoomRate));
	}
	
	/**
	 * The first call only records the event. After that, a tooltip is scheduled only when the
	 * selection belongs to this chart. If this event comes within 2000 ms of the recorded one and
	 * no tooltip thread is running, a background thread waits until 2000 ms after the recorded
	 * event. For example, recorded at t=1000 and now t=2500 (elapsed 1500): the thread polls every
	 * 100 ms until about t=3000. Otherwise this event becomes the new reference time.
	 */
	private void setToolTipData(Chart chart, MouseEvent e){
		if(lastToolTipMouseEvent == null){
			lastToolTipMouseEvent = e;
			return;
		}
		ChartElement sce = selectedChartElement;
		if(sce != null && sce.getChart() == this)
			toolTipChart = chart;
		else{
			toolTipChart = null;
			return;
		}			
		long now = e.getWhen();
		long then = lastToolTipMouseEvent.getWhen();
		long elapsedTime = Math.abs(now - then);
		if(elapsedTime < 2000 && toolTipThread == null && !isAnyPopupMenuShowingNow()){
			// waits until two seconds have passed since the last tooltip event
			toolTipThread = new Thread(){
					// Runs off the event thread and reads the static toolTipChart when the wait
					// ends, not when the thread was started. The thread clears toolTipThread
					// itself, so a new one can be scheduled only after it finishes.
					public void run(){
						while(Math.abs(System.currentTimeMillis() - then) < 2000)
							try{
								sleep(100);
							}catch(Exception ex){}
						if(!isAnyPopupMenuShowingNow())
							setToolTipDataRunnable(toolTipChart, e);
						toolTipThread = null;
					}
			};			
			toolTipThread.start();
		}else
			lastToolTipMouseEvent = e;
	}

	
	/**
	 * Skips the repaint when a tooltip is already drawn for the same element. ParentToolTip
	 * elements are compared as their parent.
	 */
	final void setToolTipDataRunnable(Chart chart, MouseEvent e){
		ChartElement toolTipElement = selectedChartElementWhenMouseMoved;
		if(toolTipElement instanceof ParentToolTip)
			toolTipElement = toolTipElement.getParent();
		if(toolTipChartDrawn != null && (toolTipElement == lastToolTipElement))
			return;
		setToolTipData();
		getChartData().repaintComponent();
		lastToolTipMouseEvent = e;
		lastToolTipElement = toolTipElement;
		toolTipChartDrawn = chart;
	}
	
	private void setToolTipData(){
		ChartElement element = selectedChartElementWhenMouseMoved;
		if(element == null)
			return;
		MouseEvent e = mouseEventWhenSelectChartElementWhenMouseMoved;
		if(e == null)
			return;
		Chart chart = element.getChart();
		Rectangle area = chart.getBounds();
		int x = e.getX();
		// The box sits 20 px below the pointer, is 6 px wider than the text and one line high. For
		// example, 60 px of text gives 66.
		int y = e.getY() + 20;
		Font font = FontManager.getDefaultFont();
		FontMetrics fm = Toolkit.getDefaultToolkit().getFontMetrics(font);		 
		String toolTip = element.toString();
		if(toolTip == null || toolTip.length() < 1)
			return;
		int w = fm.stringWidth(toolTip) + 6;
		int h = fm.getHeight();
		chart.toolTipTextByMouseMove = toolTip;
		chart.toolTipAreaByMouseMove = new Rectangle(x, y, w, h);
	}
	
	private void drawToolTipText(Graphics2D g2, Rectangle textArea, Font font, String toolTip){
		g2.setFont(font);
		ShapeStyle style = new ShapeStyle(new Color(245, 219, 237), Color.black);
		// Tooltips are always drawn at zoom 1.
		float zoomRate = 1.0f;
		style.paint(g2, zoomRate, textArea);		
		
		drawString(null, toolTip, g2, zoomRate, font, textArea, null, (byte) 0, false);
	}	
	
	
    private void setCursor(ChartElement element, int topology){
        ChartType ct = element.getChartType();

		if(element instanceof GraphExtent && (topology > -1 && topology < 8)
				&& (ct instanceof ChartType3D) && !(ct instanceof ChartTypeCircleInterface) && !(ct instanceof ChartTypeDoughnutInterface)){
			CursorManager.setCursor(getComponent(), 1);
		}else if(element instanceof Title && topology == 8){
			CursorManager.setCursor(getComponent(), 2);
		}else if(ct instanceof FeedbackChartType && element instanceof DataElementView){
			int ft = ct.getFeedbackTopology(this);
			if(topology != -1&& topology != 8&&topology != ft)
				topology = 8;
			if(element.getChartType() instanceof ChartTypeCircle && topology == ft)
				 CursorManager.setCursor(getComponent(), 13);
			else
				CursorManager.setResizableCursor(getComponent(), topology, 0);				
		}else if(element instanceof UnResizable){
			if(topology != -1 && topology != 8)
				topology = 8;
			CursorManager.setResizableCursor(getComponent(), topology, 0);
		}else if(element instanceof Chart && workMode == MOVE_MODE){
			CursorManager.setCursor(getComponent(), 13);			
		}else{
			CursorManager.setResizableCursor(getComponent(), topology, 0);
		}
    }

	
	public void paintPreview(Graphics2D g2, Rectangle rect){		
		// Assigns the field directly, so the cached image is not dropped as setZoomRate would do.
		// rect is not used.
		zoomRate = 0.5f;
		g2.drawImage(getChartImage(zoomRate), 0, 0, null);
	}

	public void paintPreview(Graphics2D g2) {
		paintPreview(g2, null);
	}

	/**
	 * Paints the chart at its zoom rate.
	 */
	public void paint(Graphics2D g2){
		paint(g2, zoomRate);
	}
	
	/**
	 * Print the ChartElement.
	 * @param Image Graphics.
	 * @param zoomRate	the zoom rate to print with
	 */
	public void print(Graphics2D g2, float zoomRate){		
		// setZoomRate re-centres a sheet chart, so chartX and chartY are saved and restored around
		// the paint. This also makes the chart the global selection. The final translation returns
		// the shape's corner to the origin.
		float backUpZoom = this.zoomRate;
		int gx = chartX;
		int gy = chartY;
		setSelectedChartElement(this);

		AffineTransform at = AffineTransform.getTranslateInstance(chartX, chartY);
		super.applyAffineTransform(at);
		setZoomRate(zoomRate);
		paint(g2, zoomRate);
		setZoomRate(backUpZoom);
		chartX = gx;
		chartY = gy;
		
		Rectangle area = getBounds();
		at = AffineTransform.getTranslateInstance(-area.getX(), -area.getY());		
		super.applyAffineTransform(at);
	}
	
	public void drawToolTip(Graphics2D g2){
		MouseEvent lastMousePressed = Chart.lastMousePressed;
		if(isMouseDragging)
			return;
		// No tooltip while dragging or within 800 ms of the last press or release. The fields are
		// read once into locals.
		if(lastMousePressed != null && System.currentTimeMillis() - lastMousePressed.getWhen() < 800)
			return;
		Rectangle toolTipAreaByMouseMove = this.toolTipAreaByMouseMove;
		String toolTipTextByMouseMove = this.toolTipTextByMouseMove;
		if(toolTipAreaByMouseMove != null && toolTipTextByMouseMove != null && toolTipTextByMouseMove.length() > 0){
			Font font = FontManager.getDefaultFont();
			drawToolTipText(g2, toolTipAreaByMouseMove, font, toolTipTextByMouseMove);
		}
	}
	
	/**
	 * Paint order sets the stacking: graph extent, then title, legend and data table on top. The
	 * caller's clip is restored.
	 */
	public void paintChilds(Graphics2D g2, float zoomRate){
		Shape bkClip = g2.getClip();
		g2.setClip(getClipShape(zoomRate));
		
		//paint childs
		ChartElement ce = getChartElement(GraphExtent.class);
		if(ce != null)
			ce.paint(g2, zoomRate);
		
		ce = getChartElement(ChartTitle.class);
		if(ce != null)
			ce.paint(g2, zoomRate);
		
		ce = getChartElement(Legend.class);
		if(ce != null)
			ce.paint(g2, zoomRate);
		
		ce = getChartElement(DataTable.class);
		if(ce != null)
			ce.paint(g2, zoomRate);
		
		g2.setClip(bkClip);
	}

	public void setChartImage(BufferedImage image){
		this.chartImage = image;
	}
	
	/**
	 * The image is created lazily but redrawn on every call.
	 */
	public BufferedImage getChartImage(float zoomRate){
		if(chartImage == null)
			createChartImage(zoomRate);
		drawChart(getChartGraphics(), zoomRate);
		return chartImage;		
	}
	
	public BufferedImage getChartFullSizeImage(){
		// One extra pixel each way keeps the right and bottom edge lines inside the image. For
		// example, 440x330 gives a 441x331 image.
		BufferedImage  tempImage = new BufferedImage(getWidth() + 1, getHeight() + 1, BufferedImage.TYPE_INT_RGB);
		super.paint((Graphics2D)tempImage.getGraphics(), 1.0f);
		return tempImage;		
	} 
	
	private void recreateImages(float zoomRate){
		if(chartImage == null)
			return;
		createChartImage(zoomRate);
	}
	
	private void createChartImage(float zoomRate){
		chartImage = new BufferedImage(Zoom.encode(getWidth(), zoomRate) + 1,
		                               Zoom.encode(getHeight(), zoomRate) + 1, 
		                               BufferedImage.TYPE_INT_RGB);
		chartGrahics = (Graphics2D)chartImage.getGraphics();		
	}

	public void repaintAll(){
		getComponetGraphics().drawImage(getChartImage(zoomRate),
					                    Zoom.encode(getPaintingX(), zoomRate),
						                Zoom.encode(getPaintingY(), zoomRate),
						                Zoom.encode(getWidth(), zoomRate),
						                Zoom.encode(getHeight(), zoomRate), null);
		chartData.repaintComponent();
	}
	
	/**
	 * move the chart by x&y value
	 */
	public void moveBy(int dx, int dy){
		// Only the chart position changes; children stay relative to the chart corner.
		chartX += dx;
		chartY += dy;
	}
	
	/**
	 * move the chart to (x, y)
	 */
    public void moveTo(int x, int y){
        chartX = x;
        chartY = y;
    }
    
    /**
     *  resize the chart by width & height, after resizing, move the chart by x&y
     */
    public void resizeAndMoveBy(int width, int height, int dx, int dy){
		// The resize transform is applied to the origin-based bounds and then shifted by the chart
		// position. The resulting size goes to the tree, and its corner becomes the new
		// chartX/chartY. The cached image is dropped.
		chartImage = null;
    	AffineTransform at = getResizeAffineTransform(dx, dy, width, height);
		Shape shape = at.createTransformedShape(getBounds());
		at = AffineTransform.getTranslateInstance(getChartX(), getChartY());
		shape = at.createTransformedShape(shape);		
		Rectangle resizeArea = shape.getBounds();
		
		super.resizeAndMoveBy(resizeArea.width, resizeArea.height, 0, 0);		
		moveTo(resizeArea.x, resizeArea.y);		
    }
    
	/**
	 * resize the chart by width & height and drop the cached chart image
	 */
	public void resize(int width, int height){
		chartImage = null;
        super.resize(width, height);
    }    

    /**
     * @see ChartElement.getResizeValue
     */
    public Rectangle getResizeValue(int tx, int ty, int	topology){
 		Rectangle area = getRectangle2();
		return super.getResizeValue(tx, ty, area, topology);
    }

    /**
     * @see ChartElement.getMovePoint
     */
	public Point getMovePoint(int	x, int y){
		// Clamps the move delta so the chart stays inside getEnableBounds. For example, with
		// bounds 1000 wide and the chart at x=800 with width 150, a request of dx=120 becomes 50.
		// With the chart at x=30, a request of dx=-50 becomes -30.
		if(getChartData().hasAreaBound()){
			Rectangle bounds = getEnableBounds();
			Rectangle area = new Rectangle(chartX, chartY, getWidth(), getHeight());
			if(x < 0){
				int mx = bounds.x - area.x;
				x = x > mx ? x : mx;
			}else if(x > 0){
				int mx = (bounds.x + bounds.width) - (area.x + area.width);
				x = x < mx ? x : mx;			
			}
			if(y < 0){
				int my = bounds.y - area.y;
				y = y > my ? y : my;			
			}else if(y > 0){
				int my = (bounds.y + bounds.height) - (area.y + area.height);
				y = y < my ? y : my;				
			}
		}
		return new Point(x, y);
	}
	
	public void notifyChangeChartListener(ChangeChartEvent event){		
		// Iterates over a copy so a listener may add or remove listeners during notification.
		// Entries that are not ChangeChartListener are skipped.
		Vector copyofLIsteners = (Vector)listeners.clone();		
		for(Enumeration e = copyofLIsteners.elements(); e.hasMoreElements();){
			EventListener listener = (EventListener)e.nextElement();
			if(listener instanceof ChangeChartListener)
				((ChangeChartListener)listener).changeValue(event);
		}		
	}
	
	public void addChangeChartListener(ChangeChartListener listener){
		// A listener already present is not added twice.
		if(!listeners.contains(listener)){
			listeners.addElement(listener);
		}  
	}
	
	public void removeChangeChartListener(ChangeChartListener listener){
		listeners.removeElement(listener);
	}	
	
	public void reCalc(){
		if(!getChartData().isEnableChartData())
			return;
		getChartData().reCalcData();	
		applyChartData();
		if(isRepaint){
				repaintAll();
		}else{
			isRepaint = false;
			repaintAll();
		}
	}
	
	public void repaintToImage(){
		drawChart(getChartGraphics(), zoomRate);
	}
	
	public void drawChart(Graphics2D g2, float zoomRate){	
		Color bkColor = g2.getColor();
		g2.setColor(Color.white);
		// Uses chartImage directly, so it must already exist, as it does through getChartGraphics.
		g2.drawRect(0, 0, chartImage.getWidth(), chartImage.getHeight());
		g2.setColor(bkColor);
		super.paint(g2, zoomRate);
		
		// Sheet mode draws a white border over the zoomed bounds.
		if(isAsASheet()){
			bkColor = g2.getColor();
			g2.setColor(Color.white);		
			g2.draw(getBounds(zoomRate));
			g2.setColor(bkColor);	
		}
	}

	/**
	 *  paint the selectedChartElement marks on the Image
	 */
	public void paintSelectedMark(Graphics2D g2, float zoomRate){
		ChartElement sce = getSelectedChartElement();
		// Marks are drawn only for a selection in this chart, shifted by the zoomed chart corner.
		if(sce != null && sce.getChart() == this){
			AffineTransform bkAT = g2.getTransform();
			g2.transform(AffineTransform.getTranslateInstance(Zoom.encode(getChartX(), zoomRate), Zoom.encode(getChartY(), zoomRate)));
			sce.paintSelected(g2, zoomRate);
			g2.setTransform(bkAT);
		}else
			return;		
	}

	/**
	 *  get the topology of the chart of point(x, y)
	 *  @see ChartElement.getTopology
	 */
	public int getTopology(int x, int y){
		// (x, y) is a sheet point, as TChartWrapper gets it; ChartElement wants it zoomed and
		// relative to the chart corner.
		return super.getTopology(zoomRate, Zoom.encode(x - getChartX(), zoomRate), Zoom.encode(y - getChartY(), zoomRate));
	}

	/**
	 *  process the moving operation when user drag
	 */
	public void paintMoveMode(Graphics2D g2, float zoomRate, int x, int y){
		// XOR drawing: drawing the previous outline again erases it, then the new outline is drawn
		// and kept for the next step.
		Point mp = getMovePoint(x, y);
		setGraphicsScaling(g2, zoomRate);
		g2.setColor(Color.black);
		g2.setXORMode(Color.white);
		g2.setStroke(getDraggedStroke());
		Shape xs = getXorShape();
		if(xs != null)
			g2.draw(xs);
		Rectangle paintShape = getPaintArea();
		paintShape.translate(mp.x, mp.y);
		g2.draw(paintShape);
		setXorShape(paintShape);
		g2.setPaintMode();
		resetGraphicsScaling(g2);
	}
	
	/**
	 * get the zoom rate
	 */
	public float getZoomRate() {
		return zoomRate;
	}

	public void initZoomRate(){
		// Saves the current rate and switches to 1. reSetZoomRate restores it, so the calls must
		// be paired.
		backUpZoomRate = getZoomRate();
		setZoomRate(1.0f);		
	}

	public void reSetZoomRate(){
		setZoomRate(backUpZoomRate);			
	}
	
	/**
	 * set the zoom rate 
	 */
	public void setZoomRate(float zoomRate) {
		// An unchanged rate does nothing. A sheet chart is re-centred while the old rate is still
		// stored. The cached image is dropped so it is rebuilt at the new size.
		if(this.zoomRate == zoomRate)
			return;
		if(isAsASheet())
			moveToCenter();
		this.zoomRate = zoomRate;	
		chartImage = null;
	}
	
	private void initEditor(){
		if(editor == null){
			editor = new AICE();
		}
	}
	
	public void startEditor(){
		initEditor();
		
		// The selection must be a TextualChartElement, or this cast throws.
		TextualChartElement tce = (TextualChartElement) getSelectedChartElement();		
		AICE editor = Chart.editor;
		editor.setTextualChartElement(tce);
		Chart chart = tce.getChart();
		Rectangle cArea = chart.getRectangle();
		Rectangle area = tce.getBounds();		
		int cx = cArea.x;
		int cy = cArea.y;
		int cw = cArea.width;
		int ch = cArea.height;
		int x = cx + area.x;
		int y = cy + area.y;
		int w = area.width;
		int h = area.height;
		editor.setBounds(x, y, w, h);		
		// The editor may use the zoomed chart area inset by 20 px left and right and 5 px top and
		// bottom. For example, (10,10,440,330) gives (30,15,400,320).
		editor.setEditableArea(new Rectangle(cx + 20, cy + 5, cw - 40, ch - 10));
		editor.setBackground(Color.white);		
		editor.start();
		editor.setVisible(true);
		editor.requestFocus();
	}

	public void stopEditor(){
		// The editor is only removed when it has a parent container.
		if(editor == null)
			return;
		Container con = editor.getParent();
		if(con != null){
			TextualChartElement tce = editor.getTextualChartElement();			
			Chart chart = tce.getChart();
			Rectangle editArea = editor.getBounds();

			int width = editArea.width;
			int height = editArea.height;
			int x = editArea.x - chart.getChartX();
			int y = editArea.y - chart.getChartY();
			
			editor.setVisible(false);
			con.remove(editor);		
		}
	}
	
	public Component getComponent(){
		return invoke;		
	}
		
	public void setComponent(Component invoke){
		this.invoke = invoke;
		chartData.setComponent(invoke);//invoke作为ChartData的component
	}
	
	public int getWorkAreaX(){
		return chartData.getViewAreaX();
	}
	
	public int getWorkAreaY(){
		return chartData.getViewAreaY();
	}

	public int getChartX(){
		return chartX;
	}

	public int getChartY(){
		return chartY;
	}
	
	public void setChartX(int x){
		chartX = x;
	}
	
	public void setChartY(int y){
		chartY = y;
	}
	
	/**
	 * The position is relative to the view area. For example, a chart at 300 with a view at 100
	 * paints at 200.
	 */
	public int getPaintingX(){
		return getChartX()-getWorkAreaX();
	}	

	public int getPaintingY(){
		return getChartY()-getWorkAreaY();
	}
	
	public static ChartElement getSelectedChartElement(){
		return selectedChartElement;
	}
		
	public static Chart getSelectedChart(){
		// Throws when nothing is selected.
		return getSelectedChartElement().getChart();
	}

	public void setLastMousePresse(MouseEvent e){
		lastMousePressed = e;
	}
	
    public Graphics getGraphics(){
		return invoke.getGraphics();    	
    }

	public void setImageWidth(int width){
		Rectangle area = getBounds();
		int x = area.x;
		int y = area.y;
		int w = area.width;
		if(w == width)
			return;
	    // Scales about the bounds' corner, so x stays fixed. For example, width 440 to 880 scales
	    // by 2. Adding 0.0 makes the division floating-point.
	    AffineTransform at = AffineTransform.getTranslateInstance(x, y);
	    at.scale(width / (w + 0.0), 1);
		at.translate(-x, -y);
		super.applyAffineTransform(at);
		chartImage = null;
	}
	
	public void setImageHeight(int height){
		Rectangle area = getBounds();
		int x = area.x;
		int y = area.y;
		int h = area.height;
		if(h == height)
			return;
	    AffineTransform at = AffineTransform.getTranslateInstance(x, y);
	    at.scale(1, height / (h + 0.0));
		at.translate(-x, -y);	
		super.applyAffineTransform(at);
		chartImage = null;
	}
	
	public Graphics2D getMouseEventGraphics2D(MouseEvent e){
		Object source = e.getSource();
		if(source instanceof JComponent){
			return (Graphics2D) ((JComponent)source).getGraphics();
		}
		return null;
	}
	
    public Graphics2D getComponetGraphics(){
    	// invoke must be a JComponent. The chart data's component is used while invoke has no
    	// graphics.
    	Graphics2D g2 = (Graphics2D) ((JComponent)invoke).getGraphics();
		if(g2 == null){
			g2 = (Graphics2D) getChartData().getComponent().getGraphics();
		}
		return g2;
	}
	
	public Graphics2D getChartGraphics() {
		if(chartImage == null)
			createChartImage(zoomRate);
		return chartGrahics;
	}

	public ChartTitle getChartTitle(){
		return (ChartTitle)getChartElement(ChartTitle.class);		
	}

	public XAxisTitle getXAxisTitle(){
		return (XAxisTitle)getChartElement(XAxisTitle.class);		
	}

	public YAxisTitle getYAxisTitle(){
		return (YAxisTitle)getChartElement(YAxisTitle.class);		
	}
	
	public PictureExtent getPictureExtent(){
		return (PictureExtent)getChartElement(PictureExtent.class);	
	}
	
	public GraphExtent getGraphExtent(){
		return (GraphExtent)getChartElement(GraphExtent.class);
	}
	
	public DataTable getDataTable(){
		return (DataTable)getChartElement(DataTable.class);		
	}
	
	/**
	 * Create a graph extent for spliting picture to x, y, z axis.
	 * @param the type of chart
	 * @return the Graph extent 
	 */
	public GraphExtent getGraphExtent(ChartType chartType){
		// Not a pure getter: it also replaces this.chartType.
		this.chartType = chartType;
		return createGraphExtent(chartType);
	}
		
	/**
	 * Return the chartData of the chart
	 * @return the chartData of the chart
	 */
	public ChartData getChartData(){
		return chartData;
	}

	/**
	 * Return the chart type of the chart
	 * @return the chart type of the chart
	 */
	public ChartType getChartType(){
		return chartType;
	}
	
	/**
	 * Set the chart type of the chart
	 * @param ct The chart type 
	 */
	public void setChartType(ChartType ct){
		 chartType = ct;
	}
		
	/**
	 * Apply chartType to this chart, and recreate chartType
	 */
	public void applyChartType(){
		applyChartType(chartType);
	}
	
	public ChartTypeData getChartTypeData(){
		return chartTypeData;
	}

	public void setChartTypeData(ChartTypeData chartTypeData){
		this.chartTypeData = chartTypeData;
	}
	
	/**
	 * Return the ChartOption of the chart
	 * @return the ChartOption of the chart
	 */	
	public ChartOption getChartOption(){
		return chartOption;
	}

	public String getID(){
		return ""+this.levelID;
	}	
		
	protected ShapeStyle getPreviousShapeStyle(){
		// shapeStyleTable has no initializer, so it stays null until a constructor body assigns
		// it.
		if(shapeStyleTable == null)
			return null;
		return super.getPreviousShapeStyle();
	}
	
	/**
	 * Allowed area for moves, from the origin to the chart data's maximum x and y.
	 */
	public Rectangle getEnableBounds(){
		return new Rectangle(0, 0, chartData.getChartEnableMaxX(), chartData.getChartEnableMaxY());
	}

	public Rectangle getRectangle(){
		return new Rectangle(Zoom.encode(getChartX(), zoomRate), 
							 Zoom.encode(getChartY(), zoomRate),
							 Zoom.encode(getWidth(), zoomRate),
							 Zoom.encode(getHeight(), zoomRate));
	}
		
	public Rectangle getRectangle2(){
		return new Rectangle(getChartX(), 
							 getChartY(), 
							 getWidth(),
							 getHeight());
	}

	public Rectangle getPaintArea(){
		Rectangle rect = super.getShape().getBounds();
		return new Rectangle(getPaintingX(), getPaintingY(), rect.width, rect.height);			 
	}
	
	/**
	 * Return the chart area after moving the given topology handle to (x, y).
	 * @param x
	 * @param y
	 * @param topology
	 * @return the resized area
	 */
	public Rectangle getRectAfterResize(int x, int y, int topology){
		// Topologies 0 to 7 move the matching corner or edge of getPointOfTopology; any other
		// value returns the current area. Dragging past the opposite edge gives a negative size.
		// For example, (0,0,440,330) with topology 4 and x=500 gives width 500.
		Point leftTopPoint = getPointOfTopology(0);
		Point rightBottomPoint = getPointOfTopology(7);
		
		switch (topology){
			case 0:
				leftTopPoint.x = x;
				leftTopPoint.y = y;
				break;
			case 1:
				leftTopPoint.y = y;
				break;
			case 2:
				leftTopPoint.y = y;
				rightBottomPoint.x = x;
				break;			
			case 3:
				leftTopPoint.x = x;
				break;
			case 4:
				rightBottomPoint.x = x;
				break;
			case 5:
				leftTopPoint.x = x;
				rightBottomPoint.y = y;
				break;
			case 6:
				rightBottomPoint.y = y;
				break;
			case 7:
				rightBottomPoint.x = x;
				rightBottomPoint.y = y;
				break;	
		}	
		
		return new Rectangle(leftTopPoint.x, leftTopPoint.y, 
				 			 rightBottomPoint.x - leftTopPoint.x, 
				 			 rightBottomPoint.y - leftTopPoint.y);
	}
	
	public Point getPointOfTopology(int topology){
		int x = getChartX();
		int y = getChartY();
		int width = getRectangle2().width;
		int height = getRectangle2().height;
		// Centre offsets are truncated. For example, width 441 gives 220.
		int centerX = (int)(width * 0.5);
		int centerY = (int)(height * 0.5);
		Point point = new Point();
		switch (topology){	
		case 0:
			point.x = x;
			point.y = y;
			break;
		case 1:
			point.x = x + centerX;
			point.y = y;
			break;
		case 2:
			point.x = x + width;
			point.y = y;
			break;			
		case 3:
			point.x = x;
			point.y = y + centerY;
			break;
		case 4:
			point.x = x + width;
			point.y = y + centerY;
			break;
		case 5:
			point.x = x;
			point.y = y + height;
			break;
		case 6:
			point.x = x + centerX;
			point.y = y + height;
			break;
		case 7:
			point.x = x + width;
			point.y = y + height;
			break;	
		}	
		return point;
	}
	
	
		
		/**
		 * In sheet mode the chart is re-centred on zoom, pressing on it starts no gesture, and a
		 * white border is drawn.
		 */
		private boolean isAsASheet = false;
		private Rectangle legendArea;
		
	public boolean isAsASheet(){
		return isAsASheet;
	}
	
	public void setChartLocation(boolean chartLocation){
		isAsASheet = chartLocation;
	}
	
	public void moveToCenter(){
		Dimension parent = getComponent().getSize();
		Dimension area = getDimension();	
		// For example, an 800 px component and a 440 px chart give a left offset of 180, which is
		// then encoded for the zoom.
		moveTo(Zoom.encode((parent.width - area.width) / 2, zoomRate), 
			   Zoom.encode((parent.height - area.height) / 2, zoomRate));
	}
	
	public Rectangle getLegendArea() {
		return legendArea;
	}

	public void backUpLegendArea(){
		Legend legend = getLegend();
		// Only an auto-placed legend is saved; otherwise the previous area is kept.
		if(legend != null && legend.isAutoLocation())
			legendArea = legend.getBounds();
		else
			return;	
	}
	
	public static ChartContainer getContainer(){
		return chartContainer;
	}
	
	public static void setContainer(ChartContainer container){
		chartContainer = container;
		// container must not be null; both dialog classes take its frame.
		ChartDialogs.setFrame(container.getContainer());
		ChartDialogs2.setFrame(container.getContainer());
	}

	public void addTrendLineView(TrendLineData tld){
		getChartType().addTendencyLineView(getPictureExtent(), tld);
	}
	
	public void changeTendencyLineView(TendencyLineView tlv, TrendLineData tld){
		// The new line takes the old line's place in the tendency data table, so it keeps the
		// position its style is stored under, and so do the lines after it. The old line is only
		// taken off the picture extent: its delete would move the lines after it up a place.
		Vector table = getChartTypeData().getTendencyDataTable();
		table.setElementAt(tld, table.indexOf(tlv.getTrendLineData()));
		tlv.getParent().removeChild(tlv);
		TendencyLineView newtlv = getChartType().addTendencyLineView(getPictureExtent(), tld);
		newtlv.changeShapeStyleSelf(tlv.getShapeStyle());
	}
	
	public static int getWorkMode(){
		return workMode;
	}
	
	public void initMouseProcess(MouseEvent e){
		setLastMousePresse(e);
		ChartElement sce = getSelectedChartElement();
		workMode = WAIT_MODE;
		if(sce != null){
			int top = sce.getTopology(e, zoomRate);
			Component comp = getComponent();
			CursorManager.setResizableCursor(comp, top, 0);
		}else{
			Component comp = getComponent();
			CursorManager.setResizableCursor(comp, 0, 0);
		}		
	}
	
	public void resetPreviewChartImage(){
		chartImage = null;
		setChartX(0);
		setChartY(0);
	}
	
	public void setEffects(byte effects){
		// Fill setters re-apply the style through changeShapeStyle; the line setters below change
		// the style without that call.
		getShapeStyle().getFillEffect().setFillEffectType(effects);
		changeShapeStyle(getShapeStyle());
	}
	
	public byte getEffects(){
		return getShapeStyle().getFillEffect().getFillEffectType();
	}
	
	public void setFillEffectImage(Image fillEffectImage){
		getShapeStyle().getFillEffect().setFillEffectImage(fillEffectImage);
		changeShapeStyle(getShapeStyle());
	}
	
	public Image getFillEffectImage(){
		return getShapeStyle().getFillEffect().getFillEffectImage();
	}
	
	public void setFillEffectImageName(String fillEffectImageName){
		getShapeStyle().getFillEffect().setFillEffectImageName(fillEffectImageName);
		changeShapeStyle(getShapeStyle()); 
	}
	
	public String getFillEffectImageName(){
		return getShapeStyle().getFillEffect().getFillEffectImageName();
	}
	
	public void setFillEffectImageType(byte fillEffectImageType){
		getShapeStyle().getFillEffect().setFillEffectImageType(fillEffectImageType);
		changeShapeStyle(getShapeStyle());
	}
	
	public byte getFillEffectImageType(){
		return getShapeStyle().getFillEffect().getFillEffectImageType();
	}

	public void setFillForeColor(Color newForeColor){
		getShapeStyle().setFillForeColor(newForeColor);
		changeShapeStyle(getShapeStyle());
	}
	
	public Color getFillForeColor(){
		return getShapeStyle().getFillColor();
	}
	
	public void setFillBackColor(Color newBackColor){
		getShapeStyle().setFillBackColor(newBackColor);
		changeShapeStyle(getShapeStyle());
	}
	
	public Color getFillBackColor(){
		return getShapeStyle().getFillBackColor();
	}

	/**
	 * Line effects are not kept: the setters do nothing, and the getters return -1 or null.
	 */
	public void setLineEffects(byte lineEffects){
	}
	
	public byte getLineEffects(){
		return -1;
	}
	
	public void setLineEffectImage(Image lineEffectImage){
	}
	
	public Image getLineEffectImage(){
		return null;
	}
	
	public void setLineEffectImageName(String lineEffectImageName){
	}
	
	public String getLineEffectImageName(){
		return null;
	}
	
	public void setLineEffectImageType(byte lineEffectImageType){
	}
	
	public byte getLineEffectImageType(){
		return -1;
	}

	public void setLineBackColor(Color newLineColor){
		getShapeStyle().setLineColor(newLineColor);
	}
	
	public Color getLineBackColor(){
		return getShapeStyle().getLineColor();
	}

	public void setLineWidth(float newLineWidth){
		getShapeStyle().setLineWidth(newLineWidth);
	}
	
	public float getLineWidth(){
		return getShapeStyle().getLineWidth();
	}
	
	public void setDashStyle(byte newDashStyle){
		getShapeStyle().setLineDashStyle(newDashStyle);
	}
	
	public byte getDashStyle(){
		return getShapeStyle().getLineDashStyle();
	}
	
	public Hashtable getshapeStyleTable(){
		return shapeStyleTable;
	}
	
	public Hashtable getStyledTextTable(){
		return styledTextTable;
	}
	
	public ShapeBoundsTable createShapeBoundsTable(){
		ShapeBoundsTable table = new ShapeBoundsTable();
		insertShapeBoundsToHashTable(table);
		return table;
	}
	
	/**
	 * Puts the elements of the table (by ID, as createShapeBoundsTable made it) at their bounds
	 * and marks them placed by hand. IDs without an element are skipped; the chart keeps its own
	 * place.
	 */
	public void applyShapeBoundsTable(ShapeBoundsTable table){
		for(Iterator it = table.getIterator(); it.hasNext();){
			Map.Entry entry = (Map.Entry)it.next();
			ChartElement ce = getChartElementByID((String)entry.getKey());
			if(ce == null || ce == this)
				continue;
			Rectangle bounds = (Rectangle)entry.getValue();
			ce.moveTo(bounds.x, bounds.y);
			if(!(ce instanceof TextualChartElement))
				ce.resize(bounds.width, bounds.height);
			ce.setAutoLocation(false);
		}
	}
	
	public StyledTextTable createStyledTextTable(){
		StyledTextTable table = new StyledTextTable();
		insertStyledTextToHashTable(table);
		return table;
	}
}
