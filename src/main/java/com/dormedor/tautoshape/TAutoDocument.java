/*
 * Builds a page-with-a-wavy-bottom outline from twelve points laid out around the reference points
 * rectX/rectY. The left edge is straight, the bottom is three cubic Bézier segments, and straight
 * lines lead back up to the start. setShapePoints fills shapeX/shapeY and copies them into the
 * rotated arrays, and drawShapeGeneralPath traces those rotated arrays. generateCurvePoints3D
 * rebuilds the same outline from the unrotated points and sweeps vertical lines across it for the
 * 3D point list. getCellRectangle picks a corner of the outline according to quadPosition.
 */
package com.dormedor.tautoshape;

import com.dormedor.tgraphics.TPoint2D;

import java.awt.Point;
import java.awt.Rectangle;
import java.awt.geom.GeneralPath;

public class TAutoDocument extends TAutoShape {
	
	public TAutoDocument(){
		// Twelve shape points, matching indices 0 to 11 used by every method here, and no
		// proportion control points.
		super(12, 0);
		shapeType = 1406;
		isPolygon = false;
		anotherPointType = 2;
		numAnotherPoints = 1;

		shapeGeneralPath = new GeneralPath();
	}

	/**
	 * Offsets are rounded fractions of w and h taken from rectX/rectY. With h=100 and w=200, point
	 * 1 sits 7 above rectY[2], point 3 is 24 right of rectX[2] and point 7 is 108 right of
	 * rectX[2] and 9 above rectY[4].
	 */
	public void setShapePoints(){	
		shapeX[0] = rectX[0];
		shapeY[0] = rectY[0];
		shapeX[1] = rectX[0]; 
		shapeY[1] = rectY[2] - (int)Math.round(h*(0.07));

		shapeX[2] = rectX[0]; 
		shapeY[2] = rectY[2] - (int)Math.round(h*(0.06));
		shapeX[3] = rectX[2] + (int)Math.round(w*(0.12)); 
		shapeY[3] = rectY[2];
		shapeX[4] = rectX[2] + (int)Math.round(w*(0.27)); 
		shapeY[4] = rectY[2];
		// Point 7 is computed before points 5, 6, 8 and 9 because their x values are offsets from
		// it. With w=200, point 5 lands 22 left of point 7.
		shapeX[7] = rectX[2] + (int)Math.round(w*(0.54)); 
		shapeY[7] = rectY[4]-(int)Math.round(h*(0.09));

		shapeX[5] = shapeX[7]-(int)Math.round(w*(0.11)); 
		shapeY[5] = rectY[2];
		shapeX[6] = shapeX[7];
		shapeY[6] = rectY[3]-(int)Math.round(h*(0.09));

		// shapeY[10] must exist before points 8 and 9 read it. With h=100, point 8 is 11 below
		// point 10.
		shapeX[10] = rectX[4]; 
		shapeY[10] = rectY[4] - (int)Math.round(h*(0.21));

		shapeX[8] = shapeX[7]; 
		shapeY[8] = shapeY[10] + (int)Math.round(h*(0.11));
		shapeX[9] = shapeX[7] + (int)Math.round(w*(0.27)); 
		shapeY[9] = shapeY[10];

		shapeX[11] = rectX[6];
		shapeY[11] = rectY[6];

		// drawShapeGeneralPath reads only the rotated arrays, so without this copy it would draw
		// stale points.
		for(int i=0; i<12; i++) {
			rotatedShapeX[i] = shapeX[i];
			rotatedShapeY[i] = shapeY[i];
		}
	}

	public void drawShapeGeneralPath(){
		shapeGeneralPath.reset();

		shapeGeneralPath.moveTo(rotatedShapeX[0], rotatedShapeY[0]);
		shapeGeneralPath.lineTo(rotatedShapeX[1], rotatedShapeY[1]);

		shapeGeneralPath.curveTo(rotatedShapeX[2], rotatedShapeY[2], rotatedShapeX[3], rotatedShapeY[3], 
			rotatedShapeX[4], rotatedShapeY[4]);

		shapeGeneralPath.curveTo(rotatedShapeX[5], rotatedShapeY[5], rotatedShapeX[6], rotatedShapeY[6],
			rotatedShapeX[7], rotatedShapeY[7]);

		shapeGeneralPath.curveTo(rotatedShapeX[8], rotatedShapeY[8], rotatedShapeX[9], rotatedShapeY[9],
			rotatedShapeX[10], rotatedShapeY[10]);

		shapeGeneralPath.lineTo(rotatedShapeX[11], rotatedShapeY[11]);
		shapeGeneralPath.lineTo(rotatedShapeX[0], rotatedShapeY[0]);
	}

