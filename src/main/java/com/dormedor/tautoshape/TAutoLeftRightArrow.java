/*
 * Builds a double-headed arrow from ten points: 0 and 5 are the tips, 0 to 5 run along one side,
 * and 6 to 9 mirror 4 to 1 about rectY[1]. setShapePoints places them from the rectangle arrays,
 * proportionW[0], proportionH[0] and two limit flags. limitedCondition sets those flags while
 * clamping a drag; setShapePoints then copies the points to the rotated arrays and puts the handle
 * on point 8. Depending on which points coincide, setShapePoints3D swaps the first two polygons of
 * polyList for faces given as vertex index lists.
 */
package com.dormedor.tautoshape;

import java.awt.Point;
import java.awt.Rectangle;
import java.util.Vector;

public class TAutoLeftRightArrow extends TAutoShape
{
    public TAutoLeftRightArrow()
    {
	super(10, 1);
	shapeType = 1304;
	// By default points 1 to 4 sit 22% of the width in from each side, and points 2 and 3 sit 25%
	// of the height in from rectY[2].
	proportionW[0] = 0.22;
	proportionH[0] = 0.25;
    }

    public void setShapePoints()
    {
	shapeX[0] = rectX[0];
	shapeY[0] = rectY[1];

	shapeY[1] = rectY[2];
	shapeY[4] = rectY[2];

	shapeX[5] = rectX[4];
	shapeY[5] = rectY[1];

	// tag is 1 when the drag reached rectX[7]; points 1 to 4 then share that x and proportionW[0]
	// is ignored.
	if (tag == 1)
	{
	    shapeX[1] = rectX[7];
	    shapeX[2] = shapeX[1];
	    shapeX[3] = rectX[7];
	    shapeX[4] = shapeX[3];

	    shapeY[2] = rectY[2] - (int) Math.round(h * proportionH[0]);
	    shapeY[3] = shapeY[2];
	}
	else if (anotherValueInt[0] == 1)
	{
	    shapeX[1] = rectX[0] + (int) Math.round(w * proportionW[0]);
	    shapeX[2] = shapeX[1];
	    shapeX[3] = rectX[4] - (int) Math.round(w * proportionW[0]);
	    shapeX[4] = shapeX[3];

	    shapeY[2] = rectY[1];
	    shapeY[3] = shapeY[2];
	}
	else
	{
	    shapeX[1] = rectX[0] + (int) Math.round(w * proportionW[0]);
	    shapeX[2] = shapeX[1];
	    shapeX[3] = rectX[4] - (int) Math.round(w * proportionW[0]);
	    shapeX[4] = shapeX[3];

	    shapeY[2] = rectY[2] - (int) Math.round(h * proportionH[0]);
	    shapeY[3] = shapeY[2];
	}

	// Points 9..6 mirror 1..4 about rectY[1]: rectY[1] = 50 and shapeY[4] = 100 give shapeY[6] =
	// 0.
	for (int i = 9; i > 5; i--)
	{
	    shapeX[i] = shapeX[10 - i];
	    shapeY[i] = rectY[1] - (shapeY[10 - i] - rectY[1]);
	}

	for (int i = 0; i < 10; i++)
	{
	    rotatedShapeX[i] = shapeX[i];
	    rotatedShapeY[i] = shapeY[i];
	}


	setProportionCPCenter();
    }

    void limitedCondition(int mx, int my, int controlPointIndex)
    {
	// Both flags are cleared on each call so a limit reached earlier does not persist after the
	// pointer moves back inside.
	tag = 0;
	anotherValueInt[0] = 0;

	if (rectX[0] < rectX[4])
	{
	    if (mx <= rectX[0])
		mx = rectX[0];
	    else if (mx >= rectX[7])
	    {
		mx = rectX[7];
		tag = 1;
	    }
	}
	else
	{
	    if (mx >= rectX[0])
		mx = rectX[0];
	    else if (mx <= rectX[7])
	    {
		mx = rectX[7];
		tag = 1;
	    }
	}

	if (rectY[0] < rectY[4])
	{
	    if (my <= rectY[0])
		my = rectY[0];
	    else if (my >= rectY[1])
	    {
		my = rectY[1];
		anotherValueInt[0] = 1;
	    }
	}
	else
	{
	    if (my >= rectY[0])
		my = rectY[0];
	    else if (my <= rectY[1])
	    {
		my = rectY[1];
		anotherValueInt[0] = 1;
	    }
	}
	// Ratios are taken after clamping, so rectX[0] = 0, w = 200, mx = 44 gives 0.22, and a flagged
	// limit still stores its clamped ratio.
	proportionW[0] = (double) (mx - rectX[0]) / w;
	proportionH[0] = (double) (my - rectY[0]) / h;
    }

    protected void setProportionCPCenter()
    {
	// Point 8 mirrors point 2, so the handle tracks both proportions.
	rotatedProportionCPCenter[0].x = proportionCPCenter[0].x = shapeX[8];
	rotatedProportionCPCenter[0].y = proportionCPCenter[0].y = shapeY[8];
    }

