package jchart;

import java.awt.Rectangle;
import java.awt.Shape;

import jchart.shapestyle.ShapeStyle;

/**
 * One value of a series: a bar, a line segment starting at the point, a slice. The chart type sets
 * its shape; pressing its feedback handle drags the value.
 */
public class DataElementView extends ChartElement implements SerialChartElement, ParentSelectable,
                                                             UnResizable
{
	/** the type that built the view */
	private ChartType chartType;
	private int dataIndex;
	
	public DataElementView(ChartElement parent, int levelID, Shape shape, ShapeStyle style,
	                       ChartType chartType, int dataIndex)
	{
		super(parent, levelID, shape, style);
		this.chartType = chartType;
		this.dataIndex = dataIndex;
	}
	
	
	public DataElementView(DataElementView clone)
	{
		super(clone);
		chartType = clone.chartType;
		dataIndex = clone.dataIndex;
	}
	
	
	public ChartElement getClone()
	{
		if (this instanceof LinearChartElement)
		{
			ChartElement copy = cloneSelf(parent);
			copy.setInit(isInit());
			copy.setAutoLocation(isAutoLocation());
			return copy;
		}
		return new DataElementView(this);
	}
	
	
	/**
	 * A copy of the same class (a linear view stays linear).
	 */
	public ChartElement cloneSelf(ChartElement parent)
	{
		ShapeAndStyle sns = cloneShapeAndShapeStyle();
		if (this instanceof LinearChartElement)
			return new LinearDataElementView(parent, levelID, sns.getShape(), sns.getStyle(), chartType, dataIndex);
		return new DataElementView(parent, levelID, sns.getShape(), sns.getStyle(), chartType, dataIndex);
	}
	
	
	/**
	 * The series is the parent's.
	 */
	public int getSeriesIndex()
	{
		return ((DataSeriesView) parent).getSeriesIndex();
	}
	
	
	public void setSeriesIndex(int index)
	{
		((DataSeriesView) parent).setSeriesIndex(index);
	}
	
	
	public int getDataIndex()
	{
		return dataIndex;
	}
	
	
	public double getValue()
	{
		return getChartData().getValue(getSeriesIndex(), dataIndex);
	}
	
	
	/**
	 * The view of the next value of the series, or null after the last.
	 */
	public DataElementView getNextDEV()
	{
		return ((DataSeriesView) parent).getDataElementView(dataIndex + 1);
	}
	
	
	public Rectangle[] getSelectedMarks(float zoomRate)
	{
		return getChartType().getSelectedMarks(this, zoomRate);
	}
	
	
	public String toString()
	{
		return getChartData().toString(getSeriesIndex(), dataIndex);
	}
}
