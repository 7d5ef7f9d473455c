/*
 * Builds a four-point polygon whose point 0 is lowered by 20% of h; points 1 to 3 are the rect
 * corners at indices 2, 4 and 6. getCellRectangle places a cell from these points according to
 * quadPosition.
 */
package com.dormedor.tautoshape;

import java.awt.Rectangle;

/**
 * Description: The Object Shape of the ManualInput
 */

public class TAutoManualInput extends TAutoShape 
{
	public TAutoManualInput()
	{
		super(4,0);
		shapeType=1410;
	}
	public void setShapePoints()
	{
		rotatedShapeX[0]=shapeX[0]=rectX[0];
		// With h=50, point 0 drops round(10.0) = 10 below rectY[0].
		rotatedShapeY[0]=shapeY[0]=rectY[0]+(int)Math.round(h*0.2);
		for(int i=1;i<4;i++)
		{
			rotatedShapeX[i]=shapeX[i]=rectX[i*2];
			rotatedShapeY[i]=shapeY[i]=rectY[i*2];
		}
	}
		
	/**
	 * Width is |shapeX[2]-shapeX[1]| and height is |shapeY[1]-shapeY[0]|. A quadPosition outside 1
	 * to 4 keeps the origin at (0, 0).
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
				x=shapeX[3];
				y=shapeY[0];
				break;
			case 4:
				x=shapeX[0];
				y=shapeY[0];
				break;

		}
		return getCellTwoDirection(x,y,Math.abs(shapeX[2]-shapeX[1]),Math.abs(shapeY[1]-shapeY[0]));
	}
	public TAutoShape getClone()
	{
		TAutoManualInput as=new TAutoManualInput();
		as.setPropertiesByTObject(this,(byte)0);
		return as;
	}
}
