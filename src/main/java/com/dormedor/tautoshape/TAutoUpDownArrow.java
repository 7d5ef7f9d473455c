package com.dormedor.tautoshape;

import java.awt.Point;
import java.awt.Rectangle;
import java.util.Vector;

/**
* The TAutoUpDownArrow class represents the Up-Down Arrow AutoShape.
*/

public class TAutoUpDownArrow extends TAutoShape {
	public TAutoUpDownArrow(){
		super(10,1);
		shapeType = 1305;
		proportionW[0] = 0.25;
		proportionH[0] = 0.22;
	}
	/**
	* Function: set points of autoShape.
	* Parameter(s): none
	*/
	public void setShapePoints(){
		shapeX[0] = rectX[7];
		shapeY[0] = rectY[7];
		shapeX[1] = rectX[0];
		shapeX[4] = rectX[0];
		shapeX[5] = rectX[3];
		shapeY[5] = rectY[3];
		// The control point is clamped at rectY[1], so points 1 to 4 all lie on rectY[1].
		if (anotherValueInt[0] == 1){
			shapeX[2] = rectX[0] + (int)Math.round(w * proportionW[0]);
			shapeX[3] = shapeX[2];
			shapeY[1] = rectY[1];
			shapeY[2] = shapeY[1];
			shapeY[3] = rectY[1];
			shapeY[4] = shapeY[3];
		}
		else if (tag == 1){
			shapeX[2] = rectX[7];
			shapeX[3] = shapeX[2];
			shapeY[1] = rectY[0] + (int)Math.round(h * proportionH[0]);
			shapeY[2] = shapeY[1];
			shapeY[3] = rectY[2] - (int)Math.round(h * proportionH[0]);
			shapeY[4] = shapeY[3];
		}
		else{
			shapeX[2] = rectX[0] + (int)Math.round(w * proportionW[0]);
			shapeX[3] = shapeX[2];
			shapeY[1] = rectY[0] + (int)Math.round(h * proportionH[0]);
			shapeY[2] = shapeY[1];
			shapeY[3] = rectY[2] - (int)Math.round(h * proportionH[0]);
			shapeY[4] = shapeY[3];
		}
		// mirror points 1..4 about the vertical center line to get points 9..6
		for (int i = 9; i > 5; i--){
			// Reflects x about rectX[7] as 2*rectX[7] - x, pairing point i with point 10 - i (9↔1,
			// 8↔2, 7↔3, 6↔4). For example, rectX[7] = 50 and shapeX[1] = 10 give shapeX[9] = 90.
			shapeX[i] = rectX[7] + (rectX[7] - shapeX[10 - i]);
			shapeY[i] = shapeY[10 - i];
		}
		for (int i = 0; i < 10; i++){
			rotatedShapeX[i] = shapeX[i];
			rotatedShapeY[i] = shapeY[i];
		}
		setProportionCPCenter();
	}
	/**
	* Function: check the condition of control point dragging to see if it will touch another control point
	* Parameter(s): mx, my - xy coordinate of mouse event
	*				controlPointIndex - index of control point being dragged
	*/
	void limitedCondition(int mx, int my, int controlPointIndex){
		// Both flags are cleared on every drag, so a clamp only lasts while the mouse stays at the
		// limit.
		tag = 0;
		anotherValueInt[0] = 0;
		// Handles a flipped frame, where rectX[0] > rectX[4], by reversing the clamp directions.
		if (rectX[0] < rectX[4]){
			if (mx <= rectX[0]){
				mx = rectX[0];
			}
			else if (mx >= rectX[7]){
				mx = rectX[7];
				tag = 1;
			}
		}
		else{
			if (mx >= rectX[0]){
				mx = rectX[0];
			}
			else if (mx <= rectX[7]){
				mx = rectX[7];
				tag = 1;
			}
		}
		if (rectY[0] < rectY[4]){
			if (my <= rectY[0]){
				my = rectY[0];
			}
			else if (my >= rectY[1]){
				my = rectY[1];
				anotherValueInt[0] = 1;
			}
		}
		else{
			if (my >= rectY[0]){
				my = rectY[0];
			}
			else if (my <= rectY[1]){
				my = rectY[1];
				anotherValueInt[0] = 1;
			}
		}
		// Uses the clamped position. For example, rectX[0] = 100, w = 200 and mx = 150 give 0.25.
		// A w or h of zero gives a non-finite double, not an exception.
		proportionW[0] = (double)(mx - rectX[0]) / (double)w;
		proportionH[0] = (double)(my - rectY[0]) / (double)h;
	}
	//	Function: set the proportionCPCenter
	protected void setProportionCPCenter(){
		// The control point follows shape point 2.
		rotatedProportionCPCenter[0].x = proportionCPCenter[0].x = shapeX[2];
		rotatedProportionCPCenter[0].y = proportionCPCenter[0].y = shapeY[2];
	}
	/**
	* Function: Get the cell rectangle of the autoshape in which it aligns with grid cells
	* Return value: the cell rectangle
	*/
	public Rectangle getCellRectangle(){
		Point p;
		int cellX = 0;
		int cellY = 0;
		int cellW, cellH;
		p = getIntersectPoint(shapeX[1],shapeY[1],shapeX[0],shapeY[0],shapeX[3],shapeY[3],shapeX[3],shapeY[0] - 5);
		cellW = Math.abs(center.x - p.x) * 2;
		cellH = Math.abs(center.y - p.y) * 2;
		// A quadPosition outside 1 to 4 leaves cellX and cellY at 0.
		switch (quadPosition){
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
		}
		return getCellTwoDirection(cellX,cellY,cellW,cellH);
	}
	/**
	* Function: return a clone of this autoShape
	* Parameter(s): none
	*/
	public TAutoShape getClone() {
		TAutoUpDownArrow as = new TAutoUpDownArrow();
		as.setPropertiesByTObject(this, (byte)0);
		return as;
	}
	/**
	* Function: set every entity of polygon3D.
	* Parameter(s): t3d: the object contains every surface
	*/
	public void setShapePoints3D(T3D t3d){
		Vector vnrs = new Vector();
		// Arrow points 1 and 4 share a y value, so the front and back collapse to quadrilaterals.
		// quadPosition 2 and 4 share one index order.
		if (shapeY[1] == shapeY[4]){
			int[] frontIA;
			int[] backIA;
			switch (quadPosition){
				case 2:
				case 4:
					frontIA = new int[]{1, 2, 6, 10};
					backIA = new int[]{11, 20, 16, 12};
					break;
				default:
					frontIA = new int[]{10, 1, 5, 9};
					backIA = new int[]{20, 19, 15, 11};
			}
			add3DPointIndexToVector(frontIA, backIA, vnrs);
		}
		else if (shapeX[1] == shapeX[2] && shapeX[1] != shapeX[8]){
			int[] frontIA;
			int[] backIA;
			if (shapeY[0] != shapeY[1]){
				switch (quadPosition){
					case 2:
					case 4:
						frontIA = new int[]{1, 2, 5, 6, 7, 10};
						backIA = new int[]{11, 20, 17, 16, 15, 12};
						break;
					default:
						frontIA = new int[]{10, 1, 4, 5, 6, 9};
						backIA = new int[]{20, 19, 16, 15, 14, 11};
				}
			}
			else{
				switch (quadPosition){
					case 2:
					case 4:
						frontIA = new int[]{2, 5, 7, 10};
						backIA = new int[]{20, 17, 15, 12};
						break;
					default:
						frontIA = new int[]{1, 4, 6, 9};
						backIA = new int[]{19, 16, 14, 11};
				}
			}
			add3DPointIndexToVector(frontIA, backIA, vnrs);
		}
		else if (shapeX[2] != shapeX[8]){
			if (shapeY[0] == shapeY[1]){
				int[] frontIA;
				int[] backIA;
				switch (quadPosition){
					case 2:
					case 4:
						frontIA = new int[]{3, 4, 8, 9};
						backIA = new int[]{19, 18, 14, 13};
						break;
					default:
						frontIA = new int[]{2, 3, 7, 8};
						backIA = new int[]{12, 18, 17, 13};
				}
				add3DPointIndexToVector(frontIA, backIA, vnrs);
			}
		}
		else{
			// Index 1 is removed before index 0 so the second removal is not shifted. The list
			// must hold at least two polygons, or Vector throws.
			t3d.polyList.removeElementAt(1);
			t3d.polyList.removeElementAt(0);
			// Each later triangle is inserted at index 1, so they end up after the first one in
			// reverse order of insertion.
			if (shapeY[0] != shapeY[1]){
				switch (quadPosition){
					case 2:
					case 4:
					{
						int[] iA = {1, 2, 10};
						add3DPointIndexToVector(iA, vnrs, 0);
						iA = new int[]{5, 6, 7};
						add3DPointIndexToVector(iA, vnrs, 1);
						iA = new int[]{11, 20, 12};
						add3DPointIndexToVector(iA, vnrs, 1);
						iA = new int[]{17, 16, 15};
						add3DPointIndexToVector(iA, vnrs, 1);
						break;
					}
					default:
					{
						int[] iA = {10, 1, 9};
						add3DPointIndexToVector(iA, vnrs, 0);
						iA = new int[]{4, 5, 6};
						add3DPointIndexToVector(iA, vnrs, 1);
						iA = new int[]{20, 19, 11};
						add3DPointIndexToVector(iA, vnrs, 1);
						iA = new int[]{16, 15, 14};
						add3DPointIndexToVector(iA, vnrs, 1);
						break;
					}
				}
			}
		}
	}
	/**
	* Function: add 3d point indexes in the array iA to the polygon index list vnrs and
	*			insert the polygon that contains the index list vnrs into the polygon list of the
	*			3d object.
	* Parameter(s): iA: 3d point index array 
	*				vnrs: the polygon index list. It will be emptied when it begins and contain all
	*				the elements of the iA array as integer objects. 
	*				position: index in the polygon list at which the polygon is inserted
	*/
	public void add3DPointIndexToVector(int[] iA, Vector vnrs, int position){
		vnrs.removeAllElements();
		for (int i = 0; i < iA.length; i++){
			vnrs.addElement(new Integer(iA[i]));
		}
		if (vnrs.size() >= 2){
			t3d.polyList.insertElementAt(new TPolygon3D(vnrs, true), position);
		}
	}
	/**
	* Function: replace the first two polygons of the 3d object's polygon list with the
	*			polygons built from the index arrays iA (front) and iA2 (back).
	* Parameter(s): iA: 3d point index array of the front polygon
	*				iA2: 3d point index array of the back polygon
	*				vnrs: the polygon index list. It is emptied before each array is copied
	*				into it as integer objects. 
	*/
	public void add3DPointIndexToVector(int[] iA, int[] iA2, Vector vnrs){
		// Removing 1 before 0 keeps both removals on the original first two polygons. Fewer than
		// two entries makes Vector throw.
		t3d.polyList.removeElementAt(1);
		t3d.polyList.removeElementAt(0);
		vnrs.removeAllElements();
		for (int i = 0; i < iA.length; i++){
			vnrs.addElement(new Integer(iA[i]));
		}
		// An array shorter than two indexes adds nothing, so the list loses a polygon instead of
		// getting a replacement.
		if (vnrs.size() >= 2){
			t3d.polyList.insertElementAt(new TPolygon3D(vnrs, true), 0);
		}
		vnrs.removeAllElements();
		for (int i = 0; i < iA2.length; i++){
			vnrs.addElement(new Integer(iA2[i]));
		}
		if (vnrs.size() >= 2){
			t3d.polyList.insertElementAt(new TPolygon3D(vnrs), 1);
		}
	}
};
