package jchart.util;

import static org.junit.Assert.assertEquals;

import java.awt.Shape;
import java.awt.geom.AffineTransform;
import java.awt.geom.Point2D;

import org.junit.Test;

public class ShapeUtilityTest
{
	/** a doughnut slice pulled out (ChartTypeDoughnut.scatterPieBy) keeps its four corners */
	@Test
	public void donutCornersInPathOrder()
	{
		// 0 to 90 degrees: outer start (110, 0), outer end (0, -110) on screen, then inner
		Shape donut = ShapeUtility.getDoughnut(0, 0, 110, 50, 0, 90);
		Point2D[] c = ShapeUtility.getControlPointsOfDonut(donut);
		assertPoint(110, 0, c[0]);
		assertPoint(0, -110, c[1]);
		assertPoint(0, -50, c[2]);
		assertPoint(50, 0, c[3]);
		
		Point2D[] moved = ShapeUtility.getControlPointsOfDonut(
			AffineTransform.getTranslateInstance(5, 7).createTransformedShape(donut));
		assertPoint(55, 7, moved[3]);
		assertEquals(Math.PI / 2, ShapeUtility.getRadian(0, 3), 1e-9);
	}
	
	private static void assertPoint(double x, double y, Point2D p)
	{
		assertEquals(x, p.getX(), 1e-6);
		assertEquals(y, p.getY(), 1e-6);
	}
}
