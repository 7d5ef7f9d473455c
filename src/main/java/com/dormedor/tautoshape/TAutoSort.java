/*
 * Outlines frame points 1, 3, 5 and 7, strokes an extra line from frame point 1 to frame point 5,
 * and derives its text cell from where an edge meets a corner diagonal.
 */
package com.dormedor.tautoshape;

import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;

public class TAutoSort extends TAutoShape {

	public TAutoSort() {
		super(6, 0);
		numAnotherPoints = 2;
		anotherPointType = 1;
		shapeType = 1419;
	}

	public void setShapePoints() {
		for (int i = 0; i < 4; i++) {
			// i + (i + 1) gives the odd frame indices 1, 3, 5 and 7. Points 4 and 5 repeat frame
			// points 1 and 5, the ends of the cross line.
			shapeX[i] = rectX[i + (i + 1)];
			shapeY[i] = rectY[i + (i + 1)];
		}
		shapeX[4] = rectX[1];
		shapeY[4] = rectY[1];
		shapeX[5] = rectX[5];
		shapeY[5] = rectY[5];

		for (int i = 0; i < 6; i++) {
			rotatedShapeX[i] = shapeX[i];
			rotatedShapeY[i] = shapeY[i];
		}
	}

	public void drawAutoShape(Graphics2D g) {
		super.drawAutoShape(g);
		g.drawLine(rotatedRectX[1], rotatedRectY[1], rotatedRectX[5], rotatedRectY[5]);
	}
	
	public void fillAutoShape(Graphics2D g) {
		super.fillAutoShape(g);
	}
	
	public Rectangle getCellRectangle() {
		// p is where edge 0-3 meets the line from the centre toward frame point 0. The cell is
		// twice p's offset from the centre, and quadPosition picks which corner p becomes; any
		// other value leaves the origin at (0, 0).
		Point p = getIntersectPoint(shapeX[0], shapeY[0], shapeX[3], shapeY[3], center.x, center.y, rectX[0], rectY[0]);
		int cellX = 0;
		int cellY = 0;
		int cellW = Math.abs((center.x - p.x) * 2);
		int cellH = Math.abs((center.y - p.y) * 2);

		switch(quadPosition) {
			case 4:
				cellX = p.x;
				cellY = p.y;
				break;
			case 1:
				cellX = p.x;
				cellY = p.y - cellH;
				break;
			case 2:
				cellX = p.x - cellW;
				cellY = p.y - cellH;
				break;
			case 3:
				cellX = p.x - cellW;
				cellY = p.y;
				break;
		}
		return getCellTwoDirection(cellX, cellY, cellW, cellH);
	}

	public boolean isAvailable3D() {
		return false;
	}
	
	public TAutoShape getClone() {
		TAutoSort as = new TAutoSort();
		as.setPropertiesByTObject(this, (byte)0);
		return as;
	}
}
