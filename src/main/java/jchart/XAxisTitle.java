/*
 * Represents the X axis title. At construction it decides from the chart type whether the title
 * may be painted, and isPaintable adds this flag on top of the inherited check. Text changes are
 * copied into the chart option. Deleting the title clears that stored text and, when the title is
 * automatically placed, asks the chart type to recalculate the graph layout. Its display name
 * comes from a locale-specific resource bundle.
 */
package jchart;

import java.util.ResourceBundle;

import jchart.editor.AStyledText;
import jchart.shapestyle.ShapeStyle;
import jchart.ui.ChartResource;

public class XAxisTitle extends Title
{
	/**
	 * Starts as true but is overwritten by the constructor from the chart type.
	 */
	private boolean isPaint = true;
	
	public XAxisTitle(int levelID, ChartElement parent, int cenX, int cenY, ShapeStyle style,
	                  AStyledText styledText)
	{
		super(levelID, parent, cenX, cenY, style, styledText);
		setPaint(getChartType().isEnableToHaveXTitle());
	}
	
	
	public XAxisTitle(XAxisTitle clone)
	{
		super(clone);
		// A copy keeps the stored flag instead of asking the chart type again.
		isPaint = clone.isPaint;
	}
	
	
	public ChartElement getClone()
	{
		return new XAxisTitle(this);
	}
	
	
	public ChartElement cloneSelf(ChartElement parent)
	{
		ShapeAndStyle shapeNstyle = cloneShapeAndShapeStyle();
		// Goes through the full constructor, so the paint flag is derived again from the chart
		// type.
		XAxisTitle element = new XAxisTitle(getLevelID(), parent, getCenter().x, getCenter().y,
		                                    shapeNstyle.getStyle(),
		                                    styledText.getClone());
		return element;
	}
	
	
	public void setText(String xAxisTitleText)
	{
		super.setText(xAxisTitleText);
		// The superclass call comes first so the text bounds are recentred before the chart option
		// is updated.
		getChartOption().setXAxisTitle(xAxisTitleText);
	}
	
	
	public void delete()
	{
		super.delete();
		Chart chart = getChart();
		getChartOption().setXAxisTitle("");
		// The layout is recalculated only when the title was placed automatically.
		if (isAutoLocation())
		{
			chart.getChartType().reCalcGraphExtentLocation(chart, (byte) 3);
		}
	}
	
	
	public String toString()
	{
		ResourceBundle bundle = org.openjoffice.util.ResourceBundle.getBundle("jchart/bundle/EtcBundle",
		                                                                      ChartResource.getLocale());
		return bundle.getString("xValueAxisTitle");
	}
	
	
	private void setPaint(boolean isPaint)
	{
		this.isPaint = isPaint;
	}
	
	
	public boolean isPaintable()
	{
		if (super.isPaintable() == false)
		{
			return false;
		}
		return isPaint;
	}
}
