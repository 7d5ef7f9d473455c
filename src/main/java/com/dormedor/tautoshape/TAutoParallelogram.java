/*
 * Draws a parallelogram from four points whose slant is proportionW[0], a fraction of w applied as
 * a horizontal inset to points 0 and 2. limitedCondition turns a mouse x into that fraction,
 * setShapePoints lays out the points and places the handle, and getCellRectangle finds a text cell
 * centered on the shape.
 */
package com.dormedor.tautoshape;

import java.awt.Point;
import java.awt.Rectangle;

public class TAutoParallelogram extends TAutoShape{
	// Constructor
	public TAutoParallelogram(){
		super(4, 1);                // shapeCount=4 / numberOfControlPoint=1
		shapeType = 1201;               // TAutoShape type
		proportionW[0] = 0.25;         // rotatedProportionPoint(rotatedProportionX[0], rotatedProportionY[0])
	}
	
	// Override method
	public void setShapePoints(){
		// m0 ,m2 점들 위치 계산하기
		int calW = (int)Math.round((double)w * proportionW[0]);
		shapeX[0] = rectX[0] + calW;	shapeY[0] = rectY[0];
		shapeX[1] = rectX[2];			shapeY[1] = rectY[2];
		shapeX[2] = rectX[4] - calW;	shapeY[2] = rectY[2];
		shapeX[3] = rectX[6];			shapeY[3] = rectY[6];

		for(int i=0; i<4; i++){
			rotatedShapeX[i]= shapeX[i];
			rotatedShapeY[i]= shapeY[i];
		}
		
		setProportionCPCenter();
	}

	void limitedCondition(int mx, int my, int controlPointIndex){
		// 비례값을 0.0 ~ 1.0 사이로 제한
		if(rectX[0] < rectX[4]){
			if(mx<=rectX[0]) {proportionW[0]=0.0; return;}
			else if(mx >= rectX[6]) {proportionW[0]=1.0; return;}
		}
		else{
			if(mx>=rectX[0]) {proportionW[0]=0.0; return;}
			else if(mx <= rectX[6]) {proportionW[0]=1.0; return;}
		}

		proportionW[0] = (double)(mx - rectX[0]) / (double)w;
	}

	// Override method
	protected void setProportionCPCenter(){
		// position of proportion control point(between top-left and top-right point)
		rotatedProportionCPCenter[0].x=proportionCPCenter[0].x=shapeX[0];
		// The handle sits getProportionCPDistanceValue above rectY[0], or that far below it when
		// the box is flipped vertically.
		if(rectY[0] < rectY[4]) rotatedProportionCPCenter[0].y=proportionCPCenter[0].y=rectY[0]-getProportionCPDistanceValue();
		else rotatedProportionCPCenter[0].y=proportionCPCenter[0].y=rectY[0]+getProportionCPDistanceValue();
	}

	// Override method
	public Rectangle getCellRectangle(){
		// p is where the edge from point 0 to point 1 crosses the line from the center to rect
		// point 0; the cell spans twice p's offset from the center, so it stays centered.
		Point p = getIntersectPoint(shapeX[0], shapeY[0], shapeX[1], shapeY[1],
					center.x, center.y, rectX[0], rectY[0]);

		int cellX=0, cellY=0, cellW, cellH;
		cellW = Math.abs((center.x-p.x)*2);
		cellH = Math.abs((center.y-p.y)*2);

		// quadPosition picks which corner of the cell p is; any other value leaves the origin at
		// (0,0).
		switch(quadPosition){
		case 1:
			cellX = p.x;	cellY = p.y-cellH;
			break;
		case 2:
			cellX = p.x-cellW;	cellY = p.y-cellH;
			break;
		case 3:
			cellX = p.x-cellW;	cellY = p.y;
			break;
		case 4:
			cellX = p.x;	cellY = p.y;
			break;
		}
		return getCellTwoDirection(cellX, cellY, cellW, cellH);
	}
	
	public TAutoShape getClone(){
		TAutoParallelogram as = new TAutoParallelogram();
		as.setPropertiesByTObject(this, (byte)0);
		return as;
	}		
}
