/*
 * Draws a seven-point outline with an inner point 6 from which edges run to points 1, 3 and 5, and
 * fills three faces with the back color, a brighter shade and a darker shade. setShapePoints
 * derives the points from the rectangle and a proportion, which is anotherValueDouble[0] times the
 * smaller of |w| and |h|, and records in useRectW which side was used. limitedCondition turns a
 * drag into a ratio between 0 and 1, and setProportionCPCenter places its handle. Drawing and
 * filling read the rotated arrays, so setShapePoints must run first.
 */
package com.dormedor.tautoshape;

import java.awt.Graphics2D;
import java.awt.Polygon;
import java.awt.Rectangle;

public class TAutoCube extends TAutoShape {
	/**
	 * Set to 1 when |w| >= |h|, so that h sets the proportion, and to 0 otherwise;
	 * limitedCondition and setProportionCPCenter switch on it.
	 */
	int useRectW;
	// to get the partPolygon for filling
	int [] partPolygonIndex = new int[4];	
	/*********************************************************************

			public TAutoCube ()
	
	 *********************************************************************/
	public TAutoCube () {
		super(7, 1);
		shapeType = 1213;
		numAnotherPoints = 1;
		// The default ratio makes the offset a quarter of the smaller side.
		anotherValueDouble[0] = 0.25;
	}	/**************** End of TAutoCube () **************************/
	
	/******************************************************************

		public setShapePoints ()		
	
	*******************************************************************/
	public void setShapePoints () {
		int calcProportion;
		if (Math.abs (w) >= Math.abs (h)) {
			useRectW = 1;	// use h to calculate
			calcProportion = (int)Math.round (Math.abs (h) * anotherValueDouble[0]);
		} else {
			useRectW = 0;	// use w to calculate
			calcProportion = (int)Math.round (Math.abs (w) * anotherValueDouble[0]);
		}
		if (w >= 0) proportionW[0] = calcProportion;
		else proportionW[0] = - calcProportion;
		if (h >= 0) proportionH[0] = calcProportion;
		else proportionH[0] = - calcProportion;
		
		// For example, w = 200 and h = 100 give an offset of 25. Point 0 is 25 along x from
		// rectX[0], point 1 is 25 along y from rectY[0], point 3 is 25 back from rectX[4], and
		// point 4 is 25 back from rectY[4]. Points 2 and 5 are rectangle points 2 and 6,
		// unchanged.
		shapeX[0] = rectX[0] + (int)proportionW[0];
		shapeY[0] = rectY[0];
		shapeX[1] = rectX[0];
		shapeY[1] = rectY[0] + (int)proportionH[0];
		shapeX[2] = rectX[2];
		shapeY[2] = rectY[2];
		shapeX[3] = rectX[4] - (int)proportionW[0];
		shapeY[3] = rectY[4];
		shapeX[4] = rectX[4];
		shapeY[4] = rectY[4] - (int)proportionH[0];
		shapeX[5] = rectX[6];
		shapeY[5] = rectY[6];
		// Point 6 combines point 3's x with point 1's y; the three inner edges and the filled
		// faces meet there.
		shapeX[6] = shapeX[3];
		shapeY[6] = shapeY[1];

		for (int i = 0; i < 7; i++) {
			rotatedShapeX[i] = shapeX[i];
			rotatedShapeY[i] = shapeY[i];
		}
		// Runs after the points, because the handle reads shapeX[0] or shapeY[1].
		setProportionCPCenter ();

	}	/************************** End of setShapPoints () **********/
	
	/*********************************************************************

			void limitedCondition (int mx, int my, int controlPointIndex)
	
	 *********************************************************************/
	void limitedCondition (int mx, int my, int controlPointIndex) {
		// The ratio runs from 0 at rectX[0] or rectY[0] to 1 at rectX[6] or rectY[2], and the
		// clamped cases return early. Comparing rectX[0] with rectX[4] (or the y values) handles
		// rectangles that run either way. At a ratio of 1 the offset equals the whole smaller
		// side.
		switch (useRectW) {
			case 0:
				if (rectX[0] < rectX[4]) {
					if (mx <= rectX[0]) {
						anotherValueDouble[0] = 0;
						return;
					}
					else if (mx >= rectX[6]) {
							anotherValueDouble[0] = 1;
							return;
					}
				} else {
					if (mx >= rectX[0]) {
						anotherValueDouble[0] = 0;
						return;
					}
					else if (mx <= rectX[6]) {
							anotherValueDouble[0] = 1;
							return;
					}
				}
				// Reached only for positions between the limits; for example, rectX[0] = 0, w =
				// 100 and mx = 40 give 0.4.
				anotherValueDouble[0] = Math.abs ((double)(mx - rectX[0]) / (double)w);
				break;
			case 1:
				if (rectY[0] < rectY[4]) {
					if (my <= rectY[0]) {
						anotherValueDouble[0] = 0;
						return;
					}
					else if (my >= rectY[2]) {
							anotherValueDouble[0] = 1;
							return;
					}
				} else {
					if (my >= rectY[0]) {
						anotherValueDouble[0] = 0;
						return;
					}
					else if ((my <= rectY[2])) {
							anotherValueDouble[0] = 1;
							return;
					}
				}
				anotherValueDouble[0] = Math.abs ((double)(my - rectY[0]) / (double)h);
				break;
		}
	}	/**************** End of void limitedCondition () ****************/
	
