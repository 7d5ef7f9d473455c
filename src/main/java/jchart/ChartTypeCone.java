package jchart;

import java.awt.Shape;
import java.awt.geom.Area;
import java.awt.geom.Ellipse2D;
import java.awt.geom.GeneralPath;
import java.awt.geom.Rectangle2D;

/**
 * 3-D columns drawn as cones: each column's box becomes a body standing on an elliptic base,
 * narrowing from the base to a top getTopRatio as wide (0, a point).
 */
public class ChartTypeCone extends ChartTypeVerticalBar3D {

	protected double getTopRatio(){
		return 0;
	}

	/**
	 * The body (plane 1) and, when the top has a width, the top ellipse (plane 3); the base lies
	 * halfway back along the box depth.
	 */
	public Shape[][] createShapes3DGroup(float tx, float ty, Shape shape, float proX, float proY){
		Shape[][] box = super.createShapes3DGroup(tx, ty, shape, proX, proY);
		Rectangle2D front = box[5][0].getBounds2D();
		Rectangle2D back = box[0][0].getBounds2D();
		double w = front.getWidth();
		double eh = Math.max(Math.abs(back.getY() - front.getY()), w / 4);
		double cx = (front.getCenterX() + back.getCenterX()) / 2;
		double top = (front.getMinY() + back.getMinY()) / 2;
		double bottom = (front.getMaxY() + back.getMaxY()) / 2;
		double tw = w * getTopRatio();
		GeneralPath side = new GeneralPath();
		side.moveTo((float)(cx - w / 2), (float)bottom);
		side.lineTo((float)(cx + w / 2), (float)bottom);
		side.lineTo((float)(cx + tw / 2), (float)top);
		side.lineTo((float)(cx - tw / 2), (float)top);
		side.closePath();
		Area body = new Area(side);
		body.add(new Area(new Ellipse2D.Double(cx - w / 2, bottom - eh / 2, w, eh)));
		Shape[][] planes = new Shape[6][];
		planes[1] = new Shape[]{body};
		if(tw > 0)
			planes[3] = new Shape[]{new Ellipse2D.Double(cx - tw / 2, top - eh * getTopRatio() / 2, tw, eh * getTopRatio())};
		return planes;
	}
}
