/*
 * Rectangle with two extra vertical lines, each inset one eighth of the width from a side. The
 * lines are drawn but not filled, the text cell is the area between them, and 3D is turned off.
 */
package com.dormedor.tautoshape;

import java.awt.Graphics2D;
import java.awt.Rectangle;

public class TAutoPredefinedProcess extends TAutoRectangle{
	public TAutoPredefinedProcess(){		
		super(8);
		numAnotherPoints = 4;
		anotherPointType = 1;
		shapeType = 1404;
	}
	public void setShapePoints(){		
		super.setShapePoints();
		setLinePoints();		
		// The line endpoints 4 to 7 are copied into the rotated arrays unchanged.
		for(int i = 4;i<8;i++){
			rotatedShapeX[i] = shapeX[i];
			rotatedShapeY[i] = shapeY[i];
		}	
	}

	public void setLinePoints(){
		// With w = 80 the inset is 10, so the lines sit at rectX[0] + 10 and rectX[6] - 10.
		shapeX[4] = rectX[0]+(int)Math.round(w*0.125);shapeY[4] = rectY[0];
		shapeX[5] = shapeX[4];shapeY[5] = rectY[2];
		shapeX[6] = rectX[6]-(int)Math.round(w*0.125);shapeY[6] = rectY[0];
		shapeX[7] = shapeX[6];shapeY[7] = rectY[2];
	}
	public void drawAutoShape(Graphics2D g){
		// Only points 0 to 3 form the polygon; points 4 to 7 are drawn as separate segments.
		g.drawPolygon(rotatedShapeX, rotatedShapeY, 4);
		g.drawLine(rotatedShapeX[4], rotatedShapeY[4], rotatedShapeX[5], rotatedShapeY[5]);
		g.drawLine(rotatedShapeX[6], rotatedShapeY[6], rotatedShapeX[7], rotatedShapeY[7]);		
	}
	public void fillAutoShape(Graphics2D g){
		g.fillPolygon(rotatedShapeX, rotatedShapeY, 4);
	}
	public Rectangle getCellRectangle(){
		// Cell width is the gap between the lines and height is their length; quadPosition picks
		// the corner, and any other value leaves 0, 0.
		int cellX = 0;
		int cellY = 0;
		int cellW = Math.abs(shapeX[6] -shapeX[4]);
		int cellH = Math.abs(shapeY[5]-shapeY[4]);		
		switch(quadPosition){
			case 1:
				cellX = shapeX[5];
				cellY = shapeY[5];		
				break;
			case 2:
				cellX = shapeX[7];
				cellY = shapeY[7];	
				break;
			case 3:
				cellX = shapeX[6];
				cellY = shapeY[6];			
				break;
			case 4:
				cellX = shapeX[4];
				cellY = shapeY[4];
				break;
			default:
				break;
		}
		return getCellTwoDirection(cellX,cellY,cellW,cellH);	
	}
	public boolean isAvailable3D(){
		return false;
	}
	public TAutoShape getClone(){
		TAutoPredefinedProcess as = new TAutoPredefinedProcess();
		as.setPropertiesByTObject(this, (byte)0);
		return as;
	}
}
