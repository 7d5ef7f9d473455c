package jchart;

import chartdata.ChartData;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Polygon;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.geom.AffineTransform;
import java.awt.geom.Ellipse2D;
import java.awt.geom.GeneralPath;
import java.awt.geom.Line2D;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.JOptionPane;

import jchart.editor.AStyledText;
import jchart.shapestyle.ShapeStyle;
import jchart.ui.ChartResource;
import jchart.ui.dialog.ChartDialogs2;
import jchart.util.FontManager;
import jchart.util.TextualUtility;
import jchart.util.Zoom;
import jchart.util.cshape2d.PointedObject;

/**
 * A kind of chart. Types hold no state: one shared instance per class, made only by
 * getChartType. A type lays out the graph extent (axes and picture extent), the series, the
 * legend items, the data table and the label, error bar and trend line views of a chart.
 */
public abstract class ChartType {

	/**
	 * The group names as DialogChartType spells them, in button order. Their position + 1 is the
	 * family of getChartTypeValue, except that surface (9) has no group here.
	 */
	private static final String[] GROUP_NAMES = {"column", "bar", "line", "pie", "xy(scatter)", "area",
		"doughnut", "rader", "bubble", "stock", "cylinder", "cone", "pyramid"};
	private static final int[] GROUP_FAMILIES = {1, 2, 3, 4, 5, 6, 7, 8, 10, 11, 12, 13, 14};

	/** group name + "," + sub index to the shared type; the types by class. */
	private static Hashtable typesByIndex;
	private static Hashtable indexesByClass;

	/** the feedback tooltip drawn last, erased by drawing it again */
	private static Rectangle lastTooltipArea;
	private static String lastTooltipText;

	private static final Color[] PALETTE = {
		new Color(153, 153, 255), new Color(153, 51, 102), new Color(255, 255, 204),
		new Color(204, 255, 255), new Color(102, 0, 102), new Color(255, 128, 128),
		new Color(0, 102, 204), new Color(204, 204, 255), new Color(0, 0, 128),
		new Color(255, 0, 255), new Color(255, 255, 0), new Color(0, 255, 255),
		new Color(128, 0, 128), new Color(128, 0, 0), new Color(0, 128, 128), new Color(0, 0, 255)};

	//////////////////////////////////////////////////////////////////
	// factory
	//////////////////////////////////////////////////////////////////

	private static synchronized void initTypes(){
		if(typesByIndex != null)
			return;
		Hashtable byIndex = new Hashtable();
		Hashtable byClass = new Hashtable();
		Object[][] table = {
			{"column", 0, new ChartType2D()},
			{"column", 1, new ChartTypeVerticalBarAccumulated()},
			{"column", 2, new ChartTypeVerticalBarPercentedAccumulated()},
			{"column", 3, new ChartTypeVerticalBar3D()},
			{"bar", 0, new ChartTypeHorizontalBarBinded()},
			{"bar", 1, new ChartTypeHorizontalBarAccumulated()},
			{"bar", 3, new ChartTypeHorizontalBarBinded3D()},
			{"bar", 4, new ChartTypeHorizontalBarAccumulated3D()},
			{"line", 0, new ChartTypeBendLine()},
			{"line", 1, new ChartTypeBendLineAccumulated()},
			{"line", 2, new ChartTypeBendLinePercentedAccumulated()},
			{"line", 4, new ChartTypeBendLineAccumulatedSymbolic()},
			{"line", 6, new ChartTypeBendLine3D()},
			{"pie", 0, new ChartTypeCircle()},
			{"pie", 1, new ChartTypeCircle3D()},
			{"pie", 4, new ChartTypeCircleDivided3D()},
			{"xy(scatter)", 0, new ChartTypeDistribution()},
			{"xy(scatter)", 1, new ChartTypeDistributionSplinedSymbolic()},
			{"xy(scatter)", 2, new ChartTypeDistributionSplined()},
			{"xy(scatter)", 3, new ChartTypeDistributionBendedLineSymbolic()},
			{"xy(scatter)", 4, new ChartTypeDistributionBendedLine()},
			{"area", 0, new ChartTypeArea()},
			{"area", 1, new ChartTypeAreaAccumulated()},
			{"area", 2, new ChartTypeAreaPercentedAccumulated()},
			{"area", 3, new ChartTypeArea3D()},
			{"doughnut", 0, new ChartTypeDoughnut()},
			{"doughnut", 1, new ChartTypeDoughnutDivided()},
			{"rader", 0, new ChartTypeRadiation()},
			{"bubble", 0, new ChartTypeBubble()},
			{"stock", 0, new ChartTypeStock()},
			{"cylinder", 0, new ChartTypeCylinder()},
			{"cone", 0, new ChartTypeCone()},
			{"pyramid", 0, new ChartTypePyramid()}};
		for(int i = 0; i < table.length; i++){
			String group = (String)table[i][0];
			int sub = ((Integer)table[i][1]).intValue();
			byIndex.put(group + "," + sub, table[i][2]);
			byClass.put(table[i][2].getClass(), new String[]{group, String.valueOf(sub)});
		}
		indexesByClass = byClass;
		typesByIndex = byIndex;
	}

	/**
	 * The type of the group and sub index. A pair without a type falls back to sub 0 of its group,
	 * then to "column" 0, so the result is never null.
	 */
	public static ChartType getChartType(String group, int sub){
		initTypes();
		ChartType ct = (ChartType)typesByIndex.get(group + "," + sub);
		if(ct == null)
			ct = (ChartType)typesByIndex.get(group + ",0");
		if(ct == null)
			ct = (ChartType)typesByIndex.get("column,0");
		return ct;
	}

