/*
 * Draws two mirrored curly braces inside the shape's box. setShapePoints sets a curl size from the
 * shorter side times anotherValueDouble[0], places points 0 to 7 for the first half of the left
 * brace, reflects them to 8 to 14 for its second half, then reflects 0 to 14 sideways into 15 to
 * 29 for the right brace. drawShapeGeneralPath turns the rotated copies of these points into two
 * open paths that serve drawing, hit testing, bounds and area, while filling builds one joined
 * path. limitedCondition and setProportionCPCenter link the curl ratio to a drag handle.
 */
package com.dormedor.tautoshape;

import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.geom.Area;
import java.awt.geom.GeneralPath;

public class TAutoDoubleBrace extends TAutoShape
{
	/**
	 * Built by setLeftBrace from rotated points 0 to 14; rightBrace is built the same way from
	 * points 15 to 29.
	 */
	GeneralPath leftBrace		= new GeneralPath();
	GeneralPath rightBrace	= new GeneralPath();
	/**
	 * 1 when the box is at least as wide as it is tall, so the curl size is taken from the height
	 * and the handle follows the pointer's y; 0 means the width and x are used.
	 */
	int useRectW;

	public TAutoDoubleBrace()
	{
		super(30,1);
		shapeType = 1226;
		isPolygon = false;
		anotherPointType = 2;
		numAnotherPoints = 1;
		// Curl size as a fraction of the shorter side; limitedCondition keeps it between 0 and
		// 0.25.
		anotherValueDouble[0] = 0.10;
		shapeGeneralPath = new GeneralPath();
	}

	public void setShapePoints()
	{
		int calcProportion;

		// Example: w=200, h=100 and ratio 0.10 give useRectW 1 and a curl size of
		// round(100*0.10)=10.
		if(Math.abs(w)>=Math.abs(h))
		{
			useRectW = 1;	
			calcProportion = (int)Math.round(Math.abs(h)*anotherValueDouble[0]);
		}
		else			  	
 		{
			useRectW = 0;	
			calcProportion = (int)Math.round(Math.abs(w)*anotherValueDouble[0]);
	   	}

		// The curl size takes the sign of w and h so the points move into the box from
		// rectX[0],rectY[0] whichever way it was dragged; w=-200 gives proportionW[0]=-10.
		if(w >= 0) proportionW[0] = calcProportion;
		else       proportionW[0] = -calcProportion;

		if(h >= 0) proportionH[0] = calcProportion;
		else       proportionH[0] = -calcProportion;

		shapeX[ 3 ] = rectX[0] + (int)proportionW[0];	
		shapeY[ 3 ] = rectY[0] + (int)proportionH[0];

		//----------------왼쪽 중괄호 점 위치 결정 ------------------
	
		shapeX[ 0 ] = rectX[0] + 2*(int)proportionW[0];
		shapeY[ 0 ] = rectY[0];

		// With curl size 10, point 0 sits at rectX[0]+20 on the top edge, and the curve through
		// controls 1 (rectX[0]+17) and 2 (rectY[0]+3) ends at point 3, (rectX[0]+10, rectY[0]+10),
		// forming the first hook.
		shapeX[ 1 ] = shapeX[ 0 ] - (int)Math.round(proportionW[0]*0.25);	
		shapeY[ 1 ] = rectY[0];
		
		shapeX[ 2 ] = shapeX[ 3 ];
		shapeY[ 2 ] = rectY[0] + (int)Math.round(proportionH[0]*0.25);
			
		// Points 4 to 7 form the hook into the middle: a straight run to rectY[1]-10, then a curve
		// with controls at rectY[1]-3 and rectY[1]-1 ending at point 7, (rectX[1], rectY[1]).
		shapeX[ 4 ] = shapeX[3];
		shapeY[ 4 ] = rectY[1]-(int)proportionH[0];

		shapeX[ 5 ] = shapeX[4];
		shapeY[ 5 ] = rectY[1]-(int)Math.round(proportionH[0]*0.25);
			
		shapeX[ 6 ] = shapeX[4] - (int)Math.round(proportionW[0]*0.25);
		shapeY[ 6 ] = rectY[1]-(int)Math.round(proportionH[0]*0.05);

			
		shapeX[ 7 ] = rectX[1];
		shapeY[ 7 ] = rectY[1];

		//---------------오른쪽 중괄호 : 왼쪽중괄호 좌우대칭---------------
		//0~7점까지 구해 놓음... 대칭인 7~14까지 먼저 구한다. 
		for(int i = 14; i > 7; i--)
		{
			// Point 7 is where the two halves meet, so the loop stops above it; points 8 to 14
			// copy 6 down to 0 reflected across y=rectY[1], e.g. point 14 lands at
			// y=2*rectY[1]-rectY[0].
			shapeX[ i ] = shapeX[ 14-i ];
			shapeY[ i ] = rectY[1] + (rectY[1]-shapeY[14-i]);
		}

		// 0~14번 점을 좌우 대칭시켜 15~29번 점을 구한다.
		for(int i = 29; i > 14; i--)
		{
			// Points 15 to 29 copy 14 down to 0 with x reflected so rectX[0] maps to rectX[6];
			// point 29 mirrors point 0.
			shapeX[ i ] = rectX[6] - (shapeX[ 29-i ]-rectX[0]);
			shapeY[ i ] = shapeY[ 29-i ];
		}
		
		for(int i = 0; i<30; i++)
		{
			rotatedShapeX[i] = shapeX[i];
			rotatedShapeY[i] = shapeY[i];		
		}
		setProportionCPCenter();
	}


