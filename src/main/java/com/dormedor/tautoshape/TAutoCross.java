/*
 * Builds a twelve-point outline that is symmetric about the vertical line x = rectX[7]:
 * setShapePoints computes points 0 to 5 from rectX[0], rectY[0], rectY[2] and a proportion, then
 * mirrors them to 6 to 11. The proportion is anotherValueDouble[0] times the smaller of |w| and
 * |h|. limitedCondition updates that ratio from a dragged position and sets tag when it clamps,
 * and setShapePoints reads tag to snap points onto rectX[7] or rectY[1]. useRectW records which
 * side was used and steers both limitedCondition and setProportionCPCenter, which places the
 * ratio's handle. setShapePoints3D replaces the first two t3d polygons when snapping makes outline
 * points coincide.
 */
package com.dormedor.tautoshape;

import java.awt.Rectangle;
import java.util.Vector;

public class TAutoCross extends TAutoShape {
	/**
	 * Set to 1 when |w| >= |h|, so that h sets the proportion, and to 0 otherwise; it reflects the
	 * latest setShapePoints call.
	 */
	int useRectW;
	/*********************************************************************

			public TAutoCross ()
	
	 *********************************************************************/
	public TAutoCross () {
		super(12, 1);
		shapeType = 1210;
		// The default ratio makes the offset a quarter of the smaller side.
		anotherValueDouble[0] = 0.25;
	}	/**************** End of TAutoCross () ***********************/
	
	/*********************************************************************

			public void setShapePoints ()
	
	 *********************************************************************/
	public void setShapePoints () {
		int calcProportion;
		// For example, w = 200, h = -100 and ratio 0.25 give useRectW = 1, calcProportion = 25,
		// proportionW = 25 and proportionH = -25, so each offset takes the sign of w or h.
		if (Math.abs (w) >= Math.abs (h)) {
			useRectW = 1;
			calcProportion = (int)Math.round (Math.abs (h) * anotherValueDouble[0]);
		} else {
			useRectW = 0;
			calcProportion = (int)Math.round (Math.abs (w) * anotherValueDouble[0]);
		}
		if (w >= 0)	proportionW[0] = calcProportion;
		else proportionW[0] = - calcProportion;
		if (h >= 0) proportionH[0] = calcProportion;
		else proportionH[0] = - calcProportion;
		
		// Points 0 to 5 form one half of the outline: x is rectX[0] or rectX[0] + proportionW, and
		// y runs through rectY[0], rectY[0] + proportionH, rectY[2] - proportionH and rectY[2].
		shapeX[0] = rectX[0] + (int)proportionW[0];
		shapeY[0] = rectY[0];
		shapeX[1] = rectX[0] + (int)proportionW[0];
		shapeY[1] = rectY[0] + (int)proportionH[0];
		shapeX[2] = rectX[0];
		shapeY[2] = rectY[0] + (int)proportionH[0];
		shapeX[3] = rectX[0];
		shapeY[3] = rectY[2] - (int)proportionH[0];
		shapeX[4] = rectX[0] + (int)proportionW[0];
		shapeY[4] = rectY[2] - (int)proportionH[0];
		shapeX[5] = rectX[0] + (int)proportionW[0];
		shapeY[5] = rectY[2];

		// tag is set by limitedCondition when the drag hit its cap. The inner points then snap to
		// the mirror line rectX[7] when useRectW is 0, or to rectY[1] when it is 1, so mirrored
		// points coincide. The else belongs to the inner if.
		if (tag == 1) 
			if (useRectW == 0) {
				shapeX[0] = rectX[7];
				shapeX[1] = rectX[7];
				shapeX[4] = rectX[7];
				shapeX[5] = rectX[7];
			} 
			else {
				shapeY[1] = rectY[1];
				shapeY[2] = rectY[1];
				shapeY[3] = rectY[1];
				shapeY[4] = rectY[1];
			}		
			
		// Mirrors point 11-i across x = rectX[7] and keeps its y; for example, rectX[7] = 100 and
		// shapeX[0] = 30 give shapeX[11] = 170.
		for (int i = 11; i > 5; i--) {
			rotatedShapeX[i] = shapeX[i] = rectX[7] + (rectX[7] - shapeX[11 - i]);
			rotatedShapeY[i] = shapeY[i] = shapeY[11 - i];
		}
		// Copies all twelve points into the rotated arrays, including points 0 to 5, which the
		// mirror loop did not write there.
		for (int i = 0; i < 12; i++) {
			rotatedShapeX[i] = shapeX[i];
			rotatedShapeY[i] = shapeY[i];
		}

		// Must follow the point updates, because the handle position reads shapeY[1] or shapeX[0].
		setProportionCPCenter ();
		
	}	/************************** End of setShapPoints () **********/
	