	/**
	 * {group, sub index} of the type, the inverse of getChartType.
	 */
	public static String[] getChartTypeIndexes(ChartType ct){
		initTypes();
		String[] indexes = (ct == null) ? null : (String[])indexesByClass.get(ct.getClass());
		if(indexes == null)
			return new String[]{"column", "0"};
		return new String[]{indexes[0], indexes[1]};
	}

	/**
	 * family * 10 + sub index: 1 column, 2 bar, 3 line, 4 pie, 5 xy, 6 area, 7 doughnut, 8 radar,
	 * 9 surface, 10 bubble, 11 stock, 12 cylinder, 13 cone, 14 pyramid.
	 */
	public static int getChartTypeValue(ChartType ct){
		String[] indexes = getChartTypeIndexes(ct);
		int family = 1;
		for(int i = 0; i < GROUP_NAMES.length; i++){
			if(GROUP_NAMES[i].equals(indexes[0]))
				family = GROUP_FAMILIES[i];
		}
		return family * 10 + Integer.parseInt(indexes[1]);
	}

	/**
	 * The OptionTab group: 0 2-D bars, 2 line, 3 3-D line, 4 pie, 6 xy, 7 area, 9 doughnut,
	 * 13 3-D bars.
	 */
	public static byte getChartTypeGroup(ChartType ct){
		if(ct instanceof ChartTypeDoughnutInterface)
			return 9;
		if(ct instanceof ChartTypeCircleInterface)
			return 4;
		if(ct instanceof ChartTypeRadiationInterface)
			return 10;
		if(ct instanceof ChartTypeDistributionInterface)
			return 6;
		if(ct instanceof ChartTypeAreaInterface)
			return 7;
		if(ct instanceof ChartTypeBendLineInterface)
			return (byte)((ct instanceof ChartType3D) ? 3 : 2);
		if(ct instanceof ChartType3D)
			return 13;
		return 0;
	}

	/**
	 * The code the 3-D view dialog gives its sample: the OptionTab group (4 for pies).
	 */
	public byte get3DChartTypeValue(){
		return getChartTypeGroup(this);
	}

	//////////////////////////////////////////////////////////////////
	// validity and flags
	//////////////////////////////////////////////////////////////////

	public boolean isValidChartData(ChartData chartData){
		return chartData != null && chartData.isEnableChartData() && chartData.getSeriesSize() > 0;
	}

	/**
	 * The message for data this type cannot show; null when every chart data with a series will
	 * do.
	 */
	public String getErrorMessage(){
		return null;
	}

	public void showErrorMessage(){
		String message = getErrorMessage();
		if(message == null)
			return;
		ResourceBundle bundle = org.openjoffice.util.ResourceBundle.getBundle("jchart/bundle/ChartErrorMessageBundle",
																			  ChartResource.getLocale());
		JOptionPane.showMessageDialog(ChartDialogs2.getFrame(), message, bundle.getString("title"),
									  JOptionPane.WARNING_MESSAGE);
	}

	public boolean isChartType3D(){
		return this instanceof ChartType3D;
	}

	public boolean isChartTypeEnableToBeWireFrameMode(){
		return isChartType3D() && !isCircular();
	}

	public boolean isEnableToFeedback(){
		if(isCircular())
			return this instanceof FeedbackChartType;
		return this instanceof FeedbackChartType || getClass() == ChartType2D.class
			|| this instanceof ChartTypeBendLineInterface;
	}

	private boolean isCircular(){
		return this instanceof ChartTypeCircleInterface || this instanceof ChartTypeDoughnutInterface;
	}

	public boolean isEnableToHaveAxes(){ return !isCircular(); }
	public boolean isEnableToHaveGridLines(){ return !isCircular(); }
	public boolean isEnableToHaveXGridLine(){ return !isCircular(); }
	public boolean isEnableToHaveXTitle(){ return !isCircular(); }
	public boolean isEnableToHaveYTitle(){ return !isCircular(); }
	public boolean isEnableToHaveDataTable(){ return !isCircular(); }
	public boolean isEnableToHaveDataLabel(){ return !isCircular(); }
	public boolean isEnableToHaveErrorBar(){ return !isCircular(); }
	public boolean isEnableToHaveTrendLine(){ return !isCircular(); }

	public String getValueAxisUnit(){
		return (this instanceof ChartTypePercentedInterface) ? "%" : "";
	}

	//////////////////////////////////////////////////////////////////
	// building
	//////////////////////////////////////////////////////////////////

	/**
	 * Calibrates the value axis to the data: the plain values, the stacked sums of positives and
	 * of negatives for stacked types, 0 to 100 (or -100 to 100) for percent types.
	 */
	public void calibrateAxisMinMaxValueAndUnit(ValueAxisOption vao, ChartData chartData){
		if(!chartData.isEnableChartData() || chartData.getSeriesSize() == 0)
			return;
		if(this instanceof ChartTypePercentedInterface){
			double[][] ref = chartData.getRefSeries();
			boolean hasNegative = false;
			for(int i = 0; i < ref.length; i++)
				for(int k = 0; k < ref[i].length; k++)
					if(ref[i][k] < 0)
						hasNegative = true;
			if(vao.getMinScaleIsAuto())
				vao.setMinScale(hasNegative ? -100 : 0);
			if(vao.getMaxScaleIsAuto())
				vao.setMaxScale(100);
			if(vao.getMajorUnitIsAuto())
				vao.setMajorUnit(20);
			if(vao.getMinorUnitIsAuto())
				vao.setMinorUnit(4);
			return;
		}
		double min, max;
		if(this instanceof ChartTypeAccumulatedInterface){
			double[][] ref = chartData.getRefSeries();
			min = 0;
			max = 0;
			for(int i = 0; i < ref.length; i++){
				double positive = 0, negative = 0;
				for(int k = 0; k < ref[i].length; k++){
					if(ref[i][k] < 0)
						negative += ref[i][k];
					else
						positive += ref[i][k];
				}
				max = Math.max(max, positive);
				min = Math.min(min, negative);
			}
		}else{
			double[] maxMin = chartData.getMaxMinValue();
			max = maxMin[0];
			min = maxMin[1];
		}
		vao.calibrateAxisMinMaxValueAndUnit(min, max, 0);
	}

