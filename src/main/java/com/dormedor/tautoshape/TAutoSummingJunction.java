/*
 * Draws a summing-junction symbol: the inherited oval with an X inside it. setShapePoints adds
 * four points, 12 to 15, after the oval's own, and drawAutoShape joins 12 to 14 and 13 to 15.
 */
package com.dormedor.tautoshape;

import java.awt.Graphics2D;

public class TAutoSummingJunction extends TAutoOval{

	public TAutoSummingJunction() {
		super(16,0);shapeType = 1416;
		isPolygon = false;
		anotherPointType = 2;
		numAnotherPoints = 1;
	}	
	public void setShapePoints(){
		super.setShapePoints();
		shapeX[12] = rectX[0]+(int)Math.round(w*0.1469);
		shapeY[12] = rectY[0]+(int)Math.round(h*0.1474);
		shapeX[13] = shapeX[12];
		shapeY[13] = rectY[0]+(int)Math.round(h*0.8475);
		
		shapeX[14] = rectX[0]+(int)Math.round(w*0.8475);
		shapeY[14] = shapeY[13];
		
		shapeX[15] = shapeX[14];
		shapeY[15] = shapeY[12];
		// The cross points go to the rotated arrays unchanged, since drawAutoShape reads those
		// arrays.
		for(int i=12;i<16;i++){
			rotatedShapeX[i] = shapeX[i];
			rotatedShapeY[i] = shapeY[i];
		}
	}
	public void drawAutoShape(Graphics2D g){
		super.drawAutoShape(g);
		g.drawLine(rotatedShapeX[12],rotatedShapeY[12],rotatedShapeX[14],rotatedShapeY[14]);
		g.drawLine(rotatedShapeX[13],rotatedShapeY[13],rotatedShapeX[15],rotatedShapeY[15]);
	}
	public void fillAutoShape(Graphics2D g){
		// Filling paints only the oval; the cross is drawn only in outline.
		super.fillAutoShape(g);
	}
	public boolean isAvailable3D() {
		return false;
	}
	public TAutoShape getClone(){
		TAutoSummingJunction as = new TAutoSummingJunction();
		as.setPropertiesByTObject(this,(byte)0x00);
		return as;
	}
}
