/*
 * Draws one tick mark of an axis as a straight line between two endpoints. For 3D display it
 * builds linear shapes from the line's bounds: vertical ones on horizontal-bar chart types and
 * horizontal ones on all other chart types.
 */
package jchart;

import java.awt.Shape;
import java.awt.geom.Line2D;

import jchart.shapestyle.ShapeStyle;
import jchart.util.cshape3d.ThreeDimUtility;

/**
 * this class means tick mark of the axis.
 */
public class TickMark extends ChartElement implements LinearChartElement, UnMovable, UnSelectable,
																						  MultipleChild
{
	public TickMark(ChartElement parent, int levelID, int x0, int y0, int x1, int y1, ShapeStyle style)
	{
		super(parent, levelID, new Line2D.Double(x0, y0, x1, y1), style);
	}
	
	
	public TickMark(TickMark clone)
	{
		super(clone);
	}
	
	
	public ChartElement getClone()
	{
		return new TickMark(this);
	}
	
	
	public ChartElement cloneSelf(ChartElement parent)
	{
		ShapeAndStyle sns = cloneShapeAndShapeStyle();
		// Starts from a zero-length line and then swaps in the cloned shape, so the copy keeps the
		// original geometry.
		ChartElement element = new TickMark(parent, levelID, 0, 0, 0, 0, sns.getStyle());
		element.setShape(sns.getShape());
		return element;
	}
	
	
	protected Shape[][] createShapes3DGroup(float tx, float ty, Shape shape, float proX, float proY)
	{
		ChartType ct = getChartType();
		
		if (ct instanceof ChartTypeHorizontalBarInterface)
			return ThreeDimUtility.get3DVerticalLinearInsideShapesGroup(shape.getBounds2D(), proX, proY);
		else // otherwise the tick marks lie on a horizontal axis
			return ThreeDimUtility.get3DHorizontalLinearInsideShapesGroup(shape.getBounds2D(), proX, proY);
	}
	
	
	/**
	 * returns a string representation of the object. 
	 */
	public String toString()
	{
		// Reports the text of the grandparent, the element above the mark's own parent.
		return parent.getParent().toString();
	}

}
