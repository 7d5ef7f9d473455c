/*
 * Hands every category-axis computation to the chart type, passing this axis along: tick label
 * objects, major and minor tick mark points, and tick mark creation each call the matching
 * ChartType method, so the chart type decides where categories sit on the axis.
 */
package jchart;

import java.awt.Point;
import java.awt.Shape;
import java.util.ResourceBundle;

import jchart.shapestyle.ShapeStyle;
import jchart.ui.ChartResource;
import jchart.util.cshape2d.PointedObject;

/**
 * The category axis (levelID 1 in the graph extent).
 */
public class ItemAxis extends Axis
{
	public ItemAxis(ChartElement parent, int levelID, Shape shape, ShapeStyle style)
	{
		super(parent, levelID, shape, style);
	}
	
	
	public ItemAxis(ItemAxis clone)
	{
		super(clone);
	}
	
	
	public ChartElement getClone()
	{
		return new ItemAxis(this);
	}
	
	
	public ChartElement cloneSelf(ChartElement parent)
	{
		ShapeAndStyle sns = cloneShapeAndShapeStyle();
		// The copy gets the cloned shape and style under the given parent and keeps this axis's
		// levelID.
		return new ItemAxis(parent, levelID, sns.getShape(), sns.getStyle());
	}
	
	
	protected byte getAxisType()
	{
		return 0;
	}
	
	
	public PointedObject[] getTickLabelGroupPointedObject()
	{
		return getChartType().getPointedObjectsOfTickLabelGroupOfItemAxis(this);
	}
	
	
	public Point[] getMajorTickMarkPoints()
	{
		// The byte picks the tick mark group for the chart type: 0 here for major marks, 1 in
		// getMinorTickMarkPoints for minor marks.
		return getChartType().getPointsOfTickMarkGroupOfItemAxis(this, (byte) 0);
	}
	
	
	public Point[] getMinorTickMarkPoints()
	{
		return getChartType().getPointsOfTickMarkGroupOfItemAxis(this, (byte) 1);
	}
	
	
	protected void createTickMarkGroup(byte tickMarkType, byte tickMark)
	{
		getChartType().createTickMarkGroupOfItemAxis(this, tickMarkType, tickMark);
	}
	
	
	public String toString()
	{
		ResourceBundle bundle = org.openjoffice.util.ResourceBundle.getBundle("jchart/bundle/EtcBundle",
		                                                                      ChartResource.getLocale());
		return bundle.getString("categoryAxis");
	}
}
