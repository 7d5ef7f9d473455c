/*
 * Builds a closed outline of nine points from the bounding-rectangle points: three straight edges
 * and two cubic Bezier curves that meet at the far end. setShapePoints fills shapeX/shapeY and
 * copies them into the rotated arrays, which drawShapeGeneralPath then traces, so setShapePoints
 * must run first. getCellRectangle places a text cell from shape point 1 and the center.
 * generateCurvePoints3D samples the outline along rays rotated about the center, adds two corner
 * points chosen by quadPosition, and appends a mirrored copy of the whole list.
 */
package com.dormedor.tautoshape;

import com.dormedor.tgraphics.TPoint2D;

import java.awt.Point;
import java.awt.Rectangle;
import java.awt.geom.GeneralPath;

public class TAutoDelay extends TAutoShape {
	public TAutoDelay(){
		super(9, 0);
		shapeType = 1423;
		isPolygon = false;
		anotherPointType = 2;	//타원 중심으로 부터의 x, y 길이죄표
		numAnotherPoints = 1;	//추가적으로 필요한 묘점 갯수.

		shapeGeneralPath = new GeneralPath();
	}

	public void setShapePoints(){
		shapeX[0] = rectX[7];	shapeY[0] = rectY[7];
		shapeX[1] = rectX[0];	shapeY[1] = rectY[0];
		shapeX[2] = rectX[2];	shapeY[2] = rectY[2];
		shapeX[3] = rectX[3];	shapeY[3] = rectY[3];
		
		//#Bezier curve
		shapeX[4] = rectX[4] - (int)Math.round(w*0.225);
		shapeY[4] = rectY[4];

		shapeX[5] = rectX[4];
		shapeY[5] = rectY[4] - (int)Math.round(h*0.225);

		shapeX[6] = rectX[5];
		shapeY[6] = rectY[5];

		//#Bezier curve
		shapeX[7] = rectX[6];
		shapeY[7] = rectY[6] + (int)Math.round(h*0.225);

		shapeX[8] = rectX[6] - (int)Math.round(w*0.225);
		shapeY[8] = rectY[6];

		// The rotated copy starts out equal to the unrotated points, and drawShapeGeneralPath
		// reads only the rotated arrays.
		for(int i=0; i<9; i++) {
			rotatedShapeX[i] = shapeX[i];
			rotatedShapeY[i] = shapeY[i];
		}
    }

    public void drawShapeGeneralPath(){
		// The reset makes repeated calls rebuild the path instead of adding a second outline to
		// it.
		shapeGeneralPath.reset();

		shapeGeneralPath.moveTo(rotatedShapeX[0], rotatedShapeY[0]);
		shapeGeneralPath.lineTo(rotatedShapeX[1], rotatedShapeY[1]);	//직사각형 외곽
		shapeGeneralPath.lineTo(rotatedShapeX[2], rotatedShapeY[2]);
		shapeGeneralPath.lineTo(rotatedShapeX[3], rotatedShapeY[3]);

		// The second curve ends at point 0, which closes the figure without a closePath call.
		shapeGeneralPath.curveTo(rotatedShapeX[4], rotatedShapeY[4], rotatedShapeX[5], rotatedShapeY[5], rotatedShapeX[6], rotatedShapeY[6]);
		shapeGeneralPath.curveTo(rotatedShapeX[7], rotatedShapeY[7], rotatedShapeX[8], rotatedShapeY[8], rotatedShapeX[0], rotatedShapeY[0]);
    }

	public Rectangle getCellRectangle(){
		// The cell spans 84% of the width from point 1, and its height is twice the distance from
		// y to center.y, which keeps it centred vertically; with shapeY[1]=0, h=100 and
		// center.y=50, y is 15 and cellH is 70.
		int x = shapeX[1] + (int)Math.round(w*0.84);
		int y = shapeY[1] + (int)Math.round(h*0.15);

		int cellX = 0, cellY = 0, cellW = 0, cellH = 0;
		cellW = Math.abs(x - shapeX[1]);
		cellH = Math.abs((center.y - y)*2);
		// quadPosition picks which corner the point x,y becomes; any value outside 1 to 4 leaves
		// the origin at 0,0.
		switch(quadPosition){
		case 1:
			cellX = shapeX[1];
			cellY = y - cellH;
			break;
		case 2:
			cellX = shapeX[1] - cellW;
			cellY = y - cellH;
			break;
		case 3:
			cellX = shapeX[1] - cellW;
			cellY = y;
			break;
		case 4:
			cellX = shapeX[1];
			cellY = y;
			break;
		}

        return getCellFourDirection(cellX, cellY, cellW, cellH);
    }

