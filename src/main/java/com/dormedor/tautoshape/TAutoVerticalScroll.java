/*
 * Builds the outline of a vertical scroll shape, with a rolled curl at the top, a body and a
 * rolled curl at the bottom. setShapePoints derives 32 points from the bounding rectangle and one
 * proportion, copies them into the rotated arrays and places the proportion control point.
 * setVerticalScroll and setPartBottomScroll then turn the rotated points into four GeneralPath
 * objects, which drawAutoShape and fillAutoShape render. Dragging the control point runs
 * limitedCondition, which rewrites proportionH[0] so the next setShapePoints call resizes the
 * curls.
 */
package com.dormedor.tautoshape;

import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.GeneralPath;

public class TAutoVerticalScroll extends TAutoShape 
{
	
	/**
	 * Outlines of the two curls; bottomScroll is complete only after setPartBottomScroll has run.
	 */
	GeneralPath topScroll = new GeneralPath(), bottomScroll = new GeneralPath();
	/**
	 * Open curve from point 8 to point 0 that is drawn but not filled.
	 */
	GeneralPath curve = new GeneralPath();
	
	/**
	 * 1 when |w| >= |h|, so curl size comes from h, and 0 when it comes from w; limitedCondition
	 * reads it to use the same base length.
	 */
	int useRectW;
	
	public TAutoVerticalScroll ()
	{
		super(32, 1);
		shapeType = 1512;
		isPolygon = false;
		anotherPointType = 2;
	    numAnotherPoints = 1;
	    proportionH[0] = 0.125;
	    shapeGeneralPath = new GeneralPath();
	}

