/*
 * Builds a left-pointing arrow callout from its bounding rectangle and stored proportions, using
 * the fields and behavior of TAutoRightArrowCallout. setShapePoints computes points 0 and 6 to 10,
 * mirrors them into points 1 to 5, copies all eleven into the rotated arrays and places the
 * handles. limitedCondition turns a handle drag into new proportions, which the next
 * setShapePoints call reads.
 */
package com.dormedor.tautoshape;

import java.awt.Rectangle;

public class TAutoLeftArrowCallout extends TAutoRightArrowCallout {
	public TAutoLeftArrowCallout() {
		shapeType = 1321;
		// leftLimit picks the rectangle corner that bounds handle 22; with 6, dragging past that
		// corner pins proportionW[2] to 1.0 instead of setting tag.
		leftLimit = 6;
	}
	public void setShapePoints() {
		shapeX[0] = rectX[1];
		shapeY[0] = rectY[1];
		// Points 9 and 10 share the x at proportionW[0] of the width; for example rectX[0]=100,
		// w=200 and proportionW[0]=0.25 give x 150.
		shapeX[10] = rectX[0] + (int) Math.round(w * proportionW[0]);
		shapeY[10] = rectY[0] + (int) Math.round(h * proportionH[1]);
		shapeX[9] = shapeX[10];
		shapeY[9] = rectY[0] + (int) Math.round(h * proportionH[0]);
		shapeX[8] = rectX[0] + (int) Math.round(w * proportionW[2]);
		shapeY[8] = shapeY[9];
		shapeX[7] = shapeX[8];
		shapeY[7] = rectY[6];
		shapeX[6] = rectX[6];
		shapeY[6] = rectY[6];
		// Within one pixel of point 0's y, points 9 and 8 (and point 10 below) snap onto it, so
		// their mirrored copies land on the same y and leave no one-pixel step.
		if( shapeY[9] + 1 >= shapeY[0] && shapeY[9] - 1 <= shapeY[0] ){
			shapeY[9] = shapeY[0];
			shapeY[8] = shapeY[9];
		}
		if( shapeY[10] + 1 >= shapeY[0] && shapeY[10] - 1 <= shapeY[0] ){
			shapeY[10] = shapeY[0];
		}
		shapePointCopy();
		setProportionCPCenter();
	}
	// mirrors points 6..10 across rectY[1] into points 1..5
	void shapePointCopy(){
		int i;
		for( i=1; i<6; i++ ){
			shapeX[i] = shapeX[11 - i];
			// Example: with rectY[1]=50 and shapeY[10]=30, point 1 gets y 70.
			shapeY[i] = rectY[1] + (rectY[1] - shapeY[11 - i]);
		}
		for (i = 0; i < 11; i++) {
			rotatedShapeX[i] = shapeX[i];
			rotatedShapeY[i] = shapeY[i];
		}
	}
	protected void setProportionCPCenter(){
		// Handle 0 sits on point 9, handle 1 at point 10's height and handle 2 at point 7's x; the
		// other coordinate of handles 1 and 2 lies getProportionCPDistanceValue() outside the
		// rectangle, on a side chosen by the flip test.
		rotatedProportionCPCenter[0].x = proportionCPCenter[0].x = shapeX[9];
		rotatedProportionCPCenter[0].y = proportionCPCenter[0].y = shapeY[9];
		rotatedProportionCPCenter[1].y = proportionCPCenter[1].y = shapeY[10];
		rotatedProportionCPCenter[2].x = proportionCPCenter[2].x = shapeX[7];
		if( rectY[0] < rectY[4] )
			rotatedProportionCPCenter[2].y = proportionCPCenter[2].y = rectY[0] - getProportionCPDistanceValue();
		else
			rotatedProportionCPCenter[2].y = proportionCPCenter[2].y = rectY[0] + getProportionCPDistanceValue();
		if( rectX[0] < rectX[4] )
			rotatedProportionCPCenter[1].x = proportionCPCenter[1].x = rectX[0] - getProportionCPDistanceValue();
		else
			rotatedProportionCPCenter[1].x = proportionCPCenter[1].x = rectX[0] + getProportionCPDistanceValue();
	}
	/**
	 * Clamps a drag of handle 20, 21 or 22 against the current points and stores it as a fraction
	 * of w or h; each else branch repeats the tests for a flipped rectangle.
	 */
	void limitedCondition(int mx, int my, int controlPointIndex){
		tag = 0;
		switch( controlPointIndex ){
			case 20:
				if(rectX[0] < rectX[4]) {
					if(mx >= shapeX[4]) {
						mx = shapeX[4];
					}else if(mx <= rectX[0] ) {
						mx = rectX[0];
					}
				}
				else {
					if(mx <= shapeX[4]) {
						mx = shapeX[4];
					}else if(mx >= rectX[0] ) {
						mx = rectX[0];
					}
				}
				if( rectY[0] < rectY[4] ){
					if(my <= shapeY[10]) {
						my = shapeY[10];
					}else if(my >= rectY[1] ) {
						my = rectY[1];
					}
				}
				else{
					if(my >= shapeY[10]) {
						my = shapeY[10];
					}else if(my <= rectY[1] ) {
						my = rectY[1];
					}
				}
				// Example: rectX[0]=100, w=200 and a clamped mx of 150 give proportionW[0]=0.25.
				proportionW[0] = (double) (mx - rectX[0]) / (double) w;
				proportionH[0] = (double) (my - rectY[0]) / (double) h;
				break;
			
			case 21: //up/down proportionH[1] 
				if( rectY[0] < rectY[4] ){
					if(my <= rectY[0]) {
						proportionH[1] = 0;
						return;
					}
					else if(my >= shapeY[9]) {
						my = shapeY[9];
					}
				}
				else{
					if(my >= rectY[0]) {
						proportionH[1] = 0;
						return;
					}
					else if(my <= shapeY[9]) {
						my = shapeY[9];
					}
				}
				proportionH[1] = (double) (my - rectY[0]) / (double) h;
				break;
			case 22: //left/right proportionW[2]
				if( rectX[0] < rectX[4] ){
					if(mx >= rectX[leftLimit]) {
						if(leftLimit == 6) {
							proportionW[2] = 1.0;
							return;
						}
						else {
							tag = 1;
							return;
						}
					}
					else if(mx <= shapeX[10]) {
						// Past point 10, point 8 takes the same fraction as points 9 and 10, so
						// all three share one x.
						proportionW[2] = proportionW[0];
						return;
					}
				}
				else{
					if(mx <= rectX[leftLimit]) {
						if(leftLimit == 6) {
							proportionW[2] = 1.0;
							return;
						}
						else {
							tag = 1;
							return;
						}
					}
					else if(mx >= shapeX[10]) {
						proportionW[2] = proportionW[0];
						return;
					}
				}
				proportionW[2] = (double) (mx - rectX[0]) / (double) w;
				break;
		}
	}
	public Rectangle getCellRectangle() {
		int cellX = 0, cellY = 0;
		// Any quadPosition outside 1 to 4 leaves the anchor at 0,0.
		switch(quadPosition){
			case 1:
				cellX = shapeX[4];
				cellY = shapeY[4];
				break;
			case 2:
				cellX = shapeX[5];
				cellY = shapeY[5];
				break;
			case 3:
				cellX = shapeX[6] ;
				cellY = shapeY[6];
				break;
			case 4:
				cellX = shapeX[7];
				cellY = shapeY[7];
				break;
		}
		return getCellFourDirection(cellX, cellY, Math.abs( shapeX[6] - shapeX[7]) , Math.abs(shapeY[4] - shapeY[7]));
	}
	public TAutoShape getClone() {
		TAutoLeftArrowCallout as = new TAutoLeftArrowCallout();
		as.setPropertiesByTObject(this, (byte) 0);
		return as;
	}	
}
