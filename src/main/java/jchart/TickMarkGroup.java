/*
 * Groups tick marks under one element and stores a byte tick mark type, which both copy paths pass
 * on. The shape argument is ignored and null is passed to the superclass. A style change is
 * applied to the group and then pushed down to its children.
 */
package jchart;

import java.awt.Shape;

import jchart.shapestyle.ShapeStyle;

public class TickMarkGroup extends ChartElement implements UnSelectable, MultipleChild
{
	/**
	 * Set once, at construction, and only read after that.
	 */
	private byte tickMarkType;
	
	public TickMarkGroup(ChartElement parent, int levelID, Shape shape, ShapeStyle style, byte tickMarkType)
	{
		super(parent, levelID, null, style);
		this.tickMarkType = tickMarkType;
	}
	
	
	public TickMarkGroup(TickMarkGroup clone)
	{
		super(clone);
		tickMarkType = clone.tickMarkType;
	}
	
	
	public ChartElement getClone()
	{
		return new TickMarkGroup(this);
	}
	
	
	public ChartElement cloneSelf(ChartElement parent)
	{
		ShapeAndStyle sns = cloneShapeAndShapeStyle();
		return new TickMarkGroup(parent, levelID, sns.getShape(), sns.getStyle(), tickMarkType);
	}
	
	
	public void changeShapeStyle(ShapeStyle style)
	{
		// A null style is ignored, so neither the group nor its children change.
		if (style == null) return;
		super.changeShapeStyle(style);
		
		// apply the style to the child tick marks as well
		super.changeShapeStyleEvenChilds(style);
	}
	
	
	public byte getTickMarkType() { return tickMarkType; }
	
	/**
	 * returns a string representation of the object. 
	 */
	public String toString()
	{
		return parent.toString();
	}

}
