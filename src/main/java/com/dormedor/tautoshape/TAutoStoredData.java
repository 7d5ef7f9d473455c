/*
 * Builds a closed outline of two curved sides joined by straight edges. One side runs through
 * frame point 1 out to rectX[0], with its ends 0.17w inside. The other runs from frame point 4
 * through point 10, which is set 0.17w inside frame point 5, to frame point 6. setShapePoints
 * derives the 14 points, drawShapeGeneralPath traces their rotated copies, getCellRectangle fits
 * the cell between the sides, and generateCurvePoints3D intersects rays from the centre with the
 * unrotated outline to build a mirrored 3D point list.
 */
package com.dormedor.tautoshape;

import com.dormedor.tgraphics.TPoint2D;

import java.awt.Point;
import java.awt.Rectangle;
import java.awt.geom.GeneralPath;

public class TAutoStoredData extends TAutoShape {

	public TAutoStoredData() {
		super(14, 0);
		shapeType = 1422;
		isPolygon = false;
		anotherPointType = 2;
		numAnotherPoints = 1;
		shapeGeneralPath = new GeneralPath();
	}

	public void setShapePoints() {

		// With w = h = 100, calW = 17, calcW = 6 and calcH = 28. The ends 0 and 6 sit 17 in from
		// rectX[0], controls 1 and 5 sit 6 in, and controls 2 and 4 sit 28 from the top and
		// bottom.
		int calW = (int)Math.round(w * 0.17);
		int calcW = (int)Math.round(w * 0.06);
		int calcH = (int)Math.round(h * 0.28);
		
		shapeX[0] = rectX[0] + calW;
		shapeY[0] = rectY[0];
		shapeX[1] = rectX[0] + calcW;
		shapeY[1] = rectY[0];
		shapeX[2] = rectX[0];
		shapeY[2] = rectY[0] + calcH;
		shapeX[3] = rectX[1];
		shapeY[3] = rectY[1];
		shapeX[4] = rectX[2];
		shapeY[4] = rectY[2] - calcH;
		shapeX[5] = shapeX[1];
		shapeY[5] = rectY[2];
		shapeX[6] = shapeX[0];
		shapeY[6] = rectY[2];
		
		// The second side mirrors the first: point 10 takes the same 0.17w inset, and controls 8,
		// 9, 11 and 12 reuse the 0.06w and 0.28h offsets.
		shapeX[7] = rectX[4];
		shapeY[7] = rectY[4];
		
		shapeX[10] = rectX[5] - calW;
		shapeY[10] = rectY[5];
		shapeX[8] = shapeX[10] + calcW;
		shapeY[8] = rectY[4];
		shapeX[9] = shapeX[10];
		shapeY[9] = shapeY[4];
		
		shapeX[11] = shapeX[10];
		shapeY[11] = rectY[6] + calcH;
		shapeX[12] = shapeX[8];
		shapeY[12] = rectY[6];
		shapeX[13] = rectX[6];
		shapeY[13] = rectY[6];
		
		for (int i = 0; i < 14; i++) {
			rotatedShapeX[i] = shapeX[i];
			rotatedShapeY[i] = shapeY[i];
		}
	}
	
	public void drawShapeGeneralPath() {
		// The two lineTo calls join point 6 to 7 and point 13 back to 0, so the outline is closed
		// by a line.
		shapeGeneralPath.reset();
		shapeGeneralPath.moveTo(rotatedShapeX[0], rotatedShapeY[0]);

		shapeGeneralPath.curveTo(rotatedShapeX[1], rotatedShapeY[1], rotatedShapeX[2], rotatedShapeY[2], rotatedShapeX[3], rotatedShapeY[3]);
		shapeGeneralPath.curveTo(rotatedShapeX[4], rotatedShapeY[4], rotatedShapeX[5], rotatedShapeY[5], rotatedShapeX[6], rotatedShapeY[6]);
		
		shapeGeneralPath.lineTo(rotatedShapeX[7], rotatedShapeY[7]);

		shapeGeneralPath.curveTo(rotatedShapeX[8], rotatedShapeY[8], rotatedShapeX[9], rotatedShapeY[9], rotatedShapeX[10], rotatedShapeY[10]);
		shapeGeneralPath.curveTo(rotatedShapeX[11], rotatedShapeY[11], rotatedShapeX[12], rotatedShapeY[12], rotatedShapeX[13], rotatedShapeY[13]);

		shapeGeneralPath.lineTo(rotatedShapeX[0], rotatedShapeY[0]);
	}

