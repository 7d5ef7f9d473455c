/*
 * Builds a 16-point star outline from the reference points of the bounding box. setShapePoints
 * computes points 0 to 4 itself, mirrors them into points 5 to 15 and copies the result into the
 * rotated arrays. getCellRectangle and setShapePoints3D read those points, so setShapePoints must
 * run first.
 */
package com.dormedor.tautoshape;

import java.awt.Point;
import java.awt.Rectangle;

public class TAuto8PointStar extends TAutoPointStar {
	public TAuto8PointStar() {
		super(16);

		shapeType = 1504;

		proportionW[0] = 0.22;
	}

	public void setShapePoints() {
		int[] proportionNumberW = new int[2];
		int[] proportionNumberH = new int[2];

		proportionNumberW[0] = rectX[0] + (int) Math.round(w * 0.3);
		proportionNumberH[0] = rectY[0] + (int) Math.round(h * 0.05);
		proportionNumberW[1] = rectX[0] + (int) Math.round(w * 0.05);
		proportionNumberH[1] = rectY[0] + (int) Math.round(h * 0.3);

		shapeX[0] = rectX[7];
		shapeY[0] = rectY[7];
		// Point 1 starts 30% across and 5% down, then moves toward (rectX[3], rectY[1]) by
		// proportionW[0]; for a box at 0,0 with w=h=100 and that point at 50,50, x =
		// 30+round(20*0.22) = 34 and y = 5+round(45*0.22) = 15.
		shapeX[1] = proportionNumberW[0]
				+ (int) Math
						.round((rectX[3] - proportionNumberW[0]) * proportionW[0]);
		shapeY[1] = proportionNumberH[0]
				+ (int) Math
						.round((rectY[1] - proportionNumberH[0]) * proportionW[0]);
		shapeX[2] = rectX[0] + (int) Math.round(w * 0.15);
		shapeY[2] = rectY[0] + (int) Math.round(h * 0.15);
		shapeX[3] = proportionNumberW[1]
				+ (int) Math
						.round((rectX[3] - proportionNumberW[1]) * proportionW[0]);
		shapeY[3] = proportionNumberH[1]
				+ (int) Math
						.round((rectY[1] - proportionNumberH[1]) * proportionW[0]);
		shapeX[4] = rectX[1];
		shapeY[4] = rectY[1];

		// Collapse the inner points onto the center
		if (tag == 1) {
			shapeX[1] = rectX[3];
			shapeY[1] = rectY[1];
			shapeX[3] = rectX[3];
			shapeY[3] = rectY[1];
		}

		// Reflects points 0 to 3 across y = rectY[1] into points 8 to 5; this loop must run first
		// because the next loop also mirrors points 5 to 7.
		for (int i = 8; i > 4; i--) {
			shapeX[i] = shapeX[8 - i];
			shapeY[i] = rectY[1] + (rectY[1] - shapeY[8 - i]);
		}
		// Reflects points 1 to 7 across x = rectX[3] into points 15 to 9, closing the ring.
		for (int i = 15; i > 8; i--) {
			shapeX[i] = rectX[3] + (rectX[3] - shapeX[16 - i]);
			shapeY[i] = shapeY[16 - i];
		}

		for (int i = 0; i < 16; i++) {
			rotatedShapeX[i] = shapeX[i];
			rotatedShapeY[i] = shapeY[i];
		}

		setProportionCPCenter();
	}

	public Rectangle getCellRectangle() {
		Point intersectPoint = getIntersectPoint(shapeX[1], shapeY[1],
				shapeX[3], shapeY[3], rectX[0], rectY[0], center.x, center.y);
		int cellX = 0;
		int cellY = 0;

		int cellW = Math.abs((center.x - intersectPoint.x) * 2);
		int cellH = Math.abs((center.y - intersectPoint.y) * 2);

		switch (quadPosition) {
		case 1:
			cellX = intersectPoint.x;
			cellY = intersectPoint.y - cellH;
			break;
		case 2:
			cellX = intersectPoint.x - cellW;
			cellY = intersectPoint.y - cellH;
			break;
		case 3:
			cellX = intersectPoint.x - cellW;
			cellY = intersectPoint.y;
			break;
		case 4:
			cellX = intersectPoint.x;
			cellY = intersectPoint.y;
			break;
		}

		return getCellFourDirection(cellX, cellY, cellW, cellH);
	}

	public TAutoShape getClone() {
		TAuto8PointStar as = new TAuto8PointStar();
		as.setPropertiesByTObject(this, (byte) 0);
		return as;
	}

	// Drops the first two 3D polygons when the inner points lie on the center.
	public void setShapePoints3D(T3D t3d) {
		// Index 1 is removed before index 0 so the first removal does not shift the second one's
		// target.
		if (center.x == shapeX[3]) {
			t3d.polyList.removeElementAt(1);
			t3d.polyList.removeElementAt(0);
		}
	}
}
