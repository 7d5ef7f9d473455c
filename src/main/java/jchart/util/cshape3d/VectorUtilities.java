package jchart.util.cshape3d;

import java.awt.geom.Point2D;

/**
 * 2차원 벡터 계산 도구입니다.
 */
public class VectorUtilities
{
	/**
	 * The vector that leads from one point to another: (to.x - from.x, to.y - from.y).
	 */
	public static Point2D getVectorFromTo( Point2D from, Point2D to )
	{
		return new Point2D.Double( to.getX() - from.getX(), to.getY() - from.getY() );
	}
}
