package com.dormedor.tautoshape;

import java.awt.Point;
import java.awt.Rectangle;
import java.util.Vector;

/**
 * Auto shape notched right arrow
 * A polygon with 8 points and 1 adjusted point.
 */

public class TAutoNotchedRightArrow extends TAutoShape {

	/**
	 * constructs default auto notched right arrow.
	 */
	public TAutoNotchedRightArrow() {
		// The parent is built with 8 shape points and 1 adjusted point. The adjusted point starts
		// at three quarters of the width and one quarter of the height.
		super(8, 1);
		shapeType = 1317;
		proportionW[0] = 0.75;
		proportionH[0] = 0.25;

	}

	/**
	 * computes necessary points of this auto notched right arrow according to
	 * bounding rectangle and proportionWH.
	 */
	public void setShapePoints() {
		//the arrow tip.
		shapeX[0] = rectX[5];
		shapeY[0] = rectY[5];

		//the top point of the arrow head
		shapeX[1] = rectX[0] + (int) Math.round(w * proportionW[0]);
		shapeY[1] = rectY[0];

		//the inner corner of the arrow head and the left end of the shaft edge.
		shapeX[2] = shapeX[1];
		shapeX[3] = rectX[0];
		// limitedCondition sets tag to 1 when the drag reached rectY[1]. The shaft edge is then
		// pinned to rectY[1] exactly, not recomputed through rounding.
		if (tag == 1) {
			shapeY[2] = rectY[1];
			shapeY[3] = shapeY[2];
		}
		else {
			shapeY[2] = rectY[0] + (int) Math.round(h * proportionH[0]);
			shapeY[3] = shapeY[2];
		}
		//the notch point
		//the proportion distance from the point to the adjusted point on base line
		double calcW = (double) (rectY[1] - shapeY[2]) / (rectY[1] - rectY[0]);
		// The notch depth is the head length (rectX[6] - shapeX[1]) scaled by calcW. For example,
		// rectX[0]=0, rectX[6]=100, shapeX[1]=75 and calcW=0.76 give 25*0.76 = 19, so a thinner
		// shaft gives a deeper notch.
		shapeX[4] = rectX[0] + (int) Math.round( (rectX[6] - shapeX[1]) * calcW);
		shapeY[4] = rectY[1];

		//others points.
		for (int i = 7; i > 4; i--) {
			shapeX[i] = shapeX[8 - i]; //Y coordinate is mirrored about rectY[1]
			shapeY[i] = rectY[1] + (rectY[1] - shapeY[8 - i]);
		}

		//sets rotated points.
		for (int i = 0; i < 8; i++) {
			rotatedShapeX[i] = shapeX[i];
			rotatedShapeY[i] = shapeY[i];
		}

		// Must run after shapeX[2]/shapeY[2] are final, because the control point sits on point 2.
		setProportionCPCenter();
	}

	/**
	 * Clamps the drag between rectX[0] and rectX[6] and between rectY[0] and rectY[1]. The test
	 * against index 4 picks the clamp direction when the rectangle is flipped. tag is cleared on
	 * every call.
	 */
	void limitedCondition(int mx, int my, int controlPointIndex) {
		tag = 0;
		//defines X coordinate of adjusted point
		if (rectX[0] < rectX[4]) {
			if (mx <= rectX[0])
				mx = rectX[0];
			else {
				if (mx >= rectX[6])
					mx = rectX[6];
			}
		}
		else {
			if (mx >= rectX[0])
				mx = rectX[0];
			else {
				if (mx <= rectX[6])
					mx = rectX[6];
			}
		}
		//defines Y coordinate of adjusted point.
		if (rectY[0] < rectY[4]) {
			if (my <= rectY[0])
				my = rectY[0];
			else {
				if (my >= rectY[1]) {
					my = rectY[1];
					tag = 1;
				}
			}
		}
		else {
			if (my >= rectY[0])
				my = rectY[0];
			else {
				if (my <= rectY[1]) {
					my = rectY[1];
					tag = 1;
				}
			}
		}
		// The proportions are stored relative to the signed w and h. For example, rectX[0]=10,
		// mx=85 and w=100 give 0.75.
		proportionW[0] = (double) (mx - rectX[0]) / (double) w;
		proportionH[0] = (double) (my - rectY[0]) / (double) h;
	}

	/**
	 * sets center point of proportion control point(s).
	 */
	protected void setProportionCPCenter() {
		rotatedProportionCPCenter[0].x = proportionCPCenter[0].x = shapeX[2];
		rotatedProportionCPCenter[0].y = proportionCPCenter[0].y = shapeY[2];
	}

