/*
 * Builds a four-point polygon in which points 1 and 2 both lie at rectY[2] and are each moved
 * inward by a quarter of w. getCellRectangle uses the span between those two points to size a
 * cell, choosing its origin by quadPosition.
 */
package com.dormedor.tautoshape;

import java.awt.Rectangle;

/**
 * Description: The Object Shape of the ManualOperation
 */

public class TAutoManualOperation extends TAutoShape 
{
	public TAutoManualOperation()
	{
		super(4,0);
		shapeType=1411;
	}
	public void setShapePoints()
	{
		rotatedShapeX[0]=shapeX[0]=rectX[0];
		rotatedShapeY[0]=shapeY[0]=rectY[0];
		// With w=100, point 1 sits at rectX[0]+25 and point 2 at rectX[4]-25, so the edge between
		// them is 50 shorter than the one it mirrors.
		rotatedShapeX[1]=shapeX[1]=rectX[0]+(int)Math.round(w*0.25);
		rotatedShapeY[1]=shapeY[1]=rectY[2];
		rotatedShapeX[2]=shapeX[2]=rectX[4]-(int)Math.round(w*0.25);
		rotatedShapeY[2]=shapeY[2]=rectY[2]; 
		rotatedShapeX[3]=shapeX[3]=rectX[6]; 
		rotatedShapeY[3]=shapeY[3]=rectY[6]; 
	}
		 
	/**
	 * The cell spans the distance between points 1 and 2 horizontally and from shapeY[0] to
	 * shapeY[1] vertically. Any quadPosition outside 1 to 4 keeps the origin at (0, 0).
	 */
	public Rectangle getCellRectangle()
	{
		int x=0;
		int y=0;
		switch(quadPosition)
		{
			case 1:
				x=shapeX[1];
				y=shapeY[1];
				break;
			case 2:
				x=shapeX[2];
				y=shapeY[2];
				break;
			case 3:
				x=shapeX[2];
				y=shapeY[0];
				break;
			case 4:
				x=shapeX[1];
				y=shapeY[0];
				break;

		}
		return getCellTwoDirection(x,y,Math.abs(shapeX[2]-shapeX[1]),Math.abs(shapeY[1]-shapeY[0]));
	}
	public TAutoShape getClone()
	{
		TAutoManualOperation as=new TAutoManualOperation();
		as.setPropertiesByTObject(this,(byte)0);
		return as;
	}
}
