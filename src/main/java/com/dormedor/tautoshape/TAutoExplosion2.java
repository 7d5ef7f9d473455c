/*
 * Builds a 28-vertex starburst with more, narrower spikes than its 24-point sibling. Each vertex
 * is a fixed fraction of w and h measured from rectX[0] and rectY[0], apart from the few edge
 * points that copy a box coordinate directly. Even indices are outer tips and odd indices inner
 * notches, taken in order around the outline. setShapePoints fills shapeX, shapeY and their
 * rotated copies, and getCellRectangle then sizes the text cell from four of the notches.
 */
package com.dormedor.tautoshape;

import java.awt.Rectangle;

public class TAutoExplosion2 extends TAutoShape {
	
	public TAutoExplosion2() {
		// The first argument, 28, matches the number of points written and copied in
		// setShapePoints.
		super(28,0);
		shapeType = 1501;
	}

	public void setShapePoints() {
		// Example: with rectX[0] = rectY[0] = 0 and w = h = 100, vertex 0 sits at (45, 9).
		shapeX[0] = rectX[0] + (int )Math.round((double )(w) * 0.45d);
		shapeY[0] = rectY[0] + (int )Math.round((double )(h) * 0.09d);
		
		shapeX[1] = rectX[0] + (int )Math.round((double )(w) * 0.4d);
		shapeY[1] = rectY[0] + (int )Math.round((double )(h) * 0.29d);
		
		shapeX[2] = rectX[0] + (int )Math.round((double )(w) * 0.21d);
		shapeY[2] = rectY[0] + (int )Math.round((double )(h) * 0.17d);
		
		shapeX[3] = rectX[0] + (int )Math.round((double )(w) * 0.25d);
		shapeY[3] = rectY[0] + (int )Math.round((double )(h) * 0.36d);
				
		shapeX[4] = rectX[0] + (int )Math.round((double )(w) * 0.06d);
		shapeY[4] = rectY[0] + (int )Math.round((double )(h) * 0.38d);
		
		shapeX[5] = rectX[0] + (int )Math.round((double )(w) * 0.19d);
		shapeY[5] = rectY[0] + (int )Math.round((double )(h) * 0.54d);
		
		// Vertex 6 touches the left edge at rectX[0] and vertex 26 touches the top at rectY[0].
		// Vertices 10 and 22 take their y and x directly from rectY[2] and rectX[4].
		shapeX[6] = rectX[0];
		shapeY[6] = rectY[0] + (int )Math.round((double )(h) * 0.6d);
		
		shapeX[7] = rectX[0] + (int )Math.round((double )(w) * 0.16d);
		shapeY[7] = rectY[0] + (int )Math.round((double )(h) * 0.71d);
		
		shapeX[8] = rectX[0] + (int )Math.round((double )(w) * 0.06d);
		shapeY[8] = rectY[0] + (int )Math.round((double )(h) * 0.82d);
		
		shapeX[9] = rectX[0] + (int )Math.round((double )(w) * 0.23d);
		shapeY[9] = rectY[0] + (int )Math.round((double )(h) * 0.85d);
		
		shapeX[10] = rectX[0] + (int )Math.round((double )(w) * 0.23d);
		shapeY[10] = rectY[2];
		
		shapeX[11] = rectX[0] + (int )Math.round((double )(w) * 0.35d);
		shapeY[11] = rectY[0] + (int )Math.round((double )(h) * 0.84d);
		
		shapeX[12] = rectX[0] + (int )Math.round((double )(w) * 0.4d);
		shapeY[12] = rectY[0] + (int )Math.round((double )(h) * 0.91d);
		
		shapeX[13] = rectX[0] + (int )Math.round((double )(w) * 0.46d);
		shapeY[13] = rectY[0] + (int )Math.round((double )(h) * 0.8d);
		
		shapeX[14] = rectX[0] + (int )Math.round((double )(w) * 0.54d);
		shapeY[14] = rectY[0] + (int )Math.round((double )(h) * 0.87d);
		
		shapeX[15] = rectX[0] + (int )Math.round((double )(w) * 0.56d);
		shapeY[15] = rectY[0] + (int )Math.round((double )(h) * 0.74d);
		
		shapeX[16] = rectX[0] + (int )Math.round((double )(w) * 0.69d);
		shapeY[16] = rectY[0] + (int )Math.round((double )(h) * 0.8d);
		
		shapeX[17] = rectX[0] + (int )Math.round((double )(w) * 0.68d);
		shapeY[17] = rectY[0] + (int )Math.round((double )(h) * 0.66d);
		
		shapeX[18] = rectX[0] + (int )Math.round((double )(w) * 0.87d);
		shapeY[18] = rectY[0] + (int )Math.round((double )(h) * 0.72d);
		
		shapeX[19] = rectX[0] + (int )Math.round((double )(w) * 0.76d);
		shapeY[19] = rectY[0] + (int )Math.round((double )(h) * 0.57d);
	
		shapeX[20] = rectX[0] + (int )Math.round((double )(w) * 0.84d);
		shapeY[20] = rectY[0] + (int )Math.round((double )(h) * 0.52d);
		
		shapeX[21] = rectX[0] + (int )Math.round((double )(w) * 0.79d);
		shapeY[21] = rectY[0] + (int )Math.round((double )(h) * 0.43d);
		
		shapeX[22] = rectX[4];
		shapeY[22] = rectY[0] + (int )Math.round((double )(h) * 0.31d);
		
		shapeX[23] = rectX[0] + (int )Math.round((double )(w) * 0.76d);
		shapeY[23] = rectY[0] + (int )Math.round((double )(h) * 0.3d);
		
		shapeX[24] = rectX[0] + (int )Math.round((double )(w) * 0.83d);
		shapeY[24] = rectY[0] + (int )Math.round((double )(h) * 0.15d);
		
		shapeX[25] = rectX[0] + (int )Math.round((double )(w) * 0.67d);
		shapeY[25] = rectY[0] + (int )Math.round((double )(h) * 0.27d);
		
		shapeX[26] = rectX[0] + (int )Math.round((double )(w) * 0.68d);
		shapeY[26] = rectY[0];
		
		shapeX[27] = rectX[0] + (int )Math.round((double )(w) * 0.53d);
		shapeY[27] = rectY[0] + (int )Math.round((double )(h) * 0.21d);
		
		// All 28 rotated entries are reset to the new layout, so any earlier rotation is dropped
		// until it is applied again.
		for(int i=0;i<28;i++) {
			rotatedShapeX[i] = shapeX[i];
			rotatedShapeY[i] = shapeY[i];
		}
	}
	
	@Override
	public Rectangle getCellRectangle() {
		int cellX = 0;
		int cellY = 0;
		// The cell spans notches 3 and 17 across and notches 1 and 15 down. With w = h = 100 that
		// is 68 - 25 = 43 wide by 74 - 29 = 45 high.
		int cellW = Math.abs(shapeX[17] - shapeX[3]);
		int cellH = Math.abs(shapeY[15] - shapeY[1]);
			
		// quadPosition 1 to 4 picks which notch corner anchors the cell; any other value leaves
		// the anchor at (0, 0).
		switch (quadPosition) {
		case 1:
			cellX = shapeX[3];
			cellY = shapeY[15];
			break;
		case 2:
			cellX = shapeX[17];
			cellY = shapeY[15];
			break;
		case 3:
			cellX = shapeX[17];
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
		TAutoExplosion2 as = new TAutoExplosion2();
		as.setPropertiesByTObject(this,(byte )0);
		return as;
	}

}
