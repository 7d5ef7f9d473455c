package jchart;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.geom.Line2D;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.util.Enumeration;
import java.util.ResourceBundle;
import java.util.Vector;

import jchart.editor.AStyledText;
import jchart.shapestyle.ShapeStyle;
import jchart.ui.ChartResource;
import jchart.util.ShapeUtility;

/**
 * One series in the picture extent (levelID = series index): a DataElementView per value, placed
 * by the chart type, and the data labels of the series.
 */
public class DataSeriesView extends ChartElement implements SerialChartElement, ChildSelectable
{
	/** the label applied last, null before any */
	private DataLabel dataLabel;
	
	public DataSeriesView(ChartElement parent, int levelID, Shape shape, ShapeStyle style)
	{
		this(parent, levelID, shape, style, true);
	}
	
	
	/**
	 * With build a view is made for every value of the series (a linear one for a linear chart
	 * type); without, the children are left to the caller (cloneSelf).
	 */
	private DataSeriesView(ChartElement parent, int levelID, Shape shape, ShapeStyle style, boolean build)
	{
		super(parent, levelID, shape, style);
		if (!build)
			return;
		ChartType ct = getChartType();
		int len = getChartData().getSeriesValueSize(levelID);
		for (int i = 0; i < len; i++)
		{
			ShapeStyle devStyle = (style == null) ? null : style.create();
			DataElementView dev = (ct instanceof LinearChartType)
			                      ? new LinearDataElementView(this, i, null, devStyle, ct, i)
			                      : new DataElementView(this, i, null, devStyle, ct, i);
			addChild(dev);
		}
	}
	
	
	public DataSeriesView(DataSeriesView clone)
	{
		super(clone);
		dataLabel = (clone.dataLabel == null) ? null : clone.dataLabel.getClone();
	}
	
	
	public ChartElement getClone()
	{
		return new DataSeriesView(this);
	}
	
	
	public ChartElement cloneSelf(ChartElement parent)
	{
		ShapeAndStyle sns = cloneShapeAndShapeStyle();
		DataSeriesView dsv = new DataSeriesView(parent, levelID, sns.getShape(), sns.getStyle(), false);
		dsv.dataLabel = (dataLabel == null) ? null : dataLabel.getClone();
		return dsv;
	}
	
	
	/**
	 * The default style of a series: given an Integer series index, its palette colour with a
	 * black line.
	 */
	public static ShapeStyle getAutoShapeStyle(Object obj)
	{
		if (obj instanceof Integer)
			return new ShapeStyle(ChartType.getChartType("column", 0).getDEVColor(((Integer) obj).intValue()),
			                      Color.black);
		return getAutoShapeStyle();
	}
	
	
	public int getSeriesIndex()
	{
		return levelID;
	}
	
	
	public void setSeriesIndex(int index)
	{
		levelID = index;
	}
	
	
	public PictureExtent getPictureExtent()
	{
		return (PictureExtent) parent;
	}
	
	
	public DataElementView[] getDataElementViews()
	{
		Vector v = new Vector();
		for (Enumeration e = elements(); e.hasMoreElements();)
		{
			Object ce = e.nextElement();
			if (ce instanceof DataElementView)
				v.add(ce);
		}
		DataElementView[] devs = new DataElementView[v.size()];
		v.copyInto(devs);
		return devs;
	}
	
	
	/**
	 * The view of the data index, or null.
	 */
	public DataElementView getDataElementView(int dataIndex)
	{
		for (Enumeration e = elements(); e.hasMoreElements();)
		{
			Object ce = e.nextElement();
			if (ce instanceof DataElementView && ((DataElementView) ce).getDataIndex() == dataIndex)
				return (DataElementView) ce;
		}
		return null;
	}
	
	
	/**
	 * A user style of the series goes to all its values too, and to its legend key where the
	 * legend has an entry per series.
	 */
	public void changeShapeStyle(ShapeStyle style)
	{
		super.changeShapeStyle(style);
		DataElementView[] devs = getDataElementViews();
		for (int i = 0; i < devs.length; i++)
			devs[i].changeShapeStyle(style);
		Legend legend = getChart().getLegend();
		if (legend != null && !(getChartType() instanceof ChartTypeCircleInterface)
				&& !(getChartType() instanceof ChartTypeDoughnutInterface))
		{
			LegendItem li = legend.getLegendItem(getSeriesIndex());
			if (li != null && li.getLegendItemSymbol() != null)
				li.getLegendItemSymbol().changeShapeStyleSelf(style.create());
		}
	}
	
	
	/**
	 * A copy of the label of this series: the one applied last, else the chart option's entry for
	 * the series, else its chart-wide entry.
	 */
	public DataLabel getDataLabel()
	{
		if (dataLabel != null)
			return dataLabel.getClone();
		DataLabel chartWide = null;
		Vector table = getChartOption().dataLabelTable;
		for (int i = 0; i < table.size(); i++)
		{
			DataLabel dl = (DataLabel) table.elementAt(i);
			if (dl.getSeriesIndex() == getSeriesIndex() && dl.getDataIndex() == -1)
				return dl.getClone();
			if (dl.getSeriesIndex() == -1 && chartWide == null)
				chartWide = dl;
		}
		if (chartWide != null)
			return chartWide.getClone();
		return new DataLabel(getSeriesIndex(), -1);
	}
	
	
	/**
	 * Rebuilds the label texts (and keys, if asked) of every value for the label's type; type 0
	 * leaves none.
	 */
	public void applyDataLabelView(DataLabel dataLabel)
	{
		this.dataLabel = dataLabel;
		Vector old = new Vector();
		for (Enumeration e = elements(); e.hasMoreElements();)
		{
			Object ce = e.nextElement();
			if (ce instanceof DataLabelText || ce instanceof DataLabelSymbol)
				old.add(ce);
		}
		for (int i = 0; i < old.size(); i++)
			removeChild((ChartElement) old.elementAt(i));
		
		DataElementView[] devs = getDataElementViews();
		for (int i = 0; i < devs.length; i++)
		{
			String text = DataLabel.getTextOfDataLabelViewAt(devs[i], dataLabel.getDataLabelType());
			if (text == null)
				continue;
			double[] anchor = getLabelAnchor(devs, i);
			if (anchor == null)
				continue;
			int dataIndex = devs[i].getDataIndex();
			DataLabelText dlt = new DataLabelText(this, dataIndex, new AStyledText(text));
			Dimension d = dlt.getTextDimension();
			double gap = 2;
			double cx = anchor[0];
			double cy = anchor[1];
			byte position = dataLabel.getDataLabelPosition();
			if (position != 0)
			{
				// outside end by default; inside end (1) turns the offset back into the element
				double sign = (position == 1) ? -1 : 1;
				cx += sign * anchor[2] * (d.width / 2.0 + gap);
				cy += sign * anchor[3] * (d.height / 2.0 + gap);
			}
			dlt.setTextBounds((int) Math.round(cx), (int) Math.round(cy));
			addChild(dlt);
			
			if (dataLabel.getShowDataLabelSymbol())
			{
				Rectangle tb = dlt.getBounds();
				int s = Math.max(4, (int) (d.height * 0.6));
				Rectangle key = new Rectangle(tb.x - s - 2, tb.y + (tb.height - s) / 2, s, s);
				ShapeStyle devStyle = devs[i].getShapeStyle();
				Color color = (devStyle == null) ? null
				              : (devStyle.getFillColor() != null ? devStyle.getFillColor() : devStyle.getLineColor());
				addChild(new DataLabelSymbol(this, dataIndex, key, new ShapeStyle(color, Color.black)));
			}
		}
		if (isInit())
			setInit(true);
	}
	
	
	/**
	 * Where the label of devs[i] goes: {x, y, dx, dy} with the point the value ends at and the
	 * direction (unit in x or y) that leads out of the element; null when the value has no shape.
	 */
	private double[] getLabelAnchor(DataElementView[] devs, int i)
	{
		ChartType ct = getChartType();
		Shape s = devs[i].getShape();
		if (s != null && (ct instanceof ChartTypeCircleInterface || ct instanceof ChartTypeDoughnutInterface))
		{
			// the middle of the four corners of the slice
			Point2D[] c = ShapeUtility.getControlPointsOfDonut(s);
			double x = 0, y = 0;
			for (int k = 0; k < c.length; k++)
			{
				x += c[k].getX();
				y += c[k].getY();
			}
			return new double[] { x / c.length, y / c.length, 0, 0 };
		}
		boolean horizontal = ct instanceof ChartTypeHorizontalBarInterface;
		double[] end = getValueEnd(devs[i], devs, i, horizontal);
		if (end == null)
			return null;
		double sign = (devs[i].getValue() < 0) ? -1 : 1;
		if (s != null && !(s instanceof Line2D) && !(s instanceof Rectangle2D))
			return new double[] { end[0], end[1], 0, 0 };
		if (horizontal && s instanceof Rectangle2D)
			return new double[] { end[0], end[1], sign, 0 };
		return new double[] { end[0], end[1], 0, (s instanceof Rectangle2D) ? -sign : -1 };
	}
	
	
	/**
	 * The error bars of this series in the picture extent, or null.
	 */
	public ErrorBarView getErrorBarView()
	{
		for (Enumeration e = getPictureExtent().elements(); e.hasMoreElements();)
		{
			Object ce = e.nextElement();
			if (ce instanceof ErrorBarView && ((ErrorBarView) ce).getSeriesIndex() == getSeriesIndex())
				return (ErrorBarView) ce;
		}
		return null;
	}
	
	
	/**
	 * Replaces the error bar data of this series and builds its error bars: display 0 both, 1
	 * plus, 2 minus, 3 none; amount type 0 fixed value, 1 percent of the value, 2 that many
	 * standard deviations of the series, 3 its standard error, else custom (amount up,
	 * minusValue, given negated, down).
	 */
	public void setErrorBarView(boolean direction, byte include, byte type, double amount, double minusValue)
	{
		Chart chart = getChart();
		int seriesIndex = getSeriesIndex();
		Vector table = chart.getChartTypeData().errorBarDataTable;
		for (int i = table.size() - 1; i >= 0; i--)
		{
			if (((ErrorBarData) table.elementAt(i)).getSeriesIndex() == seriesIndex)
				table.removeElementAt(i);
		}
		table.add(new ErrorBarData(seriesIndex, direction, include, type, amount, minusValue));
		
		PictureExtent pe = getPictureExtent();
		ErrorBarView old = getErrorBarView();
		if (old != null)
			pe.removeChild(old);
		if (include == 3)
			return;
		
		ValueAxisOption vao = chart.getValueAxisOption();
		double range = vao.getMaxScale() - vao.getMinScale();
		Rectangle pa = pe.getBounds();
		boolean horizontal = getChartType() instanceof ChartTypeHorizontalBarInterface;
		double pixelsPerUnit = (range == 0) ? 0 : (horizontal ? pa.width : pa.height) / range;
		double[] values = getChartData().getSeriesValues(seriesIndex);
		double deviation = getStandardDeviation(values);
		
		DataElementView[] devs = getDataElementViews();
		Vector mins = new Vector();
		Vector maxs = new Vector();
		for (int i = 0; i < devs.length; i++)
		{
			double[] anchor = getValueEnd(devs[i], devs, i, horizontal);
			if (anchor == null)
				continue;
			double value = devs[i].getValue();
			double plus, minus;
			switch (type)
			{
			case 0:
				plus = minus = amount;
				break;
			case 1:
				plus = minus = Math.abs(value) * amount / 100.0;
				break;
			case 2:
				plus = minus = amount * deviation;
				break;
			case 3:
				plus = minus = (values.length == 0) ? 0 : deviation / Math.sqrt(values.length);
				break;
			default:
				plus = amount;
				minus = -minusValue;
			}
			if (include == 1)
				minus = 0;
			else if (include == 2)
				plus = 0;
			// values grow to the right on a horizontal value axis, upwards otherwise
			double sx = horizontal ? pixelsPerUnit : 0;
			double sy = horizontal ? 0 : -pixelsPerUnit;
			mins.add(new Point2D.Double(anchor[0] - sx * minus, anchor[1] - sy * minus));
			maxs.add(new Point2D.Double(anchor[0] + sx * plus, anchor[1] + sy * plus));
		}
		Point2D[] minPoints = new Point2D[mins.size()];
		Point2D[] maxPoints = new Point2D[maxs.size()];
		mins.copyInto(minPoints);
		maxs.copyInto(maxPoints);
		ErrorBarView ebv = new ErrorBarView(pe, seriesIndex, seriesIndex, new ShapeStyle(null, Color.black),
		                                    minPoints, maxPoints);
		pe.addChild(ebv);
		ebv.setInit(pe.isInit());
	}
	
	
	private static double getStandardDeviation(double[] values)
	{
		int n = values.length;
		if (n < 2)
			return 0;
		double sum = 0;
		for (int i = 0; i < n; i++)
			sum += values[i];
		double mean = sum / n;
		double sq = 0;
		for (int i = 0; i < n; i++)
			sq += (values[i] - mean) * (values[i] - mean);
		return Math.sqrt(sq / (n - 1));
	}
	
	
	/**
	 * The point where the value of devs[i] ends (the end of a bar away from the axis, the point of
	 * a line), or null when it has no shape.
	 */
	private static double[] getValueEnd(DataElementView dev, DataElementView[] devs, int i, boolean horizontal)
	{
		Shape s = dev.getShape();
		if (s == null)
		{
			Shape prev = (i > 0) ? devs[i - 1].getShape() : null;
			if (prev instanceof Line2D)
				return new double[] { ((Line2D) prev).getX2(), ((Line2D) prev).getY2() };
			return null;
		}
		if (s instanceof Line2D)
			return new double[] { ((Line2D) s).getX1(), ((Line2D) s).getY1() };
		Rectangle2D r = s.getBounds2D();
		boolean negative = dev.getValue() < 0;
		if (!(s instanceof Rectangle2D))
			return new double[] { r.getCenterX(), r.getCenterY() };
		if (horizontal)
			return new double[] { negative ? r.getMinX() : r.getMaxX(), r.getCenterY() };
		return new double[] { r.getCenterX(), negative ? r.getMaxY() : r.getMinY() };
	}
	
	
	public void addTrendLineView(TrendLineData trendLineData)
	{
		trendLineData.setSeriesIndex(getSeriesIndex());
		TendencyLineView tlv = getChartType().addTendencyLineView(getPictureExtent(), trendLineData);
		if (tlv != null && isInit())
			tlv.setInit(true);
	}
	
	
	public String toString()
	{
		ResourceBundle bundle = org.openjoffice.util.ResourceBundle.getBundle("jchart/bundle/EtcBundle",
		                                                                      ChartResource.getLocale());
		return new StringBuffer(bundle.getString("series")).append("\"")
			.append(getChartData().getSeriesTitle(getSeriesIndex())).append("\"").toString();
	}
}
