package jchart;

import java.awt.Shape;

import jchart.shapestyle.ShapeStyle;

/**
 * A small key drawn in a series' style: beside a legend entry or a data label. It paints its shape
 * with its style.
 */
public abstract class ItemSymbol extends ChartElement
{
	public ItemSymbol(ChartElement parent, int levelID, Shape shape, ShapeStyle style)
	{
		super(parent, levelID, shape, style);
	}
	
	
	public ItemSymbol(ItemSymbol clone)
	{
		super(clone);
	}
}
