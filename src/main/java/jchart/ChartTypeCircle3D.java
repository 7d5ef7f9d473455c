package jchart;

import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.geom.AffineTransform;
import java.awt.geom.Area;
import java.awt.geom.Path2D;
import java.awt.geom.PathIterator;
import java.awt.geom.Point2D;
import java.util.Enumeration;
import java.util.Vector;

/**
 * 3-D pie: the pie is seen from above at the elevation phi of the picture extent, so it is an
 * ellipse, and each slice stands on a side as high as the frame depth. ChartProcessor.apply3DView
 * turns the rotation into the first slice angle.
 */
public class ChartTypeCircle3D extends ChartTypeCircle implements ChartType3D {

	/**
	 * The height of the side: the vertical part of the frame projection, as createShapes3DGroup
	 * takes it.
	 */
	private double getDepth(PictureExtent pe){
		return Math.max(4, -getProjection3D(pe).getY());
	}

	protected double getVerticalRadius(PictureExtent pe){
		ChartTypeData ctd = pe.getChart().getChartTypeData();
		double sin = Math.abs(Math.sin(ctd.getPhi()));
		return getOuterRadius(pe) * Math.max(0.2, sin);
	}

	/**
	 * Raised by half the side so top and side stay in the picture extent.
	 */
	protected Point2D getPieCenter(PictureExtent pe){
		Point2D c = super.getPieCenter(pe);
		return new Point2D.Double(c.getX(), c.getY() - getDepth(pe) / 2);
	}

	/**
	 * Lays the slices out, then orders them from back to front, so a nearer slice is painted over
	 * a farther one.
	 */
	public void setDataSeriesView(DataSeriesView dataSeriesView){
		super.setDataSeriesView(dataSeriesView);
		DataElementView[] devs = dataSeriesView.getDataElementViews();
		double[] depth = new double[devs.length];
		for(int i = 0; i < devs.length; i++){
			Point2D u = getBisector(devs[i]);
			depth[i] = u.getY();
		}
		// Other children (data labels) stay after the slices.
		Vector others = new Vector();
		for(Enumeration e = dataSeriesView.elements(); e.hasMoreElements();){
			Object child = e.nextElement();
			if(!(child instanceof DataElementView))
				others.addElement(child);
		}
		dataSeriesView.removeAllElements();
		boolean[] done = new boolean[devs.length];
		for(int n = 0; n < devs.length; n++){
			int back = -1;
			for(int i = 0; i < devs.length; i++){
				if(!done[i] && (back == -1 || depth[i] < depth[back]))
					back = i;
			}
			done[back] = true;
			dataSeriesView.addChild(devs[back]);
		}
		for(int i = 0; i < others.size(); i++)
			dataSeriesView.addChild((ChartElement)others.elementAt(i));
	}

	/**
	 * The side (the slice swept down by the depth) and the top.
	 */
	public Shape[][] createShapes3DGroup(float tx, float ty, Shape shape, float proX, float proY){
		Shape top = AffineTransform.getTranslateInstance(tx, ty).createTransformedShape(shape);
		double depth = Math.max(4, -proY);
		Shape bottom = AffineTransform.getTranslateInstance(0, depth).createTransformedShape(top);
		// Each outline edge swept down by the depth is a parallelogram; all are wound left to right
		// so the non-zero rule joins them into the side between top and bottom.
		Path2D.Double sweep = new Path2D.Double();
		double[] p = new double[6];
		double x0 = 0, y0 = 0, sx = 0, sy = 0;
		for(PathIterator it = top.getPathIterator(null, 0.5); !it.isDone(); it.next()){
			int type = it.currentSegment(p);
			if(type == PathIterator.SEG_MOVETO){
				sx = p[0];
				sy = p[1];
			}else{
				if(type == PathIterator.SEG_CLOSE){
					p[0] = sx;
					p[1] = sy;
				}
				boolean ltr = x0 < p[0];
				sweep.moveTo(ltr ? x0 : p[0], ltr ? y0 : p[1]);
				sweep.lineTo(ltr ? p[0] : x0, ltr ? p[1] : y0);
				sweep.lineTo(ltr ? p[0] : x0, (ltr ? p[1] : y0) + depth);
				sweep.lineTo(ltr ? x0 : p[0], (ltr ? y0 : p[1]) + depth);
				sweep.closePath();
			}
			x0 = p[0];
			y0 = p[1];
		}
		Area side = new Area(sweep);
		side.add(new Area(top));
		Rectangle b = top.getBounds();
		Area band = new Area(new Rectangle(b.x, b.y, b.width, b.height + (int)depth + 1));
		side.add(new Area(bottom));
		band.intersect(side);
		Shape[][] planes = new Shape[6][];
		planes[1] = new Shape[]{band};
		planes[5] = new Shape[]{top};
		return planes;
	}
}
