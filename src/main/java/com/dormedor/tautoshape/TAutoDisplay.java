/*
 * Builds a ten-point outline with a pointed end at rect point 1, straight edges, and two Bezier
 * curves that round off the opposite end; it then derives a text cell and a 3D point list from
 * that outline. setShapePoints fills shapeX/shapeY and the rotated copies that
 * drawShapeGeneralPath reads. generateCurvePoints3D rebuilds the unrotated outline in a local path
 * and scans it with horizontal rays stepped from the center line. It then adds corner points
 * chosen by quadPosition and appends a mirrored copy of the whole list.
 */
package com.dormedor.tautoshape;

import com.dormedor.tgraphics.TPoint2D;

import java.awt.Point;
import java.awt.Rectangle;
import java.awt.geom.GeneralPath;

public class TAutoDisplay extends TAutoShape {
	public TAutoDisplay(){
		super(10, 0);
		shapeType = 1427;
		isPolygon = false;
		anotherPointType = 2;	//타원 중심으로 부터의 x, y 길이죄표
		numAnotherPoints = 1;	//추가적으로 필요한 묘점 갯수.

		shapeGeneralPath = new GeneralPath();
	}

	public void setShapePoints(){
		// calW pulls the straight edges in from both ends by 17% of the width, and calcH sets the
		// vertical reach of the curve control points at 28% of h; with w=100, point 0 sits at
		// rectX[0]+17 and point 3 at rectX[4]-17.
		int calW = (int)Math.round(w*0.17);
		int calcH = (int)Math.round(h*0.28);

		shapeX[0] = rectX[0] + calW;
		shapeY[0] = rectY[0];

		shapeX[1] = rectX[1];
		shapeY[1] = rectY[1];

		shapeX[2] = shapeX[0];
		shapeY[2] = rectY[2];


		shapeX[3] = rectX[4]-calW;
		shapeY[3] = rectY[4];

		//##Bezier curve#1
		shapeX[4] = rectX[4]-(int)Math.round(w*0.05);
		shapeY[4] = rectY[4];

		shapeX[5] = rectX[4];
		shapeY[5] = rectY[4] - calcH;

		shapeX[6] = rectX[5];
		shapeY[6] = rectY[5];

		//##Bezier curve#2
		shapeX[7] = rectX[6];
		shapeY[7] = rectY[6] + calcH;

		shapeX[8] = shapeX[4];
		shapeY[8] = rectY[6];

		shapeX[9] = shapeX[3];
		shapeY[9] = rectY[6];

		for(int i=0; i<10; i++) {
			rotatedShapeX[i] = shapeX[i];
			rotatedShapeY[i] = shapeY[i];
		}
	}

	public void drawShapeGeneralPath(){
		super.drawShapeGeneralPath();

		shapeGeneralPath.reset();
		shapeGeneralPath.moveTo(rotatedShapeX[0], rotatedShapeY[0]);
		shapeGeneralPath.lineTo(rotatedShapeX[1], rotatedShapeY[1]);	//직사각형 외곽
		shapeGeneralPath.lineTo(rotatedShapeX[2], rotatedShapeY[2]);

		shapeGeneralPath.lineTo(rotatedShapeX[3], rotatedShapeY[3]);

		shapeGeneralPath.curveTo(rotatedShapeX[4], rotatedShapeY[4], rotatedShapeX[5], rotatedShapeY[5], rotatedShapeX[6], rotatedShapeY[6]);
		shapeGeneralPath.curveTo(rotatedShapeX[7], rotatedShapeY[7], rotatedShapeX[8], rotatedShapeY[8], rotatedShapeX[9], rotatedShapeY[9]);
		// A straight segment from point 9 back to point 0 closes the outline.
		shapeGeneralPath.lineTo(rotatedShapeX[0], rotatedShapeY[0]);
	}

	public Rectangle getCellRectangle(){
		int cellX = 0, cellY = 0;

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
			cellX = shapeX[9];
			cellY = shapeY[9];
			break;
		case 4:
			cellX = shapeX[0];
			cellY = shapeY[0];
			break;
		}

