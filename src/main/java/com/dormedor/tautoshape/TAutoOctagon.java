package com.dormedor.tautoshape;

import java.awt.Point;
import java.awt.Rectangle;
import java.util.Vector;

/**
 * Auto shape octagon.
 * A octagon with 8 points and 1 adjusted point.
 * <P>
 * Points:
 * <P>
 * 0. the top left point before the point 1.
 * 1. the top left point after the point 0 and before the point 2.
 * 2. the bottom left point after the point 1 and before the point 3.
 * 3. the bottom left point after the point 2 and before the point 4.
 * 4. the bottom right point after the point 3 and before the point 5.
 * 5. the bottom right point before the point 6.
 * 6. the right point after the point 5 and before the point 7.
 * 7. the top right point before the point 0.
 */

public class TAutoOctagon  extends  TAutoOctagonParent{

    /**
	 * constructs default auto octagon.
     */
    public TAutoOctagon() {
		// A corner-cut ratio of 0.25 of the shorter side, with shape point 1 holding the adjusted
		// point.
		super(8, 1, 0.25, 1);
		shapeType=1209;
    }

    /**
	 * computes necessary points of this auto octagon according to
	 * bounding rectangle and proportionWH.
	 */
    public void setShapePoints(){
		// The parent leaves the corner offset in proportionW/H as whole signed pixels, not
		// fractions, so the int casts below lose nothing. For example, w=200 and h=100 give 25
		// each.
		super.setShapePoints();
		//the top left point before the top top left point.
		shapeX[0]=rectX[0]+ (int)proportionW[0];
		shapeY[0]=rectY[0];
		//the top left point after the point 0
		shapeX[1]=rectX[0];
		shapeY[1]=rectY[0]+ (int)proportionH[0];
		//the bottom left point after the point 1
		shapeX[2]=rectX[0];
		shapeY[2]=rectY[2]-(int)proportionH[0];
		//the bottom left point before the point 3
		shapeX[3]=rectX[0]+ (int)proportionW[0];
		shapeY[3]=rectY[2];
		//the right points, mirrored from the left ones.
		for(int i=7;i>3;i--){
			shapeX[i]=rectX[4]-(shapeX[7-i]-rectX[0]);
			shapeY[i]=shapeY[7-i];
		}
		//sets rotated points.
		for (int i = 0; i < 8; i++) {
			rotatedShapeX[i] = shapeX[i];
			rotatedShapeY[i] = shapeY[i];
		}
		setProportionCPCenter();
    }

	/**
	 * returns rectangle for insertion cell.
	 */
	public Rectangle getCellRectangle(){
		// Intersects the corner cut (point 0 to point 1) with the line from the center to
		// rectX[0],rectY[0]. Doubling the distances to the center gives the cell size.
		Point p = getIntersectPoint(shapeX[0], shapeY[0], shapeX[1], shapeY[1],
									center.x, center.y, rectX[0], rectY[0]);
		int cellX = 0, cellY = 0;
		int cellW=Math.abs((center.x - p.x) * 2);
		int cellH=Math.abs((center.y - p.y) * 2);
		switch (quadPosition) {
			case 1:
		        cellX = p.x;
		        cellY = p.y-cellH;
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
		return getCellTwoDirection(cellX, cellY, cellW, cellH);
	}

	/**
	 * sets shape points for 3D.
	 */
	public void setShapePoints3D(T3D t3d) {
		Vector vnrs = new Vector();
		// Degenerate cases in which corner cuts of zero (or, for some tests, one) pixel make
		// vertices coincide. Each index list leaves those vertices out.
		if (shapeX[0] == shapeX[7] && shapeY[1] == shapeY[2]) {
			int[] firstIA = {1, 2, 4, 6};
			int[] secondIA = {14, 12, 10, 9};
			add3DPointIndexToVector(firstIA, secondIA, vnrs);
		} else if (shapeX[0] != shapeX[7] && (shapeY[1] == shapeY[2] ||
											  Math.abs(shapeY[1] - shapeY[2]) ==
											  1)) {
			int[] firstIA = {8, 1, 2, 4, 5, 6};
			int[] secondIA = {9, 16, 14, 13, 12, 10};
			add3DPointIndexToVector(firstIA, secondIA, vnrs);
		} else if ( (shapeX[0] != shapeX[7] &&
					 Math.abs(shapeX[0] - shapeX[7]) != 1) || shapeY[1] == shapeY[2]) {
			// This branch only rebuilds the faces when shapeX[0]==shapeX[1]. Otherwise the polygon
			// list is left untouched.
			if(shapeX[0]==shapeX[1]){
				int[] frontIA = {1, 3, 5, 7};
				int[] backIA = {16, 14, 12, 9};
				add3DPointIndexToVector(frontIA, backIA, vnrs);
			}
		}
		else {
			   int[] firstIA = {1, 2, 3, 4, 6, 7};
			   int[] secondIA = {15, 14, 12, 11, 10, 9};
			   add3DPointIndexToVector(firstIA, secondIA, vnrs);
		}
	}

	/**
	 * adds 3D point indices(polygons) to vector.
	 */
	public void add3DPointIndexToVector(int[] firstIA, int[] secondIA,
										Vector vnrs) {
		t3d.polyList.removeElementAt(1);
		t3d.polyList.removeElementAt(0);
		// vnrs is filled here without clearing first, so callers must pass an empty vector.
		for (int i = 0; i < firstIA.length; i++) {
			vnrs.addElement(new Integer(firstIA[i]));
		}
		if (vnrs.size() >= 2)
			t3d.polyList.insertElementAt(new TPolygon3D(vnrs, true), 0);
		vnrs.removeAllElements();
		for (int i = 0; i < secondIA.length; i++) {
			vnrs.addElement(new Integer(secondIA[i]));
		}
		if (vnrs.size() >= 2)
			t3d.polyList.insertElementAt(new TPolygon3D(vnrs,true), 1);
	}

    /**
	 * Returns the clone of this TAutoShape.
	 */
	public TAutoShape getClone() {
		TAutoOctagon as = new TAutoOctagon();
		as.setPropertiesByTObject(this, (byte) 0);
		return as;
	}
}
