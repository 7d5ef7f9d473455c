/*
 * Builds a curved outline from 19 points derived from rectX/rectY, w, h and two adjustable values.
 * setShapePoints fills shapeX/shapeY and copies them unchanged to the rotated arrays.
 * drawShapeGeneralPath then turns these into Bézier curves in shapeGeneralPath, so it must run
 * after setShapePoints. getCellRectangle reads the unrotated points to place a cell.
 */
package com.dormedor.tautoshape;

import java.awt.Rectangle;
import java.awt.geom.GeneralPath;

/**
 * Description: The Object Shape of the MagneticDisk
 */

public class TAutoMagneticDisk extends TAutoShape {
	GeneralPath shapeGeneralPathCover = new GeneralPath();

	/**
	 * isPolygon is false, so the outline comes from shapeGeneralPath. anotherValueDouble[0] scales
	 * calH and anotherValueDouble[1] scales calcH in setShapePoints.
	 */
	public TAutoMagneticDisk(short bIsProportionCP) {
		super(19, bIsProportionCP);
		shapeType = 1425;
		isPolygon = false;
		anotherPointType = 2;
		numAnotherPoints = 1;
		shapeGeneralPath = new GeneralPath();
		anotherValueDouble[0] = 0.5d;
		anotherValueDouble[1] = 0.11d;
	}

	public void setShapePoints() {
		// Worked example with h=100, w=200 and the defaults 0.5 and 0.11: calH =
		// round(100*0.5*0.5) = 25, calcW = round(8.0) = 8 and calcH = round(11.0) = 11.
		int calH = (int) Math.round(h * 0.5 * anotherValueDouble[0]);// the
																		// height
																		// of
																		// the
																		// ellipse
		int calcW = (int) Math.round(w * 0.04);
		int calcH = (int) Math.round(h * anotherValueDouble[1]);
		shapeX[3] = rectX[7];
		// Point 3 sits calH below rectY[7], and points 0 and 6 sit half of calH below rectY[0];
		// these three points anchor the inner curve.
		shapeY[3] = rectY[7] + calH;
		shapeX[0] = rectX[0];
		shapeY[0] = rectY[0] + (int) Math.round(calH * 0.5);
		shapeX[1] = rectX[0];
		// Points 1, 2, 4 and 5 are control points, pulled calcH up from point 3's height and calcW
		// in from each side.
		shapeY[1] = shapeY[3] - calcH;
		shapeX[2] = rectX[0] + calcW;
		shapeY[2] = shapeY[3];
		shapeX[4] = rectX[6] - calcW;
		shapeY[4] = shapeY[3];
		shapeX[5] = rectX[6];
		shapeY[5] = shapeY[1];
		shapeX[6] = rectX[6];
		shapeY[6] = shapeY[0];
		shapeX[7] = rectX[4];
		shapeY[7] = rectY[4] - (int) Math.round(calH * 0.5);
		shapeX[8] = rectX[4];
		shapeY[8] = rectY[4] - calcH;
		shapeX[9] = shapeX[4];
		shapeY[9] = rectY[4];
		shapeX[10] = rectX[3];
		shapeY[10] = rectY[3];
		shapeX[11] = shapeX[2];
		shapeY[11] = rectY[2];
		shapeX[12] = rectX[2];
		shapeY[12] = shapeY[8];
		shapeX[13] = rectX[2];
		shapeY[13] = shapeY[7];
		shapeX[16] = rectX[7];
		shapeY[16] = rectY[7];
		shapeX[14] = rectX[0];
		shapeY[14] = rectY[0] + calcH;
		shapeX[15] = shapeX[2];
		shapeY[15] = rectY[0];
		shapeX[17] = shapeX[4];
		shapeY[17] = rectY[6];
		shapeX[18] = rectX[6];
		shapeY[18] = shapeY[14];
		// All 19 points are copied unchanged, so the rotated arrays always equal the unrotated
		// ones here.
		for (int i = 0; i < 19; i++) {
			rotatedShapeX[i] = shapeX[i];
			rotatedShapeY[i] = shapeY[i];
		}
	}

	/**
	 * The closed outline runs 13 to 10 to 7 by curves, straight to 6, by curves through 16 back to
	 * 0, then straight to 13.
	 */
	public void drawShapeGeneralPath() {
		shapeGeneralPath.reset();
		shapeGeneralPath.moveTo(rotatedShapeX[13], rotatedShapeY[13]);
		shapeGeneralPath.curveTo(rotatedShapeX[12], rotatedShapeY[12],
				rotatedShapeX[11], rotatedShapeY[11], rotatedShapeX[10],
				rotatedShapeY[10]);
		shapeGeneralPath.curveTo(rotatedShapeX[9], rotatedShapeY[9],
				rotatedShapeX[8], rotatedShapeY[8], rotatedShapeX[7],
				rotatedShapeY[7]);
		shapeGeneralPath.lineTo(rotatedShapeX[6], rotatedShapeY[6]);
		shapeGeneralPath.curveTo(rotatedShapeX[18], rotatedShapeY[18],
				rotatedShapeX[17], rotatedShapeY[17], rotatedShapeX[16],
				rotatedShapeY[16]);
		shapeGeneralPath
				.curveTo(rotatedShapeX[15], rotatedShapeY[15],
						rotatedShapeX[14], rotatedShapeY[14], rotatedShapeX[0],
						rotatedShapeY[0]);
		shapeGeneralPath.lineTo(rotatedShapeX[13], rotatedShapeY[13]);
		// A new open subpath draws the curve from 0 through 3 to 6, which shares its end points
		// with the outline.
		shapeGeneralPath.moveTo(rotatedShapeX[0], rotatedShapeY[0]);
		shapeGeneralPath
				.curveTo(rotatedShapeX[1], rotatedShapeY[1], rotatedShapeX[2],
						rotatedShapeY[2], rotatedShapeX[3], rotatedShapeY[3]);
		shapeGeneralPath.curveTo(rotatedShapeX[4], rotatedShapeY[4],
				rotatedShapeX[5], rotatedShapeY[5], rotatedShapeX[6],
				rotatedShapeY[6]);
	}

	/**
	 * The size is |shapeX[5]-shapeX[0]| wide and |shapeY[13]-shapeY[3]| high. The origin corner
	 * depends on quadPosition; any value outside 1 to 4 leaves the origin at (0, 0).
	 */
	public Rectangle getCellRectangle() {
		int x = 0;
		int y = 0;
		switch (quadPosition) {
		case 1:
			x = shapeX[13];
			y = shapeY[13];
			break;
		case 2:
			x = shapeX[7];
			y = shapeY[7];
			break;
		case 3:
			x = shapeX[5];
			y = shapeY[3];
			break;
		case 4:
			x = shapeX[0];
			y = shapeY[3];
			break;

		}
		return getCellFourDirection(x,y,Math.abs(shapeX[5]-shapeX[0]),Math.abs(shapeY[13]-shapeY[3]));
	}

	public boolean isAvailable3D() {
		return false;
	}

	public TAutoShape getClone() {
		TAutoMagneticDisk as = new TAutoMagneticDisk((short) 0);
		as.setPropertiesByTObject(this, (byte) 0);
		return as;
	}

}
