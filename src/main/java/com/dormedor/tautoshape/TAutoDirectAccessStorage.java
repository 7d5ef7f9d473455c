/*
 * Extends the terminator outline with five more points that draw an inner curve, and limits the
 * text cell to the area beside it. setShapePoints runs the superclass version first and then
 * places points 14 to 18 relative to rectangle points and earlier shape points.
 * drawShapeGeneralPath also keeps the superclass path and adds two Bezier curves running from
 * point 13 through point 16 to point 7.
 */
package com.dormedor.tautoshape;

import java.awt.Rectangle;

public class TAutoDirectAccessStorage extends TAutoTerminator{
	public TAutoDirectAccessStorage(){
		super(19, 0);
		shapeType = 1426;
	}

	public void setShapePoints(){
		super.setShapePoints();

		// Point 16, where the two curves meet, is offset from rect point 5 by twice calW; points
		// 14 and 18 share the x of point 16 plus calcW.
		shapeX[16] = rectX[5] - calW*2;
		shapeY[16] = rectY[5];

		shapeX[14] = shapeX[16]+calcW;
		shapeY[14] = rectY[6];

		shapeX[15] = shapeX[16];
		shapeY[15] = shapeY[2];

		shapeX[17] = shapeX[16];
		shapeY[17] = shapeY[4];

		shapeX[18] = shapeX[14];
		shapeY[18] = rectY[4];

		// Only indices 14 to 18 are copied here; earlier rotated entries are not touched by this
		// loop.
		for(int i=14; i<19; i++) {
			rotatedShapeX[i] = shapeX[i];
			rotatedShapeY[i] = shapeY[i];
		}
    }

	public void drawShapeGeneralPath(){
		super.drawShapeGeneralPath();

		shapeGeneralPath.moveTo(rotatedShapeX[13], rotatedShapeY[13]);
		shapeGeneralPath.curveTo(rotatedShapeX[14], rotatedShapeY[14], rotatedShapeX[15], rotatedShapeY[15], rotatedShapeX[16], rotatedShapeY[16]);
		shapeGeneralPath.curveTo(rotatedShapeX[17], rotatedShapeY[17], rotatedShapeX[18], rotatedShapeY[18], rotatedShapeX[7], rotatedShapeY[7]);
	}

	public Rectangle getCellRectangle(){
		int cellX = 0, cellY = 0;

		switch(quadPosition){
		case 1:
			cellX = shapeX[6];
			cellY = shapeY[6];
			break;
		case 2:
			cellX = shapeX[16];
			cellY = shapeY[6];
			break;
		case 3:
			cellX = shapeX[16];
			cellY = shapeY[0];
			break;
		case 4:
			cellX = shapeX[0];
			cellY = shapeY[0];
			break;
		}

		// The cell runs horizontally from shape point 0 to point 16, so the text stays on one side
		// of the inner curve.
		return getCellFourDirection(cellX, cellY, Math.abs(shapeX[16] - shapeX[0]), Math.abs(shapeY[6] - shapeY[0]));
	}


	public boolean isAvailable3D(){
		return false;
	}

	public TAutoShape getClone(){
		TAutoDirectAccessStorage as = new TAutoDirectAccessStorage();
		as.setPropertiesByTObject(this, (byte) 0);

		return as;
	}
}