	/**
	 * Turns a drag of the handle into a new ratio: the pointer's offset from rectX[0] (rectY[0]
	 * when useRectW is 1) over w (or h), clamped to 0 at or behind that edge and to 0.25 at a
	 * quarter of the side or beyond. Example: rectX[0]=100, w=200, mx=130 give 30/200=0.15.
	 */
	void limitedCondition(int mx ,int my, int CPIndex)
	{
		double dx,dy;

		switch(useRectW)
		{
			case 0 : 
				// Comparing with rectX[4] picks which way counts as inward, so the clamps also
				// hold for a box dragged leftward.
				if( rectX[0] < rectX[4] )
				{
					if(mx <= rectX[0]) 
					{
						anotherValueDouble[ 0 ] = 0.0;	
						return;
					}
					else if(mx>=rectX[0]+(int)Math.round(w*0.25)) 
					{
						anotherValueDouble[ 0 ] = 0.25;	
						return;
					}
				}
				else
				{
					if(mx >= rectX[0]) 
					{
						anotherValueDouble[ 0 ] = 0.0;	
						return;

					}
					else if(mx<=rectX[0]+(int)Math.round(w*0.25)) 
					{
						anotherValueDouble[ 0 ] = 0.25;	
						return;
					}
				}	

				dx = mx - rectX[0];
				anotherValueDouble[ 0 ] = Math.abs(dx/w);
				break;


			case 1 : 
				if( rectY[0] < rectY[4] )
				{
					if(my <= rectY[0]) 
					{
						anotherValueDouble[ 0 ] = 0.0;	
						return;

					}
					else if(my>=rectY[0]+(int)Math.round(h*0.25)) 
					{
						anotherValueDouble[ 0 ] = 0.25;	
						return;
					}
				}
				else
				{
					if(my >= rectY[0]) 
					{
						anotherValueDouble[ 0 ] = 0.0;	
						return;
					}
					else if(my<=rectY[0]+(int)Math.round(h*0.25)) 
					{
						anotherValueDouble[ 0 ] = 0.25;	
						return;
					}
				}
	
				dy = my - rectY[0];
				anotherValueDouble[ 0 ] = Math.abs(dy/h);
				break;
		}
	}

	/**
	 * The handle shares point 3's x (its y when useRectW is 1) and sits
	 * getProportionCPDistanceValue outside the edge at rectY[0] (rectX[0]), on the side away from
	 * rectY[4] (rectX[4]); the plain and rotated centers get the same value.
	 */
	protected void setProportionCPCenter()
	{
		switch(useRectW)
		{
			case 0 : 
				rotatedProportionCPCenter[0].x = proportionCPCenter[0].x = shapeX[3];
		
				if( rectY[0] < rectY[4] ) 
										
				{
					rotatedProportionCPCenter[0].y = proportionCPCenter[0].y = rectY[0] - getProportionCPDistanceValue();
				}
				else
				{
					rotatedProportionCPCenter[0].y = proportionCPCenter[0].y = rectY[0] + getProportionCPDistanceValue();					
				}
				break;

			case 1 : 
				rotatedProportionCPCenter[0].y = proportionCPCenter[0].y = shapeY[3];
				if( rectX[0] < rectX[4] ) 
										
				{
					rotatedProportionCPCenter[0].x = proportionCPCenter[0].x = rectX[0] - getProportionCPDistanceValue();
				}
				else
				{
					rotatedProportionCPCenter[0].x = proportionCPCenter[0].x = rectX[0] + getProportionCPDistanceValue();					
				}
				break;
		}
	}

