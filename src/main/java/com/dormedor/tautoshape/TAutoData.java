/*
 * Places the four corners of a parallelogram whose edge at rectY[0] starts calW in from rectX[0]
 * and whose edge at rectY[2] ends calW short of rectX[4], and reports the cell between the slanted
 * sides.
 */
package com.dormedor.tautoshape;

import java.awt.Rectangle;

/**
 * This class is for represent the auto data shape ( parallelogram ).
 */
public class TAutoData extends TAutoShape {

	/**
	 * default constructor of this class.
	 */
	public TAutoData() {
		super(4, 0);
		shapeType = 1403;
	}

	public void setShapePoints() {

		// calculate the horizontal offset of the parallelogram's slanted sides.
		int calW = (int) Math.round((double) w * 0.2);

		// With w=100, calW=20, so point 0 is 20 in from rectX[0] and point 2 is 20 short of
		// rectX[4].
		shapeX[0] = rectX[0] + calW;
		shapeY[0] = rectY[0];
		shapeX[1] = rectX[2];
		shapeY[1] = rectY[2];
		shapeX[2] = rectX[4] - calW;
		shapeY[2] = rectY[2];
		shapeX[3] = rectX[6];
		shapeY[3] = rectY[6];

		for (int i = 0; i < 4; i++) {
			rotatedShapeX[i] = shapeX[i];
			rotatedShapeY[i] = shapeY[i];
		}
	}

	public Rectangle getCellRectangle() {
		int cellX = 0;
		int cellY = 0;
		switch (quadPosition) {
		case 1:
			cellX = shapeX[0];
			cellY = shapeY[2];
			break;
		case 2:
			cellX = shapeX[2];
			cellY = shapeY[2];
			break;
		case 3:
			cellX = shapeX[2];
			cellY = shapeY[0];
			break;
		case 4:
			cellX = shapeX[0];
			cellY = shapeY[0];
			break;
		default:
			break;
		}
		// Width is the gap between the offset corners: with rectX[0]=0, rectX[4]=100 and w=100 it
		// is 80-20=60; quadPosition values other than 1 to 4 leave the cell at 0,0.
		return getCellTwoDirection(cellX, cellY, Math.abs(shapeX[2]
				- shapeX[0]), Math.abs(shapeY[2] - shapeY[0]));
	}

	public TAutoShape getClone() {
		TAutoData as = new TAutoData();
		as.setPropertiesByTObject(this, (byte) 0);
		return as;
	}
}
