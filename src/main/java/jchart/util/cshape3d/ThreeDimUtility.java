package jchart.util.cshape3d;

import java.awt.Shape;
import java.awt.geom.GeneralPath;
import java.awt.geom.Line2D;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;

/**
 * 3D 차트의 선형 요소(눈금선, 눈금, 3D 꺾은선)를 평면 그룹으로 만드는 도구입니다.
 * <p>
 * Every method returns six planes, painted in index order (ShapeStyle.paint3DShapess), so the
 * planes further back come first; unused planes are null. (proX, proY) is the screen offset from
 * the plot's front plane to its back plane.
 */
public class ThreeDimUtility
{
	public static final int PLANE_COUNT = 6;

	/**
	 * A horizontal grid line or tick mark at y = lineBounds.y from minX to maxX, drawn on the
	 * inside walls: plane 0 holds the line on the back wall, plane 1 the connector on the left
	 * wall from (minX, y) back to (minX + proX, y + proY).
	 */
	public static Shape[][] get3DHorizontalLinearInsideShapesGroup( Rectangle2D lineBounds, float proX, float proY )
	{
		double y = lineBounds.getY();
		double minX = lineBounds.getMinX();
		double maxX = lineBounds.getMaxX();
		Shape[][] shapes = new Shape[ PLANE_COUNT ][];
		shapes[ 0 ] = new Shape[] { new Line2D.Double( minX + proX, y + proY, maxX + proX, y + proY ) };
		shapes[ 1 ] = new Shape[] { new Line2D.Double( minX, y, minX + proX, y + proY ) };
		return shapes;
	}

	/**
	 * A vertical grid line or tick mark at x = lineBounds.x from minY to maxY: plane 0 holds the
	 * line on the back wall, plane 1 the connector on the floor from (x, maxY) back to
	 * (x + proX, maxY + proY).
	 */
	public static Shape[][] get3DVerticalLinearInsideShapesGroup( Rectangle2D lineBounds, float proX, float proY )
	{
		double x = lineBounds.getX();
		double minY = lineBounds.getMinY();
		double maxY = lineBounds.getMaxY();
		Shape[][] shapes = new Shape[ PLANE_COUNT ][];
		shapes[ 0 ] = new Shape[] { new Line2D.Double( x + proX, minY + proY, x + proX, maxY + proY ) };
		shapes[ 1 ] = new Shape[] { new Line2D.Double( x, maxY, x + proX, maxY + proY ) };
		return shapes;
	}

	/**
	 * The ribbon of one 3-D line-chart segment moved by (tx, ty): plane 0 holds the back edge,
	 * plane 1 the face p1, p2, p2 + pro, p1 + pro, and plane 2 the front edge.
	 */
	public static Shape[][] get3DBendLineShapesGroup( float tx, float ty, Shape segment, float proX, float proY )
	{
		Point2D p1, p2;
		if ( segment instanceof Line2D )
		{
			Line2D line = ( Line2D ) segment;
			p1 = line.getP1();
			p2 = line.getP2();
		}
		else
		{
			Rectangle2D b = segment.getBounds2D();
			p1 = new Point2D.Double( b.getMinX(), b.getMinY() );
			p2 = new Point2D.Double( b.getMaxX(), b.getMaxY() );
		}
		float x1 = ( float ) p1.getX() + tx, y1 = ( float ) p1.getY() + ty;
		float x2 = ( float ) p2.getX() + tx, y2 = ( float ) p2.getY() + ty;

		GeneralPath face = new GeneralPath();
		face.moveTo( x1, y1 );
		face.lineTo( x2, y2 );
		face.lineTo( x2 + proX, y2 + proY );
		face.lineTo( x1 + proX, y1 + proY );
		face.closePath();

		Shape[][] shapes = new Shape[ PLANE_COUNT ][];
		shapes[ 0 ] = new Shape[] { new Line2D.Float( x1 + proX, y1 + proY, x2 + proX, y2 + proY ) };
		shapes[ 1 ] = new Shape[] { face };
		shapes[ 2 ] = new Shape[] { new Line2D.Float( x1, y1, x2, y2 ) };
		return shapes;
	}
}