	/**
	 * computes cell rectangle.
	 */
	public Rectangle getCellRectangle() {
		// Intersects the head edge from point 1 to point 0 with the horizontal line through the
		// shaft edge. The second point, 5 pixels right, only gives the line its direction.
		Point p = getIntersectPoint(shapeX[1], shapeY[1], shapeX[0], shapeY[0],
									shapeX[3], shapeY[3], shapeX[0] + 5, shapeY[3]);
		int cellX = 0, cellY = 0;
		int w = p.x - shapeX[4];
		// When the intersection lies left of the notch the absolute width is used, so the cell
		// never gets a negative width.
		int cellW = Math.abs(w);
		int cellH = Math.abs(shapeY[0] - p.y) * 2;
		switch (quadPosition) {
			case 1:
				cellX = shapeX[4];
				cellY = shapeY[5];
				break;
			case 2:
				cellX = p.x;
				cellY = p.y - cellH;
				break;
			case 3:
				cellX = p.x;
				cellY = p.y;
				break;
			case 4:
				cellX = shapeX[4];
				cellY = shapeY[3];

		}
		return getCellTwoDirection(cellX, cellY, cellW, cellH);
	}

	/**
	 * Returns the clone of this TAutoShape.
	 */
	public TAutoShape getClone() {
		TAutoNotchedRightArrow as = new TAutoNotchedRightArrow();
		as.setPropertiesByTObject(this, (byte) 0);
		return as;
	}

	/**
	 * Sets shape points for 3D.
	 */
	public void setShapePoints3D(T3D t3d) {
		Vector vnrs = new Vector();
		// Equal x on points 0 and 1 means the head has zero length.
		if (shapeX[0] == shapeX[1]) {
			if (shapeY[2] == shapeY[6]) {
				// Index 1 is removed before index 0 so that index 0 still names the original first
				// polygon.
				t3d.polyList.removeElementAt(1);
				t3d.polyList.removeElementAt(0);
			}
			else {
				switch (quadPosition) {
					case 2:
					case 4:
						int[] frontIA = {3, 4, 6, 7};
						int[] backIA = {11, 15, 14, 12};
						add3DPointIndexToVector(frontIA, backIA, vnrs);
						break;
					default:
						frontIA = new int[] {
								2, 3, 5, 6};
						backIA = new int[] {
								10, 14, 13, 11};
						add3DPointIndexToVector(frontIA, backIA, vnrs);
						break;
				}
			}
		}else{
			if(shapeY[1]==shapeY[2] && shapeX[2]==shapeX[3]){
				t3d.polyList.removeElementAt(1);
				t3d.polyList.removeElementAt(0);
			}else if(shapeY[1]==shapeY[2]){
				switch(quadPosition){
					case 1:
					case 3:
						int[] frontIA = {8,1,3,4,5,6};
						int[] backIA = {16,14,13,12,11,9};
						add3DPointIndexToVector(frontIA,backIA,vnrs);
						break;
					case 2:
					case 4:
						frontIA = new int[]{1,2,4,5,6,7};
						backIA = new int[]{9,15,14,13,12,10};
						add3DPointIndexToVector(frontIA,backIA,vnrs);
						break;
				}
			}else if(shapeX[2]==shapeX[3]){
				switch(quadPosition){
					case 1:
					case 3:
						int[] frontIA = {8,1,3,4,5,7};
						int[] backIA = {16,15,13,12,11,9};
						add3DPointIndexToVector(frontIA,backIA,vnrs);
						break;
					case 2:
					case 4:
						frontIA = new int[]{1,2,4,5,6,8};
						backIA = new int[]{9,16,14,13,12,10};
						add3DPointIndexToVector(frontIA,backIA,vnrs);
						break;
				}
			}
		}
	}

	/**
	 * adds 3D point indices(polygons) to vector.
	 */
	public void add3DPointIndexToVector(int[] frontIA, int[] backIA, Vector vnrs) {
		// The first two polygons are always removed, but one is only re-inserted from at least two
		// indices. The front face goes back at 0 and the back face at 1.
		t3d.polyList.removeElementAt(1);
		t3d.polyList.removeElementAt(0);
		vnrs.removeAllElements();
		for (int i = 0; i < frontIA.length; i++) {
			vnrs.addElement(new Integer(frontIA[i]));
		}
		if (vnrs.size() >= 2)
			t3d.polyList.insertElementAt(new TPolygon3D(vnrs, true), 0);
		vnrs.removeAllElements();
		for (int i = 0; i < backIA.length; i++) {
			vnrs.addElement(new Integer(backIA[i]));
		}
		if (vnrs.size() >= 2)
			t3d.polyList.insertElementAt(new TPolygon3D(vnrs), 1);
	}
}
