/*
 * Builds a seven-point right-pointing arrow outline from the bounding-box arrays rectX/rectY and
 * the inherited proportions, and derives a text cell from it. setShapePoints fills shapeX/shapeY,
 * copies them into the rotated arrays and then puts the control point on point 5, so
 * getCellRectangle gives a useful result only after setShapePoints has run.
 */
package com.dormedor.tautoshape;

import java.awt.Point;
import java.awt.Rectangle;

public class TAutoRightArrow extends TAutoLeftArrow {

	public TAutoRightArrow() {
		super();
		shapeType = 1300;
		// With 0.75 the head base sits three quarters of the width from rectX[0]; for example,
		// w=200 gives shapeX[1]=rectX[0]+150.
		proportionW[0] = 0.75;
	}

	/**
	 * Set lined shape points.
	 */
	public void setShapePoints() {
		shapeX[0] = rectX[5];
		shapeY[0] = rectY[5];
		shapeX[1] = rectX[0] + (int) Math.round(w * proportionW[0]);
		shapeY[1] = rectY[6];
		shapeX[2] = shapeX[1];
		shapeX[3] = rectX[0];
		shapeX[4] = rectX[0];
		shapeX[5] = shapeX[1];
		shapeX[6] = shapeX[1];
		shapeY[6] = rectY[2];

		// With tag 1 all four shaft points 2 to 5 take rectY[1]'s y, so the shaft has no height;
		// otherwise the shaft edges are inset calH from the bottom and top.
		if (tag == 1) {
			shapeY[2] = rectY[1];
			shapeY[3] = shapeY[2];
			shapeY[4] = rectY[1];
			shapeY[5] = shapeY[4];
		} else {
			// For example, h=100 and proportionH[0]=0.25 give calH=25, so the shaft runs from
			// rectY[0]+25 to rectY[2]-25.
			int calH = (int) Math.round(h * proportionH[0]);
			shapeY[2] = rectY[2] - calH;
			shapeY[3] = shapeY[2];
			shapeY[4] = rectY[0] + calH;
			shapeY[5] = shapeY[4];
		}
		// Resets the rotated copies to the unrotated outline before the control point is placed.
		for (int i = 0; i < 7; i++) {
			rotatedShapeX[i] = shapeX[i];
			rotatedShapeY[i] = shapeY[i];
		}
		setProportionCPCenter();
	}

	protected void setProportionCPCenter() {
		rotatedProportionCPCenter[0].x = proportionCPCenter[0].x = shapeX[5];
		rotatedProportionCPCenter[0].y = proportionCPCenter[0].y = shapeY[5];
	}

	public Rectangle getCellRectangle() {
		// p is where the head edge from tip 0 to corner 1 crosses the horizontal line through
		// shaft point 3.
		Point p = getIntersectPoint(shapeX[0], shapeY[0], shapeX[1], shapeY[1], shapeX[3], shapeY[3], shapeX[0] - 5, shapeY[3]);
		int cellX = 0, cellY = 0, cellW = Math.abs(p.x - shapeX[3]), cellH = Math.abs(shapeY[0] - p.y) * 2;
		// Cases 1 to 4 choose which corner of the cell p becomes; any other value leaves the cell
		// at 0,0.
		switch (quadPosition) {
		case 1:
			cellX = p.x;
			cellY = p.y - cellH;
			break;
		case 2:
			cellX = p.x - cellW;
			cellY = p.y - cellH;
			break;
		case 3:
			cellX = p.x;
			cellY = p.y;
			break;
		case 4:
			cellX = p.x - cellW;
			cellY = p.y;
			break;
		}
		return getCellFourDirection(cellX, cellY, cellW, cellH);
	}

	public TAutoShape getClone() {
		TAutoRightArrow as = new TAutoRightArrow();
		as.setPropertiesByTObject(this, (byte) 0);
		return as;
	}
}