	/**
	 * The plot rectangle in the 440x330 chart, leaving room for the legend at its location.
	 */
	public Shape createGraphExtentShape(Chart chart){
		Rectangle c = chart.getBounds();
		int margin = 10;
		int x = c.x + margin;
		int y = c.y + 2 * margin;
		int w = c.width - 2 * margin;
		int h = c.height - 3 * margin;
		Legend legend = chart.getLegend();
		if(legend != null){
			Rectangle lb = legend.getBounds();
			switch(chart.getChartOption().getLegendLocation()){
			case 0:
				h -= lb.height + margin;
				break;
			case 2:
				y += lb.height + margin;
				h -= lb.height + margin;
				break;
			case 4:
				x += lb.width + margin;
				w -= lb.width + margin;
				break;
			case 1:
			case 3:
				w -= lb.width + margin;
				break;
			}
		}
		return new Rectangle(x, y, Math.max(w, 20), Math.max(h, 20));
	}

	/**
	 * Lays out the axes and the picture extent of the graph extent.
	 */
	public abstract void setGraphExtent(GraphExtent graphExtent);

	/**
	 * Adds an item axis (type 0, levelID 1) or a value axis (type 1, levelID 2) in rect, with its
	 * tick mark groups, tick labels and display unit label.
	 */
	public Axis createAxis(GraphExtent graphExtent, Rectangle rect, byte type){
		ShapeStyle style = new ShapeStyle(null, Color.black);
		Axis axis = (type == 0) ? (Axis)new ItemAxis(graphExtent, 1, rect, style)
								: (Axis)new ValueAxis(graphExtent, 2, rect, style);
		graphExtent.addChild(axis);
		AxisOption ao = axis.getAxisOption();
		byte major = ao.getTickMark((byte)0);
		byte minor = ao.getTickMark((byte)1);
		if(type == 0){
			if(major != 0)
				createTickMarkGroupOfItemAxis(axis, (byte)0, major);
			if(minor != 0)
				createTickMarkGroupOfItemAxis(axis, (byte)1, minor);
		}else{
			if(major != 0)
				createTickMarkGroupOfValueAxis(axis, (byte)0, major);
			if(minor != 0)
				createTickMarkGroupOfValueAxis(axis, (byte)1, minor);
		}
		TickLabelGroup tlg = new TickLabelGroup(3, axis, null, null, new AStyledText(""));
		axis.addChild(tlg);

		if(type == 1){
			ValueAxisOption vao = graphExtent.getChart().getValueAxisOption();
			if(vao.getHasDisplayUnitLabel() && vao.getDisplayUnit() != 0){
				String label = vao.getDisplayUnitLabel();
				int textH = TextualUtility.getTextBounds(FontManager.getDefaultFont(), label).height;
				AStyledText st = new AStyledText(label);
				DisplayUnitLabel dul;
				if(rect.width >= rect.height){
					dul = new DisplayUnitLabel(4, axis, rect.x + rect.width / 2,
											   rect.y + rect.height - (int)(0.75 * textH), st);
				}else{
					st.setOrientation(90);
					dul = new DisplayUnitLabel(4, axis, rect.x + (int)(0.75 * textH),
											   rect.y + rect.height / 2, st);
				}
				axis.addChild(dul);
			}
		}
		return axis;
	}

	/**
	 * Grid-line groups as the axis options ask, then a DataSeriesView per series laid out by
	 * setDataSeriesView.
	 */
	public void setPictureExtent(PictureExtent pictureExtent){
		Chart chart = pictureExtent.getChart();
		ChartData cd = chart.getChartData();
		if(isEnableToHaveGridLines()){
			ItemAxisOption iao = chart.getItemAxisOption();
			ValueAxisOption vao = chart.getValueAxisOption();
			if(iao.getHasMajorGridLineGroup() && isEnableToHaveXGridLine())
				createMajorGridLineGroupOfItemAxis(pictureExtent);
			if(iao.getHasMinorGridLineGroup() && isEnableToHaveXGridLine())
				createMinorGridLineGroupOfItemAxis(pictureExtent);
			if(vao.getHasMajorGridLineGroup())
				createMajorGridLineGroupOfValueAxis(pictureExtent);
			if(vao.getHasMinorGridLineGroup())
				createMinorGridLineGroupOfValueAxis(pictureExtent);
		}
		int len = cd.getSeriesSize();
		for(int i = 0; i < len; i++)
			createDataSeriesView(pictureExtent, i);
	}

	protected DataSeriesView createDataSeriesView(PictureExtent pictureExtent, int seriesIndex){
		DataSeriesView dsv = new DataSeriesView(pictureExtent, seriesIndex, null,
												DataSeriesView.getAutoShapeStyle(new Integer(seriesIndex)));
		pictureExtent.addChild(dsv);
		setDataSeriesView(dsv);
		return dsv;
	}

	/**
	 * Places the views of one series in its picture extent.
	 */
	public abstract void setDataSeriesView(DataSeriesView dataSeriesView);

