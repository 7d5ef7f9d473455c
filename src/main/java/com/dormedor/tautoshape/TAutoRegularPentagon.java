/*
 * Builds a pentagon inside the bounding rectangle: the apex is rectangle point 7, the side
 * vertices sit on the left and right edges 40% of the height from rectY[0], and the base vertices
 * are inset 20% of the width at rectY[2].
 */
package com.dormedor.tautoshape;

import java.awt.Point;
import java.awt.Rectangle;

public class TAutoRegularPentagon extends TAutoShape {
	public TAutoRegularPentagon(){
		super(5, 0);
		
		shapeType = 1211;
	}
	
	public void setShapePoints(){
		shapeX[0] = rectX[7];
		shapeY[0] = rectY[7];
		shapeX[1] = rectX[0];	shapeY[1] = rectY[0] + (int)Math.round(h*0.4);
		shapeX[2] = rectX[0] + (int)Math.round(w*0.2);
		shapeY[2] = rectY[2];
		shapeX[3] = rectX[4] - (int)Math.round(w*0.2);
		shapeY[3] = rectY[2];
		shapeX[4] = rectX[4];	shapeY[4] = rectY[0] + (int)Math.round(h*0.4);
	
		for (int i=0; i < 5; i++){
			rotatedShapeX[i] = shapeX[i];
			rotatedShapeY[i] = shapeY[i];}
	}
	
	public Rectangle getCellRectangle(){
		// Intersects edge 0–1 with the line from center to corner 0; the cell is twice that
		// point's offset from center, placed by quadPosition, with its origin left at (0,0) for
		// any other value.
		Point p = getIntersectPoint(shapeX[0], shapeY[0], shapeX[1], shapeY[1], center.x, center.y, rectX[0], rectY[0]);
		int cellX=0, cellY=0;

		int cellW = Math.abs( (center.x - p.x) * 2 );
		int cellH = Math.abs( (center.y - p.y) * 2 );
		
		switch ( quadPosition ){
			case 1:
				cellX = p.x; cellY = p.y - cellH; break;
			case 2:
				cellX = p.x - cellW; cellY = p.y - cellH; break;
			case 3:
				cellX = p.x - cellW; cellY = p.y; break;
			case 4:
				cellX = p.x; cellY = p.y;
		}
		
		return getCellTwoDirection(cellX, cellY, cellW, cellH);
	}

	public TAutoShape getClone(){
		TAutoRegularPentagon as = new TAutoRegularPentagon();
		
		as.setPropertiesByTObject(this, (byte)0);
		
		return as;
	}
}
