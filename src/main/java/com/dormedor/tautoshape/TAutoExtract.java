/*
 * Draws a three-point triangle with its apex at (rectX[7], rectY[0]) and its base from (rectX[2],
 * rectY[2]) to (rectX[4], rectY[4]). The text cell is half the base wide and half the apex-to-base
 * height high.
 */
package com.dormedor.tautoshape;

import java.awt.Rectangle;

public class TAutoExtract extends TAutoShape {
	

	public TAutoExtract() {
		super(3,0);
		shapeType = 1420;
	}

	public void setShapePoints() {
		shapeX[0] = rectX[7];
		shapeY[0] = rectY[0];
		
		shapeX[1] = rectX[2];
		shapeY[1] = rectY[2]; 
		
		shapeX[2] = rectX[4];
		shapeY[2] = rectY[4]; 
		
		for(int i=0;i<3;i++) {
			rotatedShapeX[i] = shapeX[i]; 
			rotatedShapeY[i] = shapeY[i];   
		}
	}
	
	@Override
	public Rectangle getCellRectangle() {
		int cellX = 0;
		int cellY = 0;
		switch (quadPosition) {
		case 1:
			 // The cell is placed at a quarter point of the base. With shapeX[1] = 0 and shapeX[2]
			 // = 100, cases 1 and 4 give 25 and cases 2 and 3 give 75, and the integer division
			 // truncates.
			 cellX = shapeX[1] + (shapeX[2] - shapeX[1]) / 4 ;
			 cellY = shapeY[2];
			break;
		case 2:
			cellX = shapeX[1] + (shapeX[2] - shapeX[1]) * 3 / 4 ;
			cellY = shapeY[2];
			break;
		case 3:
			cellX = shapeX[1] + (shapeX[2] - shapeX[1]) * 3 / 4 ;
			cellY = shapeY[0] + (shapeY[1] - shapeY[0]) / 2 ;
			break;
		case 4:
			cellX = shapeX[1] + (shapeX[2] - shapeX[1]) / 4 ;
			cellY = shapeY[0] + (shapeY[1] - shapeY[0]) / 2 ;
			break;
		}
		return super.getCellFourDirection(cellX,cellY,
				Math.abs((shapeX[2] - shapeX[1]) / 2 ) ,
				Math.abs((shapeY[2] - shapeY[0]) / 2 ));
	}
	
	public TAutoShape getClone() {
		TAutoExtract as = new TAutoExtract();
		as.setPropertiesByTObject(this,(byte )0);
		return as;
	}
}
