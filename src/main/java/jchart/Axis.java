package jchart;

import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.geom.Line2D;
import java.util.Enumeration;

import jchart.shapestyle.ShapeStyle;
import jchart.util.cshape2d.PointedObject;

/**
 * An axis of the graph extent: its shape is the band holding its tick marks and tick labels
 * (children made by ChartType.createAxis). The constructor builds no children, so chart types may
 * make throw-away axes just to measure.
 */
public abstract class Axis extends ChartElement
{
	public Axis(ChartElement parent, int levelID, Shape shape, ShapeStyle style)
	{
		super(parent, levelID, shape, style);
	}
	
	
	public Axis(Axis clone)
	{
		super(clone);
	}
	
	
	/**
	 * The chart's ItemAxisOption for an item axis, its ValueAxisOption otherwise.
	 */
	public AxisOption getAxisOption()
	{
		return getChart().getAxisOption(this);
	}
	
	
	/** 0 for the item axis, 1 for the value axis */
	protected abstract byte getAxisType();
	
	public abstract PointedObject[] getTickLabelGroupPointedObject();
	
	public abstract Point[] getMajorTickMarkPoints();
	
	public abstract Point[] getMinorTickMarkPoints();
	
	/** builds and adds the tick mark group of the type (0 major, 1 minor) for the tick mark code */
	protected abstract void createTickMarkGroup(byte tickMarkType, byte tickMark);
	
	
	/**
	 * Writes the tick mark (0 none, 1 outside, 2 inside, 3 cross) of the type (0 major, 1 minor)
	 * into the axis option and rebuilds that tick mark group.
	 */
	public void setTickMark(byte tickMarkType, byte tickMark)
	{
		getAxisOption().setTickMark(tickMarkType, tickMark);
		
		for (Enumeration e = elements(); e.hasMoreElements();)
		{
			Object ce = e.nextElement();
			if (ce instanceof TickMarkGroup && ((TickMarkGroup) ce).getTickMarkType() == tickMarkType)
			{
				removeChild((ChartElement) ce);
				break;
			}
		}
		createTickMarkGroup(tickMarkType, tickMark);
		if (isInit())
			setInit(true);
	}
	
	
	/**
	 * The band is only the area of the axis: the axis line is its edge facing the picture extent.
	 */
	public void paintSelf(Graphics2D g2, float zoomRate)
	{
		PictureExtent pe = (getChart() == null) ? null : getChart().getPictureExtent();
		if (shapeStyle == null || shape == null || pe == null)
		{
			super.paintSelf(g2, zoomRate);
			return;
		}
		Rectangle r = shape.getBounds();
		Rectangle p = pe.getBounds();
		Line2D line;
		if (r.width >= r.height)
		{
			int y = (r.y + r.height / 2 >= p.y + p.height / 2) ? r.y : r.y + r.height;
			line = new Line2D.Double(r.x, y, r.x + r.width, y);
		}
		else
		{
			int x = (r.x + r.width / 2 <= p.x + p.width / 2) ? r.x + r.width : r.x;
			line = new Line2D.Double(x, r.y, x, r.y + r.height);
		}
		shapeStyle.paint(g2, zoomRate, line);
	}
	
	
	/**
	 * A deleted axis is switched off in the chart option, and the graph extent is rebuilt
	 * without it.
	 */
	public void delete()
	{
		Chart chart = getChart();
		byte axisType = getAxisType();
		super.delete();
		chart.applyAxis(axisType, false);
	}
}
