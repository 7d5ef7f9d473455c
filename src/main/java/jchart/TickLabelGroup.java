/*
 * Builds one tick label per coordinate that the parent axis supplies and holds them as children.
 * On a value axis each label reads as the coordinate's number followed by the chart type's
 * value-axis unit; on other axes it is the coordinate's own string. Orientation is not kept here
 * but read from and written to the parent axis's option. The group passes a null shape to its
 * superclass, keeps no bounds of its own and paints nothing, so affine transforms are forwarded to
 * its initialized children.
 */
package jchart;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.geom.AffineTransform;
import java.util.Enumeration;

import jchart.editor.AStyledText;
import jchart.shapestyle.ShapeStyle;
import jchart.util.TextualUtility;
import jchart.util.cshape2d.PointedObject;

public class TickLabelGroup extends TextualChartElement implements UnSelectable
{
	public TickLabelGroup(int levelID, ChartElement parent, Shape shape, ShapeStyle style, AStyledText astyledText)
	{
		// The shape argument is not used; the group is built with a null shape.
		super(parent, levelID, null, style, astyledText);
		// The parent must be an Axis, because this cast and the later ones in this class depend on
		// it.
		Axis axis = (Axis) parent;
		PointedObject[] coords = axis.getTickLabelGroupPointedObject();
		
		Chart chart = getChart();
		ChartType chartType = chart.getChartType();
		String unit = chartType.getValueAxisUnit();
	
		TickLabel tl = null;
		getChart().getValueAxisOption();
		
		int len = coords.length;
		for (int i = 0; i < len; i++)
		{
			PointedObject coord = coords[i];
			
			// For example, a coordinate value of 2.5 with unit "%" gives the text "2.5%".
			String text = (axis instanceof ValueAxis) ? 
									new StringBuffer( String.valueOf(coord.getDouble()) ).append(unit).toString() : coord.getString();
			AStyledText tickStyledText = new AStyledText(text);
			tl = new TickLabel(i, this, coord.x, coord.y, tickStyledText);
			addChild(tl);	
		}
		
		initOrientation();
	}
	
	
	public TickLabelGroup(TickLabelGroup clone)
	{
		super(clone);
	}
	
	
	public ChartElement getClone()
	{
		return new TickLabelGroup(this);
	}
	
	
	public ChartElement cloneSelf(ChartElement parent)
	{
		ShapeAndStyle sns = cloneShapeAndShapeStyle();
		// The constructor rebuilds every label from the new parent's coordinates, so only the
		// style and the styled text are carried over from this group.
		return new TickLabelGroup(levelID,  parent, parent.getShape(), sns.getStyle(), styledText.getClone());
	}
	
	
	private void initOrientation()
	{
		Axis axis = (Axis) getParent();
		axis.getWidth();
		
		if ( (axis instanceof ItemAxis) && (getChartType() instanceof ChartTypeHorizontalBarInterface) == false)
		{
			int width = 0;
			int len = size();
			
			for (int i = 0; i < len; i++)
			{
				TextualChartElement tce = (TextualChartElement) elementAt(i);
				Font font = tce.getFirstStylePart().getFont();
				width += TextualUtility.getTextBounds(font, tce.getText()).width;
			}
		}
		else if ( (axis instanceof ValueAxis) && (getChartType() instanceof ChartTypeHorizontalBarInterface))
		{
			int width = 0;
			int len = size();
			
			for (int i = 0; i < len; i++)
			{
				TextualChartElement tce = (TextualChartElement) elementAt(i);
				Font font = tce.getFirstStylePart().getFont();
				width += TextualUtility.getTextBounds(font, tce.getText()).width;
			}
		}
	}
	
	/**
	 * sets the orientation of tick labels in the option of the parent axis.
	 */
	public void setOrientation(int orientation)
	{
		((Axis) getParent()).getAxisOption().setOrientation(orientation); 
	}
	
	
	/**
	 * The value lives in the axis option, so the group and every other reader of that option
	 * always see the same orientation.
	 */
	public int getOrientation()
	{
		return ((Axis) getParent()).getAxisOption().getOrientation();
	}
	
	
	/**
	 * Children that are not yet initialized are skipped. The group has no shape of its own to
	 * transform.
	 */
	public void applyAffineTransform(AffineTransform at)
	{
		for (Enumeration enumeration = elements(); enumeration.hasMoreElements();)
		{
			ChartElement ce = (ChartElement) enumeration.nextElement();

			if (ce.isInit())
				ce.applyAffineTransform(at);
		}
	}
	
	public TickLabel getTickLabel(int index)
	{
		return (TickLabel) getChartElement(index);
	}
	
	
	/**
	 * Left empty because the group keeps no bounds of its own.
	 */
	protected void updateBounds()
	{
		;
	}
	
	
	public void paintSelf(Graphics2D g2, float zoomRate) { ; }
	
	/**
	 * returns a string representation of the object. 
	 */
	public String toString()
	{
		return parent.toString();
	}
	
	
	public Dimension getTextDimension()
	{
		return getDimension();
	}
	
	
	/**
	 * Uses the first label's ratio, so the group needs at least one child.
	 */
	protected float getRatio()
	{
		return ((TextualChartElement) elementAt(0)).getRatio();
	}
	
}
