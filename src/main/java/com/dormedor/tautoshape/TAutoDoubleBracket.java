/*
 * Draws a pair of brackets from rotated points 0 to 15 inherited from the rounded-rectangle
 * parent: 0 to 7 make the left bracket and 8 to 15 the right one, each a corner curve, a straight
 * run and another corner curve. drawShapeGeneralPath here builds only these two open paths, used
 * for drawing, hit testing, bounds and area, while filling calls the parent's version and fills
 * its shapeGeneralPath.
 */
package com.dormedor.tautoshape;

import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.Area;
import java.awt.geom.GeneralPath;

public class TAutoDoubleBracket extends TAutoRoundedRectangle
{
	GeneralPath leftBracket  = new GeneralPath();
	GeneralPath rightBracket = new GeneralPath();

	public TAutoDoubleBracket()
	{
		super(16,1);
		shapeType = 1225;
	}

	public void drawAutoShape(Graphics2D g)
	{
		 g.draw(leftBracket);
		 g.draw(rightBracket);
	}

	public void fillAutoShape(Graphics2D g)
	{
		// The parent's builder is called by name because this class's drawShapeGeneralPath only
		// builds the brackets.
		super.drawShapeGeneralPath();
		g.fill(shapeGeneralPath);
	}

	public boolean isInsideOnly2DShape(int mx, int my)
	{
		// A hit is any overlap between a 4-by-4 square around the pointer and either bracket's
		// interior.
		if(leftBracket.intersects(mx-2,my-2,4,4) || rightBracket.intersects(mx-2,my-2,4,4))
			return true;

		return false;
	}

	void setLeftBracket()
	{
		// Reset first so each rebuild starts a fresh path.
		leftBracket.reset();
		leftBracket.moveTo((float)rotatedShapeX[ 0 ],(float)rotatedShapeY[ 0 ]);	
		leftBracket.curveTo((float)rotatedShapeX[ 1 ],(float)rotatedShapeY[ 1 ],(float)rotatedShapeX[ 2 ],(float)rotatedShapeY[ 2 ],(float)rotatedShapeX[ 3 ],(float)rotatedShapeY[ 3 ]);
		leftBracket.lineTo((float)rotatedShapeX[ 4 ],(float)rotatedShapeY[ 4 ]);
		leftBracket.curveTo((float)rotatedShapeX[ 5 ],(float)rotatedShapeY[ 5 ],(float)rotatedShapeX[ 6 ],(float)rotatedShapeY[ 6 ],(float)rotatedShapeX[ 7 ],(float)rotatedShapeY[ 7 ]);		
	}
	
	void setRightBracket()
	{
		rightBracket.reset();
		rightBracket.moveTo((float)rotatedShapeX[ 8 ],(float)rotatedShapeY[ 8 ]);	
		rightBracket.curveTo((float)rotatedShapeX[ 9 ],(float)rotatedShapeY[ 9 ],(float)rotatedShapeX[ 10 ],(float)rotatedShapeY[ 10 ],(float)rotatedShapeX[ 11 ],(float)rotatedShapeY[ 11 ]);
		rightBracket.lineTo((float)rotatedShapeX[ 12 ],(float)rotatedShapeY[ 12 ]);
		rightBracket.curveTo((float)rotatedShapeX[ 13 ],(float)rotatedShapeY[ 13 ],(float)rotatedShapeX[ 14 ],(float)rotatedShapeY[ 14 ],(float)rotatedShapeX[ 15 ],(float)rotatedShapeY[ 15 ]);		
	}

	public void drawShapeGeneralPath()
	{
		setLeftBracket();
		setRightBracket();
	}

	public Rectangle getRectangle2D()
	{
		Rectangle rect = leftBracket.getBounds();		
		rect.add(rightBracket.getBounds());
		return rect;
	}
	
	public Area getArea()
	{
		// When proportionH[0] is zero the area falls back to the box from getRectangle.
		if(proportionH[ 0 ] == 0)
		{
			shapeArea = new Area(getRectangle());
		}
		else
		{
			shapeArea = new Area(leftBracket);
			shapeArea.add(new Area(rightBracket));
    }
    
		return shapeArea;
	}

	public boolean isAvailable3D()
	{
		return false;
	}

	public TAutoShape getClone()
	{
		TAutoDoubleBracket as = new TAutoDoubleBracket();
		as.setPropertiesByTObject(this, (byte) 0);
		return (TAutoShape)as;
	}


}