	/**
	 * Makes room for (0, 2, 4) or gives back the room of (1, 3, 5) the chart title, the x axis
	 * title or the y axis title: the graph extent's top, bottom or left edge moves.
	 */
	public void reCalcGraphExtentLocation(Chart chart, byte why){
		GraphExtent ge = chart.getGraphExtent();
		if(ge == null)
			return;
		Rectangle free = createGraphExtentShape(chart).getBounds();
		Rectangle area = ge.getBounds();
		int top = area.y, bottom = area.y + area.height, left = area.x;
		switch(why){
		case 0:
		case 1:
			top = free.y;
			ChartTitle title = chart.getChartTitle();
			if(title != null){
				Rectangle tb = title.getBounds();
				top = Math.max(top, tb.y + tb.height + 4);
			}
			break;
		case 2:
		case 3:
			bottom = free.y + free.height;
			XAxisTitle xTitle = chart.getXAxisTitle();
			if(xTitle != null)
				bottom = Math.min(bottom, xTitle.getBounds().y - 2);
			break;
		case 4:
		case 5:
			left = free.x;
			YAxisTitle yTitle = chart.getYAxisTitle();
			if(yTitle != null){
				Rectangle yb = yTitle.getBounds();
				left = Math.max(left, yb.x + yb.width + 2);
			}
			break;
		default:
			return;
		}
		int width = area.x + area.width - left;
		int height = bottom - top;
		if(width < 20 || height < 20)
			return;
		// The axis titles are not scaled with the extent; they are centred on the plot again.
		XAxisTitle xTitle = chart.getXAxisTitle();
		YAxisTitle yTitle = chart.getYAxisTitle();
		boolean xInit = xTitle != null && xTitle.isInit();
		boolean yInit = yTitle != null && yTitle.isInit();
		if(xTitle != null)
			xTitle.setInit(false);
		if(yTitle != null)
			yTitle.setInit(false);
		ge.resizeAndMoveBy(width, height, left - area.x, top - area.y);
		PictureExtent pe = ge.getPictureExtent();
		if(xTitle != null){
			xTitle.setInit(xInit);
			if(pe != null)
				xTitle.alignTo(pe, 1);
		}
		if(yTitle != null){
			yTitle.setInit(yInit);
			if(pe != null)
				yTitle.alignTo(pe, 6);
		}
	}

	public void createLegend(Chart chart){
		chart.addChild(new Legend(chart, 1, Legend.getAutoShapeStyle()));
	}

	/**
	 * One legend item per series title.
	 */
	public void createLegendItems(Legend legend){
		legend.removeAllElements();
		ChartData cd = legend.getChartData();
		String[] titles = cd.getSeriesTitle();
		for(int i = 0; i < titles.length; i++)
			legend.addChild(new LegendItem(legend, i, LegendItem.getInitShape(),
										   LegendItem.createAStyledText(titles[i])));
	}

	public void createLegendItemSymbol(LegendItem legendItem){
		Shape lisShape = getLegendItemSymbolShape(legendItem);
		int seriesIndex = legendItem.getSeriesIndex();
		ShapeStyle lisStyle;
		if(lisShape instanceof Line2D)
			lisStyle = new ShapeStyle(null, getDEVColor(seriesIndex));
		else
			lisStyle = new ShapeStyle(getDEVColor(seriesIndex), Color.black);
		LegendItemSymbol lis = new LegendItemSymbol(legendItem, 0, lisShape, lisStyle);
		legendItem.add(lis);
		lis.alignTo(legendItem, 6);
	}

	/**
	 * The key at the left of a legend item: a short line for line types, else a small square.
	 */
	public Shape getLegendItemSymbolShape(LegendItem legendItem){
		Rectangle r = legendItem.getBounds();
		int size = 7;
		int cy = r.y + r.height / 2;
		if(this instanceof ChartTypeBendLineInterface || this instanceof LinearChartType)
			return new Line2D.Double(r.x + 1, cy, r.x + 1 + 2 * size, cy);
		return new Rectangle(r.x + 2, cy - size / 2, size, size);
	}

	/**
	 * Adds the data table in the bottom band of the graph extent; the axes and picture extent
	 * shrink to the rest.
	 */
	public void createDataTable(Chart chart){
		GraphExtent ge = chart.getGraphExtent();
		if(ge == null || ge.getPictureExtent() == null)
			return;
		ChartData cd = chart.getChartData();
		Rectangle area = ge.getBounds();
		int rowHeight = 18;
		int tableHeight = rowHeight * (cd.getSeriesSize() + 1);
		if(tableHeight > area.height / 2)
			tableHeight = area.height / 2;
		XAxisTitle xTitle = chart.getXAxisTitle();
		YAxisTitle yTitle = chart.getYAxisTitle();
		if(xTitle != null)
			xTitle.setInit(false);
		if(yTitle != null)
			yTitle.setInit(false);
		ge.resize(area.width, area.height - tableHeight);
		ge.setShape(area);
		if(xTitle != null)
			xTitle.setInit(true);
		if(yTitle != null)
			yTitle.setInit(true);
		Rectangle pa = ge.getPictureExtent().getBounds();
		Rectangle tableRect = new Rectangle(area.x, area.y + area.height - tableHeight,
											pa.x + pa.width - area.x, tableHeight);
		DataTable dataTable = new DataTable(ge, 3, tableRect, new ShapeStyle(Color.white, Color.black));
		ge.addChild(dataTable);
		dataTable.setInit(true);
	}

