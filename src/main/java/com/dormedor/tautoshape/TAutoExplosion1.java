/*
 * Builds a 24-vertex jagged starburst. Every vertex is a fixed fraction of w and h measured from
 * rectX[0] and rectY[0], so the shape stretches with the box and has no adjustable proportion in
 * this class. Even indices are the outer spike tips and odd indices the inner notches between
 * them, taken in order around the outline. getCellRectangle reads the notches that setShapePoints
 * leaves in shapeX and shapeY to size and place the text cell.
 */
package com.dormedor.tautoshape;

import java.awt.Rectangle;

public class TAutoExplosion1 extends TAutoShape {
	
	/*
	 * spoke num = 12
	 */
	public TAutoExplosion1() {
		// The first argument, 24, matches the number of points written and copied in
		// setShapePoints.
		super(24,0);
		shapeType = 1500;
	}

	public void setShapePoints() {
		// Example: rectX[0] = 10, rectY[0] = 20, w = 100 and h = 200 put vertex 0 at (10 + 39, 20
		// + 22) = (49, 42).
		shapeX[0] = rectX[0] + (int )Math.round((double )(w) * 0.39d);
		shapeY[0] = rectY[0] + (int )Math.round((double )(h) * 0.11d);
		
		shapeX[1] = rectX[0] + (int )Math.round((double )(w) * 0.34d);
		shapeY[1] = rectY[0] + (int )Math.round((double )(h) * 0.29d);
		
		shapeX[2] = rectX[0] + (int )Math.round((double )(w) * 0.02d);
		shapeY[2] = rectY[0] + (int )Math.round((double )(h) * 0.11d);
		
		shapeX[3] = rectX[0] + (int )Math.round((double )(w) * 0.22d);
		shapeY[3] = rectY[0] + (int )Math.round((double )(h) * 0.35d);
				
		// Vertices 4, 10, 16 and 22 are the tips that reach the left, bottom, right and top edges
		// of the box.
		shapeX[4] = rectX[0];
		shapeY[4] = rectY[0] + (int )Math.round((double )(h) * 0.4d );
		
		shapeX[5] = rectX[0] + (int )Math.round((double )(w) * 0.17d);
		shapeY[5] = rectY[0] + (int )Math.round((double )(h) * 0.55d);
		
		shapeX[6] = rectX[0] + (int )Math.round((double )(w) * 0.01d);
		shapeY[6] = rectY[0] + (int )Math.round((double )(h) * 0.67d);
		
		shapeX[7] = rectX[0] + (int )Math.round((double )(w) * 0.27d);
		shapeY[7] = rectY[0] + (int )Math.round((double )(h) * 0.64d);
		
		shapeX[8] = rectX[0] + (int )Math.round((double )(w) * 0.22d);
		shapeY[8] = rectY[0] + (int )Math.round((double )(h) * 0.81d);
		
		shapeX[9] = rectX[0] + (int )Math.round((double )(w) * 0.36d);
		shapeY[9] = rectY[0] + (int )Math.round((double )(h) * 0.72d);
		
		shapeX[10] = rectX[0] + (int )Math.round((double )(w) * 0.4d);
		shapeY[10] = rectY[0] + h;
		
		shapeX[11] = rectX[0] + (int )Math.round((double )(w) * 0.49d);
		shapeY[11] = rectY[0] + (int )Math.round((double )(h) * 0.69d);
		
		shapeX[12] = rectX[0] + (int )Math.round((double )(w) * 0.62d);
		shapeY[12] = rectY[0] + (int )Math.round((double )(h) * 0.91d);
		
		shapeX[13] = rectX[0] + (int )Math.round((double )(w) * 0.65d);
		shapeY[13] = rectY[0] + (int )Math.round((double )(h) * 0.67d);
		 
		shapeX[14] = rectX[0] + (int )Math.round((double )(w) * 0.85d);
		shapeY[14] = rectY[0] + (int )Math.round((double )(h) * 0.83d);
		
		shapeX[15] = rectX[0] + (int )Math.round((double )(w) * 0.78d);
		shapeY[15] = rectY[0] + (int )Math.round((double )(h) * 0.6d);
		
		shapeX[16] = rectX[0] + w;
		shapeY[16] = rectY[0] + (int )Math.round((double )(h) * 0.62d);
		
		shapeX[17] = rectX[0] + (int )Math.round((double )(w) * 0.82d);
		shapeY[17] = rectY[0] + (int )Math.round((double )(h) * 0.48d);
		
		shapeX[18] = rectX[0] + (int )Math.round((double )(w) * 0.98d);
		shapeY[18] = rectY[0] + (int )Math.round((double )(h) * 0.38d);
		
		shapeX[19] = rectX[0] + (int )Math.round((double )(w) * 0.78d);
		shapeY[19] = rectY[0] + (int )Math.round((double )(h) * 0.34d);
		
		shapeX[20] = rectX[0] + (int )Math.round((double )(w) * 0.85d);
		shapeY[20] = rectY[0] + (int )Math.round((double )(h) * 0.21d);
		
		shapeX[21] = rectX[0] + (int )Math.round((double )(w) * 0.65d);
		shapeY[21] = rectY[0] + (int )Math.round((double )(h) * 0.24d);
	
		shapeX[22] = rectX[0] + (int )Math.round((double )(w) * 0.67d);
		shapeY[22] = rectY[0];
		
		// Only vertex 23 takes its x directly from rectX[7] instead of from a fraction of w.
		shapeX[23] = rectX[7];
		shapeY[23] = rectY[0] + (int )Math.round((double )(h) * 0.27d);
	
		// The rotated arrays restart from the unrotated layout on every call.
		for(int i=0;i<24;i++) {
			rotatedShapeX[i] = shapeX[i];
			rotatedShapeY[i] = shapeY[i];
		}
	}
	 
	@Override
	public Rectangle getCellRectangle() {
		int cellX = 0;
		int cellY = 0;
		// The cell spans notches 3 and 15 across and notches 1 and 7 down. With w = 100 and h =
		// 200 that is 78 - 22 = 56 wide by 128 - 58 = 70 high.
		int cellW = Math.abs(shapeX[15] - shapeX[3]);
		int cellH = Math.abs(shapeY[7] - shapeY[1]);
		// quadPosition 1 to 4 picks which notch corner anchors the cell; any other value leaves
		// the anchor at (0, 0).
		switch (quadPosition) {
		case 1:
			cellX = shapeX[3];
			cellY = shapeY[7];
			break;
		case 2:
			cellX = shapeX[15];
			cellY = shapeY[7];
			break;
		case 3:
			cellX = shapeX[15];
			cellY = shapeY[1];
			break;
		case 4:
			cellX = shapeX[3];
			cellY = shapeY[1];
			break;
		}
		return super.getCellFourDirection(cellX,cellY,cellW,cellH);
	}
	
	public TAutoShape getClone() {
		TAutoExplosion1 as = new TAutoExplosion1();
		as.setPropertiesByTObject(this,(byte )0);
		return as;
	}
}