	public void drawAutoShape(Graphics2D g)
	{
		 // Draws only the paths built by drawShapeGeneralPath, so that must run after the rotated
		 // points change.
		 g.draw(leftBrace);
		 g.draw(rightBrace);
	}

	public void fillAutoShape(Graphics2D g)
	{
		// Rebuilds the joined path on every call before filling it.
		fillShapeGeneralPath();
		g.fill(shapeGeneralPath);
	}

	public boolean isInsideOnly2DShape(int mx, int my)
	{
		// A hit is any overlap between a 4-by-4 square centred on the pointer and the interior of
		// either brace, each open path being treated as closed.
		if(leftBrace.intersects(mx-2,my-2,4,4) || rightBrace.intersects(mx-2,my-2,4,4))
			return true;

		return false;
	}

	void setLeftBrace()
	{
		// Reset first so a rebuild does not append to the old path; segments run hook 0-3, line to
		// 4, hooks 4-7 and 7-10, line to 11, hook 11-14.
		leftBrace.reset();
		leftBrace.moveTo((float)rotatedShapeX[ 0 ],(float)rotatedShapeY[ 0 ]);	
		leftBrace.curveTo((float)rotatedShapeX[ 1 ],(float)rotatedShapeY[ 1 ],(float)rotatedShapeX[ 2 ],(float)rotatedShapeY[ 2 ],(float)rotatedShapeX[ 3 ],(float)rotatedShapeY[ 3 ]);

		leftBrace.lineTo((float)rotatedShapeX[ 4 ],(float)rotatedShapeY[ 4 ]);
		leftBrace.curveTo((float)rotatedShapeX[ 5 ],(float)rotatedShapeY[ 5 ],(float)rotatedShapeX[ 6 ],(float)rotatedShapeY[ 6 ],(float)rotatedShapeX[ 7 ],(float)rotatedShapeY[ 7 ]);		
		leftBrace.curveTo((float)rotatedShapeX[ 8 ],(float)rotatedShapeY[ 8 ],(float)rotatedShapeX[ 9 ],(float)rotatedShapeY[ 9 ],(float)rotatedShapeX[ 10 ],(float)rotatedShapeY[ 10 ]);		
		leftBrace.lineTo((float)rotatedShapeX[ 11 ],(float)rotatedShapeY[ 11 ]);		
		leftBrace.curveTo((float)rotatedShapeX[ 12 ],(float)rotatedShapeY[ 12 ],(float)rotatedShapeX[ 13 ],(float)rotatedShapeY[ 13 ],(float)rotatedShapeX[ 14 ],(float)rotatedShapeY[ 14 ]);		
	}
	
	void setRightBrace()
	{
		rightBrace.reset();
		rightBrace.moveTo((float)rotatedShapeX[ 15 ],(float)rotatedShapeY[ 15 ]);	
		rightBrace.curveTo((float)rotatedShapeX[ 16 ],(float)rotatedShapeY[ 16 ],(float)rotatedShapeX[ 17 ],(float)rotatedShapeY[ 17 ],(float)rotatedShapeX[ 18 ],(float)rotatedShapeY[ 18 ]);
		rightBrace.lineTo((float)rotatedShapeX[ 19 ],(float)rotatedShapeY[ 19 ]);
		rightBrace.curveTo((float)rotatedShapeX[ 20 ],(float)rotatedShapeY[ 20 ],(float)rotatedShapeX[ 21 ],(float)rotatedShapeY[ 21 ],(float)rotatedShapeX[ 22 ],(float)rotatedShapeY[ 22 ]);		
		rightBrace.curveTo((float)rotatedShapeX[ 23 ],(float)rotatedShapeY[ 23 ],(float)rotatedShapeX[ 24 ],(float)rotatedShapeY[ 24 ],(float)rotatedShapeX[ 25 ],(float)rotatedShapeY[ 25 ]);		
		rightBrace.lineTo((float)rotatedShapeX[ 26 ],(float)rotatedShapeY[ 26 ]);		
		rightBrace.curveTo((float)rotatedShapeX[ 27 ],(float)rotatedShapeY[ 27 ],(float)rotatedShapeX[ 28 ],(float)rotatedShapeY[ 28 ],(float)rotatedShapeX[ 29 ],(float)rotatedShapeY[ 29 ]);		
	}

	public void drawShapeGeneralPath()
	{
		setLeftBrace();
		setRightBrace();
	}

