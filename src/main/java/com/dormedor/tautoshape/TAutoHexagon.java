/*
 * Builds a six-point hexagon. Points 0, 2, 3 and 5 are inset horizontally from the rectangle's x
 * edges by round(w * proportionW[0]), and one control point keeps that ratio editable.
 * setShapePoints places the points and the control point, and limitedCondition turns a pointer x
 * back into the ratio. setShapePoints3D swaps the first two polygons of t3d when the inset is zero
 * or has collapsed the top edge.
 */
package com.dormedor.tautoshape;

import java.awt.Point;
import java.awt.Rectangle;
import java.util.Vector;

public class TAutoHexagon extends TAutoShape {
	public TAutoHexagon() {
		super(6, 1);
		shapeType = 1205;
		proportionW[0] = 0.25;
	}

	public void setShapePoints() {
		// With w=100 and the default 0.25, calW=25. Points 0 and 2 sit 25 right of rectX[0], and
		// points 3 and 5 sit 25 left of rectX[4].
		int calW = (int)Math.round(w * proportionW[0]);
		shapeX[0] = rectX[0] + calW;
		shapeY[0] = rectY[0];
		shapeX[1] = rectX[1];
		shapeY[1] = rectY[1];
		shapeX[2] = shapeX[0];
		shapeY[2] = rectY[2];
		shapeX[3] = rectX[4] - calW;
		shapeY[3] = rectY[2];
		shapeX[4] = rectX[5];
		shapeY[4] = rectY[5];
		shapeX[5] = shapeX[3];
		shapeY[5] = rectY[0];
		for (int i = 0; i < 6; i++) {
			rotatedShapeX[i] = shapeX[i];
			rotatedShapeY[i] = shapeY[i];
		}
		setProportionCPCenter();
	}

	void limitedCondition(int mx, int my, int controlPointIndex) {
		// Each branch handles one x order of the rectangle. mx clamps to 0 at rectX[0] and to 0.5
		// at rectX[7]; otherwise rectX[0]=0, w=100 and mx=30 give 0.3.
		if (rectX[0] < rectX[4]) {
			if (mx <= rectX[0]) {
				proportionW[0] = 0.0;
				return;
			} else if (mx >= rectX[7]) {
				proportionW[0] = 0.5;
				return;
			}
		} else {
			if (mx >= rectX[0]) {
				proportionW[0] = 0.0;
				return;
			} else if (mx <= rectX[7]) {
				proportionW[0] = 0.5;
				return;
			}
		}
		proportionW[0] = (double)(mx - rectX[0]) / w;
	}

	protected void setProportionCPCenter() {
		rotatedProportionCPCenter[0].x = proportionCPCenter[0].x = shapeX[0];
		// The control point lies outside the rectangle, getProportionCPDistanceValue past the
		// rectY[0] edge, on whichever side that edge faces.
		if (rectY[0] < rectY[4]) 
			rotatedProportionCPCenter[0].y = proportionCPCenter[0].y = rectY[0] - this.getProportionCPDistanceValue();
		else
			rotatedProportionCPCenter[0].y = proportionCPCenter[0].y = rectY[0] + this.getProportionCPDistanceValue();
	}
	
	public Rectangle getCellRectangle() {
		Point p = getIntersectPoint(shapeX[0], shapeY[0], shapeX[1], shapeY[1], center.x, center.y, rectX[0], rectY[0]);
		int cellX = 0, cellY = 0, cellW, cellH;
		
		cellW = Math.abs((center.x - p.x) * 2);
		cellH = Math.abs((center.y - p.y) * 2);
		switch (quadPosition) {
		case 1:
			cellX = p.x;
			cellY = p.y - cellH;
			break;
		case 2:
			cellX = p.x - cellW;
			cellY = p.y - cellH;
			break;
		case 3:
			cellX = p.x - cellW;
			cellY = p.y;
			break;
		case 4:
			cellX = p.x;
			cellY = p.y;
			break;
		default:
			break;
		}
		return getCellTwoDirection(cellX, cellY, cellW, cellH);
	}
	
	public TAutoShape getClone() {
		TAutoHexagon as;
		
		as = new TAutoHexagon();
		as.setPropertiesByTObject(this, (byte) 0);
		return as;
	}
	
	public void setShapePoints3D(T3D t3d) {
		Vector vnrs = new Vector();
		
		// A zero inset and a collapsed top edge each get their own front and back index sets. Any
		// other hexagon leaves polyList unchanged.
		if (shapeX[0] == shapeX[1] && shapeX[5] == shapeX[4]) {
			int[] frontIA = {6, 1, 3, 4};
			int[] backIA = {7, 12, 10, 9};
			
			add3DPointIndexToVector(frontIA, backIA, vnrs);
		} else if (shapeX[0] == shapeX[5] || Math.abs(shapeX[0] - shapeX[5]) == 1) {
			int[] frontIA = {6, 2, 3, 5};
			int[] backIA = {7, 11, 9, 8};
			
			add3DPointIndexToVector(frontIA, backIA, vnrs);
		}
	}
	
	public void add3DPointIndexToVector(int[] firstIA, int[] secondIA, Vector vnrs) {
		// Index 1 is removed before index 0 so that the first removal does not shift the second.
		t3d.polyList.removeElementAt(1);
		t3d.polyList.removeElementAt(0);
		vnrs.removeAllElements();
		
		for (int i = 0; i < firstIA.length; i++)
			vnrs.addElement(new Integer(firstIA[i]));
		if (vnrs.size() >= 2)
			t3d.polyList.insertElementAt(new TPolygon3D(vnrs, true), 0);
		
		vnrs.removeAllElements();
		
		for (int j = 0; j < secondIA.length; j++)
			vnrs.addElement(new Integer(secondIA[j]));
		if (vnrs.size() >= 2)
			t3d.polyList.insertElementAt(new TPolygon3D(vnrs), 1);
	}
}
