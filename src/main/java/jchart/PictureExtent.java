package jchart;

import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.event.MouseEvent;
import java.awt.geom.GeneralPath;
import java.awt.geom.Point2D;
import java.util.Enumeration;
import java.util.ResourceBundle;
import java.util.Vector;

import jchart.shapestyle.ShapeStyle;
import jchart.ui.ChartResource;
import jchart.util.Zoom;

/**
 * The inner plot of the graph extent: grid-line groups, one DataSeriesView per series, error-bar,
 * trend, hi-lo and drop-line views. For a 3-D chart type it is the front plane of a frame whose
 * back plane lies getProjection() away; the walls and the floor are painted from it. A press on it
 * selects the graph extent, which the plot area, walls and floor commands format.
 */
public class PictureExtent extends ChartElement implements UnSelectable
{
	public PictureExtent(ChartElement parent, int levelID, Shape shape, ShapeStyle style)
	{
		this(parent, levelID, shape, style, true);
	}
	
	
	/**
	 * Without build the element is neither attached nor filled (cloneSelf).
	 */
	private PictureExtent(ChartElement parent, int levelID, Shape shape, ShapeStyle style, boolean build)
	{
		super(parent, levelID, shape, style);
		if (!build)
			return;
		parent.addChild(this);
		getChartType().setPictureExtent(this);
	}
	
	
	public PictureExtent(PictureExtent clone)
	{
		super(clone);
	}
	
	
	public ChartElement getClone()
	{
		return new PictureExtent(this);
	}
	
	
	public ChartElement cloneSelf(ChartElement parent)
	{
		ShapeAndStyle sns = cloneShapeAndShapeStyle();
		return new PictureExtent(parent, levelID, sns.getShape(), sns.getStyle(), false);
	}
	
	
	public DataSeriesView[] getDataSeriesViews()
	{
		Vector v = new Vector();
		for (Enumeration e = elements(); e.hasMoreElements();)
		{
			Object ce = e.nextElement();
			if (ce instanceof DataSeriesView)
				v.add(ce);
		}
		DataSeriesView[] dsvs = new DataSeriesView[v.size()];
		v.copyInto(dsvs);
		return dsvs;
	}
	
	
	/**
	 * The view of the series index, or null.
	 */
	public DataSeriesView getDataSeriesView(int seriesIndex)
	{
		for (Enumeration e = elements(); e.hasMoreElements();)
		{
			Object ce = e.nextElement();
			if (ce instanceof DataSeriesView && ((DataSeriesView) ce).getSeriesIndex() == seriesIndex)
				return (DataSeriesView) ce;
		}
		return null;
	}
	
	
	public DataElementView getDataElementView(int seriesIndex, int dataIndex)
	{
		DataSeriesView dsv = getDataSeriesView(seriesIndex);
		if (dsv == null)
			return null;
		return dsv.getDataElementView(dataIndex);
	}
	
	
	/**
	 * The group of the type (0 item major, 1 value major, 2 item minor, 3 value minor), or null.
	 */
	public GridLineGroup getGridLineGroup(byte gridLineType)
	{
		for (Enumeration e = elements(); e.hasMoreElements();)
		{
			Object ce = e.nextElement();
			if (ce instanceof GridLineGroup && ((GridLineGroup) ce).getGridLineType() == gridLineType)
				return (GridLineGroup) ce;
		}
		return null;
	}
	
	
	public Point[] getGridLineGroupPoints(byte gridLineType)
	{
		return getChartType().getGridLineGroupPoints(this, gridLineType);
	}
	
	
	/**
	 * Writes the flag of the axis (0 item, 1 value) and adds or removes its major grid lines.
	 */
	public void setHasMajorGridLineGroup(byte axisType, boolean hasGridLineGroup)
	{
		getChart().getAxisOption(axisType).setHasMajorGridLineGroup(hasGridLineGroup);
		resetGridLineGroup((byte) (axisType == 0 ? 0 : 1), hasGridLineGroup);
	}
	
	
	public void setHasMinorGridLineGroup(byte axisType, boolean hasGridLineGroup)
	{
		getChart().getAxisOption(axisType).setHasMinorGridLineGroup(hasGridLineGroup);
		resetGridLineGroup((byte) (axisType == 0 ? 2 : 3), hasGridLineGroup);
	}
	
	
	private void resetGridLineGroup(byte gridLineType, boolean hasGridLineGroup)
	{
		GridLineGroup glg = getGridLineGroup(gridLineType);
		if (glg != null)
			removeChild(glg);
		if (!hasGridLineGroup)
			return;
		
		ChartType ct = getChartType();
		switch (gridLineType)
		{
		case 0:
			ct.createMajorGridLineGroupOfItemAxis(this);
			break;
		case 1:
			ct.createMajorGridLineGroupOfValueAxis(this);
			break;
		case 2:
			ct.createMinorGridLineGroupOfItemAxis(this);
			break;
		case 3:
			ct.createMinorGridLineGroupOfValueAxis(this);
			break;
		}
		glg = getGridLineGroup(gridLineType);
		if (glg == null)
			return;
		// grid lines lie under the series: everything else goes back on top of the new group
		Vector others = new Vector();
		for (Enumeration e = elements(); e.hasMoreElements();)
		{
			Object ce = e.nextElement();
			if (!(ce instanceof GridLineGroup))
				others.add(ce);
		}
		for (int i = 0; i < others.size(); i++)
		{
			ChartElement ce = (ChartElement) others.elementAt(i);
			removeChild(ce);
			addChild(ce);
		}
		if (isInit())
			glg.setInit(true);
	}
	
	
	/////////////////////////////////////////////////////////////////// 3-D frame
	
