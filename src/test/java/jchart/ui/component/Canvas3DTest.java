/*
 * Checks the angle rules of Canvas3D: stepping left from rotation 0 wraps to 360 less one step and
 * back, raising elevation from 88 stops at 90, and 725 and -100 come back as 5 and -90.
 */
package jchart.ui.component;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * The 3-D View sample's angles, which the dialog hands to the chart.
 */
public class Canvas3DTest
{
	@Test
	public void rotationWrapsAndElevationStops()
	{
		Canvas3D canvas = new Canvas3D();
		canvas.initializePanel((byte) 13, 0, 88);
		canvas.setEyeLeft();
		assertEquals(360 - Canvas3D.THETA_STEP, canvas.getThetaAngle());
		canvas.setEyeRight();
		assertEquals(0, canvas.getThetaAngle());
		canvas.setEyeUp();
		assertEquals(90, canvas.getPhiAngle());
		canvas.setThetaAndPhiAngle(725, -100);
		assertEquals(5, canvas.getThetaAngle());
		assertEquals(-90, canvas.getPhiAngle());
	}
}
