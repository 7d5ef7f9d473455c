/*
 * Lays out a 36-point ribbon. setShapePoints builds points 0 to 17 from the box, proportionH[0],
 * anotherValueDouble[0] and tag, then mirrors them across rectX[3] into points 18 to 35, and
 * finally places the two handles. Dragging handle 21 runs limitedCondition, which rewrites both
 * proportions so that the next setShapePoints call reshapes the outline.
 */
package com.dormedor.tautoshape;

import java.awt.Rectangle;

public class TAutoDownRibbon extends TAutoUpRibbon {
	
	public TAutoDownRibbon() {
		super();
		shapeType = 1509;
		// The default band height is 1/8 of h. With h = 200 and rectY[0] = 0, shapeY[5] lands at
		// 25 and shapeY[15] at 175.
		proportionH[0] = ((double)(1) / (double)(8) );
	}

	public void setShapePoints() {
		shapeX[2] = rectX[2] +  (int )Math.round((double )(w) * proportionW[0]);
		shapeY[2] = rectY[2] -  (int )Math.round((double )(h) * 0.20d * anotherValueDouble[0]);
		
		shapeX[0] = shapeX[2] + (int )Math.round((double )(w) * 0.06d);
		shapeY[0] = rectY[2];
		
		shapeX[1] = shapeX[2];
		shapeY[1] = rectY[2];
		
		
		shapeX[5] = shapeX[2] + (int )Math.round((double )(w) * 0.04d);
		shapeY[5] = rectY[0] +  (int )Math.round((double )(h) * proportionH[0]);
		
		shapeX[3] = shapeX[2];
		shapeY[3] = shapeY[5] - (int )Math.round((double )(shapeY[5] - rectY[0]) / 4.0d);// 1 / 2 * 1 / 2
		
		shapeX[4] = shapeX[3];
		shapeY[4] = shapeY[5];
		
		shapeX[7] = shapeX[5];
		shapeY[7] = rectY[0] + (int )Math.round((double )(shapeY[5] - rectY[0]) / 2.0d);
			
		shapeX[6] = shapeX[3];
		shapeY[6] = shapeY[7];
		
		// With tag == 1, points 10, 8, 9, 11, 12 and 17 line up from rectX[3] instead of from an
		// eighth of w past shapeX[3].
		if(tag == 1) {
			shapeX[10] = rectX[3];
		} else {
			shapeX[10] = shapeX[3] + (int )Math.round((double )(w) * 0.125d );
		}
		shapeY[10] = rectY[0] 
		 + (int )Math.round((double )(shapeY[5] - rectY[0]) 
				 / 4.0d );
		
		shapeX[8] = shapeX[10] - (int )Math.round((double )(w) * 0.04d);
		shapeY[8] = shapeY[7];
		
		shapeX[9] = shapeX[10];
		shapeY[9] = shapeY[8];
		
		shapeX[11] = shapeX[10];
		shapeY[11] = rectY[0];
		
		shapeX[12] = shapeX[8];
		shapeY[12] = rectY[0];
		
		shapeX[13] = rectX[0];
		shapeY[13] = rectY[0];
		
		shapeX[15] = rectX[2];
		shapeY[15] = rectY[0] + (int )Math.round((double )(h) * (1 - proportionH[0])) ;	
		
		shapeX[14] = rectX[0] + (int )Math.round((double )(w) *  0.125d);  
		shapeY[14] = rectY[0] + (int )Math.round((double )(shapeY[15] - rectY[0]) / 2.0d);
		
		shapeX[16] = shapeX[2];
		shapeY[16] = shapeY[15];
		
		shapeX[17] = shapeX[10];
		shapeY[17] = shapeY[5];
		
		// Each point is mirrored across rectX[3] as x' = 2*rectX[3] - x, with y unchanged. With
		// rectX[3] = 100, shapeX[2] = 40 gives shapeX[20] = 160.
		for(int i = 18; i < 36;i++) {
			shapeX[i] = rectX[3] + (rectX[3] - shapeX[i - 18]);
			shapeY[i] = shapeY[i - 18];
		}
		
		for(int i=0;i<36;i++) {
			rotatedShapeX[i] = shapeX[i];
			rotatedShapeY[i] = shapeY[i];
		}
		
		setProportionCPCenter();
	}
	
	@Override
	protected void setProportionCPCenter() {
		rotatedProportionCPCenter[0].x = proportionCPCenter[0].x = shapeX[2];
		// The handle is offset from rectY[2], and the sign of the offset depends on whether
		// rectY[0] lies at or above rectY[4].
		if(rectY[0] <= rectY[4]) {
			rotatedProportionCPCenter[0].y = proportionCPCenter[0].y = 
					rectY[2] + this.getProportionCPDistanceValue();
		} else {
			rotatedProportionCPCenter[0].y = proportionCPCenter[0].y = 
					rectY[2] - this.getProportionCPDistanceValue();
		}
		rotatedProportionCPCenter[1].x = proportionCPCenter[1].x = rectX[3];
		rotatedProportionCPCenter[1].y = proportionCPCenter[1].y = shapeY[5];
	}
	
	@Override
	public void limitedCondition(int mx,int my,int controlPointIndex) {
		super.limitedCondition( mx, my, controlPointIndex);
		// The inherited rules run first, then handle 21 is treated here. my is clamped between
		// rectY[0] and shapeY[14], with the bounds swapped when rectY[0] is not above rectY[4],
		// before both proportions are derived from it.
		switch(controlPointIndex) {
		case 21:
			if(rectY[0] < rectY[4]) {
				if(my >= shapeY[14]) {
					my =  shapeY[14];
				} else if(my <= rectY[0]) {
					my = rectY[0];
				}
			} else {
				if(my <= shapeY[14]) {
					my = shapeY[14];
				} else if(my >= rectY[0]) {
					my = rectY[0];
				} 
			}
			// With rectY[0] = 0, h = 200 and my = 25, proportionH[0] becomes 0.125, the
			// constructor default.
			proportionH[0] = (double )(my - rectY[0]) / (double )h;
			anotherValueDouble[0] = (double )(rectY[2] - my) / (h * 0.66d) ;
			break;
		default:
			break;
		}
	}
	
	@Override
	public Rectangle getCellRectangle() {
		int cellX = 0;
		int cellY = 0;
		switch (quadPosition) {
		case 1:
			cellX = shapeX[2];
			cellY = shapeY[2];
			break;
		case 2:
			cellX = shapeX[20];
			cellY = shapeY[20];
			break;
		case 3:
			cellX = shapeX[34];
			cellY = shapeY[35];
			break;
		case 4:
			cellX = shapeX[2];
			cellY = shapeY[5];
			break;
		}
		// shapeX[34] mirrors shapeX[16], which equals shapeX[2], so the cell width is the gap
		// between shapeX[2] and its mirror. Any quadPosition outside 1 to 4 leaves the origin at
		// (0, 0).
		return super.getCellFourDirection(cellX,cellY,Math.abs(shapeX[34] - shapeX[16]),
				Math.abs(shapeY[35] - shapeY[20]));
	}
	
	@Override
	public boolean isAvailable3D() {
		return false;
	}
	
	public TAutoShape getClone() {
		TAutoDownRibbon as = new TAutoDownRibbon();
		as.setPropertiesByTObject(this,(byte )0);
		return as;
	}
}