	public void generateCurvePoints3D(){
		Point startPoint = new Point(center);
		Point endStickPoint = new Point();
		GeneralPath tempGeneralPath3D = new GeneralPath();

		// The unrotated outline is rebuilt into shapeGeneralPath because the ray intersections
		// below are tested against it.
		shapeGeneralPath.reset();
		shapeGeneralPath.moveTo(shapeX[0], shapeY[0]);
		shapeGeneralPath.lineTo(shapeX[1], shapeY[1]);	//직사각형 외곽
		shapeGeneralPath.lineTo(shapeX[2], shapeY[2]);
		shapeGeneralPath.lineTo(shapeX[3], shapeY[3]);

		shapeGeneralPath.curveTo(shapeX[4], shapeY[4], shapeX[5], shapeY[5], shapeX[6], shapeY[6]);
		shapeGeneralPath.curveTo(shapeX[7], shapeY[7], shapeX[8], shapeY[8], shapeX[0], shapeY[0]);
        shapePointList3D.removeAllElements();

		// The ray end point lies to the right of rectX[3] by the larger of |w| and |h|, at the
		// height of rect point 1, and is then rotated about the center for each angle.
		if( Math.abs(w) > Math.abs(h) )
			endStickPoint.x = rectX[3] + Math.abs(w);
		else
			endStickPoint.x = rectX[3] + Math.abs(h);
		endStickPoint.y = rectY[1];

		double termW = 0, termH = 0;

		// The angle steps follow the aspect ratio: with w=200 and h=100, pro is 2, so termH is
		// min(7,14)=7 and termW is max(2,3.5)=3.5. Because i is an int, i+=3.5 truncates, and the
		// first loop steps 0, 3, 6 and so on.
		if( Math.abs(w) > Math.abs(h) ){
			double pro = Math.abs(w)/Math.abs(h);
			termH = Math.min(7, 14*(pro/2.0));
			termW = Math.max(2, 7/pro);
		}else{
			double pro = Math.abs(h)/Math.abs(w);
			termW = Math.min(7, 14*(pro/2.0));
			termH = Math.max(2, 7/pro);
		}

		// length is the distance from the center to rect point 6; getBoundaryAngle receives a
		// point that far to the right of center.x together with the corner that splits the sweep.
		int length = (int)Math.round(Math.sqrt((rectX[6]-center.x)*(rectX[6]-center.x) + (rectY[6]-center.y)*(rectY[6]-center.y)));
		double boundaryAngle = 0;
		switch( quadPosition ){
		case 1:
		case 4:
			boundaryAngle = getBoundaryAngle(center.x + length, rectY[1], center.x, center.y, rectX[6], rectY[6]);

			// Angles up to the boundary use termW steps and the rest, up to 90, use termH; each
			// rotated end point is passed with the center and the outline to getIntersect3DPoint.
			for(int i=0; i<=boundaryAngle; i+=termW){
				Point rotatedEndStickPoint = getRotatedCurvePoint(endStickPoint.x, endStickPoint.y, center, i);
				getIntersect3DPoint(shapeGeneralPath, startPoint, rotatedEndStickPoint);
			}
			for(int i=(int)boundaryAngle; i<90; i+=termH){
				Point rotatedEndStickPoint = getRotatedCurvePoint(endStickPoint.x, endStickPoint.y, center, i);
				getIntersect3DPoint(shapeGeneralPath, startPoint, rotatedEndStickPoint);
			}
			break;

		case 2:
		case 3:
			boundaryAngle = getBoundaryAngle(center.x + length, rectY[1], center.x, center.y, rectX[2], rectY[2]);

            // Quadrants 2 and 3 sweep from 180 down toward 90 using negated angles, which mirrors
            // the sweep on the other side.
            for(int i=180; i>=boundaryAngle; i-=termW){
				Point rotatedEndStickPoint = getRotatedCurvePoint(endStickPoint.x, endStickPoint.y, center, -i);
				getIntersect3DPoint(shapeGeneralPath, startPoint, rotatedEndStickPoint);
			}
			for(int i=(int)boundaryAngle; i>90; i-=termH){
				Point rotatedEndStickPoint = getRotatedCurvePoint(endStickPoint.x, endStickPoint.y, center, -i);
				getIntersect3DPoint(shapeGeneralPath, startPoint, rotatedEndStickPoint);
			}
			break;
		}//end switch

		// Two straight-edge corners finish this half of the list, and quadPosition chooses the
		// pair.
		switch( quadPosition) {
		case 1:
		case 3:
			addPoint3D(new TPoint2D(shapeX[3], shapeY[3]));
			addPoint3D(new TPoint2D(shapeX[2], shapeY[2]));
			break;

		case 2:
		case 4:
			addPoint3D(new TPoint2D(shapeX[0], shapeY[0]));
			addPoint3D(new TPoint2D(shapeX[1], shapeY[1]));
			break;
		}

		TPoint2D originPoint;
		// tempSize is fixed before the loop, so only the original points are mirrored, and walking
		// backward lets the added half continue in path order. Each y is reflected between
		// rectY[0] and rectY[2]: with 0 and 100, y=20 becomes 80.
		int tempSize = shapePointList3D.size();
		for(int i=tempSize-1; i>=0; i--){
			originPoint = getPointByIndex3D(i);
			addPoint3D(new TPoint2D(originPoint.x, rectY[2] - (originPoint.y - rectY[0])));
		}
    }

	public TAutoShape getClone(){
		// The clone is a fresh instance with this shape's properties copied into it.
		TAutoDelay as = new TAutoDelay();
		as.setPropertiesByTObject(this, (byte) 0);

		return as;
	}
}
