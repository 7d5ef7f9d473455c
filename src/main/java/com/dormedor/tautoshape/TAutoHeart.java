/*
 * Builds a heart outline from the bounding values in rectX/rectY, then produces its drawn path,
 * its cell rectangle and its 3D side points. setShapePoints computes points 0 to 9 of the left
 * half, mirrors them into points 10 to 17, and copies all of them unchanged into the rotated
 * arrays. drawShapeGeneralPath turns the rotated arrays into two lobes of cubic curves, joined by
 * quadratics and straight edges to the tip at point 9. generateCurvePoints3D reads shapeX/shapeY,
 * so it needs setShapePoints to have run first. It sweeps a rotated ray about center against the
 * outline and then mirrors what it collected.
 */
package com.dormedor.tautoshape;

import com.dormedor.tgraphics.TPoint2D;

import java.awt.Point;
import java.awt.Polygon;
import java.awt.Rectangle;
import java.awt.geom.Area;
import java.awt.geom.GeneralPath;
import java.awt.geom.PathIterator;

public class TAutoHeart extends TAutoShape {
	public TAutoHeart() {
		super(18, 0);
		shapeType = 1220;
		isPolygon = false;
		anotherPointType = 2;
		numAnotherPoints = 1;
		shapeGeneralPath = new GeneralPath();
	}

	public void setShapePoints() {
		shapeX[0] = rectX[7];
		// Point 0 is the notch between the lobes, on rectX[7] and 10% of h below rectY[0]. With
		// h=200 it sits 20 below, and point 1 sits 4 below (0.2 of those 20).
		shapeY[0] = rectY[0] + (int)Math.round(h * 0.1);
		shapeX[3] = rectX[0] + (int)Math.round(w * 0.25);
		shapeY[3] = rectY[0];
		shapeX[1] = rectX[7] - (int)Math.round(w * 0.1);
		shapeY[1] = rectY[0] + (int)Math.round((shapeY[0] - rectY[0]) * 2 * 0.1);
		shapeX[2] = rectX[7] - (int)Math.round(w * 0.25);
		shapeY[2] = rectY[0];
		shapeX[6] = rectX[0];
		shapeY[6] = rectY[0] + (int)Math.round(h * 0.25);
		shapeX[4] = rectX[0] + (int)Math.round(w * 0.25);
		shapeY[4] = rectY[0];
		shapeX[5] = rectX[0];
		shapeY[5] = rectY[0] + (int)Math.round((shapeY[6] - rectY[0]) * 2 * 0.1);
		shapeX[8] = rectX[0] + (int)Math.round(w * 0.05);
		shapeY[8] = rectY[0] + (int)Math.round(h * 0.4);
		shapeX[7] = rectX[0];
		// Point 7, the quadratic control, lies 40% of the way from point 6 down to point 8. With
		// h=200 that is 50 + round(30 * 0.4) = 62 below rectY[0].
		shapeY[7] = shapeY[6] + (int)Math.round((shapeY[8] - shapeY[6]) * 0.4);
		shapeX[9] = rectX[3];
		shapeY[9] = rectY[3];
		int i;
		// Points 10 to 17 mirror points 8 down to 1. With rectX[0]=0 and rectX[6]=100, point 8 at
		// x=5 gives point 10 at x=95.
		for (i = 17; i > 9; i--) {
			shapeX[i] = rectX[6] - (shapeX[18 - i] - rectX[0]);
			shapeY[i] = shapeY[18 - i];
		}
		for (i = 0; i < 18; i++) {
			rotatedShapeX[i] = shapeX[i];
			rotatedShapeY[i] = shapeY[i];
		}
	}

	public void drawShapeGeneralPath() {
		shapeGeneralPath.reset();
		shapeGeneralPath.moveTo(rotatedShapeX[0], rotatedShapeY[0]);
		shapeGeneralPath.curveTo(rotatedShapeX[1], rotatedShapeY[1], rotatedShapeX[2], rotatedShapeY[2], rotatedShapeX[3], rotatedShapeY[3]);
		shapeGeneralPath.curveTo(rotatedShapeX[4], rotatedShapeY[4], rotatedShapeX[5], rotatedShapeY[5], rotatedShapeX[6], rotatedShapeY[6]);
		shapeGeneralPath.quadTo(rotatedShapeX[7], rotatedShapeY[7], rotatedShapeX[8], rotatedShapeY[8]);
		shapeGeneralPath.lineTo(rotatedShapeX[9], rotatedShapeY[9]);
		shapeGeneralPath.lineTo(rotatedShapeX[10], rotatedShapeY[10]);
		shapeGeneralPath.quadTo(rotatedShapeX[11], rotatedShapeY[11], rotatedShapeX[12], rotatedShapeY[12]);
		shapeGeneralPath.curveTo(rotatedShapeX[13], rotatedShapeY[13], rotatedShapeX[14], rotatedShapeY[14], rotatedShapeX[15], rotatedShapeY[15]);
		shapeGeneralPath.curveTo(rotatedShapeX[16], rotatedShapeY[16], rotatedShapeX[17], rotatedShapeY[17], rotatedShapeX[0], rotatedShapeY[0]);
	}