	/*********************************************************************

			void limitedCondition (int mx, int my, int controlPointIndex)
	
	 *********************************************************************/
	void limitedCondition (int mx, int my, int controlPointIndex) {
		// tag is cleared on every call and set again only when the drag reaches the half-size cap,
		// so setShapePoints snaps points only right after a capped drag.
		tag = 0;
		switch (useRectW) {
			case 0:
				// With useRectW 0, the ratio is the distance of my from rectY[0] divided by w. A
				// drag back past rectY[0] gives 0, and one at or past |w|/2 is capped. For
				// example, w = 200, rectY[0] = 0 and my = 150 give my = 100, tag = 1 and a ratio
				// of 0.5.
				if (rectY[0] < rectY[4]) {
					if (my <= rectY[0]) 
						anotherValueDouble[0] = 0;
					else if (my >= (rectY[0] + Math.round (Math.abs (w) / 2))) {
							tag = 1;
							my = rectY[0] + Math.round (Math.abs (w) / 2);
							anotherValueDouble[0] = Math.abs ((double)(my - rectY[0]) / (double)w);
					} else anotherValueDouble[0] = Math.abs ((double)(my - rectY[0]) / (double)w);
				} else {
					if (my >= rectY[0])
						anotherValueDouble[0] = 0;
					else if (my <= (rectY[0] - Math.round (Math.abs (w) / 2))) {
							tag = 1;
							// Because of the absolute value, the side of rectY[0] that my lands on
							// does not matter, so the ratio is again |w|/2 over |w|.
							my = rectY[0] + Math.round (Math.abs (w) / 2);
							anotherValueDouble[0] = Math.abs ((double)(my - rectY[0]) / (double)w);
					}
					else anotherValueDouble[0] = Math.abs ((double)(my - rectY[0]) / (double)w);
				}
				break;
			case 1:
				// With useRectW 1, the same logic runs horizontally with mx and h, capping at
				// |h|/2.
				if (rectX[0] < rectX[4]) {
					if (mx <= rectX[0])
						anotherValueDouble[0] = 0;
					else if (mx >= (rectX[0] + Math.round (Math.abs (h)/ 2))) {
							tag = 1;
							mx = rectX[0] + Math.round (Math.abs (h)/ 2);
							anotherValueDouble[0] = Math.abs ((double)(mx - rectX[0]) / (double)h);
					}
					else   anotherValueDouble[0] = Math.abs 
							((double)(mx - rectX[0]) / (double)h);
				} else {
					if (mx >= rectX[0])
						anotherValueDouble[0] = 0;
					else if (mx <= (rectX[0] - Math.round (Math.abs (h) / 2))) {
							tag = 1;
							mx = rectX[0] + Math.round (Math.abs (h) / 2);
							anotherValueDouble[0] = Math.abs ((double)(mx - rectX[0]) / (double)h);
					}
					else   anotherValueDouble[0] = Math.abs 
							((double)(mx - rectX[0]) / (double)h);
				}
			default:
				break;
		}
	}	/**************** End of void limitedCondition () ****************/
	/*********************************************************************

			protected void setProportionCPCenter ()
	
	 *********************************************************************/
	protected void setProportionCPCenter () {
		// Places the handle outside the rectangle, getProportionCPDistanceValue beyond rectX[0] or
		// rectY[0] on the side away from rectX[4] or rectY[4]. For useRectW 0 it sits at height
		// shapeY[1], matching the vertical drags; for useRectW 1 it sits at x = shapeX[0],
		// matching the horizontal drags.
		switch (useRectW) {
			case 0:
				rotatedProportionCPCenter[0].y = proportionCPCenter[0].y = shapeY[1];
				if (rectX[0] < rectX[4]) 
					rotatedProportionCPCenter[0].x = proportionCPCenter[0].x = 
						rectX[0] - getProportionCPDistanceValue ();
				else 
					rotatedProportionCPCenter[0].x = proportionCPCenter[0].x = 
						rectX[0] + getProportionCPDistanceValue ();
				break;
			case 1:
				rotatedProportionCPCenter[0].x = proportionCPCenter[0].x = shapeX[0];
				if (rectY[0] < rectY[4])
					rotatedProportionCPCenter[0].y = proportionCPCenter[0].y = 
						rectY[0] - getProportionCPDistanceValue ();
				else 
					rotatedProportionCPCenter[0].y = proportionCPCenter[0].y = 
						rectY[0] + getProportionCPDistanceValue ();
				break;
		}
	}	/**************** End of void setProportionCPCenter () ****************/
	