	public void fillShapeGeneralPath()
	{
		shapeGeneralPath.reset();
		shapeGeneralPath.moveTo((float)rotatedShapeX[ 0 ],(float)rotatedShapeY[ 0 ]);	
		shapeGeneralPath.curveTo((float)rotatedShapeX[ 1 ],(float)rotatedShapeY[ 1 ],(float)rotatedShapeX[ 2 ],(float)rotatedShapeY[ 2 ],(float)rotatedShapeX[ 3 ],(float)rotatedShapeY[ 3 ]);

		shapeGeneralPath.lineTo((float)rotatedShapeX[ 4 ],(float)rotatedShapeY[ 4 ]);
		shapeGeneralPath.curveTo((float)rotatedShapeX[ 5 ],(float)rotatedShapeY[ 5 ],(float)rotatedShapeX[ 6 ],(float)rotatedShapeY[ 6 ],(float)rotatedShapeX[ 7 ],(float)rotatedShapeY[ 7 ]);
 
		shapeGeneralPath.curveTo((float)rotatedShapeX[ 8 ],(float)rotatedShapeY[ 8 ],(float)rotatedShapeX[ 9 ],(float)rotatedShapeY[ 9 ],(float)rotatedShapeX[ 10 ],(float)rotatedShapeY[ 10 ]);		
		shapeGeneralPath.lineTo((float)rotatedShapeX[ 11 ],(float)rotatedShapeY[ 11 ]);		
		shapeGeneralPath.curveTo((float)rotatedShapeX[ 12 ],(float)rotatedShapeY[ 12 ],(float)rotatedShapeX[ 13 ],(float)rotatedShapeY[ 13 ],(float)rotatedShapeX[ 14 ],(float)rotatedShapeY[ 14 ]);		
		// Joins the end of the left brace to the start of the right one, making one outline that
		// fill closes back to point 0.
		shapeGeneralPath.lineTo((float)rotatedShapeX[ 15 ],(float)rotatedShapeY[ 15 ]);	
		shapeGeneralPath.curveTo((float)rotatedShapeX[ 16 ],(float)rotatedShapeY[ 16 ],(float)rotatedShapeX[ 17 ],(float)rotatedShapeY[ 17 ],(float)rotatedShapeX[ 18 ],(float)rotatedShapeY[ 18 ]);
		shapeGeneralPath.lineTo((float)rotatedShapeX[ 19 ],(float)rotatedShapeY[ 19 ]);
		shapeGeneralPath.curveTo((float)rotatedShapeX[ 20 ],(float)rotatedShapeY[ 20 ],(float)rotatedShapeX[ 21 ],(float)rotatedShapeY[ 21 ],(float)rotatedShapeX[ 22 ],(float)rotatedShapeY[ 22 ]);		
		shapeGeneralPath.curveTo((float)rotatedShapeX[ 23 ],(float)rotatedShapeY[ 23 ],(float)rotatedShapeX[ 24 ],(float)rotatedShapeY[ 24 ],(float)rotatedShapeX[ 25 ],(float)rotatedShapeY[ 25 ]);		
		shapeGeneralPath.lineTo((float)rotatedShapeX[ 26 ],(float)rotatedShapeY[ 26 ]);		
		shapeGeneralPath.curveTo((float)rotatedShapeX[ 27 ],(float)rotatedShapeY[ 27 ],(float)rotatedShapeX[ 28 ],(float)rotatedShapeY[ 28 ],(float)rotatedShapeX[ 29 ],(float)rotatedShapeY[ 29 ]);		
	}

	public Rectangle getRectangle2D()
	{
		// Union of both braces' bounds, taken from the rotated points.
		Rectangle rect = leftBrace.getBounds();		
		rect.add(rightBrace.getBounds());
		return rect;
	}

	public Area getArea()
	{
		// A zero curl size flattens both braces, so the area falls back to getRectangle.
		if(proportionW[ 0 ] == 0)
		{
			shapeArea = new Area(getRectangle());
		}
		else
		{
			shapeArea = new Area(leftBrace);
			shapeArea.add(new Area(rightBrace));
    }
		
		return shapeArea;
	}