	public Rectangle getCellRectangle() {
		int cellX = 0;
		int cellY = 0;
		
		// quadPosition picks the origin from the x of point 0 or 10 and the y of point 0 or 6;
		// other values leave it at (0, 0). With the sizes above, rectX[0] = 0 and rectX[5] = 100,
		// the width is 83 - 17 = 66.
		switch(quadPosition) {
			case 4:
				cellX = shapeX[0];
				cellY = shapeY[0];
				break;
			case 1:
				cellX = shapeX[6];
				cellY = shapeY[6];
				break;
			case 2:
				cellX = shapeX[10];
				cellY = shapeY[6];
				break;
			case 3:
				cellX = shapeX[10];
				cellY = shapeY[0];
				break;
		}
		return getCellTwoDirection(cellX, cellY, Math.abs(shapeX[10] - shapeX[0]), Math.abs(shapeY[6] - shapeY[0]));		
	}

	// 3D로 변형했을때의 채우기용 포인트 생성 함수
	public void generateCurvePoints3D() {
		// This is the same outline as drawShapeGeneralPath but built from shapeX/Y, so the 3D
		// points ignore rotation; every ray starts at the centre.
		Point startPoint = new Point(center);
		Point endStickPoint = new Point();
		GeneralPath tempGeneralPath = new GeneralPath();

		tempGeneralPath.reset();
		tempGeneralPath.moveTo(shapeX[0], shapeY[0]);

		tempGeneralPath.curveTo(shapeX[1], shapeY[1], shapeX[2], shapeY[2], shapeX[3], shapeY[3]);
		tempGeneralPath.curveTo(shapeX[4], shapeY[4], shapeX[5], shapeY[5], shapeX[6], shapeY[6]);
		
		tempGeneralPath.lineTo(shapeX[7], shapeY[7]);

		tempGeneralPath.curveTo(shapeX[8], shapeY[8], shapeX[9], shapeY[9], shapeX[10], shapeY[10]);
		tempGeneralPath.curveTo(shapeX[11], shapeY[11], shapeX[12], shapeY[12], shapeX[13], shapeY[13]);

		tempGeneralPath.lineTo(shapeX[0], shapeY[0]);

		shapePointList3D.removeAllElements();

		// The ray end lies max(|w|, |h|) past rectX[3], at frame point 1's height, and each sweep
		// rotates it about the centre.
		if (Math.abs(w) > Math.abs(h))
			endStickPoint.x = rectX[3] + Math.abs(w);
		else
			endStickPoint.x = rectX[3] + Math.abs(h);
		endStickPoint.y = rectY[1];
		double termW = 0, termH = 0;
		// Steps are in degrees. With w = 200 and h = 100, pro = 2, termH = min(7, 14) = 7 and
		// termW = max(2, 3.5) = 3.5.
		if (Math.abs(w) > Math.abs(h)) {
			double pro = Math.abs(w) / Math.abs(h);
			termH = Math.min(7.0, 14.0 * (pro / 2));
			termW = Math.max(2, 7.0 / pro);
		}
		else {
			double pro = Math.abs(h) / Math.abs(w);
			termW = Math.min(7.0, 14.0 * (pro / 2));
			termH = Math.max(2, 7.0 / pro);
		}

		int length = (int)Math.round(Math.sqrt((rectX[2] - center.x) * (rectX[2] - center.x) + (rectY[2] - center.y) * (rectY[2] - center.y)));
		double boundaryAngle = 0;
		Point rotatedEndStickPoint;
		int tempSize;
		
		// Cases 1 and 4 sweep negative angles from 180 down to the boundary with termW, then on
		// toward 90 with termH. Cases 2 and 3 sweep upward from 0 the same way. The boundary is
		// taken toward frame point 0 in cases 1 and 3 and toward frame point 2 in cases 2 and 4,
		// and each sweep ends with point 0 or 6.
		switch (quadPosition) {
			case 1:
				boundaryAngle = getBoundaryAngle(center.x + length, rectY[1], center.x, center.y, rectX[0], rectY[0]);
				// Because i is an int, i -= termW truncates: 176.5 becomes 176, so a 3.5 step
				// moves 4 degrees here. In cases 2 and 3, i += 3.5 goes 0, 3, 6, moving 3 degrees.
				for (int i = 180; i >= boundaryAngle; i -= termW) {
					rotatedEndStickPoint = getRotatedCurvePoint(endStickPoint.x, endStickPoint.y, center, -i);
					getIntersect3DPoint(tempGeneralPath, startPoint, rotatedEndStickPoint);				
				}
				for (int i = (int)boundaryAngle; i > 90; i -= termH) {
					rotatedEndStickPoint = getRotatedCurvePoint(endStickPoint.x, endStickPoint.y, center, -i);
					getIntersect3DPoint(tempGeneralPath, startPoint, rotatedEndStickPoint);				
				}
				addPoint3D(new TPoint2D(shapeX[0], shapeY[0]));
				break;
			case 2:
				boundaryAngle = getBoundaryAngle(center.x + length, rectY[1], center.x, center.y, rectX[2], rectY[2]);
				for (int i = 0; i <= boundaryAngle; i += termW) {
					rotatedEndStickPoint = getRotatedCurvePoint(endStickPoint.x, endStickPoint.y, center, i);
					getIntersect3DPoint(tempGeneralPath, startPoint, rotatedEndStickPoint);				
				}
				for (int i = (int)boundaryAngle; i < 90; i += termH) {
					rotatedEndStickPoint = getRotatedCurvePoint(endStickPoint.x, endStickPoint.y, center, i);
					getIntersect3DPoint(tempGeneralPath, startPoint, rotatedEndStickPoint);				
				}
				addPoint3D(new TPoint2D(shapeX[6], shapeY[6]));
				break;
			case 3:
				boundaryAngle = getBoundaryAngle(center.x + length, rectY[1], center.x, center.y, rectX[0], rectY[0]);
				for (int i = 0; i <= boundaryAngle; i += termW) {
					rotatedEndStickPoint = getRotatedCurvePoint(endStickPoint.x, endStickPoint.y, center, i);
					getIntersect3DPoint(tempGeneralPath, startPoint, rotatedEndStickPoint);				
				}
				for (int i = (int)boundaryAngle; i < 90; i += termH) {
					rotatedEndStickPoint = getRotatedCurvePoint(endStickPoint.x, endStickPoint.y, center, i);
					getIntersect3DPoint(tempGeneralPath, startPoint, rotatedEndStickPoint);				
				}
				addPoint3D(new TPoint2D(shapeX[0], shapeY[0]));
				break;
			case 4:
				boundaryAngle = getBoundaryAngle(center.x + length, rectY[1], center.x, center.y, rectX[2], rectY[2]);
				for (int i = 180; i >= boundaryAngle; i -= termW) {
					rotatedEndStickPoint = getRotatedCurvePoint(endStickPoint.x, endStickPoint.y, center, -i);
					getIntersect3DPoint(tempGeneralPath, startPoint, rotatedEndStickPoint);				
				}
				for (int i = (int)boundaryAngle; i > 90; i -= termH) {
					rotatedEndStickPoint = getRotatedCurvePoint(endStickPoint.x, endStickPoint.y, center, -i);
					getIntersect3DPoint(tempGeneralPath, startPoint, rotatedEndStickPoint);				
				}
				addPoint3D(new TPoint2D(shapeX[6], shapeY[6]));
				break;
		}
		
		TPoint2D originPoint;
		// tempSize counts everything gathered so far, including the end point. Walking the list
		// backwards and shifting each point by shapeX[7] - shapeX[6] continues it as one path back
		// along the other side.
		tempSize = shapePointList3D.size();
		for (int i = tempSize - 1; i >= 0; i--) {
			originPoint = getPointByIndex3D(i);
			addPoint3D(new TPoint2D(originPoint.x + (shapeX[7] - shapeX[6]), originPoint.y));
		}

		// Walks the 2 * tempSize points backwards again and reflects each one about center.y; for
		// example, center.y = 50 turns y = 20 into 80.
		for (int i = tempSize * 2 - 1; i >= 0; i--) {
			originPoint = getPointByIndex3D(i);
			addPoint3D(new TPoint2D(originPoint.x, center.y - (originPoint.y - center.y)));
		}
	}	

	public TAutoShape getClone() {
		TAutoStoredData as = new TAutoStoredData();
		as.setPropertiesByTObject(this, (byte)0);
		return as;
	}

}