    public Rectangle getCellRectangle()
    {
	// Both ends of the second line use shapeY[7], so p is where the line through points 0 and 9
	// crosses point 7's level; the cell is twice p's offset from the center.
	Point p = getIntersectPoint(shapeX[0], shapeY[0], shapeX[9], shapeY[9],
		shapeX[7], shapeY[7], shapeX[0] - 5, shapeY[7]);

	int cellX = 0, cellY = 0, cellW, cellH;

	cellW = Math.abs(center.x - p.x) * 2;
	cellH = Math.abs(center.y - p.y) * 2;

	switch (quadPosition)
	{
	    case 1:
		cellX = p.x; cellY = p.y - cellH;
	    break;


	    case 2:
		cellX = p.x - cellW; cellY = p.y - cellH;
	    break;

	    case 3:
		cellX = p.x - cellW; cellY = p.y;
	    break;

	    case 4:
		cellX = p.x; cellY = p.y;
	    break;

	} // switch
	return getCellTwoDirection(cellX, cellY, cellW, cellH);
    }

    public TAutoShape getClone()
    {
	TAutoLeftRightArrow as = new TAutoLeftRightArrow();

	as.setPropertiesByTObject(this, (byte) 0);

	return as;
    } // getClone()

    public void setShapePoints3D(T3D t3d)
    {
	Vector vnrs = new Vector();
	int frontIA[], backIA[];
	// frontIA uses indices 1-10 and backIA 11-20; in every pair the back list holds the front
	// indices plus ten in reverse order, e.g. {1, 2, 6, 10} and {11, 20, 16, 12}.
	if (shapeX[1] == shapeX[4])
	{
	    switch (quadPosition)
	    {
		case 2:
		case 4:
		    frontIA = new int[] {1, 2, 6, 10};
		    backIA = new int[] {11, 20, 16, 12};
		break;

		default:
		    frontIA = new int[] {10, 1, 5, 9};
		    backIA = new int[] {20, 19, 15, 11};
	    }
	    add3DPointIndexToVector(frontIA, backIA, vnrs);
	}
	else if (shapeY[1] == shapeY[2] && shapeY[1] != shapeY[8])
	{
	    if (shapeX[0] != shapeX[1])
		switch (quadPosition)
		{
		    case 2:
		    case 4:
			frontIA = new int[] {1, 2, 5, 6, 7, 10};
			backIA = new int[] {11, 20, 17, 16, 15, 12};
		    break;

		    default:
			frontIA = new int[] {10, 1, 4, 5, 6, 9};
			backIA = new int[] {20, 19, 16, 15, 14, 11};
		}
	    else
		switch (quadPosition)
		{
		    case 2:
		    case 4:
			frontIA = new int[] {2, 5, 7, 10};
			backIA = new int[] {20, 17, 15, 12};
		    break;

		    default:
			frontIA = new int[] {1, 4, 6, 9};
			backIA = new int[] {19, 16, 14, 11};
		}
	    add3DPointIndexToVector(frontIA, backIA, vnrs);
	}
	else if (shapeY[2] != shapeY[8])
	{
	    if (shapeX[0] == shapeX[1])
	    {
		switch (quadPosition)
		{
		    case 2:
		    case 4:
			frontIA = new int[] {3, 4, 8, 9};
			backIA = new int[] {19, 18, 14, 13};
		    break;

		    default:
			frontIA = new int[] {2, 3, 7, 8};
			backIA = new int[] {12, 18, 17, 13};
		}
	    add3DPointIndexToVector(frontIA, backIA, vnrs);
	    }
	}
	else
	{
	    // Triangles are inserted at positions 0 and 1, so each insert at 1 pushes earlier ones
	    // down; for quadrants 1 and 3 the order ends as {10,1,9}, {16,15,14}, {20,19,11}, {4,5,6}.
	    // If shapeX[0] equals shapeX[1], the removed polygons are not replaced.
	    t3d.polyList.removeElementAt(1);
	    t3d.polyList.removeElementAt(0);

	    if (shapeX[0] != shapeX[1])
	    {
		switch (quadPosition)
		{
		    case 1:
		    case 3:
		    {
			int iA[] = new int[] {10, 1, 9};
			add3DPointIndexToVector(iA, vnrs, 0);
			iA = new int[] {4, 5, 6};
			add3DPointIndexToVector(iA, vnrs, 1);
			iA = new int[] {20, 19, 11};
			add3DPointIndexToVector(iA, vnrs, 1);
			iA = new int[] {16, 15, 14};
			add3DPointIndexToVector(iA, vnrs, 1);
		    }
		    break;

		    case 2:
		    case 4:
		    {
			int iA[] = new int[] {1, 2, 10};
			add3DPointIndexToVector(iA, vnrs, 0);
			iA = new int[] {5, 6, 7};
			add3DPointIndexToVector(iA, vnrs, 1);
			iA = new int[] {11, 20, 12};
			add3DPointIndexToVector(iA, vnrs, 1);
			iA = new int[] {17, 16, 15};
			add3DPointIndexToVector(iA, vnrs, 1);
		    }
		}
	    }
	}
    }

    public void add3DPointIndexToVector(int iA[], Vector vnrs, int position)
    {
	vnrs.removeAllElements();

	for (int i = 0; i < iA.length; i++)
	    vnrs.addElement(new Integer(iA[i]));

	if (vnrs.size() >= 2)
	    t3d.polyList.insertElementAt(new TPolygon3D(vnrs, true), position);
    }

    public void add3DPointIndexToVector(int[] firstIA, int[] secondIA, Vector vnrs)
    {
	// polyList must hold at least two polygons; removing index 1 before index 0 drops the original
	// first two rather than the first and third.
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