	/*********************************************************************

			public Rectangle getCellRectangle ()
	
	 *********************************************************************/
	public Rectangle getCellRectangle () {
		int cellX = 0, cellY = 0, cellW, cellH;
		// The cell spans from inner point 1 across the mirror line to point 10, and vertically
		// from point 1 to point 4.
		cellW = Math.abs (shapeX[10] - shapeX[1]);
		cellH = Math.abs (shapeY[4] - shapeY[1]);
		// quadPosition anchors the cell at point 4, 7, 10 or 1; any other value anchors it at (0,
		// 0).
		switch (quadPosition) {	// one of 1  2  3  4  for  ALT1 ALT2 ALT3 and ALT4	
			case 1:
				cellX = shapeX[4];
				cellY = shapeY[4];
				break;
			case 2:
				cellX = shapeX[7];
				cellY = shapeY[7];
				break;
			case 3:
				cellX = shapeX[10];
				cellY = shapeY[10];
				break;
			case 4:
				cellX = shapeX[1];
				cellY = shapeY[1];
				break;
		}
		return getCellTwoDirection (cellX, cellY, cellW, cellH);
	}	/********** End of getCellRectangle () ************************/
	/*********************************************************************

			public void setShapePoints3D (T3D t3d)
	
	 *********************************************************************/
	public void setShapePoints3D (T3D t3d) {
		Vector vnrs = new Vector ();
		// Changes t3d only when snapping made points coincide: shapeY[2] == shapeY[3], for example
		// after a rectY[1] snap, or shapeX[0] == shapeX[11], which holds only when shapeX[0] lies
		// on rectX[7]. In any other case t3d is left as it is.
		if (shapeY[2] == shapeY[3]) {
			int [] frontIA = new int[] {1, 6, 7, 12};
			int [] backIA = new int [] {24, 19, 18, 13};
			add3DPointIndexToVector (frontIA, backIA, vnrs);
		}
		else if (shapeX[0] == shapeX[11])
		{
			int [] frontIA = new int [] {9, 10, 3, 4};
			int [] backIA = new int [] {16, 15, 22, 21}; 
			add3DPointIndexToVector (frontIA, backIA, vnrs);
		}
	}	/******************** End of setShapePoints3D () *****************/
	
	/*******************************************************************

            public void add3DPointIndexToVector 
                (int [] frontIA, int [] backIA, Vector vnrs)

     *******************************************************************/
    public void add3DPointIndexToVector (int [] frontIA, int [] backIA, Vector vnrs) {
		// Removes index 1 before index 0 so that the first polygon is still at index 0 for the
		// second removal; polyList must hold at least two entries, otherwise
		// ArrayIndexOutOfBoundsException is thrown.
		t3d.polyList.removeElementAt (1);    
        t3d.polyList.removeElementAt (0);    
        vnrs.removeAllElements ();
        for (int i = 0; i < frontIA.length; i++)
            vnrs.addElement (new Integer (frontIA[i]));
        if (vnrs.size () >= 2) 
			t3d.polyList.insertElementAt (new TPolygon3D (vnrs, true), 0);  	
		vnrs.removeAllElements ();
		for (int j = 0; j < backIA.length; j++) 
			vnrs.addElement (new Integer (backIA[j]));
		if (vnrs.size () >= 2)
			t3d.polyList.insertElementAt (new TPolygon3D (vnrs), 1);
	}   /*********************** End of add3DPointIndexToVector () ********/
	/*********************************************************************

			public TAutoShape getClone ()

	 *********************************************************************/
	public TAutoShape getClone () {
		 TAutoCross as = new TAutoCross ();
		 as.setPropertiesByTObject (this, (byte) 0);
		 return (TAutoShape)as;
	}	/******************** End of getClone () *************************/
	

}	/*************** End of class TAutoCross ******************/