	public Rectangle getCellRectangle()
	{
		Point p,p1;
		int cellX = 0;
		int cellY = 0;
		int cellW;
		int cellH;

		// Rebuilds the braces from the unrotated points, so the cell is measured on the unrotated
		// shape.
		GeneralPath gp = new GeneralPath();
		gp.reset();
		gp.moveTo((float)shapeX[ 0 ],(float)shapeY[ 0 ]);	
		gp.curveTo((float)shapeX[ 1 ],(float)shapeY[ 1 ],(float)shapeX[ 2 ],(float)shapeY[ 2 ],(float)shapeX[ 3 ],(float)shapeY[ 3 ]);
  			
		gp.lineTo((float)shapeX[ 4 ],(float)shapeY[ 4 ]);
		gp.curveTo((float)shapeX[ 5 ],(float)shapeY[ 5 ],(float)shapeX[ 6 ],(float)shapeY[ 6 ],(float)shapeX[ 7 ],(float)shapeY[ 7 ]);
			
		gp.curveTo((float)shapeX[ 8 ],(float)shapeY[ 8 ],(float)shapeX[ 9 ],(float)shapeY[ 9 ],(float)shapeX[ 10 ],(float)shapeY[ 10 ]);		
		gp.lineTo((float)shapeX[ 11 ],(float)shapeY[ 11 ]);		
		gp.curveTo((float)shapeX[ 12 ],(float)shapeY[ 12 ],(float)shapeX[ 13 ],(float)shapeY[ 13 ],(float)shapeX[ 14 ],(float)shapeY[ 14 ]);		
		
		GeneralPath gp1 = new GeneralPath();
		gp1.reset();
		gp1.moveTo((float)shapeX[ 15 ],(float)shapeY[ 15 ]);	
		gp1.curveTo((float)shapeX[ 16 ],(float)shapeY[ 16 ],(float)shapeX[ 17 ],(float)shapeY[ 17 ],(float)shapeX[ 18 ],(float)shapeY[ 18 ]);
		gp1.lineTo((float)shapeX[ 19 ],(float)shapeY[ 19 ]);
		gp1.curveTo((float)shapeX[ 20 ],(float)shapeY[ 20 ],(float)shapeX[ 21 ],(float)shapeY[ 21 ],(float)shapeX[ 22 ],(float)shapeY[ 22 ]);		
		gp1.curveTo((float)shapeX[ 23 ],(float)shapeY[ 23 ],(float)shapeX[ 24 ],(float)shapeY[ 24 ],(float)shapeX[ 25 ],(float)shapeY[ 25 ]);		
		gp1.lineTo((float)shapeX[ 26 ],(float)shapeY[ 26 ]);		
		gp1.curveTo((float)shapeX[ 27 ],(float)shapeY[ 27 ],(float)shapeX[ 28 ],(float)shapeY[ 28 ],(float)shapeX[ 29 ],(float)shapeY[ 29 ]);		
		
		// p and p1 are what getIntersectPoint gives for each brace and the line from point 2 or
		// point 27 toward center.
		p  = getIntersectPoint(gp, new Point(shapeX[2],shapeY[2]), new Point(center.x, center.y));
		p1 = getIntersectPoint(gp1, new Point(shapeX[27],shapeY[27]), new Point(center.x, center.y));

		// Points 0 and 3 coincide only when the curl size is 0; then the cell spans twice the
		// distance from center to point 0, with its corner taken from quadPosition.
		if(shapeX[ 0 ]== shapeX[ 3 ] && shapeY[ 0 ] == shapeY[ 3 ])
		{
			cellW = Math.abs((center.x - shapeX[ 0 ])*2);
			cellH = Math.abs((center.y - shapeY[ 0 ])*2);
		
			switch(quadPosition)
			{
				case 1 :
					cellX = shapeX[11];
					cellY = shapeY[11];
					break;

				case 2 :
					cellX = shapeX[18];
					cellY = shapeY[18];
					break;
					
				case 3 :
					cellX = shapeX[26];
					cellY = shapeY[26];	
					break;
					
				case 4 : 
					cellX = shapeX[0];
					cellY = shapeY[0];
					break; 
			}
  	}		
  	else
  	{
			// Otherwise the width is the gap between the two crossing points and the height twice
			// the vertical distance from p to center.
			cellW = Math.abs(p1.x-p.x);
			cellH = Math.abs((center.y - p.y)*2);
		
			switch(quadPosition)
			{
				case 1 :
					cellX = p.x;
					cellY = p.y - cellH;
					break;
	
				case 2 :
					cellX = p1.x;
					cellY = p1.y - cellH;
					break;
					
				case 3 :
					cellX = p1.x;
					cellY = p1.y;	
					break;
					
				case 4 : 
					cellX = p.x;
					cellY = p.y;
					break; 
			}	
  	}
 	 	
		return getCellFourDirection(cellX,cellY,cellW,cellH);
	}

	public boolean isAvailable3D()
	{
		return false;
	}

	public TAutoShape getClone()
	{
		TAutoDoubleBrace as = new TAutoDoubleBrace();
		as.setPropertiesByTObject(this, (byte) 0);
		return (TAutoShape)as;
	}
}
