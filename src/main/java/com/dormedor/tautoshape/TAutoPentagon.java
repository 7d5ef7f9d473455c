/*
 * Draws a five-point shape in which proportionW[0] sets how far across w points 2 and 4 sit.
 * limitedCondition turns a mouse x into that fraction, and setShapePoints lays out the points and
 * places the handle. getCellRectangle fits a text cell, and setShapePoints3D replaces two 3D faces
 * when points 2 and 3 form a vertical edge.
 */
package com.dormedor.tautoshape;

import java.awt.Point;
import java.awt.Rectangle;
import java.util.Vector;

public class TAutoPentagon extends TAutoShape{
	// Constructor

	public TAutoPentagon(){
		super(5, 1);               // shapeCount=5 / numberOfControlPoint=1
		shapeType = 1318;               // TAutoShape type
		proportionW[0] = 0.75;         // rotatedProportionPoint(rotatedProportionX[0], rotatedProportionY[0])
	}
	
	// Override method
	public void setShapePoints(){
		// PaintingPoints first point(x[0], y[0])
		shapeX[0] = rectX[0];	shapeY[0] = rectY[0];	// 위변 연장선과 왼쪽 변 연장선의 교점
		shapeX[1] = rectX[2];	shapeY[1] = rectY[2];	// x축에 대한 위쪽 변 가운데
		// Example: rectX[0]=0, w=200, proportionW[0]=0.75 puts points 2 and 4 at x=150.
		shapeX[2] = rectX[0] + (int)Math.round((double)w*proportionW[0]);
						shapeY[2] = rectY[4];	// 아래변의 중심으로 부터 움직임
		shapeX[3] = rectX[5];	shapeY[3] = rectY[5];	// 왼쪽 변과 아래변 연장선의 교점
		shapeX[4] = rectX[0] + (int)Math.round((double)w*proportionW[0]);
						shapeY[4] = rectY[0];	// shapeX[2]와 수평선상에서 위쪽 변과의 교점

		for(int i=0; i<5; i++){
			rotatedShapeX[i]= shapeX[i];
			rotatedShapeY[i]= shapeY[i];
		}
		
		setProportionCPCenter();
	}

	void limitedCondition(int mx, int my, int controlPointIndex){
		tag = 0;
		// An mx at or beyond rectX[0] snaps the fraction to 0.0, and one at or beyond rectX[6]
		// snaps it to 1.0, in either orientation; otherwise it is (mx-rectX[0])/w.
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
		rotatedProportionCPCenter[0].x=proportionCPCenter[0].x=shapeX[4];
		if(rectY[0] < rectY[4]) rotatedProportionCPCenter[0].y=proportionCPCenter[0].y=rectY[0]-getProportionCPDistanceValue();
		else rotatedProportionCPCenter[0].y=proportionCPCenter[0].y=rectY[0]+getProportionCPDistanceValue();
	}

	// Override method
	public Rectangle getCellRectangle(){
		// positionY is one eighth of the way from point 0's y to point 1's y; p is where the edge
		// from point 4 to point 3 crosses that horizontal line.
		int positionY = shapeY[0] + (shapeY[1]-shapeY[0])/8;
		Point p = getIntersectPoint(shapeX[4], shapeY[4], shapeX[3], shapeY[3],
					shapeX[0], positionY, shapeX[3]+5, positionY);

		int cellX=0, cellY=0, cellW, cellH;
		cellW = Math.abs(p.x - shapeX[0]);
		// The height is twice p's vertical distance from the center, so the cell stays vertically
		// centered.
		cellH = Math.abs(center.y-p.y)*2;

		// quadPosition chooses which corner the cell starts from; other values leave it at (0,0).
		switch(quadPosition){
		case 1:
			cellX = shapeX[0];	cellY = positionY-cellH;
			break;
		case 2:
			cellX = p.x;	cellY = p.y-cellH;
			break;
		case 3:
			cellX = p.x;	cellY = p.y;
			break;
		case 4:
			cellX = shapeX[0];	cellY = positionY;
			break;
		}
		return getCellFourDirection(cellX, cellY, cellW, cellH);
	}
	
	public TAutoShape getClone(){
		TAutoPentagon as = new TAutoPentagon();
		as.setPropertiesByTObject(this, (byte)0);
		return as;
	}		

	// Override method
	public void setShapePoints3D(T3D t3d){
		// 고정점을 첫번째 인덱스로 
		Vector vnrs = new Vector();
		switch(quadPosition){
		case 2:
		case 4:
			// Faces are replaced only for quadPosition 2 or 4 with a vertical edge between points
			// 2 and 3; otherwise polyList is untouched.
			if(shapeX[2] == shapeX[3] && shapeY[2] != shapeY[3]){
				// Index 1 is removed first so that index 0 still names the original first polygon.
				t3d.polyList.removeElementAt(1);   // 아래면(하단) 삭제
				t3d.polyList.removeElementAt(0);   // 상단 삭제

				int[] iA;
				// The replacement faces are built from these 3D point indices and inserted back at
				// positions 0 and 1.
				iA = new int[]{1,   2,3,5};
				add3DPointIndexToVector(iA, vnrs, 0);
				iA = new int[]{10, 8,7,6};
				add3DPointIndexToVector(iA, vnrs, 1);
			}
			break;
		}
	}
	
	public void add3DPointIndexToVector(int[] iA, Vector vnrs, int position){
		// vnrs is cleared on each call, so one Vector serves both faces; a list of fewer than two
		// indices inserts nothing.
		vnrs.removeAllElements();
		for(int i=0; i<iA.length; i++) vnrs.addElement(new Integer(iA[i]));
		if(vnrs.size() >= 2) t3d.polyList.insertElementAt(new TPolygon3D(vnrs, true), position);
	}
}