	public Point getRotatedCurvePoint(int x, int y, Point centerPoint, double angle) {
		double r = (angle * Math.PI) / 180;
		double resultX, resultY;

		// Rotates about centerPoint by angle degrees in y-down screen coordinates, so an offset of
		// (1,0) at 90 degrees becomes (0,-1). The int cast truncates each coordinate toward zero.
		resultX = (int)((x - centerPoint.x) * Math.cos(r) + (y - centerPoint.y) * Math.sin(r) + centerPoint.x);
		resultY = (int)((y - centerPoint.y) * Math.cos(r) - (x - centerPoint.x) * Math.sin(r) + centerPoint.y);
		return new Point((int)Math.round(resultX), (int)Math.round(resultY));
	}

	void get3DPoint(Polygon stick, Area tempArea) {
		double[] coordinates = new double[6];
		TPoint2D tempPoint = new TPoint2D(0.0F, 0.0F);
		
		// Only the part of the polygon outside tempArea is kept. The end point of each quadratic
		// or cubic segment of that remainder is added to the 3D list, and line and move segments
		// are passed over.
		Area stickArea = new Area(stick);
		stickArea.subtract(tempArea);
		for (PathIterator pi = stickArea.getPathIterator(null); !pi.isDone();) {
			int type = pi.currentSegment(coordinates);
			switch (type) {
			case PathIterator.SEG_QUADTO:
				tempPoint.x = (float)coordinates[2];
				tempPoint.y = (float)coordinates[3];
				addPoint3D(tempPoint);
				break;
			case PathIterator.SEG_CUBICTO:
				tempPoint.x = (float)coordinates[4];
				tempPoint.y = (float)coordinates[5];
				addPoint3D(tempPoint);
				break;
			}
			pi.next();
		}
	}

	public Rectangle getCellRectangle() {
		Point p = getIntersectPoint(shapeX[8], shapeY[8], shapeX[9], shapeY[9], shapeX[17], shapeY[17], rectX[2], rectY[2]);
		int cellX = 0, cellY = 0, cellW, cellH;

		cellW = Math.abs((shapeX[0] - p.x) * 2);
		cellH = Math.abs(p.y - shapeY[0]);
		// quadPosition 1 to 4 chooses the corner that p and the notch fix. Any other value leaves
		// the origin at (0,0).
		switch (quadPosition) {
		case 1:
			cellX = p.x;
			cellY = shapeY[0] - cellH;
			break;
		case 2:
			cellX = p.x - cellW;
			cellY = shapeY[0] - cellH;
			break;
		case 3:
			cellX = p.x - cellW;
			cellY = shapeY[0];
			break;
		case 4:
			cellX = p.x;
			cellY = shapeY[0];
			break;
		default:
			break;
		}
		return getCellFourDirection(cellX, cellY, cellW, cellH);
	}
	
	public TAutoShape getClone() {
		TAutoHeart as;
		
		as = new TAutoHeart();
		as.setPropertiesByTObject(this, (byte) 0);
		return as;
	}