	/**
	 * Gives every series its data label: its own entry of ChartOption.dataLabelTable, else the
	 * chart-wide one (series -1).
	 */
	public void applyDataLabelViews(PictureExtent pictureExtent){
		Vector table = pictureExtent.getChartOption().dataLabelTable;
		DataSeriesView[] dsvs = pictureExtent.getDataSeriesViews();
		for(int i = 0; i < dsvs.length; i++){
			int seriesIndex = dsvs[i].getSeriesIndex();
			DataLabel found = null;
			for(Enumeration e = table.elements(); e.hasMoreElements();){
				DataLabel dl = (DataLabel)e.nextElement();
				if(dl.getSeriesIndex() == seriesIndex)
					found = dl;
				else if(dl.getSeriesIndex() == -1 && found == null)
					found = dl;
			}
			if(found == null)
				found = new DataLabel(-1, -1);
			DataLabel label = found.getClone();
			label.setSeriesIndex(seriesIndex);
			dsvs[i].applyDataLabelView(label);
		}
	}

	/**
	 * Builds the error bars of ChartTypeData.errorBarDataTable.
	 */
	public void applyErrorBarViews(PictureExtent pictureExtent){
		Vector table = (Vector)pictureExtent.getChart().getChartTypeData().errorBarDataTable.clone();
		for(Enumeration e = table.elements(); e.hasMoreElements();){
			ErrorBarData ebd = (ErrorBarData)e.nextElement();
			DataSeriesView dsv = pictureExtent.getDataSeriesView(ebd.getSeriesIndex());
			if(dsv == null || dsv.getErrorBarView() != null)
				continue;
			dsv.setErrorBarView(ebd.getDirection(), ebd.getInclude(), ebd.getType(),
								ebd.getAmount(), ebd.getMinusValue());
		}
	}

	/**
	 * Builds the trend lines of ChartTypeData.tendencyDataTable.
	 */
	public void applyTrendLineViews(PictureExtent pictureExtent){
		Vector table = pictureExtent.getChart().getChartTypeData().getTendencyDataTable();
		int len = table.size();
		for(int i = 0; i < len; i++)
			createTendencyLineView(pictureExtent, (TrendLineData)table.elementAt(i), i);
	}

	/**
	 * Adds the regression curve of tld to the picture extent and tld to the tendency data table.
	 */
	public TendencyLineView addTendencyLineView(PictureExtent pictureExtent, TrendLineData tld){
		Vector table = pictureExtent.getChart().getChartTypeData().getTendencyDataTable();
		if(!table.contains(tld))
			table.addElement(tld);
		return createTendencyLineView(pictureExtent, tld, table.indexOf(tld));
	}

	private TendencyLineView createTendencyLineView(PictureExtent pe, TrendLineData tld, int levelID){
		Shape curve = getTrendLineShape(pe, tld);
		TendencyLineView tlv = new TendencyLineView(pe, levelID, curve, new ShapeStyle(null, Color.black), tld);
		pe.addChild(tlv);
		tlv.setInit(pe.isInit());
		return tlv;
	}

	/**
	 * The curve of the trend line in the picture extent: types 0 linear, 1 logarithmic, 2
	 * polynomial, 3 power, 4 exponential, 5 moving average. x runs 1..n over the categories,
	 * extended by the backward and forward periods. Sets the equation text and R squared.
	 */
	Shape getTrendLineShape(PictureExtent pe, TrendLineData tld){
		ChartData cd = pe.getChartData();
		double[] y = cd.getSeriesValues(tld.getSeriesIndex());
		int n = y.length;
		GeneralPath path = new GeneralPath();
		if(n == 0)
			return path;
		double[] x = new double[n];
		for(int i = 0; i < n; i++)
			x[i] = i + 1;
		byte type = tld.getTendencyType();
		if(type == 5){
			int period = Math.max(2, tld.getPeriod());
			boolean first = true;
			for(int i = period - 1; i < n; i++){
				double sum = 0;
				for(int k = i - period + 1; k <= i; k++)
					sum += y[k];
				Point2D p = getValuePoint(pe, x[i], sum / period, n);
				if(first)
					path.moveTo((float)p.getX(), (float)p.getY());
				else
					path.lineTo((float)p.getX(), (float)p.getY());
				first = false;
			}
			tld.setEquationStr("");
			return path;
		}
		double[] coef = fitTrend(type, tld.getOrder(), x, y);
		if(coef == null)
			return path;
		double ssTot = 0, ssRes = 0, mean = 0;
		for(int i = 0; i < n; i++)
			mean += y[i] / n;
		for(int i = 0; i < n; i++){
			double f = evaluateTrend(type, coef, x[i]);
			ssRes += (y[i] - f) * (y[i] - f);
			ssTot += (y[i] - mean) * (y[i] - mean);
		}
		tld.setR2(ssTot == 0 ? 1 : 1 - ssRes / ssTot);
		tld.setEquationStr(getEquationText(type, coef));
		double from = 1 - tld.getBackward();
		double to = n + tld.getForward();
		if(type == 1 || type == 3)
			from = Math.max(from, 0.01);
		int steps = 60;
		for(int i = 0; i <= steps; i++){
			double xv = from + (to - from) * i / steps;
			double yv = evaluateTrend(type, coef, xv);
			if(Double.isNaN(yv) || Double.isInfinite(yv))
				continue;
			Point2D p = getValuePoint(pe, xv, yv, n);
			double py = Math.max(-1e5, Math.min(1e5, p.getY()));
			double px = Math.max(-1e5, Math.min(1e5, p.getX()));
			if(path.getCurrentPoint() == null)
				path.moveTo((float)px, (float)py);
			else
				path.lineTo((float)px, (float)py);
		}
		return path;
	}

