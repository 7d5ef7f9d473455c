package jchart;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.geom.AffineTransform;
import java.util.Enumeration;
import java.util.ResourceBundle;
import java.util.Vector;

import jchart.shapestyle.ShapeStyle;
import jchart.ui.ChartResource;

/**
 * The chart's legend (levelID 1): a LegendItem per entry the chart type gives, each with its key
 * (LegendItemSymbol). Locations, as Excel codes them: 0 bottom, 1 corner, 2 top, 3 right, 4 left,
 * -1 custom.
 */
public class Legend extends ChartElement
{
	/** distance to the chart edge and between the legend and the plot */
	static final int MARGIN = 7;
	/** space inside the legend's border and between entries in a row */
	static final int PAD = 4;
	
	public Legend(ChartElement parent, int levelID, ShapeStyle style)
	{
		this(parent, levelID, style, true);
	}
	
	
	/**
	 * With build the chart type makes the items and their keys, and the legend is laid out at the
	 * chart option's location (the plot is not touched: the chart type leaves room for it).
	 */
	private Legend(ChartElement parent, int levelID, ShapeStyle style, boolean build)
	{
		super(parent, levelID, new Rectangle(0, 0, 0, 0), style);
		if (!build)
			return;
		ChartType ct = getChartType();
		ct.createLegendItems(this);
		LegendItem[] items = getLegendItems();
		for (int i = 0; i < items.length; i++)
			ct.createLegendItemSymbol(items[i]);
		place(getChartOption().getLegendLocation());
	}
	
	
	public Legend(Legend clone)
	{
		super(clone);
	}
	
	
	public ChartElement getClone()
	{
		return new Legend(this);
	}
	
	
	public ChartElement cloneSelf(ChartElement parent)
	{
		ShapeAndStyle sns = cloneShapeAndShapeStyle();
		Legend legend = new Legend(parent, levelID, sns.getStyle(), false);
		legend.setShape(sns.getShape());
		return legend;
	}
	
	
	/**
	 * A white area with a black border.
	 */
	public static ShapeStyle getAutoShapeStyle()
	{
		return new ShapeStyle(Color.white, Color.black);
	}
	
	
	public LegendItem[] getLegendItems()
	{
		Vector v = new Vector();
		for (Enumeration e = elements(); e.hasMoreElements();)
		{
			Object ce = e.nextElement();
			if (ce instanceof LegendItem)
				v.add(ce);
		}
		LegendItem[] items = new LegendItem[v.size()];
		v.copyInto(items);
		return items;
	}
	
	
	/**
	 * The item of the series (or category) index, or null.
	 */
	public LegendItem getLegendItem(int index)
	{
		for (Enumeration e = elements(); e.hasMoreElements();)
		{
			Object ce = e.nextElement();
			if (ce instanceof LegendItem && ((LegendItem) ce).getLevelID() == index)
				return (LegendItem) ce;
		}
		return null;
	}
	
	
	/**
	 * Puts the legend at the location, stores the location in the chart option and, for the edge
	 * locations, fits the plot into the rest of the chart. -1 keeps the place the legend was
	 * given.
	 */
	public void setLegendLocation(byte location)
	{
		getChartOption().setLegendLocation(location);
		if (location == -1)
			return;
		place(location);
		relayGraphExtent(location);
	}
	
	
	/**
	 * Sizes the legend to its items and puts it at the location: the middle of the right (3) or
	 * left (4) edge, the top right corner (1), the middle of the top (2, under the chart title) or
	 * bottom (0) edge; -1 the auto area the chart saved before its rebuild, else the right edge.
	 */
	void place(byte location)
	{
		Chart chart = getChart();
		Rectangle c = chart.getBounds();
		boolean inRow = (location == 0 || location == 2);
		Dimension size = layoutItems(0, 0, inRow);
		int x, y;
		switch (location)
		{
		case -1:
			Rectangle area = chart.getLegendArea();
			if (area != null)
			{
				layoutItems(area.x, area.y, false);
				setShape(new Rectangle(area.x, area.y, size.width, size.height));
				return;
			}
			// no saved area: as on the right
		case 3:
		default:
			x = c.x + c.width - MARGIN - size.width;
			y = c.y + (c.height - size.height) / 2;
			break;
		case 4:
			x = c.x + MARGIN;
			y = c.y + (c.height - size.height) / 2;
			break;
		case 1:
			x = c.x + c.width - MARGIN - size.width;
			y = c.y + MARGIN;
			break;
		case 2:
			x = c.x + (c.width - size.width) / 2;
			ChartTitle title = chart.getChartTitle();
			y = (title == null) ? c.y + MARGIN : title.getBounds().y + title.getBounds().height + MARGIN;
			break;
		case 0:
			x = c.x + (c.width - size.width) / 2;
			y = c.y + c.height - MARGIN - size.height;
			break;
		}
		x = Math.max(c.x, x);
		y = Math.max(c.y, y);
		layoutItems(x, y, inRow);
		setShape(new Rectangle(x, y, size.width, size.height));
	}
	
	
	/**
	 * Places the items, stacked or in a row, with the legend's top left corner at (x, y), each key
	 * a quarter of its width in from the item's left, and returns the legend's size. An item is its
	 * text plus two key widths wide (LegendItem leaves 1.5 of them before the text).
	 */
	Dimension layoutItems(int x, int y, boolean inRow)
	{
		LegendItem[] items = getLegendItems();
		int n = items.length;
		int[] w = new int[n];
		int[] h = new int[n];
		int maxW = 0, maxH = 0, sumW = 0, sumH = 0;
		for (int i = 0; i < n; i++)
		{
			Dimension td = items[i].getAStyledText().getDrawingDimension();
			LegendItemSymbol lis = items[i].getLegendItemSymbol();
			Rectangle sb = (lis == null) ? new Rectangle() : lis.getBounds();
			w[i] = td.width + 2 * sb.width;
			h[i] = Math.max(td.height, sb.height) + 2;
			maxW = Math.max(maxW, w[i]);
			maxH = Math.max(maxH, h[i]);
			sumW += w[i];
			sumH += h[i];
		}
		int cx = x + PAD;
		int cy = y + PAD;
		for (int i = 0; i < n; i++)
		{
			Rectangle r = inRow ? new Rectangle(cx, cy, w[i], maxH) : new Rectangle(cx, cy, maxW, h[i]);
			items[i].setShape(r);
			LegendItemSymbol lis = items[i].getLegendItemSymbol();
			if (lis != null)
			{
				Rectangle sb = lis.getBounds();
				lis.moveTo(r.x + sb.width / 4, r.y + (r.height - sb.height) / 2);
			}
			if (inRow)
				cx += w[i] + PAD;
			else
				cy += h[i];
		}
		if (n == 0)
			return new Dimension(2 * PAD, 2 * PAD);
		if (inRow)
			return new Dimension(sumW + (n - 1) * PAD + 2 * PAD, maxH + 2 * PAD);
		return new Dimension(maxW + 2 * PAD, sumH + 2 * PAD);
	}
	
	
	/**
	 * Fits the plot, with its titles and data table, into the chart less the margins, the chart
	 * title and the band of the legend.
	 */
	private void relayGraphExtent(byte location)
	{
		Chart chart = getChart();
		GraphExtent ge = chart.getGraphExtent();
		if (ge == null)
			return;
		Rectangle c = chart.getBounds();
		Rectangle l = getBounds();
		int left = c.x + MARGIN;
		int right = c.x + c.width - MARGIN;
		int top = c.y + MARGIN;
		int bottom = c.y + c.height - MARGIN;
		ChartTitle title = chart.getChartTitle();
		if (title != null)
			top = Math.max(top, title.getBounds().y + title.getBounds().height + MARGIN);
		switch (location)
		{
		case 0:
			bottom = l.y - MARGIN;
			break;
		case 2:
			top = l.y + l.height + MARGIN;
			break;
		case 4:
			left = l.x + l.width + MARGIN;
			break;
		default:
			right = l.x - MARGIN;
		}
		Rectangle block = ge.getBounds();
		for (Enumeration e = ge.elements(); e.hasMoreElements();)
		{
			Rectangle r = ((ChartElement) e.nextElement()).getBounds();
			if (r != null)
				block = block.union(r);
		}
		if (right <= left || bottom <= top || block.width <= 0 || block.height <= 0)
			return;
		double sx = (right - left) / (double) block.width;
		double sy = (bottom - top) / (double) block.height;
		double x = left, y = top;
		if (chart.getChartType() instanceof ChartTypeFixedDimensionRatio)
		{
			// pies and doughnuts stay round: the smaller scale, centred in the free area
			sx = sy = Math.min(sx, sy);
			x = left + (right - left - block.width * sx) / 2;
			y = top + (bottom - top - block.height * sy) / 2;
		}
		AffineTransform at = AffineTransform.getTranslateInstance(x, y);
		at.scale(sx, sy);
		at.translate(-block.x, -block.y);
		ge.setInit(true);
		ge.applyAffineTransform(at);
	}
	
	
	/**
	 * A legend in a row at the top or bottom is put back at its edge when the plot changed (a
	 * title was added); others align as asked.
	 */
	public void alignTo(ChartElement target, int alignment)
	{
		byte location = getChartOption().getLegendLocation();
		if (isAutoLocation() && (location == 0 || location == 2))
			setLegendLocation(location);
		else
			super.alignTo(target, alignment);
	}
	
	
	public String toString()
	{
		ResourceBundle bundle = org.openjoffice.util.ResourceBundle.getBundle("jchart/bundle/EtcBundle",
		                                                                      ChartResource.getLocale());
		return bundle.getString("legend");
	}
}
