package jchart;

import java.awt.Point;
import java.awt.Shape;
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