	/**
	 * Least squares coefficients: linear and logarithmic {a, b} of a + b x (x or ln x), power and
	 * exponential {a, b} of a x^b and a e^(b x), polynomial {c0 .. ck}. Null when the data do not
	 * allow the fit (power and exponential need positive values).
	 */
	private static double[] fitTrend(byte type, int order, double[] x, double[] y){
		int n = x.length;
		double[] tx = new double[n];
		double[] ty = new double[n];
		for(int i = 0; i < n; i++){
			tx[i] = x[i];
			ty[i] = y[i];
			if(type == 1 || type == 3)
				tx[i] = Math.log(x[i]);
			if(type == 3 || type == 4){
				if(y[i] <= 0)
					return null;
				ty[i] = Math.log(y[i]);
			}
		}
		int degree = (type == 2) ? Math.max(2, Math.min(order, 6)) : 1;
		double[] c = polyFit(tx, ty, Math.min(degree, Math.max(n - 1, 0)));
		if(c == null)
			return null;
		if(type == 3 || type == 4)
			return new double[]{Math.exp(c[0]), c.length > 1 ? c[1] : 0};
		return c;
	}

	private static double evaluateTrend(byte type, double[] c, double x){
		switch(type){
		case 1:
			return c[0] + (c.length > 1 ? c[1] : 0) * Math.log(x);
		case 3:
			return c[0] * Math.pow(x, c[1]);
		case 4:
			return c[0] * Math.exp(c[1] * x);
		default:
			double v = 0;
			for(int i = c.length - 1; i >= 0; i--)
				v = v * x + c[i];
			return v;
		}
	}

	private static String getEquationText(byte type, double[] c){
		switch(type){
		case 1:
			return "y = " + format(c.length > 1 ? c[1] : 0) + "Ln(x) + " + format(c[0]);
		case 3:
			return "y = " + format(c[0]) + "x^" + format(c[1]);
		case 4:
			return "y = " + format(c[0]) + "e^" + format(c[1]) + "x";
		default:
			StringBuffer sb = new StringBuffer("y = ");
			for(int i = c.length - 1; i >= 0; i--){
				sb.append(format(c[i]));
				if(i > 1)
					sb.append("x^").append(i);
				else if(i == 1)
					sb.append("x");
				if(i > 0)
					sb.append(" + ");
			}
			return sb.toString();
		}
	}

	private static String format(double v){
		return String.valueOf(Math.round(v * 10000) / 10000.0);
	}

	/**
	 * Polynomial least squares by the normal equations; null when they are singular.
	 */
	private static double[] polyFit(double[] x, double[] y, int degree){
		int m = degree + 1;
		double[][] a = new double[m][m + 1];
		for(int i = 0; i < x.length; i++){
			for(int r = 0; r < m; r++){
				for(int s = 0; s < m; s++)
					a[r][s] += Math.pow(x[i], r + s);
				a[r][m] += y[i] * Math.pow(x[i], r);
			}
		}
		for(int col = 0; col < m; col++){
			int pivot = col;
			for(int r = col + 1; r < m; r++)
				if(Math.abs(a[r][col]) > Math.abs(a[pivot][col]))
					pivot = r;
			double[] t = a[col];
			a[col] = a[pivot];
			a[pivot] = t;
			if(Math.abs(a[col][col]) < 1e-12)
				return null;
			for(int r = 0; r < m; r++){
				if(r == col)
					continue;
				double f = a[r][col] / a[col][col];
				for(int s = col; s <= m; s++)
					a[r][s] -= f * a[col][s];
			}
		}
		double[] c = new double[m];
		for(int i = 0; i < m; i++)
			c[i] = a[i][m] / a[i][i];
		return c;
	}

	/**
	 * The point of category position x (1 is the first category) and the value, in the picture
	 * extent: categories across and values up, or, for horizontal bars, categories up and values
	 * across.
	 */
	Point2D getValuePoint(PictureExtent pe, double x, double value, int categorySize){
		ValueAxisOption vao = pe.getChart().getValueAxisOption();
		double min = vao.getMinScale();
		double max = vao.getMaxScale();
		double range = (max - min == 0) ? 1 : max - min;
		Rectangle area = pe.getBounds();
		double ratio = (value - min) / range;
		if(this instanceof ChartTypeHorizontalBarInterface){
			double dh = area.height / (double)categorySize;
			return new Point2D.Double(area.x + area.width * ratio, area.y + area.height - dh * (x - 0.5));
		}
		double dw = area.width / (double)categorySize;
		return new Point2D.Double(area.x + dw * (x - 0.5), area.y + area.height - area.height * ratio);
	}

	/**
	 * Mirrors the picture contents and the ticks of the horizontal axis about the picture's
	 * centre x.
	 */
	public void applyReversePlotOrderOfXAxis(GraphExtent graphExtent){
		PictureExtent pe = graphExtent.getPictureExtent();
		if(pe == null)
			return;
		double cx = pe.getBounds2D().getCenterX();
		AffineTransform at = AffineTransform.getTranslateInstance(cx, 0);
		at.scale(-1, 1);
		at.translate(-cx, 0);
		mirror(graphExtent, pe, at, true);
	}

	/**
	 * Mirrors the picture contents and the ticks of the vertical axis about the picture's centre
	 * y.
	 */
	public void applyReversePlotOrderOfYAxis(GraphExtent graphExtent){
		PictureExtent pe = graphExtent.getPictureExtent();
		if(pe == null)
			return;
		double cy = pe.getBounds2D().getCenterY();
		AffineTransform at = AffineTransform.getTranslateInstance(0, cy);
		at.scale(1, -1);
		at.translate(0, -cy);
		mirror(graphExtent, pe, at, false);
	}

	private void mirror(GraphExtent ge, PictureExtent pe, AffineTransform at, boolean horizontalAxis){
		for(Enumeration e = pe.elements(); e.hasMoreElements();)
			transformTree((ChartElement)e.nextElement(), at);
		Axis[] axes = {ge.getItemAxis(), ge.getValueAxis()};
		for(int i = 0; i < axes.length; i++){
			if(axes[i] == null)
				continue;
			Rectangle r = axes[i].getBounds();
			if((r.width >= r.height) != horizontalAxis)
				continue;
			for(Enumeration e = axes[i].elements(); e.hasMoreElements();){
				ChartElement ce = (ChartElement)e.nextElement();
				if(!(ce instanceof DisplayUnitLabel))
					transformTree(ce, at);
			}
		}
	}