	/**
	 * Quadrants 1 to 4 choose the anchor corner. Any other value leaves the anchor at (0,0). The
	 * size is always the outline's horizontal span from point 0 to 11 and its vertical span from
	 * point 10 to 11.
	 */
	public Rectangle getCellRectangle() {
		int cellX =0;
		int cellY= 0;
		switch(quadPosition) {
		case 1:
			cellX = shapeX[0];
			cellY = shapeY[10];
			break;
		case 2:
			cellX = shapeX[10];
			cellY = shapeY[10];
			break;
		case 3:
			cellX = shapeX[11];
			cellY = shapeY[11];
			break;
		case 4:
			cellX = shapeX[0];
			cellY = shapeY[0];
			break;
		}
		return getCellFourDirection(cellX, cellY, Math.abs(shapeX[11]-shapeX[0]),Math.abs(shapeY[10]-shapeY[11]));		
	}	 	

	/**
	 * Works on the unrotated points, then clears and refills shapePointList3D. It starts with
	 * three corner points whose order depends on quadPosition, then hands one vertical segment per
	 * step to getIntersect3DPoint.
	 */
	public void generateCurvePoints3D(){
		int start= 0;
		int end = 0;

		GeneralPath tempGeneralPath = new GeneralPath();
		tempGeneralPath.reset();

		tempGeneralPath.moveTo(shapeX[0], shapeY[0]);
		tempGeneralPath.lineTo(shapeX[1], shapeY[1]);
		tempGeneralPath.curveTo(shapeX[2], shapeY[2], shapeX[3], shapeY[3], 
				shapeX[4], shapeY[4]);
		tempGeneralPath.curveTo(shapeX[5], shapeY[5], shapeX[6], shapeY[6],
				shapeX[7], shapeY[7]);
		tempGeneralPath.curveTo(shapeX[8], shapeY[8], shapeX[9], shapeY[9],
				shapeX[10], shapeY[10]);
		tempGeneralPath.lineTo(shapeX[11], shapeY[11]);
		tempGeneralPath.lineTo(shapeX[0], shapeY[0]);

		shapePointList3D.removeAllElements();

		if(quadPosition ==2 || quadPosition ==4 ) {
			addPoint3D(new TPoint2D(shapeX[10], shapeY[10]));
			addPoint3D(new TPoint2D(shapeX[11], shapeY[11]));
			addPoint3D(new TPoint2D(shapeX[0], shapeY[0]));					
		}else{
			addPoint3D(new TPoint2D(shapeX[1], shapeY[1]));					
			addPoint3D(new TPoint2D(shapeX[0], shapeY[0]));					
			addPoint3D(new TPoint2D(shapeX[11], shapeY[11]));			
		}

		switch(quadPosition) {
		case 1:
		case 2:
			start = Math.max(shapeX[1], shapeX[10]);
			end = Math.min(shapeX[1], shapeX[10]);
			// The end value is excluded. For example, with shapeX[1]=0, shapeX[10]=200 and w=200,
			// the loop visits x=200,190,…,10 (20 segments). Narrow shapes under 20 wide step by 2
			// so they still get several samples.
			for(int i=start; i> end; ) {
				getIntersect3DPoint(tempGeneralPath, new Point(i, rectY[0]),
						new Point(i, rectY[2]));

				if(Math.abs(w) < 20)
					i -= 2;
				else
					i -= 10;		

			}// for		
			break;
		case 3:
		case 4:
			// Quadrants 3 and 4 sweep in the opposite x direction and swap the segment ends. Any
			// quadPosition outside 1 to 4 adds no sampled points.
			start = Math.min(shapeX[1], shapeX[10]);
			end= Math.max(shapeX[1], shapeX[10]);					
			for(int i=start; i< end; ) {
				getIntersect3DPoint(tempGeneralPath, new Point(i, rectY[2]),
						new Point(i, rectY[0]));

				if(Math.abs(w) < 20)
					i += 2;
				else
					i += 10;				

			}// for					
			break;
		}//switch quad
	}

	public TAutoShape getClone() {
		// The clone is a fresh TAutoDocument whose properties are copied from this one through
		// setPropertiesByTObject.
		TAutoDocument as = new TAutoDocument();
		as.setPropertiesByTObject(this, (byte)0);
		return as;	
	}
}