	public void generateCurvePoints3D() {
		int i, length;
		double boundaryAngle, pro, termW = 0, termH = 0;
		Point startPoint = new Point(center);
		GeneralPath tempGeneralPath3D = new GeneralPath();
		Point endStickPoint = new Point(), rotatedEndStickPoint;

		shapePointList3D.removeAllElements();

		//shape area
		//1.3D Heart
		tempGeneralPath3D.reset();
		tempGeneralPath3D.moveTo(shapeX[0], shapeY[0]);
		tempGeneralPath3D.curveTo(shapeX[1], shapeY[1], shapeX[2], shapeY[2], shapeX[3], shapeY[3]);
		tempGeneralPath3D.curveTo(shapeX[4], shapeY[4], shapeX[5], shapeY[5], shapeX[6], shapeY[6]);
		tempGeneralPath3D.quadTo(shapeX[7], shapeY[7], shapeX[8], shapeY[8]);
		// Unlike the drawn outline, this path goes straight from point 8 to point 10 and leaves
		// out the tip at point 9.
		tempGeneralPath3D.lineTo(shapeX[10], shapeY[10]);
		tempGeneralPath3D.quadTo(shapeX[11], shapeY[11], shapeX[12], shapeY[12]);
		tempGeneralPath3D.curveTo(shapeX[13], shapeY[13], shapeX[14], shapeY[14], shapeX[15], shapeY[15]);
		tempGeneralPath3D.curveTo(shapeX[16], shapeY[16], shapeX[17], shapeY[17], shapeX[0], shapeY[0]);

		//2.3D Line: from the center point to the end stick point
		if (Math.abs(w) > Math.abs(h))
			endStickPoint.x = rectX[3] + Math.abs(w);
		else
			endStickPoint.x = rectX[3] + Math.abs(h);
		endStickPoint.y = rectY[1];

		// The ray's angle step is finer along the longer side. With w=200 and h=100, pro=2, so
		// termH = min(7, 14) = 7 and termW = max(2, 3.5) = 3.5.
		if (Math.abs(w) > Math.abs(h)) {
			pro = (double)Math.abs(w) / (double)Math.abs(h);
			termH = Math.min(7.0, 14.0 * (pro / 2));
			termW = Math.max(2.0, 7.0 / pro);
		} else {
			pro = (double)Math.abs(h) / (double)Math.abs(w);
			termW = Math.min(7.0, 14.0 * (pro / 2));
			termH = Math.max(2.0, 7.0 / pro);
		}
		// length is the distance from center to rectX[6]/rectY[6]. getBoundaryAngle then splits
		// the sweep, using point 6 when quadPosition is 2 or 4 and point 0 otherwise.
		length = (int)Math.round(Math.sqrt((rectX[6] - center.x) * (rectX[6] - center.x) + (rectY[6] - center.y) * (rectY[6] - center.y)));
		if (quadPosition == 2 || quadPosition == 4)
			boundaryAngle = getBoundaryAngle(center.x + length, rectY[1], center.x, center.y, rectX[6], rectY[6]);
		else
			boundaryAngle = getBoundaryAngle(center.x + length, rectY[1], center.x, center.y, rectX[0], rectY[0]);
		//3D Stick of Heart
		if (h > 0) {
			// i is an int, so i += termW truncates each sum: with termW=3.5 it runs 0, 3, 6, a
			// step of 3. Each rotated ray from center is tested against the outline by
			// getIntersect3DPoint.
			for (i = 0; i <= boundaryAngle; i += termW) {
				rotatedEndStickPoint = getRotatedCurvePoint(endStickPoint.x, endStickPoint.y, center, i);
				getIntersect3DPoint(tempGeneralPath3D, startPoint, rotatedEndStickPoint);
			}
			for (i = (int)boundaryAngle; i < 90; i += termH) {
				rotatedEndStickPoint = getRotatedCurvePoint(endStickPoint.x, endStickPoint.y, center, i);
				getIntersect3DPoint(tempGeneralPath3D, startPoint, rotatedEndStickPoint);
			}
		} else {
			// When h is not positive, the sweep uses negated angles, running from 180 down to
			// boundaryAngle and then on down toward 90.
			for (i = 180; i >= boundaryAngle; i -= termW) {
				rotatedEndStickPoint = getRotatedCurvePoint(endStickPoint.x, endStickPoint.y, center, -i);
				getIntersect3DPoint(tempGeneralPath3D, startPoint, rotatedEndStickPoint);
			}
			for (i = (int)boundaryAngle; i > 90; i -= termH) {
				rotatedEndStickPoint = getRotatedCurvePoint(endStickPoint.x, endStickPoint.y, center, -i);
				getIntersect3DPoint(tempGeneralPath3D, startPoint, rotatedEndStickPoint);
			}
		}

		// Point 0 lies on rectX[7] and is appended last, so the copy loop starts at tempSize - 2
		// and never duplicates it. The copies are added in reverse order, and point 9 ends the
		// list.
		addPoint3D(new TPoint2D(shapeX[0], shapeY[0]));
		// mirror the collected points across the vertical center line
		int tempSize = shapePointList3D.size();
		for (i = tempSize - 2; i >= 0; i--) {
			TPoint2D originPoint = getPointByIndex3D(i);
			addPoint3D(new TPoint2D(rectX[7] - (originPoint.x - rectX[7]), originPoint.y));
		}
		addPoint3D(new TPoint2D(shapeX[9], shapeY[9]));
	}
}
