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
	
	
	/**
	 * The key's style is its series' style: a user style goes to the series, which passes it back.
	 */
	public void changeShapeStyle(ShapeStyle style)
	{
		DataSeriesView dsv = ((LegendItem) parent).getDataSeriesView();
		if (dsv != null && !(getChartType() instanceof ChartTypeCircleInterface)
				&& !(getChartType() instanceof ChartTypeDoughnutInterface))
			dsv.changeShapeStyle(style);
		else
			super.changeShapeStyle(style);
	}
	
	
	public String toString()
	{
		return parent.toString();
	}
}