	/**
	 * Transforms the shapes of the whole subtree, initialized or not; texts keep their box size.
	 */
	private static void transformTree(ChartElement ce, AffineTransform at){
		ce.setShape(ChartElement.transformShape(ce.getShape(), at));
		for(Enumeration e = ce.elements(); e.hasMoreElements();)
			transformTree((ChartElement)e.nextElement(), at);
	}

	//////////////////////////////////////////////////////////////////
	// geometry hooks
	//////////////////////////////////////////////////////////////////

	public Point2D getCrossAtPoint(PictureExtent pe){
		return getCrossAtPoint(pe, (byte)1);
	}

	public abstract Point2D getCrossAtPoint(PictureExtent pe, byte axisType);

	public abstract PointedObject[] getTickLabelGroupPointedObject(PictureExtent pictureExtent, byte axisType);

	public abstract PointedObject[] getPointedObjectsOfTickLabelGroupOfItemAxis(ItemAxis itemAxis);

	public abstract PointedObject[] getPointedObjectsOfTickLabelGroupOfValueAxis(ValueAxis valueAxis);

	public abstract Point[] getPointsOfTickMarkGroupOfItemAxis(ItemAxis itemAxis, byte tickMarkType);

	public abstract Point[] getPointsOfTickMarkGroupOfValueAxis(ValueAxis valueAxis, byte tickMarkType);

	public abstract Point[] getGridLineGroupPoints(PictureExtent pe, byte gridLineType);

	public abstract void createMajorGridLineGroupOfItemAxis(PictureExtent pictureExtent);

	public abstract void createMinorGridLineGroupOfItemAxis(PictureExtent pictureExtent);

	public abstract void createMajorGridLineGroupOfValueAxis(PictureExtent pictureExtent);

	public abstract void createMinorGridLineGroupOfValueAxis(PictureExtent pictureExtent);

	public abstract void createTickMarkGroupOfItemAxis(Axis axis, byte tickMarkType, byte tickMark);

	public abstract void createTickMarkGroupOfValueAxis(Axis axis, byte tickMarkType, byte tickMark);

	/**
	 * The number of tick marks from min to max: (max - min) / unit + 1 on a linear scale; the
	 * decades + 1 (major) or 10 a decade (minor) on a logarithmic one.
	 */
	public int getNumberOfTickMarkOfValueAxis(double min, double max, double unit, byte scaleType, byte tickMarkType){
		if(scaleType == 1){
			double lo = (min > 0) ? min : 1;
			int decades = (int)Math.round(Math.log(max / lo) / Math.log(10));
			if(decades < 1)
				decades = 1;
			return (tickMarkType == 0) ? decades + 1 : 10 * decades;
		}
		if(unit <= 0 || max <= min)
			return 2;
		return (int)Math.round((max - min) / unit) + 1;
	}

	/**
	 * The palette colour of series (or point) index i.
	 */
	public Color getDEVColor(int index){
		if(index < 0)
			index = -index;
		return PALETTE[index % PALETTE.length];
	}

	public Color getPictureExtentBackground(){
		return new Color(192, 192, 192);
	}

	/**
	 * The marker of a series at (x, y): diamond, square, triangle, circle, turning with the series.
	 */
	public Shape getDataElementIcon(int seriesIndex, int x, int y){
		int s = 4;
		switch(Math.abs(seriesIndex) % 4){
		case 0:
			return new Polygon(new int[]{x, x + s, x, x - s}, new int[]{y - s, y, y + s, y}, 4);
		case 1:
			return new Rectangle(x - s + 1, y - s + 1, 2 * s - 2, 2 * s - 2);
		case 2:
			return new Polygon(new int[]{x, x + s, x - s}, new int[]{y - s, y + s - 1, y + s - 1}, 3);
		default:
			return new Ellipse2D.Double(x - s + 1, y - s + 1, 2 * s - 2, 2 * s - 2);
		}
	}

	/**
	 * The marks of a selected data element view: its handles (or, for a line, its two ends).
	 */
	public Rectangle[] getSelectedMarks(DataElementView dataElementView, float zoomRate){
		return dataElementView.getBoundsMarks(zoomRate);
	}

	//////////////////////////////////////////////////////////////////
	// 3-D
	//////////////////////////////////////////////////////////////////

	/**
	 * The depth of the 3-D frame: the chart depth ratio of half the picture's shorter side.
	 */
	public int get3DZ(PictureExtent pictureExtent){
		Rectangle r = pictureExtent.getBounds();
		int ratio = pictureExtent.getChart().getChartTypeData().getDepth3DRatio();
		return (int)(Math.min(r.width, r.height) * ratio / 200.0);
	}

	/**
	 * The offset of the back plane from the front plane: (z cos theta, -z sin phi).
	 */
	public Point2D getProjection3D(PictureExtent pictureExtent){
		ChartTypeData ctd = pictureExtent.getChart().getChartTypeData();
		double z = get3DZ(pictureExtent);
		return new Point2D.Double(z * Math.cos(ctd.getTheta()), -z * Math.sin(ctd.getPhi()));
	}

