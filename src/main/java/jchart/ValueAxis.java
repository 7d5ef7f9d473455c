/*
 * A value axis that reports itself as axis type 1 and hands its tick labels, tick mark points and
 * tick mark groups to the chart type's value-axis methods, so the chart type decides all
 * placement.
 */
package jchart;

import java.awt.Point;
import java.awt.Shape;
import java.util.ResourceBundle;

import jchart.shapestyle.ShapeStyle;
import jchart.ui.ChartResource;
import jchart.util.cshape2d.PointedObject;

/**
 * The value axis (levelID 2 in the graph extent).
 */
public class ValueAxis extends Axis
{
	public ValueAxis(ChartElement parent, int levelID, Shape shape, ShapeStyle style)
	{
		super(parent, levelID, shape, style);
	}
	
	
	public ValueAxis(ValueAxis clone)
	{
		super(clone);
	}
	
	
	public ChartElement getClone()
	{
		return new ValueAxis(this);
	}
	
	
	/**
	 * Builds a new axis for the given parent from a copy of this axis's shape and style, keeping
	 * the same levelID.
	 */
	public ChartElement cloneSelf(ChartElement parent)
	{
		ShapeAndStyle sns = cloneShapeAndShapeStyle();
		return new ValueAxis(parent, levelID, sns.getShape(), sns.getStyle());
	}
	
	
	/**
	 * 1 marks the value axis; 0 is the item axis, as the axis options and grid lines count them.
	 */
	protected byte getAxisType()
	{
		return 1;
	}
	
	
	public PointedObject[] getTickLabelGroupPointedObject()
	{
		return getChartType().getPointedObjectsOfTickLabelGroupOfValueAxis(this);
	}
	
	
	/**
	 * Tick mark type 0 is major; the minor points below pass 1.
	 */
	public Point[] getMajorTickMarkPoints()
	{
		return getChartType().getPointsOfTickMarkGroupOfValueAxis(this, (byte) 0);
	}
	
	
	public Point[] getMinorTickMarkPoints()
	{
		return getChartType().getPointsOfTickMarkGroupOfValueAxis(this, (byte) 1);
	}
	
	
	protected void createTickMarkGroup(byte tickMarkType, byte tickMark)
	{
		getChartType().createTickMarkGroupOfValueAxis(this, tickMarkType, tickMark);
	}
	
	
	/**
	 * The localized name comes from the "valueAxis" key for the chart's current locale.
	 */
	public String toString()
	{
		ResourceBundle bundle = org.openjoffice.util.ResourceBundle.getBundle("jchart/bundle/EtcBundle",
		                                                                      ChartResource.getLocale());
		return bundle.getString("valueAxis");
	}
}
