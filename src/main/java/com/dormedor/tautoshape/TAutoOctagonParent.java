/*
 * Computes the shared corner inset used by octagon-style shapes from one ratio,
 * anotherValueDouble[0], taken against the shorter side of the bounding rectangle. setShapePoints
 * turns that ratio into a signed pixel inset and stores it in proportionW[0] and proportionH[0],
 * and TAutoOctagon then reads those values as pixel offsets. limitedCondition turns a handle drag
 * back into the ratio, and setProportionCPCenter places the handle. Both read useRectW, which only
 * setShapePoints assigns, so setShapePoints must run before either of them.
 */
package com.dormedor.tautoshape;

/**
 * Parent class of auto shape octagon.
 */

public class TAutoOctagonParent extends TAutoShape {
	/**
	 * 1 when |w| >= |h| (the handle moves along x), 0 otherwise (the handle moves along y).
	 */
	int useRectW;
	int CPIndex;

	/**
	 * constructs octagon parent shape.
	 * @param numShapePoint The number of the points of the octagon.
	 * @param numProportionCP The number of adjusted points.
 	 * @param calcWH the proportion for calculating the adjusted point.
 	 * @param CPIndex the shape point index used for the adjusted point.
	 */

	public TAutoOctagonParent(int numShapePoint, int numProportionCP,
							  double calcWH, int CPIndex) {
		super(numShapePoint, numProportionCP);
		// The ratio is kept between 0 and 0.5 of the shorter side by limitedCondition, so insets
		// from opposite sides can meet but not cross.
		anotherValueDouble[0] = calcWH;
		this.CPIndex = CPIndex;
	}

    public void setShapePoints() {
		 int calcProportion;
		 //0=smally shape,1=bigger width shape
		 if (Math.abs(w) >= Math.abs(h)) {
			 useRectW = 1;
			 calcProportion = (int) Math.round(Math.abs(h) * anotherValueDouble[0]);

		 }
		 else {
			 useRectW = 0;
			 calcProportion = (int) Math.round(Math.abs(w) * anotherValueDouble[0]);
		 }
		 // The inset takes the sign of each dimension so that it still points inward when the
		 // rectangle is flipped.
		 if (w >= 0)
			 proportionW[0] = calcProportion;
		 else
			 proportionW[0] = -calcProportion;
		 if (h >= 0)
			 proportionH[0] = calcProportion;
		 else
			 proportionH[0] = -calcProportion;

	}

	void limitedCondition(int mx, int my, int controlPointIndex) {
		switch (useRectW) {
			// Here the height is larger, so the ratio is the vertical drag distance from rectY[0]
			// over w. For example, w=80 and my=rectY[0]+20 give 20/80=0.25. Drags at or past the
			// top edge clamp to 0, and drags past half the width clamp to 0.5.
			case 0:
				if (rectY[0] < rectY[4]) {
					if (my <= rectY[0]) {
						anotherValueDouble[0] = 0;
						return;
					}
					else if (my >= rectY[0] + Math.round(Math.abs(w) / 2)) {
						anotherValueDouble[0] = 0.5;
						return;
					}
				}
				else {
					if (my >= rectY[0]) {
	                    anotherValueDouble[0] = 0;
						return;
					}
					else if (my <= rectY[0] - Math.round(Math.abs(w) / 2)) {
						anotherValueDouble[0] = 0.5;
						return;
					}
				}
				anotherValueDouble[0] = Math.abs((double) (my - rectY[0]) /
						w);
				break;
			// Same rule with the axes swapped: the horizontal drag distance over h, clamped to 0
			// at the left edge and to 0.5 past half the height.
			case 1:
				if (rectX[0] < rectX[4]) {
					if (mx <= rectX[0]) {
						anotherValueDouble[0] = 0;
						return;
					}
					else if (mx >= rectX[0] + Math.round(Math.abs(h) / 2)) {
						anotherValueDouble[0] = 0.5;
						return;
					}
				}
				else {
					if (mx >= rectX[0]) {
						anotherValueDouble[0] = 0;
						return;
					}
					else if (mx <= rectX[0] - Math.round(Math.abs(h) / 2)) {
						anotherValueDouble[0] = 0.5;
						return;
					}
				}
				anotherValueDouble[0]=Math.abs((double)(mx-rectX[0])/h);
		}
	}

	/**
	 * sets center point of proportion control point(s).
	 */
	protected void setProportionCPCenter() {
		switch (useRectW) {
			case 0:
				rotatedProportionCPCenter[0].y = proportionCPCenter[0].y =
						shapeY[CPIndex];
        		// The handle sits level with shape point CPIndex, offset outside the rectangle's x
        		// edge by getProportionCPDistanceValue. The sign depends on whether the rectangle
        		// is flipped horizontally.
        		if (rectX[0] < rectX[4]) {
					rotatedProportionCPCenter[0].x = proportionCPCenter[0].x =
							rectX[0] - getProportionCPDistanceValue();
	    		}
				else {
					rotatedProportionCPCenter[0].x = proportionCPCenter[0].x =
							rectX[0] + getProportionCPDistanceValue();
				}
				break;
			case 1:
				rotatedProportionCPCenter[0].x = proportionCPCenter[0].x =
						shapeX[0];
	    		if (rectY[0] < rectY[4]) {
					rotatedProportionCPCenter[0].y = proportionCPCenter[0].y =
							rectY[0] - getProportionCPDistanceValue();
	    		}
				else {
					rotatedProportionCPCenter[0].y = proportionCPCenter[0].y =
							rectY[0] + getProportionCPDistanceValue();
				}
		}
	}
}