	/**
	 * 3-D types other than pies and doughnuts draw walls and a floor.
	 */
	public boolean isThreeDimFrame()
	{
		ChartType ct = getChartType();
		return ct instanceof ChartType3D && !(ct instanceof ChartTypeCircleInterface)
		       && !(ct instanceof ChartTypeDoughnutInterface);
	}
	
	
	public void setThetaAndPhiRadian(double theta, double phi)
	{
		ChartTypeData ctd = getChart().getChartTypeData();
		ctd.setTheta(theta);
		ctd.setPhi(phi);
	}
	
	
	/**
	 * The offset of the back plane from the front plane, as the chart type projects it.
	 */
	public Point2D getProjection()
	{
		return getChartType().getProjection3D(this);
	}
	
	
	/**
	 * Plane 0 back wall, 1 side wall (left), 2 floor, for the front plane moved by (tx, ty) and
	 * the given back plane offset.
	 */
	Shape getFrameShape(int plane, int tx, int ty, Point2D pro)
	{
		Rectangle f = getBounds();
		double x0 = f.x + tx, y0 = f.y + ty;
		double x1 = x0 + f.width, y1 = y0 + f.height;
		double px = pro.getX(), py = pro.getY();
		GeneralPath path = new GeneralPath();
		switch (plane)
		{
		case 0:
			path.moveTo((float) (x0 + px), (float) (y0 + py));
			path.lineTo((float) (x1 + px), (float) (y0 + py));
			path.lineTo((float) (x1 + px), (float) (y1 + py));
			path.lineTo((float) (x0 + px), (float) (y1 + py));
			break;
		case 1:
			path.moveTo((float) x0, (float) y0);
			path.lineTo((float) (x0 + px), (float) (y0 + py));
			path.lineTo((float) (x0 + px), (float) (y1 + py));
			path.lineTo((float) x0, (float) y1);
			break;
		default:
			path.moveTo((float) x0, (float) y1);
			path.lineTo((float) x1, (float) y1);
			path.lineTo((float) (x1 + px), (float) (y1 + py));
			path.lineTo((float) (x0 + px), (float) (y1 + py));
		}
		path.closePath();
		return path;
	}
	
	
	/**
	 * The whole frame: back wall, side wall and floor.
	 */
	Shape getFrameShape(int tx, int ty, Point2D pro)
	{
		GeneralPath path = new GeneralPath();
		for (int i = 0; i < 3; i++)
			path.append(getFrameShape(i, tx, ty, pro), false);
		return path;
	}
	
	
	/**
	 * Front and back planes and their four connecting edges, for the wire-frame preview.
	 */
	GeneralPath getWireFrame(Point2D pro)
	{
		Rectangle f = getBounds();
		GeneralPath path = new GeneralPath();
		path.append(f, false);
		path.append(getFrameShape(0, 0, 0, pro), false);
		double[][] corners = { { f.x, f.y }, { f.x + f.width, f.y }, { f.x + f.width, f.y + f.height }, { f.x, f.y + f.height } };
		for (int i = 0; i < 4; i++)
		{
			path.moveTo((float) corners[i][0], (float) corners[i][1]);
			path.lineTo((float) (corners[i][0] + pro.getX()), (float) (corners[i][1] + pro.getY()));
		}
		return path;
	}
	
	
	/**
	 * Whether the last press on the chart hit the floor of the 3-D frame (the floor, not the
	 * walls, is then formatted).
	 */
	public boolean isSelectedBottomPlane3D()
	{
		return isOnFloor(Chart.lastMousePressed);
	}
	
	
	private boolean isOnFloor(MouseEvent e)
	{
		if (e == null || !isThreeDimFrame())
			return false;
		Chart chart = getChart();
		float zoomRate = chart.getZoomRate();
		int x = Zoom.decode(e.getX() - Zoom.encode(chart.getPaintingX(), zoomRate), zoomRate);
		int y = Zoom.decode(e.getY() - Zoom.encode(chart.getPaintingY(), zoomRate), zoomRate);
		return getFrameShape(2, 0, 0, getProjection()).contains(x, y);
	}
	
	
	/**
	 * Marks at the middles of the four edges of the front plane (top, left, right, bottom), all
	 * null for a chart without a 3-D frame.
	 */
	public Rectangle[] getSelectedMarksMiddleOnBoundary(float zoomRate)
	{
		Rectangle[] marks = new Rectangle[4];
		if (!isThreeDimFrame())
			return marks;
		Rectangle f = getBounds();
		int[][] p = { { f.x + f.width / 2, f.y }, { f.x, f.y + f.height / 2 },
		              { f.x + f.width, f.y + f.height / 2 }, { f.x + f.width / 2, f.y + f.height } };
		for (int i = 0; i < 4; i++)
			marks[i] = new Rectangle(Zoom.encode(p[i][0], zoomRate) - 3, Zoom.encode(p[i][1], zoomRate) - 3, 6, 6);
		return marks;
	}
	
	
	/**
	 * A flat picture paints its area; a 3-D frame paints the back wall, the side wall and the
	 * floor instead.
	 */
	public void paintSelf(Graphics2D g2, float zoomRate)
	{
		if (!isThreeDimFrame())
		{
			shapeStyle.paint(g2, zoomRate, shape);
			return;
		}
		Point2D pro = getProjection();
		for (int i = 0; i < 3; i++)
			shapeStyle.paint(g2, zoomRate, getFrameShape(i, 0, 0, pro));
	}
	
	
	public String toString()
	{
		ResourceBundle bundle = org.openjoffice.util.ResourceBundle.getBundle("jchart/bundle/EtcBundle",
		                                                                      ChartResource.getLocale());
		if (!isThreeDimFrame())
			return bundle.getString("plotArea");
		MouseEvent e = Chart.mouseEventWhenSelectChartElementWhenMouseMoved;
		return bundle.getString(isOnFloor(e != null ? e : Chart.lastMousePressed) ? "floor" : "wall");
	}
}
