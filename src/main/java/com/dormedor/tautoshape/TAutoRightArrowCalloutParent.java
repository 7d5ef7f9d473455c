/*
 * Holds the geometry shared by right-arrow callouts. setShapePoints computes points 0 to 5 from
 * the rect arrays and proportions, snaps near-equal y values, and calls the shapePointCopy hook,
 * which is empty here so that subclasses can add the mirrored points. It then places the control
 * handles. limitedCondition turns a drag of handle 20, 21 or 22 into new proportions, clamped
 * against existing points so the outline stays ordered.
 */
package com.dormedor.tautoshape;

import java.awt.Rectangle;

public class TAutoRightArrowCalloutParent extends TAutoShape {
	/**
	 * Index into rectX that limits handle 22; a value of 0 makes an over-drag set proportionW[2]
	 * to 1.0, and any other value sets tag to 1.
	 */
	int leftLimit;

	public TAutoRightArrowCalloutParent(final int numShapePoint) {
		super(numShapePoint, 3);
		// With the defaults and w=120, h=90: the head starts 20 px left of the tip, the stem edge
		// is at top+30, the head corner at top+23, and the box ends 40 px from the right.
		proportionW[0] = 0.16666666666666666;
		proportionH[0] = 0.3333333333333333;
		proportionH[1] = 0.25;
		proportionW[2] = 0.3333333333333333;
	}

	public void setShapePoints() {
		shapeX[0] = rectX[5];
		shapeY[0] = rectY[5];
		shapeX[1] = rectX[5] - (int) Math.round(w * proportionW[0]);
		shapeY[1] = rectY[0] + (int) Math.round(h * proportionH[1]);
		shapeX[2] = rectX[5] - (int) Math.round(w * proportionW[0]);
		shapeY[2] = rectY[0] + (int) Math.round(h * proportionH[0]);
		shapeX[3] = rectX[5] - (int) Math.round(w * proportionW[2]);
		shapeY[3] = shapeY[2];
		shapeX[4] = shapeX[3];
		shapeY[4] = rectY[0];
		shapeX[5] = rectX[0];
		shapeY[5] = rectY[0];
		// A y value within 1 px of the tip's y is snapped onto it, so that exact equality tests
		// elsewhere, such as in setShapePoints3D, treat the edges as coincident.
		if (shapeY[2] + 1 >= shapeY[0] && shapeY[2] - 1 <= shapeY[0]) {
			shapeY[2] = shapeY[0];
			shapeY[3] = shapeY[2];
		}
		if (shapeY[1] + 1 >= shapeY[0] && shapeY[1] - 1 <= shapeY[0]) {
			shapeY[1] = shapeY[0];
		}
		shapePointCopy();
		setProportionCPCenter();
	}

	void shapePointCopy() {
	}

	void limitedCondition(int mx, int my, final int controlPointIndex) {
		// tag is cleared on every drag and set again only by an over-drag of handle 22.
		tag = 0;
		switch (controlPointIndex) {
		case 20:
			// The comparisons of rectX[0] with rectX[4] and rectY[0] with rectY[4] pick the clamp
			// direction, so flipped boxes clamp the same way.
			if (rectX[0] < rectX[4]) {
				if (mx <= shapeX[4]) {
					mx = shapeX[4];
				} else if (mx >= rectX[6]) {
					mx = rectX[6];
				}
			} else {
				if (mx >= shapeX[4]) {
					mx = shapeX[4];
				} else if (mx <= rectX[6]) {
					mx = rectX[6];
				}
			}
			if (rectY[0] < rectY[4]) {
				if (my <= shapeY[1]) {
					my = shapeY[1];
				} else if (my >= rectY[1]) {
					my = rectY[1];
				}
			} else {
				if (my >= shapeY[1]) {
					my = shapeY[1];
				} else if (my <= rectY[1]) {
					my = rectY[1];
				}
			}
			// For example, rectX[6]=200, mx=170 and w=120 give proportionW[0]=0.25.
			proportionW[0] = (double) (rectX[6] - mx) / w;
			proportionH[0] = (double) (my - rectY[0]) / h;
			break;
		case 21:
			if (rectY[0] < rectY[4]) {
				// A drag to or beyond the top edge sets proportionH[1] to 0 and returns early,
				// without the clamp or the division.
				if (my <= rectY[0]) {
					proportionH[1] = 0.0;
					return;
				}
				if (my >= shapeY[2]) {
					my = shapeY[2];
				}
			} else {
				if (my >= rectY[0]) {
					proportionH[1] = 0.0;
					return;
				}
				if (my <= shapeY[2]) {
					my = shapeY[2];
				}
			}
			proportionH[1] = (double) (my - rectY[0]) / h;
			break;
		case 22:
			if (rectX[0] < rectX[4]) {
				if (mx <= rectX[leftLimit]) {
					if (leftLimit == 0) {
						proportionW[2] = 1.0;
					} else {
						tag = 1;
					}
				} else if (mx >= shapeX[1]) {
					proportionW[2] = proportionW[0];
				} else {
					proportionW[2] = (double) (rectX[6] - mx) / w;
				}
			} else {
				if (mx >= rectX[leftLimit]) {
					if (leftLimit == 0) {
						proportionW[2] = 1.0;
					} else {
						tag = 1;
					}
				} else if (mx <= shapeX[1]) {
					proportionW[2] = proportionW[0];
				} else {
					proportionW[2] = (double) (rectX[6] - mx) / w;
				}
			}
		}
	}

	protected void setProportionCPCenter() {
		rotatedProportionCPCenter[0].x = proportionCPCenter[0].x = shapeX[2];
		rotatedProportionCPCenter[0].y = proportionCPCenter[0].y = shapeY[2];
		rotatedProportionCPCenter[1].y = proportionCPCenter[1].y = shapeY[1];
		rotatedProportionCPCenter[2].x = proportionCPCenter[2].x = shapeX[4];
		// Handle 2 sits getProportionCPDistanceValue outside the top edge and handle 1 the same
		// distance outside rectX[6], on whichever side suits the box orientation.
		if (rectY[0] < rectY[4]) {
			rotatedProportionCPCenter[2].y = proportionCPCenter[2].y = rectY[0] - getProportionCPDistanceValue();
		} else {
			rotatedProportionCPCenter[2].y = proportionCPCenter[2].y = rectY[0] + getProportionCPDistanceValue();
		}

		if (rectX[0] < rectX[4]) {
			rotatedProportionCPCenter[1].x = proportionCPCenter[1].x = rectX[6] + getProportionCPDistanceValue();
		} else {
			rotatedProportionCPCenter[1].x = proportionCPCenter[1].x = rectX[6] - getProportionCPDistanceValue();
		}
	}

	public Rectangle getCellRectangle() {
		int cellX = 0;
		int cellY = 0;
		// Reads points 4 to 7, so the subclass's shapePointCopy must already have filled points 6
		// and 7.
		int cellW = Math.abs(shapeX[4] - shapeX[5]);
		int cellH = Math.abs(shapeY[6] - shapeY[5]);
		switch (quadPosition) {
		case 1:
			cellX = shapeX[6];
			cellY = shapeY[6];
			break;
		case 2:
			cellX = shapeX[7];
			cellY = shapeY[7];
			break;
		case 3:
			cellX = shapeX[4];
			cellY = shapeY[4];
			break;
		case 4:
			cellX = shapeX[5];
			cellY = shapeY[5];
			break;
		}
		return getCellFourDirection(cellX, cellY, cellW, cellH);
	}

}
