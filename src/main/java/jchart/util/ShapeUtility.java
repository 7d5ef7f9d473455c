package jchart.util;

import java.awt.Point;
import java.awt.Shape;
import java.awt.geom.Arc2D;
import java.awt.geom.GeneralPath;
import java.awt.geom.Line2D;
import java.awt.geom.PathIterator;
import java.awt.geom.Point2D;
import java.util.Vector;

/**
 * Shape helpers of the chart types: ring sectors for pies and doughnuts and the vertexes of paths.
 */
public class ShapeUtility
{
	/**
	 * A ring sector around (cx, cy): the outer arc from startDeg through extentDeg (degrees as in
	 * Arc2D, counter-clockwise on screen), a line in to the inner arc, the inner arc back, and a
	 * close. An inner radius of 0 gives a pie slice.
	 */
	public static Shape getDoughnut(double cx, double cy, double rOuter, double rInner,
	                                double startDeg, double extentDeg)
	{
		Arc2D outer = new Arc2D.Double(cx - rOuter, cy - rOuter, 2 * rOuter, 2 * rOuter,
		                               startDeg, extentDeg, Arc2D.OPEN);
		Arc2D inner = new Arc2D.Double(cx - rInner, cy - rInner, 2 * rInner, 2 * rInner,
		                               startDeg + extentDeg, -extentDeg, Arc2D.OPEN);
		GeneralPath path = new GeneralPath();
		path.append(outer, false);
		// connecting turns the inner arc's move into the line from the outer end to the inner end
		path.append(inner, true);
		path.closePath();
		return path;
	}

	/**
	 * The end points of every segment of the shape in path order (the close adds none).
	 */
	public static Point[] getVertexes(Shape shape)
	{
		Point2D[] p = getVertexesPoint2D(shape);
		Point[] points = new Point[p.length];
		for (int i = 0; i < p.length; i++)
			points[i] = new Point((int) Math.round(p[i].getX()), (int) Math.round(p[i].getY()));
		return points;
	}

	/**
	 * [p1, p2] for a Line2D; otherwise the end points of every path segment.
	 */
	public static Point2D[] getVertexesPoint2D(Shape shape)
	{
		if (shape instanceof Line2D)
		{
			Line2D line = (Line2D) shape;
			return new Point2D[] { line.getP1(), line.getP2() };
		}
		Vector points = new Vector();
		for (PathIterator pi = shape.getPathIterator(null); !pi.isDone(); pi.next())
		{
			Point2D p = getEndPoint(pi);
			if (p != null)
				points.add(p);
		}
		Point2D[] array = new Point2D[points.size()];
		points.copyInto(array);
		return array;
	}

	/**
	 * The four corners of a shape made by getDoughnut (also after an affine transform), in path
	 * order: outer start, outer end, inner end, inner start.
	 */
	public static Point2D[] getControlPointsOfDonut(Shape donut)
	{
		Point2D first = null;
		Point2D last = null;
		Point2D outerEnd = null;
		Point2D innerEnd = null;
		for (PathIterator pi = donut.getPathIterator(null); !pi.isDone(); pi.next())
		{
			double[] c = new double[6];
			int type = pi.currentSegment(c);
			Point2D p = getEndPoint(pi);
			if (p == null)
				continue;
			if (first == null)
				first = p;
			else if (type == PathIterator.SEG_LINETO && innerEnd == null)
			{
				// the connecting line runs from the outer arc's end to the inner arc's end
				outerEnd = last;
				innerEnd = p;
			}
			last = p;
		}
		if (innerEnd == null)
		{
			outerEnd = last;
			innerEnd = last;
		}
		return new Point2D[] { first, outerEnd, innerEnd, last };
	}

	/**
	 * The angle of the vector (x, y) in radians, as Math.atan2.
	 */
	public static double getRadian(double x, double y)
	{
		return Math.atan2(y, x);
	}

	private static Point2D getEndPoint(PathIterator pi)
	{
		double[] c = new double[6];
		switch (pi.currentSegment(c))
		{
		case PathIterator.SEG_MOVETO:
		case PathIterator.SEG_LINETO:
			return new Point2D.Double(c[0], c[1]);
		case PathIterator.SEG_QUADTO:
			return new Point2D.Double(c[2], c[3]);
		case PathIterator.SEG_CUBICTO:
			return new Point2D.Double(c[4], c[5]);
		default:
			return null;
		}
	}
}