	/**
	 * The planes of a 3-D data element: for a box, 0 back, 1 bottom, 2 left, 3 top, 4 right,
	 * 5 front, painted in that order; other shapes get their back and front. A box goes back
	 * along (proX, proY) at most as far as its front is thick.
	 */
	public Shape[][] createShapes3DGroup(float tx, float ty, Shape shape, float proX, float proY){
		Rectangle2D sb = shape.getBounds2D();
		double length = Math.sqrt(proX * proX + proY * proY);
		double thickness = Math.min(sb.getWidth(), sb.getHeight());
		// A box is no deeper than its front is thick, so neighbouring boxes stay apart.
		if(shape instanceof Rectangle2D && length > thickness && length > 0){
			float f = (float)(thickness / length);
			proX *= f;
			proY *= f;
		}
		Shape front = AffineTransform.getTranslateInstance(tx, ty).createTransformedShape(shape);
		Shape back = AffineTransform.getTranslateInstance(proX, proY).createTransformedShape(front);
		Shape[][] planes = new Shape[6][];
		planes[0] = new Shape[]{back};
		planes[5] = new Shape[]{front};
		if(shape instanceof Rectangle2D){
			Rectangle2D r = front.getBounds2D();
			double x0 = r.getMinX(), x1 = r.getMaxX(), y0 = r.getMinY(), y1 = r.getMaxY();
			planes[1] = new Shape[]{quad(x0, y1, x1, y1, proX, proY)};
			planes[2] = new Shape[]{quadV(x0, y0, y1, proX, proY)};
			planes[3] = new Shape[]{quad(x0, y0, x1, y0, proX, proY)};
			planes[4] = new Shape[]{quadV(x1, y0, y1, proX, proY)};
		}
		return planes;
	}

	static Shape quad(double xa, double ya, double xb, double yb, float px, float py){
		GeneralPath p = new GeneralPath();
		p.moveTo((float)xa, (float)ya);
		p.lineTo((float)xb, (float)yb);
		p.lineTo((float)(xb + px), (float)(yb + py));
		p.lineTo((float)(xa + px), (float)(ya + py));
		p.closePath();
		return p;
	}

	private static Shape quadV(double x, double ya, double yb, float px, float py){
		return quad(x, ya, x, yb, px, py);
	}

	//////////////////////////////////////////////////////////////////
	// feedback
	//////////////////////////////////////////////////////////////////

	public abstract int getFeedbackTopology(Chart chart);

	/**
	 * The value a drag from (px, py) to (cx, cy) (zoomed pixels) gives the data element: the
	 * pointer's move along the value axis converted to value units.
	 */
	protected double getFeedbackValue(DataElementView dev, int px, int py, int cx, int cy){
		Chart chart = dev.getChart();
		float zoomRate = chart.getZoomRate();
		ValueAxisOption vao = chart.getValueAxisOption();
		PictureExtent pe = chart.getPictureExtent();
		double range = vao.getMaxScale() - vao.getMinScale();
		Rectangle area = pe.getBounds();
		double delta;
		if(this instanceof ChartTypeHorizontalBarInterface)
			delta = Zoom.decode(cx - px, zoomRate) * range / Math.max(1, area.width);
		else
			delta = -Zoom.decode(cy - py, zoomRate) * range / Math.max(1, area.height);
		if(vao.getReversePlotOrder())
			delta = -delta;
		if(this instanceof ChartTypePercentedInterface)
			delta = delta / 100.0 * chart.getChartData().getRefSeriesAbsSum(dev.getDataIndex());
		return dev.getValue() + delta;
	}

	/**
	 * Shows the value the drag would give, next to the pointer; the previous tip is erased.
	 */
	public void displayFeedbackTooltips(Graphics2D g2, DataElementView dev, int px, int py, int cx, int cy){
		if(g2 == null || dev == null)
			return;
		double value = getFeedbackValue(dev, px, py, cx, cy);
		String text = String.valueOf(Math.round(value * 100) / 100.0);
		Chart chart = dev.getChart();
		Font font = FontManager.getDefaultFont();
		FontMetrics fm = g2.getFontMetrics(font);
		int x = cx + Zoom.encode(chart.getPaintingX(), chart.getZoomRate()) + 12;
		int y = cy + Zoom.encode(chart.getPaintingY(), chart.getZoomRate()) + 12;
		Rectangle area = new Rectangle(x, y, fm.stringWidth(text) + 6, fm.getHeight());
		Color bkColor = g2.getColor();
		g2.setXORMode(Color.white);
		if(lastTooltipArea != null)
			drawTooltip(g2, font, lastTooltipArea, lastTooltipText);
		drawTooltip(g2, font, area, text);
		g2.setPaintMode();
		g2.setColor(bkColor);
		lastTooltipArea = area;
		lastTooltipText = text;
	}

	private static void drawTooltip(Graphics2D g2, Font font, Rectangle area, String text){
		g2.setColor(Color.black);
		g2.draw(area);
		ChartElement.drawString(null, text, g2, 1f, font, area, Color.black, (byte)0, false);
	}

	/**
	 * Writes the dragged value into the chart data and rebuilds the graph extent, keeping the
	 * element selected.
	 */
	public void feedbackEventHandling(Graphics2D g2, DataElementView dev, int px, int py, int cx, int cy){
		lastTooltipArea = null;
		lastTooltipText = null;
		if(dev == null)
			return;
		double value = getFeedbackValue(dev, px, py, cx, cy);
		Chart chart = dev.getChart();
		ChartData cd = chart.getChartData();
		int seriesIndex = dev.getSeriesIndex();
		int dataIndex = dev.getDataIndex();
		// The sheet may answer the change with a rebuild; the graph extent is rebuilt here instead.
		cd.setFeedBackMode(true);
		try{
			cd.setSeriesValue(dataIndex, seriesIndex, value);
		}finally{
			cd.setFeedBackMode(false);
		}
		chart.reCreateGraphExtentWhenModifiedValue(this, seriesIndex, dataIndex);
	}
}
