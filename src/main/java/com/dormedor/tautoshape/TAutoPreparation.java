/*
 * Six-point outline whose flat edges along rectY[0] and rectY[2] are inset 20% of the width from
 * each side, with pointed ends at rectX[1]/rectY[1] and rectX[5]/rectY[5]. The points are copied
 * to the rotated arrays unchanged.
 */
package com.dormedor.tautoshape;

import java.awt.Rectangle;

public class TAutoPreparation extends TAutoShape{
	public TAutoPreparation(){
		super(6,0);
		shapeType = 1409;		
	}
	public void setShapePoints(){
		// With w = 50, calW = 10, so points 0 and 2 lie at rectX[0] + 10.
		int calW = (int)Math.round(w*0.2);
		shapeX[0] = rectX[0] + calW;shapeY[0] = rectY[0];
		shapeX[1] = rectX[1];shapeY[1] = rectY[1];
		shapeX[2] = shapeX[0];shapeY[2] = rectY[2];
		shapeX[3] = rectX[4] - calW;shapeY[3] = rectY[2];
		shapeX[4] = rectX[5];shapeY[4] = rectY[5];
		shapeX[5] = shapeX[3];shapeY[5] = rectY[0];	
		for(int i = 0;i<6;i++){
			rotatedShapeX[i] = shapeX[i];
			rotatedShapeY[i] = shapeY[i];
		}
	}
	public Rectangle getCellRectangle(){
		// The cell spans the inset edges horizontally and the full height; any other quadPosition
		// keeps 0, 0.
		int cellX = 0;
		int cellY = 0;				
		switch(quadPosition){
			case 1:
				cellX = shapeX[2];
				cellY = shapeY[2];		
				break;
			case 2:
				cellX = shapeX[3];
				cellY = shapeY[3];	
				break;
			case 3:
				cellX = shapeX[5];
				cellY = shapeY[5];			
				break;
			case 4:
				cellX = shapeX[0];
				cellY = shapeY[0];
				break;
			default:
				break;
		}
		return getCellTwoDirection(cellX,cellY,Math.abs(shapeX[5]-shapeX[0]),Math.abs(shapeY[2]-shapeY[0]));	
	}
	public TAutoShape getClone(){
		TAutoPreparation as = new TAutoPreparation();
		as.setPropertiesByTObject(this, (byte)0);
		return as;
	}
}
