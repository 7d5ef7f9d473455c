/*
 * Places the eight curve points of a right brace in rectX/rectY space, with its two bends set by
 * proportionH[0] and proportionH[1], and derives a text cell around center from point 0.
 */
package com.dormedor.tautoshape;

import java.awt.Rectangle;

public class TAutoRightBrace extends TAutoLeftBrace {

	public TAutoRightBrace() {
		super();
		shapeType = 1231;
	}

	void setCurvePoint() {
		shapeX[0] = rectX[0];
		shapeY[0] = rectY[0];
		shapeX[3] = rectX[7];
		shapeY[3] = rectY[0] + (int) Math.round(h * proportionH[0]);

		shapeX[1] = rectX[7] - (int) Math.round(w * 0.25);
		shapeY[1] = rectY[0];
		shapeX[2] = rectX[7];
		// Point 2 lies a quarter of the way from the top to point 3; for example, top 0 and
		// shapeY[3]=40 give 10.
		shapeY[2] = rectY[0] + (int) Math.round((shapeY[3] - rectY[0]) * 0.25);

		shapeX[7] = rectX[6];
		shapeY[7] = rectY[0] + (int) Math.round(h * proportionH[1]);

		shapeX[4] = shapeX[3];
		// Point 4 sits above point 7 by the same distance that point 3 sits below the top.
		shapeY[4] = shapeY[7] - (shapeY[3] - rectY[0]);
		shapeX[5] = rectX[7];
		shapeY[5] = shapeY[7] - (int) Math.round((shapeY[3] - rectY[0]) * 0.25);

		shapeX[6] = rectX[7] + (int) Math.round(w * 0.25);
		shapeY[6] = shapeY[7] - (int) Math.round((shapeY[3] - rectY[0]) * 0.05);
	}

	public Rectangle getCellRectangle() {
		// x is 40% of the width right of point 0 (half of w times 0.8), and y is 5% of the height
		// below it.
		int x = shapeX[0] + (int) Math.round(w / 2.0 * 0.8);
		int y = shapeY[0] + (int) Math.round(h * 0.05);
		int cellX = 0;
		int cellY = 0;
		int cellW = Math.abs(x - shapeX[0]);
		// The cell height is twice the distance from y to center.y, so the cell is centred on
		// center vertically.
		int cellH = Math.abs((center.y - y) * 2);
		switch (quadPosition) {
		case 1:
			cellX = shapeX[0];
			cellY = y - cellH;
			break;
		case 2:
			cellX = x - cellW;
			cellY = y - cellH;
			break;
		case 3:
			cellX = x;
			cellY = y;
			break;
		case 4:
			cellX = shapeX[0];
			cellY = y;
			break;
		}
		return getCellFourDirection(cellX, cellY, cellW, cellH);
	}

	public TAutoShape getClone() {
		TAutoRightBrace as = new TAutoRightBrace();
		as.setPropertiesByTObject(this, (byte) 0);
		return as;
	}
}
