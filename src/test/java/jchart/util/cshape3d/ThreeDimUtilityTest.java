/*
 * Tests the 3D line shapes. They are built from a flat rectangle or a segment plus an x and y
 * depth offset, and come back as groups: lines moved to the back and connectors to the front.
 */
package jchart.util.cshape3d;

import static org.junit.Assert.*;

import java.awt.Shape;
import java.awt.geom.Line2D;
import java.awt.geom.Rectangle2D;

import org.junit.Test;

public class ThreeDimUtilityTest {

	@Test
	public void gridLinesMoveToTheBackWallWithAConnector() {
		// A line at y 50 from x 10 to 110 with offsets 8 and -6 moves back to x 18 to 118 at y 44.
		// The connector in group 1 runs from x 10 to 18.
		Shape[][] h = ThreeDimUtility.get3DHorizontalLinearInsideShapesGroup(new Rectangle2D.Double(10, 50, 100, 0), 8, -6);
		assertEquals(6, h.length);
		Line2D back = (Line2D) h[0][0];
		assertEquals(18, back.getX1(), 0);
		assertEquals(118, back.getX2(), 0);
		assertEquals(44, back.getY1(), 0);
		Line2D side = (Line2D) h[1][0];
		assertEquals(10, side.getX1(), 0);
		assertEquals(18, side.getX2(), 0);

		// A vertical line at x 30 from y 20 to 100 gets a floor connector in group 1 that runs
		// from y 100 up to 94.
		Shape[][] v = ThreeDimUtility.get3DVerticalLinearInsideShapesGroup(new Rectangle2D.Double(30, 20, 0, 80), 8, -6);
		Line2D floor = (Line2D) v[1][0];
		assertEquals(100, floor.getY1(), 0);
		assertEquals(94, floor.getY2(), 0);
	}

	@Test
	public void bendLineRibbonFollowsTheDraggedSegment() {
		// The segment from (0,0) to (100,0) with offsets 10 and -10 gives a ribbon in group 1. It
		// holds (60,-5) but not (2,-5), and the line in group 2 starts at x 5.
		Shape[][] s = ThreeDimUtility.get3DBendLineShapesGroup(5, 0, new Line2D.Double(0, 0, 100, 0), 10, -10);
		assertTrue(s[1][0].contains(60, -5));
		assertFalse(s[1][0].contains(2, -5));
		assertEquals(5, ((Line2D) s[2][0]).getX1(), 0);
	}
}
