package jchart;

import java.awt.Shape;

import jchart.shapestyle.ShapeStyle;

/**
 * The key left of a LegendItem, in the style of its series. A press selects the legend item
 * first; a format or delete of the key acts on its series.
 */
public class LegendItemSymbol extends ItemSymbol implements ParentSelectable, UnMovable, UnResizable
{
	public LegendItemSymbol(ChartElement parent, int levelID, Shape shape, ShapeStyle style)
	{
		super(parent, levelID, shape, style);
	}
	
	
	public LegendItemSymbol(LegendItemSymbol clone)
	{
		super(clone);
	}
	
	
	public ChartElement getClone()
	{
		return new LegendItemSymbol(this);
	}
	
	
	public ChartElement cloneSelf(ChartElement parent)
	{
		ShapeAndStyle sns = cloneShapeAndShapeStyle();
		return new LegendItemSymbol(parent, levelID, sns.getShape(), sns.getStyle());
	}
	
	
	public String toString()
	{
		return parent.toString();
	}
}
