/*
 * Reuses TAutoExtract with its own three points and type code 1421: rectX[3] at rectY[2], the rect
 * corner at index 6 and the one at index 0. getCellRectangle sizes a cell at half the triangle's
 * span.
 */
package com.dormedor.tautoshape;

import java.awt.Rectangle;

/**
 * Description: The Object Shape of the Merge
 */

public class TAutoMerge extends TAutoExtract 
{
	public TAutoMerge()
	{
		shapeType=1421;
	}
	public void setShapePoints()
	{
		shapeX[0]=rectX[3];
		shapeY[0]=rectY[2];
		shapeX[1]=rectX[6];
		shapeY[1]=rectY[6];
		shapeX[2]=rectX[0];
		shapeY[2]=rectY[0];
		for (int i=0;i<3;i++)
		{
			rotatedShapeX[i]=shapeX[i];
			rotatedShapeY[i]=shapeY[i];
		}
	}
		
	/**
	 * Each x is a quarter of the way from one end point, and the cases 1 and 2 y is halfway
	 * between shapeY[0] and shapeY[2]. With shapeX[2]=0 and shapeX[1]=100, case 1 gives x=25 and
	 * the width is 50; integer division truncates odd spans.
	 */
	public Rectangle getCellRectangle()
	{
		int x=0;
		int y=0;
		switch(quadPosition)
		{
			case 1:
				x=shapeX[2]+(shapeX[1]-shapeX[2])/4;
				y=shapeY[0]+(shapeY[2]-shapeY[0])/2;
				break;
			case 2:
				x=shapeX[1]+(shapeX[2]-shapeX[1])/4;
				y=shapeY[0]+(shapeY[2]-shapeY[0])/2;
				break;
			case 3:
				x=shapeX[1]+(shapeX[2]-shapeX[1])/4;
				y=shapeY[2];
				break;
			case 4:
				x=shapeX[2]+(shapeX[1]-shapeX[2])/4;
				y=shapeY[2];
				break;	

		}
		return getCellFourDirection(x,y,Math.abs((shapeX[1]-shapeX[2])/2),Math.abs((shapeY[0]-shapeY[2])/2));
	}
	public TAutoShape getClone()
	{
		TAutoMerge as=new TAutoMerge();
		as.setPropertiesByTObject(this,(byte)0);
		return as;
	}
}