		// The cell spans from point 0 to point 9 horizontally and from point 0 to point 2
		// vertically, which leaves out both the pointed end and the curved end.
		return getCellTwoDirection(cellX, cellY, Math.abs(shapeX[9] - shapeX[0]), Math.abs(shapeY[2] - shapeY[0]));
	}

	public void generateCurvePoints3D(){
		Point dividePoint = new Point();
		GeneralPath tempGeneralPath3D = new GeneralPath();

		// The outline goes into a local path, so shapeGeneralPath, which holds the rotated
		// outline, is left as drawn.
		tempGeneralPath3D.reset();
		tempGeneralPath3D.moveTo(shapeX[0], shapeY[0]);
		tempGeneralPath3D.lineTo(shapeX[1], shapeY[1]);	//직사각형 외곽
		tempGeneralPath3D.lineTo(shapeX[2], shapeY[2]);

		tempGeneralPath3D.lineTo(shapeX[3], shapeY[3]);

		tempGeneralPath3D.curveTo(shapeX[4], shapeY[4], shapeX[5], shapeY[5], shapeX[6], shapeY[6]);
		tempGeneralPath3D.curveTo(shapeX[7], shapeY[7], shapeX[8], shapeY[8], shapeX[9], shapeY[9]);
		tempGeneralPath3D.lineTo(shapeX[0], shapeY[0]);

		int temp;
		if( h > 0 )
			temp = rectY[0] + (int)Math.round(h*0.25);
		else
			temp = rectY[2] + (int)Math.round(Math.abs(h)*0.25);

		dividePoint = getIntersectPoint(tempGeneralPath3D, new Point(center.x, temp), new Point((int)(center.x+Math.abs(w*0.6)), temp));
        shapePointList3D.removeAllElements();

		// Quadrants 3 and 2 add their corner points before the scan, while quadrants 4 and 1 add
		// theirs after it.
		if( quadPosition == 3 ){
			addPoint3D(new TPoint2D(shapeX[1], shapeY[1]));
			addPoint3D(new TPoint2D(shapeX[0], shapeY[0]));
			addPoint3D(new TPoint2D(shapeX[9], shapeY[9]));
		}else if( quadPosition == 2 ){
			addPoint3D(new TPoint2D(shapeX[1], shapeY[1]));
			addPoint3D(new TPoint2D(shapeX[2], shapeY[2]));
			addPoint3D(new TPoint2D(shapeX[3], shapeY[3]));
		}

		TPoint2D tempPoint;
		// tempPoint is where the curved end begins, point 3 for quadrants 1 and 2 and point 9
		// otherwise; the scan runs between its y and center.y.
		switch(quadPosition){
		case 1:
		case 2:
			tempPoint = new TPoint2D(shapeX[3], shapeY[3]);
			break;
		default:
			tempPoint = new TPoint2D(shapeX[9], shapeY[9]);
		}

		// The row spacing follows |h|: 450 gives 22, 150 gives 10, and 20 or less gives a fixed 2.
		int increment;
		if( Math.abs(h) > 300 )
			increment = Math.abs(h)/20;
		else if( Math.abs(h) > 20 )
			increment = Math.abs(h)/15;
		else
			increment = 2;

		switch(quadPosition){
		case 1:
		case 4:
			// In quadrants 1 and 4 the rows step upward from center.y with rays reaching right by
			// 0.6|w|; the loop runs only when tempPoint.y is not below center.y.
			for(int i=center.y; i>=(int)tempPoint.y; i-=increment){
				getIntersect3DPoint(tempGeneralPath3D, new Point(center.x, i), new Point((int)(center.x+Math.abs(w*0.6)), i));
			}

			addPoint3D(tempPoint);
			break;

		// The other quadrants add tempPoint first and then scan downward to center.y with rays
		// reaching left.
		default:
			addPoint3D(tempPoint);

			for(int i=(int)tempPoint.y; i<=center.y; i+=increment){
				getIntersect3DPoint(tempGeneralPath3D, new Point(center.x, i), new Point((int)(center.x-Math.abs(w*0.6)), i));
			}
		}

		if( quadPosition == 4 ){
			addPoint3D(new TPoint2D(shapeX[9], shapeY[9]));
			addPoint3D(new TPoint2D(shapeX[0], shapeY[0]));
			addPoint3D(new TPoint2D(shapeX[1], shapeY[1]));
		}else if( quadPosition == 1 ){
			addPoint3D(new TPoint2D(shapeX[3], shapeY[3]));
			addPoint3D(new TPoint2D(shapeX[2], shapeY[2]));
			addPoint3D(new TPoint2D(shapeX[1], shapeY[1]));
		}

		TPoint2D originPoint;
		// The size is read once, so only points already in the list are reflected, and they are
		// taken in reverse; with rectY[0]=10 and rectY[2]=90, a point at y=30 gets a partner at
		// y=70.
		int tempSize = shapePointList3D.size();
		for(int i=tempSize-1; i>=0; i--){
			originPoint = getPointByIndex3D(i);
			addPoint3D(new TPoint2D(originPoint.x, rectY[2] - (originPoint.y - rectY[0])));
		}
	}

	public TAutoShape getClone(){
		// Copies this shape's properties into a fresh instance.
		TAutoDisplay as = new TAutoDisplay();
		as.setPropertiesByTObject(this, (byte) 0);

		return as;
	}
}