	public void setShapePoints() 
	{
		int proportionW, proportionH;
		double proportion = 0.055;

		// Both offsets come from the shorter side, so the curl is square; w=200, h=100 and 0.125
		// give round(12.5)=13 for each.
		if(Math.abs(w) >= Math.abs(h))
		{
			useRectW = 1;
			proportionW = (int)Math.round((Math.abs(h)*this.proportionH[0]));
			proportionH = (int)Math.round((Math.abs(h)*this.proportionH[0]));
		}
		else
		{
			useRectW = 0;
			proportionW = (int)Math.round((Math.abs(w)*this.proportionH[0]));
			proportionH = (int)Math.round((Math.abs(w)*this.proportionH[0]));
		}
		
		// Gives the offsets the signs of w and h so the points move the same way the rectangle
		// extends.
		if(w >= 0)
			proportionW = proportionW;
		else
			proportionW = -proportionW;
		
		if(h >= 0)
			proportionH = proportionH;
		else
			proportionH = -proportionH;

		// Points 0 to 10 form the first curl. With rectX[0]=rectY[0]=0 and offsets of 13, point 10
		// is (13, 6), because 13/2 is integer division, and point 0 is (26, 6).
		shapeX[10] = rectX[0] + proportionW;
		shapeY[10] = rectY[0] + Math.round(proportionH/2);
		shapeX[0] = rectX[0] + 2*proportionW;
		shapeY[0] = shapeY[10];

		shapeX[1] = shapeX[10] + Math.round(proportionW/2);
		shapeY[1] = shapeY[10];
		shapeX[3] = shapeX[10] + Math.round(proportionW/4);
		shapeY[3] = shapeY[10] + Math.round(proportionH/4);
		// Control points 2, 4, 6, 7 and 9 are shifted by 0.055 of the offset to bend the quadratic
		// segments.
		shapeX[2] = shapeX[3] + (int)Math.round(proportion*(proportionW/2));
		shapeY[2] = shapeY[1] + (int)Math.round(proportion*(proportionH/2)); 
		shapeX[5] = shapeX[1];
		shapeY[5] = rectY[0] + proportionH;
		shapeX[4] = shapeX[2];
		shapeY[4] = shapeY[5] - (int)Math.round(proportion*(proportionH/2)); 

		shapeX[6] = shapeX[0] - (int)Math.round(proportion*proportionW);
		shapeY[6] = shapeY[5] - (int)Math.round(proportion*proportionH);


		shapeX[8] = shapeX[1];
		shapeY[8] = rectY[0];
		shapeX[7] = shapeX[6];
		shapeY[7] = shapeY[8] + (int)Math.round(proportion*proportionH);


		shapeX[9] = shapeX[10] + (int)Math.round(proportion*proportionW);
		shapeY[9] = shapeY[7];

		// Points 17 to 22 mirror points 6 down to 1 about x = shapeX[10] and flip y from the top
		// edge to rectY[2].
		for(int i = 22;i > 16;i--)
		{
			shapeX[i] = shapeX[10] - (shapeX[23 - i] - shapeX[10]);
			shapeY[i] = rectY[2] - (shapeY[23 -i] - rectY[0]);
		}
		
		// Points 12 to 15 mirror points 10 down to 7 in the same way.
		for(int i = 15;i > 11;i--)		
		{
			shapeX[i] = shapeX[10] - (shapeX[22 - i] - shapeX[10]);
			shapeY[i] = rectY[2] - (shapeY[22 - i] - rectY[0]);
		}
		
		shapeX[16] = rectX[0];
		shapeY[16] = rectY[2] - (shapeY[10] - rectY[0]);
		
		// Point 11 sits below point 10 at the height of point 18, giving the straight run 10 to 11
		// in the body outline.
		shapeX[11] = shapeX[10];
		shapeY[11] = shapeY[18];  // middle point
		
	/* the following parts correspond to the above when the shape is to be fliped horizontally
	then fliped vertically correspondingly*/
	//left part
	//similiar to top left corner
		shapeX[31] = rectX[6] - (shapeX[0] - shapeX[8]);
		// Points 23 to 31 measure horizontal distances back from rectX[6] to form the far-side
		// curl; they read points 5 to 7, 10 to 13 and 18, so they must come after both loops.
		shapeY[31] = rectY[6];
		shapeX[30] = rectX[6] - (shapeX[0] - shapeX[7]);
		shapeY[30] = rectY[6] + (shapeY[7] - rectY[6]);
		
		shapeX[29] = rectX[6];
	//top point
		shapeY[29] = shapeY[0];
		
	//similiar to bottom left corner
		shapeX[27] = shapeX[31];
		shapeY[27] = shapeY[5];
		
		shapeX[26] = rectX[6] - (shapeX[10] - rectX[0]);
		shapeY[26] = shapeY[5];
		shapeX[28] = shapeX[30];
		shapeY[28] = shapeY[26] - (shapeY[5] - shapeY[6]);

	// similiar to bottom right corner
		shapeX[25] = shapeX[26];
		shapeY[25] = shapeY[12];
		shapeX[24] = shapeX[25] - (shapeX[12] - shapeX[13]);
		shapeY[24] = rectY[3] - (rectY[3] - shapeY[13]);
		shapeX[23] = shapeX[25] - (shapeX[11] - shapeX[18]);
		shapeY[23] = rectY[4]; 
 
		// No rotation happens here, and the paths are built only from these copies.
		for(int i = 0;i < 32;i++)
		{
			rotatedShapeX[i] = shapeX[i];
			rotatedShapeY[i] = shapeY[i];
		}
  
		// Runs last because the control point is placed at shapeY[5].
		setProportionCPCenter();
	}

