/*
 * Makes a four-point diamond whose corners are the odd-indexed bounding-rectangle points, and a
 * text cell that fits inside it. getCellRectangle reads shapeX/shapeY, so setShapePoints must run
 * first.
 */
package com.dormedor.tautoshape;

import java.awt.Point;
import java.awt.Rectangle;

public class TAutoDiamond extends TAutoShape {
	public TAutoDiamond(){
		super(4, 0);
		shapeType = 1203;
    }

    public void setShapePoints(){
		for(int i=0; i<4; i++) {
			// The index i+(i+1) equals 2i+1, so the corners come from rect points 1, 3, 5 and 7.
			rotatedShapeX[i] = shapeX[i] = rectX[i+(i+1)];
			rotatedShapeY[i] = shapeY[i] = rectY[i+(i+1)];
		}
    }

	public Rectangle getCellRectangle(){
		// p is where the line from the center toward rect point 0 meets edge 3 to 0; doubling p's
		// offset from the center in each axis keeps the cell centred.
		Point p = getIntersectPoint(shapeX[3], shapeY[3], shapeX[0], shapeY[0], center.x, center.y, rectX[0], rectY[0]);

		int cellX = 0, cellY = 0, cellW = 0, cellH = 0;
		cellW = Math.abs((center.x - p.x) * 2);
		cellH = Math.abs((center.y - p.y) * 2);

		switch(quadPosition){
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
		case 4:
			cellX = p.x;
			cellY = p.y;
			break;
		}

        return getCellTwoDirection(cellX, cellY, cellW, cellH);
    }
    
	public TAutoShape getClone(){
		TAutoDiamond as = new TAutoDiamond();
		as.setPropertiesByTObject(this, (byte) 0);

		return as;
	}
}