	/*********************************************************************

			protected void setProportionCPCenter ()
	
	 *********************************************************************/
	protected void setProportionCPCenter () {
		// The handle sits outside the rectangle beyond rectY[0] and lined up with point 0 when
		// useRectW is 0, or beyond rectX[0] at point 1's height when it is 1, so it follows the
		// axis that limitedCondition reads.
		switch (useRectW) {
			case 0:
				rotatedProportionCPCenter[0].x = proportionCPCenter[0].x = shapeX[0];
				if (rectY[0] < rectY[4]) 
					rotatedProportionCPCenter[0].y = proportionCPCenter[0].y = 
						rectY[0] - getProportionCPDistanceValue ();
				else 
					rotatedProportionCPCenter[0].y = proportionCPCenter[0].y = 
						rectY[0] + getProportionCPDistanceValue ();
				break;
			case 1:
				rotatedProportionCPCenter[0].y = proportionCPCenter[0].y = 
					shapeY[1];
				if (rectX[0] < rectX[4]) 
					rotatedProportionCPCenter[0].x = proportionCPCenter[0].x = 
						rectX[0] - getProportionCPDistanceValue ();
				else 
					rotatedProportionCPCenter[0].x = proportionCPCenter[0].x = 
						rectX[0] + getProportionCPDistanceValue ();
		}
	}	/**************** End of void setProportionCPCenter () ****************/

	/*********************************************************************

			public void drawAutoShape (Graphics2D g)
	
	 *********************************************************************/
	public void drawAutoShape (Graphics2D g) {
		super.drawAutoShape (g);
		// After the base outline, three inner edges join points 1, 3 and 5 to point 6.
		g.drawLine (rotatedShapeX[1], rotatedShapeY[1], rotatedShapeX[6], rotatedShapeY[6]);
		g.drawLine (rotatedShapeX[3], rotatedShapeY[3], rotatedShapeX[6], rotatedShapeY[6]);
		g.drawLine (rotatedShapeX[5], rotatedShapeY[5], rotatedShapeX[6], rotatedShapeY[6]);
	}	/******************* End of drawAutoShape () *****************/
	/*********************************************************************

			public void fillAutoShape (Graphics2D g) - override
	
	 *********************************************************************/
	public void fillAutoShape (Graphics2D g) {
		super.fillAutoShape (g);
		Polygon partPolygon1, partPolygon2, partPolygon3;
		// partPolygonIndex is refilled between polygons, so each polygon is built right after its
		// indices are set.
		partPolygonIndex[0] = 0;
		partPolygonIndex[1] = 1;
		partPolygonIndex[2] = 6;
		partPolygonIndex[3] = 5;
		partPolygon1 = getPartPolygonOfArray (rotatedShapeX, rotatedShapeY, partPolygonIndex);
		partPolygon2 = getPartPolygonOfArray (rotatedShapeX, rotatedShapeY, 3, 6);
		partPolygonIndex[0] = 1;
		partPolygonIndex[1] = 2;
		partPolygonIndex[2] = 3;
		partPolygonIndex[3] = 6;
		partPolygon3 = getPartPolygonOfArray (rotatedShapeX, rotatedShapeY, partPolygonIndex);
		// Face {1, 2, 3, 6} is filled with g's current color. Face {0, 1, 6, 5} is then filled
		// brighter and the (3, 6) polygon darker than the back color, and g keeps the darker color
		// afterwards.
		g.fillPolygon (partPolygon3);
		g.setColor (super.brighter (fillEffectsProperties.getBackColor ()));
		g.fillPolygon (partPolygon1);
		g.setColor (super.darker (fillEffectsProperties.getBackColor ()));
		g.fillPolygon (partPolygon2);
	} 	/********************** End of fillAutoShape () ********************/


	/******************************************************************************

			public Rectangle getCellRectangle ()

	 *******************************************************************************/
	public Rectangle getCellRectangle () {

		int cellX = 0, cellY = 0;

		// quadPosition anchors the cell at point 2, 3, 6 or 1, or at (0, 0) for any other value.
		switch (quadPosition) {	// one of 1  2  3  4  for  ALT1 ALT2 ALT3 and ALT4	

			case 1:
				cellX = shapeX[2];
				cellY = shapeY[2];
				break;
			case 2:
				cellX = shapeX[3];
				cellY = shapeY[3];
				break;
			case 3:
				cellX = shapeX[6];
				cellY = shapeY[6];
				break;
			case 4:
				cellX = shapeX[1];
				cellY = shapeY[1];
				break;
		}
		// The cell size is the x span from point 1 to point 6 and the y span from point 1 to point
		// 2.
		return getCellFourDirection (cellX, cellY, 
			Math.abs (shapeX[6] - shapeX[1]), Math.abs (shapeY[2] - shapeY[1]));
	}	/********** End of getCellRectangle () ************************/
	
	/*********************************************************************

			public TAutoShape getClone ()
	
	 *********************************************************************/
	public TAutoShape getClone () {
		 TAutoCube as = new TAutoCube ();
		 as.setPropertiesByTObject (this, (byte) 0);
		 return (TAutoShape)as;
	}	/******************** End of getClone () *************************/
		
	/*********************************************************************

			public boolean isAvailable3D ()
			//The 3D can't be used for this shape.
	
	 *********************************************************************/
	public boolean isAvailable3D () {
		return false;
	} 	/******************** End of isAvailable3D () ********************/
}	/************** End of class TAutoCube *****************/
