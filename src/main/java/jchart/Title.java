package jchart;

import java.awt.Dimension;
import java.awt.Point;
import java.awt.geom.AffineTransform;

import jchart.editor.AStyledText;
import jchart.shapestyle.ShapeStyle;

/**
 * A abstract class of very shallow level chart element 
 * which consists of textual label like as title and axis-title.
 */
public abstract class Title extends TextualChartElement implements UnResizable
{
	/**
	 * cenX and cenY give the center, and the text bounds are laid out around it.
	 */
	public Title(int levelID, ChartElement parent, int cenX, int cenY, ShapeStyle style, AStyledText styledText)
	{
		super(parent, levelID, null, style, styledText);
		setTextBounds(cenX, cenY);
	}
	
	
	public Title(Title title)
	{
		super(title);
	}
	
	
	/**
	 * New text changes the bounds, so they are recomputed around the old center to keep the title
	 * in place.
	 */
	public void setText(String text)
	{
		super.setText(text);
		Point center = getCenter();
		setTextBounds(center.x, center.y);
	}
	
	
	public void applyAffineTransform(AffineTransform at)
	{
		super.applyAffineTransform(at);
	}
	
	
	public void delete()
	{
		super.delete();
	}
	
	
	public Dimension getTextDimension()
	{
		return getDimension();
	}
	
}