	// clamps the scroll proportion to the dragged control point position
	void limitedCondition(int mx, int my, int controlPointindex)
	{
		// tag is set to 1 only when the pointer reaches or passes rectY[0], where the proportion
		// becomes 0.
		tag = 0;
		
		// For a downward rectangle with h=100 and rectY[0]=0, my=20 gives 0.2, and any my of 25 or
		// more gives 0.25.
		switch(useRectW)
		{
			case 0:
				if(rectY[0] < rectY[4])
				{
					if(my <= rectY[0])
					{
						tag = 1;
						proportionH[0] = 0.0;
						return;
					}
					else if(my >= rectY[0] + Math.round((Math.abs(w)/4)))
					{
						proportionH[0] = 0.25;
						return;
					}
					
				}
				else
				{
					if(my >= rectY[0])
					{
						tag = 1;
						proportionH[0] = 0.0;
						return;
					}
					else if(my <= rectY[0] - Math.round((Math.abs(w)/4)))
					{
						proportionH[0] = 0.25;
						return;
					}
					
				}
				proportionH[0] = Math.abs((my - rectY[0]))/Math.abs((double)w);
			break;
		 
			case 1:
				if(rectY[0] < rectY[4])
				{
					if(my <= rectY[0])
					{
						tag = 1;
						proportionH[0] = 0.0;
						return;
					}
					else if(my >= rectY[0] + Math.round((Math.abs(h)/4)))
					{
						proportionH[0] = 0.25;
						return;
					}
				}
				else
				{
					if(my >= rectY[0])
					{
						tag = 1;
						proportionH[0] = 0.0;
						return;
					}
					else if(my <= rectY[0] + Math.round(h/4))
					{
						proportionH[0] = 0.25; 
						return;
					}
				}
				proportionH[0] = (Math.abs(my - rectY[0]))/Math.abs((double)h);
			break;
		}
	}

	protected void setProportionCPCenter()
	{ 
		// The control point sits level with point 5, outside by getProportionCPDistanceValue on
		// the side away from rectX[4].
		rotatedProportionCPCenter[0].y = proportionCPCenter[0].y = shapeY[5];
		
		if(rectX[0] < rectX[4])
			rotatedProportionCPCenter[0].x = proportionCPCenter[0].x= rectX[0] - getProportionCPDistanceValue();
		else
			rotatedProportionCPCenter[0].x = proportionCPCenter[0].x = rectX[0] + getProportionCPDistanceValue();
	}

	public void drawAutoShape(Graphics2D g)
	{
		// Two straight lines are drawn on top of the paths, from 11 to 12 and from 5 to 26.
		g.draw(shapeGeneralPath);
		g.draw(topScroll);
		g.draw(curve);
		g.draw(bottomScroll);
		g.drawLine(rotatedShapeX[11], 
					rotatedShapeY[11],
					rotatedShapeX[12], 
					rotatedShapeY[12]
					);
		g.drawLine(rotatedShapeX[5], 
					rotatedShapeY[5],
					rotatedShapeX[26], 
					rotatedShapeY[26]
					);
		
	}

	public void fillAutoShape(Graphics2D g)
	{
		g.fill(shapeGeneralPath);
		// The curls get a darker shade of the back colour, and that colour stays set on g after
		// return.
		g.setColor(super.darker(fillEffectsProperties.getBackColor()));
		g.fill(topScroll);
		g.fill(bottomScroll);
		
	}

