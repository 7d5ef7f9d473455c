package jchart;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.geom.AffineTransform;
import java.awt.geom.GeneralPath;
import java.awt.geom.Point2D;
import java.util.Enumeration;
import java.util.ResourceBundle;

import jchart.shapestyle.ShapeStyle;
import jchart.ui.ChartResource;

/**
 * The plot area: the axes, the picture extent, the axis titles and the data table. The chart
 * type lays out its children when it is created.
 */
public class GraphExtent extends ChartElement
{
	public GraphExtent(ChartElement parent, int levelID, Shape shape, ShapeStyle style)
	{
		this(parent, levelID, shape, style, true);
	}
	
	
	/**
	 * Without build the children are left to the caller (cloneSelf).
	 */
	private GraphExtent(ChartElement parent, int levelID, Shape shape, ShapeStyle style, boolean build)
	{
		super(parent, levelID, shape, style);
		if (!build)
			return;
		getChartType().setGraphExtent(this);
		PictureExtent pe = getPictureExtent();
		if (pe != null && pe.isThreeDimFrame())
			justifyThreeDimFrame(pe);
	}
	
	
	public GraphExtent(GraphExtent clone)
	{
		super(clone);
	}
	
	
	public ChartElement getClone()
	{
		return new GraphExtent(this);
	}
	
	
	public ChartElement cloneSelf(ChartElement parent)
	{
		ShapeAndStyle sns = cloneShapeAndShapeStyle();
		return new GraphExtent(parent, levelID, sns.getShape(), sns.getStyle(), false);
	}
	
	
	/**
	 * The plot area itself has neither fill nor line; its picture extent is painted.
	 */
	public static ShapeStyle getAutoShapeStyle(Object obj)
	{
		return new ShapeStyle(null, null);
	}
	
	
	public PictureExtent getPictureExtent()
	{
		return (PictureExtent) getChartElement(PictureExtent.class);
	}
	
	
	public ItemAxis getItemAxis()
	{
		return (ItemAxis) getChartElement(ItemAxis.class);
	}
	
	
	public ValueAxis getValueAxis()
	{
		return (ValueAxis) getChartElement(ValueAxis.class);
	}
	
	
	/**
	 * A removed data table gives its room back: the picture extent and the axes beside it grow
	 * down to the bottom of the table's area, and the bands below the picture move down with it.
	 */
	public void removeChild(ChartElement child)
	{
		super.removeChild(child);
		if (child instanceof DataTable)
			returnRoomOf((DataTable) child);
	}
	
	
	private void returnRoomOf(DataTable dataTable)
	{
		PictureExtent pe = getPictureExtent();
		if (pe == null)
			return;
		Rectangle area = getShape().getBounds();
		Rectangle dtArea = dataTable.getBounds();
		Rectangle peArea = pe.getBounds();
		int bottom = Math.max(area.y + area.height, dtArea.y + dtArea.height);
		
		// the lowest band of the plot (axis labels below the picture) ends above the table
		int contentBottom = peArea.y + peArea.height;
		for (Enumeration e = elements(); e.hasMoreElements();)
		{
			ChartElement ce = (ChartElement) e.nextElement();
			if (ce instanceof Axis || ce instanceof PictureExtent)
			{
				Rectangle r = ce.getBounds();
				contentBottom = Math.max(contentBottom, r.y + r.height);
			}
		}
		int dy = bottom - contentBottom;
		if (dy <= 0 || peArea.height <= 0)
			return;
		
		int top = peArea.y;
		int peBottom = peArea.y + peArea.height;
		double sy = (peArea.height + dy) / (double) peArea.height;
		AffineTransform stretch = AffineTransform.getTranslateInstance(0, top);
		stretch.scale(1, sy);
		stretch.translate(0, -top);
		AffineTransform shift = AffineTransform.getTranslateInstance(0, dy);
		
		for (Enumeration e = elements(); e.hasMoreElements();)
		{
			ChartElement ce = (ChartElement) e.nextElement();
			if (!(ce instanceof Axis || ce instanceof PictureExtent))
				continue;
			Rectangle r = ce.getBounds();
			ce.setInit(true);
			// bands below the picture keep their height and move; the rest stretches with it
			if (r.y >= peBottom)
				ce.applyAffineTransform(shift);
			else
				ce.applyAffineTransform(stretch);
		}
		if (bottom > area.y + area.height)
			setShape(new Rectangle(area.x, area.y, area.width, bottom - area.y));
	}
	
	
	/**
	 * Fits the axes, the picture extent (with the back plane of its 3-D frame) and the titles
	 * into the shape of this graph extent, after theta and phi have changed. Nothing changes when
	 * they fit already.
	 */
	public void justifyThreeDimFrame(PictureExtent pe)
	{
		Rectangle target = getShape().getBounds();
		Rectangle block = null;
		for (Enumeration e = elements(); e.hasMoreElements();)
		{
			Rectangle r = ((ChartElement) e.nextElement()).getBounds();
			if (r == null)
				continue;
			block = (block == null) ? new Rectangle(r) : block.union(r);
		}
		if (block == null)
			return;
		if (pe.isThreeDimFrame())
			block = block.union(pe.getFrameShape(0, 0, pe.getProjection()).getBounds());
		if (target.contains(block) || block.width <= 0 || block.height <= 0)
			return;
		
		double sx = Math.min(1., target.width / (double) block.width);
		double sy = Math.min(1., target.height / (double) block.height);
		double w = block.width * sx;
		double h = block.height * sy;
		double x = Math.max(target.x, Math.min(block.x, target.x + target.width - w));
		double y = Math.max(target.y, Math.min(block.y, target.y + target.height - h));
		AffineTransform at = AffineTransform.getTranslateInstance(x, y);
		at.scale(sx, sy);
		at.translate(-block.x, -block.y);
		for (Enumeration e = elements(); e.hasMoreElements();)
		{
			ChartElement ce = (ChartElement) e.nextElement();
			ce.setInit(true);
			ce.applyAffineTransform(at);
		}
	}
	
	
	/**
	 * The projection (back plane offset) after dragging a frame handle by (tx, ty): a front
	 * handle moves the front plane, so the offset changes the other way.
	 */
	private Point2D getMovedProjection(PictureExtent pe, int tx, int ty, boolean front)
	{
		Point2D pro = pe.getProjection();
		if (front)
			return new Point2D.Double(pro.getX() - tx, pro.getY() - ty);
		return new Point2D.Double(pro.getX() + tx, pro.getY() + ty);
	}
	
	
	/**
	 * XOR preview of the 3-D frame while a handle is dragged by (tx, ty).
	 */
	public void paint3DWireFrameMovedBy(Graphics2D g2, float zoomRate, int tx, int ty, boolean front)
	{
		PictureExtent pe = getPictureExtent();
		if (pe == null || g2 == null)
			return;
		Point2D pro = getMovedProjection(pe, tx, ty, front);
		GeneralPath frame = pe.getWireFrame(pro);
		
		setGraphicsScaling(g2, zoomRate);
		g2.setColor(Color.black);
		g2.setXORMode(Color.white);
		g2.setStroke(getDraggedStroke());
		Shape xs = getXorShape();
		if (xs != null)
			g2.draw(xs);
		g2.draw(frame);
		setXorShape(frame);
		g2.setPaintMode();
		resetGraphicsScaling(g2);
	}
	
	
	/**
	 * Applies the dragged frame: the new back plane offset gives theta and phi, and the graph
	 * extent is rebuilt at its place.
	 */
	public void paintAndSet3DWireFrameMovedBy(Graphics2D g2, float zoomRate, int tx, int ty, boolean front)
	{
		PictureExtent pe = getPictureExtent();
		if (pe == null)
			return;
		Chart chart = getChart();
		Point2D pro = getMovedProjection(pe, tx, ty, front);
		double z = getChartType().get3DZ(pe);
		if (z <= 0)
			return;
		double cosTheta = Math.max(-1., Math.min(1., pro.getX() / z));
		double sinPhi = Math.max(-1., Math.min(1., -pro.getY() / z));
		pe.setThetaAndPhiRadian(Math.acos(cosTheta), Math.asin(sinPhi));
		
		boolean selected = isSelected();
		chart.reCalcGraphExtent();
		if (selected)
			Chart.setSelectedChartElement(chart.getGraphExtent());
	}
	
	
	public String toString()
	{
		ResourceBundle bundle = org.openjoffice.util.ResourceBundle.getBundle("jchart/bundle/EtcBundle",
		                                                                      ChartResource.getLocale());
		return bundle.getString("plotArea");
	}
}
