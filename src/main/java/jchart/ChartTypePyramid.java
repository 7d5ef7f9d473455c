package jchart;

import java.awt.Polygon;
import java.awt.Shape;
import java.awt.geom.Rectangle2D;

/**
 * 3-D columns drawn as pyramids: the box's floor is the base and its four sides meet in a point
 * above the middle of the floor at the column's height.
 */
public class ChartTypePyramid extends ChartTypeVerticalBar3D {

	/**
	 * The back, left, right and front faces, painted in that order (planes 0, 2, 4, 5).
	 */
	public Shape[][] createShapes3DGroup(float tx, float ty, Shape shape, float proX, float proY){
		Shape[][] box = super.createShapes3DGroup(tx, ty, shape, proX, proY);
		Rectangle2D f = box[5][0].getBounds2D();
		Rectangle2D b = box[0][0].getBounds2D();
		int ax = (int)Math.round((f.getCenterX() + b.getCenterX()) / 2);
		int ay = (int)Math.round((f.getMinY() + b.getMinY()) / 2);
		int fx0 = (int)f.getMinX(), fx1 = (int)f.getMaxX(), fy = (int)f.getMaxY();
		int bx0 = (int)b.getMinX(), bx1 = (int)b.getMaxX(), by = (int)b.getMaxY();
		Shape[][] planes = new Shape[6][];
		planes[0] = new Shape[]{face(bx0, by, bx1, by, ax, ay)};
		planes[2] = new Shape[]{face(fx0, fy, bx0, by, ax, ay)};
		planes[4] = new Shape[]{face(fx1, fy, bx1, by, ax, ay)};
		planes[5] = new Shape[]{face(fx0, fy, fx1, fy, ax, ay)};
		return planes;
	}

	private static Shape face(int x0, int y0, int x1, int y1, int ax, int ay){
		return new Polygon(new int[]{x0, x1, ax}, new int[]{y0, y1, ay}, 3);
	}
}