	void setVerticalScroll()
	{
		// Each path is reset first so that rebuilding does not append to the previous outline.
		topScroll.reset();
		topScroll.moveTo(rotatedShapeX[0], rotatedShapeY[0]);
		topScroll.lineTo(rotatedShapeX[1], rotatedShapeY[1]);
		topScroll.quadTo(rotatedShapeX[2], rotatedShapeY[2], rotatedShapeX[3], rotatedShapeY[3]);
		topScroll.quadTo(rotatedShapeX[4], rotatedShapeY[4], rotatedShapeX[5], rotatedShapeY[5]);
		topScroll.quadTo(rotatedShapeX[6], rotatedShapeY[6], rotatedShapeX[0], rotatedShapeY[0]);

		curve.reset();
		
		curve.moveTo(rotatedShapeX[8],rotatedShapeY[8]);
		curve.quadTo(rotatedShapeX[7], rotatedShapeY[7], rotatedShapeX[0], rotatedShapeY[0]);

		shapeGeneralPath.reset();
	//left 		 
		shapeGeneralPath.moveTo(rotatedShapeX[8],rotatedShapeY[8]);
		// The body runs from point 8 through 10, 11 and 18, round the bottom curl, across via
		// points 23 to 31 and back to 8.
		shapeGeneralPath.quadTo(rotatedShapeX[9], rotatedShapeY[9], rotatedShapeX[10], rotatedShapeY[10]);
		shapeGeneralPath.lineTo(rotatedShapeX[11], rotatedShapeY[11]);
	//right
		shapeGeneralPath.lineTo(rotatedShapeX[18], rotatedShapeY[18]);
		shapeGeneralPath.quadTo(rotatedShapeX[17], rotatedShapeY[17], rotatedShapeX[16], rotatedShapeY[16]);
		shapeGeneralPath.quadTo(rotatedShapeX[15], rotatedShapeY[15], rotatedShapeX[14], rotatedShapeY[14]);
		shapeGeneralPath.lineTo(rotatedShapeX[23], rotatedShapeY[23]);
		shapeGeneralPath.quadTo(rotatedShapeX[24], rotatedShapeY[24], rotatedShapeX[25], rotatedShapeY[25]);
		shapeGeneralPath.lineTo(rotatedShapeX[26], rotatedShapeY[26]);
		shapeGeneralPath.lineTo(rotatedShapeX[27], rotatedShapeY[27]);
		shapeGeneralPath.quadTo(rotatedShapeX[28], rotatedShapeY[28], rotatedShapeX[29], rotatedShapeY[29]);
		shapeGeneralPath.quadTo(rotatedShapeX[30], rotatedShapeY[30], rotatedShapeX[31], rotatedShapeY[31]);
		shapeGeneralPath.lineTo(rotatedShapeX[8], rotatedShapeY[8]);

		bottomScroll.reset();

		bottomScroll.moveTo(rotatedShapeX[14], rotatedShapeY[14]);
		bottomScroll.quadTo(rotatedShapeX[13], rotatedShapeY[13], rotatedShapeX[12], rotatedShapeY[12]);
		// bottomScroll is left open at point 18; setPartBottomScroll continues it from there.
		bottomScroll.lineTo(rotatedShapeX[22], rotatedShapeY[22]);
		bottomScroll.quadTo(rotatedShapeX[21], rotatedShapeY[21], rotatedShapeX[20], rotatedShapeY[20]);
		bottomScroll.quadTo(rotatedShapeX[19], rotatedShapeY[19], rotatedShapeX[18], rotatedShapeY[18]);

	}
	
	void setPartBottomScroll()
	{
		// Extends the current point left by setVerticalScroll back through 16 to the start point
		// 14; on a path with no current point, GeneralPath.quadTo throws
		// IllegalPathStateException.
		bottomScroll.quadTo(rotatedShapeX[17], rotatedShapeY[17], rotatedShapeX[16], rotatedShapeY[16]);
		bottomScroll.quadTo(rotatedShapeX[15], rotatedShapeY[15], rotatedShapeX[14], rotatedShapeY[14]);
		
	}

	public void drawShapeGeneralPath()
	{
		// The order matters because the second call extends the path that the first one leaves
		// open.
		setVerticalScroll();
		setPartBottomScroll();
	}
	
	public Rectangle getCellRectangle()
	{
		int cellX = 0, cellY = 0, cellW = 0, cellH = 0;
	 
		// The cell height runs from point 23 to point 26, and quadPosition picks the points that
		// give x, y and width; a value outside 1 to 4 leaves those at 0.
		cellH = Math.abs(shapeY[23] - shapeY[26]);
		
		switch(quadPosition)
		{
			case 1:
				cellW = Math.abs(shapeX[26] - shapeX[10]);
				cellX = shapeX[10];
				cellY = shapeY[23];
				
			break;
			
			case 2:
				cellW = Math.abs(shapeX[10] - shapeX[23]);
				cellX = shapeX[23];
				cellY = shapeY[23];
				
			break;
			
			case 3:
				cellW = Math.abs(shapeX[10] - shapeX[23]);
				cellX = shapeX[23];
				cellY = shapeY[26];
			break;

			case 4:
				cellW = Math.abs(shapeX[26] - shapeX[10]);
				cellX = shapeX[10];
				cellY = shapeY[5];
				
		}
		
		return getCellFourDirection(cellX, cellY, cellW, cellH);
	}

	public boolean isAvailable3D()
	{
		return false;
	}

	public TAutoShape getClone()
	{
		TAutoVerticalScroll as = new TAutoVerticalScroll();
		as.setPropertiesByTObject(this, (byte) 0);

		return as;
	}
}
