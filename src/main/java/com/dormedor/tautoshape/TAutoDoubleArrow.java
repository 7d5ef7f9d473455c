/*
 * Turns the one-headed arrow of TAutoArrow into a two-headed one. setShapePoints lets the parent
 * compute its points first, then writes a second head at rectX[0],rectY[0] into slots 5 to 7 and
 * copies those slots unchanged into the rotated arrays. Drawing fills one triangle from rotated
 * slots 0 to 2 and another from slots 4 to 6, then strokes the shaft from slot 0 to slot 4 with
 * the line's dash style and width. generateCurvePoints3D traces both triangles as closed loops for
 * the 3D outline, in an order chosen by quadPosition.
 */
package com.dormedor.tautoshape;

import com.dormedor.tgraphics.TPoint2D;
import com.dormedor.tobjects.TObjectStaticValues;

import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Polygon;

public class TAutoDoubleArrow extends TAutoArrow
{
	public TAutoDoubleArrow() //양방향 화살표
	{
		super(9);
		shapeType = 1002;
	}
	
	public void setShapePoints()
	{
		Point temp = new Point();
		// Runs before the writes below, so slots 5 to 7 and lineCenterPoint end up with this
		// class's values whatever the parent put there.
		super.setShapePoints();

		// lineCenterPoint is the pivot handed to getRotatedArrowPoint in the slanted case.
		lineCenterPoint.x = rectX[0];
		lineCenterPoint.y = rectY[0];
	
		//for right up of double arrow
		if(rectX[0] == rectX[4] && rectY[0] < rectY[4] )
		{
			// Axis-aligned lines place the base corners 8 pixels along the line and 5 to each
			// side; a vertical line going down from (100,50) gives corners (95,58) and (105,58).
			shapeX[5] = rectX[0] - 5;
			shapeY[5] = rectY[0] + 8;
			shapeX[6] = rectX[0] + 5;
			shapeY[6] = rectY[0] + 8;
		}
		else if(rectX[0] == rectX[4] && rectY[0] > rectY[4] )
		{
			shapeX[5] = rectX[4] - 5;
			shapeY[5] = rectY[0] - 8;
			shapeX[6] = rectX[4] + 5;
			shapeY[6] = rectY[0] - 8;
		}
		else if(rectX[0] < rectX[4] && rectY[0] == rectY[4] )
		{
			shapeX[5] = rectX[0] + 8;
			shapeY[5] = rectY[0] + 5;
			shapeX[6] = rectX[0] + 8;
			shapeY[6] = rectY[0] - 5;
		}
		else if(rectX[0] > rectX[4] && rectY[0] == rectY[4] )
		{
			shapeX[5] = rectX[0] - 8;
			shapeY[5] = rectY[0] + 5;
			shapeX[6] = rectX[0] - 8;
			shapeY[6] = rectY[0] - 5;
		}
		else
		{
			// For a slanted line the corners start arrowW to the right of the tip, 5 above and
			// below, and are passed through getRotatedArrowPoint about lineCenterPoint.
			temp = getRotatedArrowPoint(rectX[0]+arrowW, rectY[0]-5, lineCenterPoint);
			shapeX[5] = temp.x;
			shapeY[5] = temp.y;
			temp = getRotatedArrowPoint(rectX[0]+arrowW, rectY[0]+5, lineCenterPoint);
			shapeX[6] = temp.x;
			shapeY[6] = temp.y;
		}	

		shapeX[7] = rectX[0];
		shapeY[7] = rectY[0];

		// Only slots 5 to 7 are copied; lower rotated slots keep whatever the parent set.
		for(int i = 5; i<8; i++)
		{
			rotatedShapeX[i] = shapeX[i];
			rotatedShapeY[i] = shapeY[i];		
		}
	}

	public Polygon drawRotatedDownTriangle()
	{
		int[] rShapeX = new int[3];
		int[] rShapeY = new int[3];
		for(int i = 0; i <= 2; i++)
		{
			rShapeX[i] = rotatedShapeX[i];
			rShapeY[i] = rotatedShapeY[i];
		}	
		return new Polygon(rShapeX,rShapeY,3);
	}
	
	public Polygon drawRotatedUpTriangle()
	{
		int[] rShapeX = new int[3];
		int[] rShapeY = new int[3];
		for(int i = 4; i <= 6; i++)
		{
			rShapeX[i-4] = rotatedShapeX[i];
			rShapeY[i-4] = rotatedShapeY[i];
		}	
		return new Polygon(rShapeX,rShapeY,3);
	}

	/**
	 * Each head is added as a loop that starts and ends at its base midpoint; quadPosition 1 or 4
	 * adds the slot 0 to 2 head first in order 2,0,1, otherwise the other head comes first with
	 * its corners reversed.
	 */
	public void generateCurvePoints3D()
	{
		Point downTriangleCenterPoint = new Point( (shapeX[1]+shapeX[2])/2,
																							 (shapeY[1]+shapeY[2])/2 );
		Point upTriangleCenterPoint   = new Point( (shapeX[5]+shapeX[6])/2,
																							 (shapeY[5]+shapeY[6])/2 );
		
		// Cleared first so repeated calls do not append a second copy of the outline.
		shapePointList3D.removeAllElements();

		if(quadPosition==1 || quadPosition==4)
		{
			addDownTriangleLineCenterPoint3D(downTriangleCenterPoint);
			addPoint3D(new TPoint2D(shapeX[2], shapeY[2]));
			addPoint3D(new TPoint2D(shapeX[0], shapeY[0]));
			addPoint3D(new TPoint2D(shapeX[1], shapeY[1]));
			addDownTriangleLineCenterPoint3D(downTriangleCenterPoint);

			addUpTriangleLineCenterPoint3D(upTriangleCenterPoint);
			addPoint3D(new TPoint2D(shapeX[5], shapeY[5]));
			addPoint3D(new TPoint2D(shapeX[4], shapeY[4]));
			addPoint3D(new TPoint2D(shapeX[6], shapeY[6]));
			addUpTriangleLineCenterPoint3D(upTriangleCenterPoint);
		}
		else
		{
			addUpTriangleLineCenterPoint3D(upTriangleCenterPoint);
			addPoint3D(new TPoint2D(shapeX[6], shapeY[6]));
			addPoint3D(new TPoint2D(shapeX[4], shapeY[4]));
			addPoint3D(new TPoint2D(shapeX[5], shapeY[5]));
			addUpTriangleLineCenterPoint3D(upTriangleCenterPoint);

			addDownTriangleLineCenterPoint3D(downTriangleCenterPoint);
			addPoint3D(new TPoint2D(shapeX[1], shapeY[1]));
			addPoint3D(new TPoint2D(shapeX[0], shapeY[0]));
			addPoint3D(new TPoint2D(shapeX[2], shapeY[2]));
			addDownTriangleLineCenterPoint3D(downTriangleCenterPoint);
		}	
	}	

	void addDownTriangleLineCenterPoint3D(Point p)
	{
		super.addDownTriangleLineCenterPoint3D(p); 
	}

	void addUpTriangleLineCenterPoint3D(Point p)
	{
		// vertical line: offset the point slightly
		if(rectX[0] == rectX[4])
			addPoint3D(new TPoint2D(p.x+0.001f,p.y+0.001f));
		else
			addPoint3D(new TPoint2D(p.x,p.y));
	}

	public void drawAutoShape(Graphics2D g)
	{
		 g.drawPolygon(drawRotatedDownTriangle()); 
		 g.fillPolygon(drawRotatedDownTriangle());
		 g.drawPolygon(drawRotatedUpTriangle()); 
		 g.fillPolygon(drawRotatedUpTriangle());
		// The stroke is set only after both heads are drawn, so the dash style and width apply to
		// the shaft alone.
		g.setStroke( TObjectStaticValues.getStrokeByDashStyle(lineEffectsProperties.getDashStyle(), 
																		                          lineEffectsProperties.getLineWidth()) );
			g.drawLine(rotatedShapeX[0],rotatedShapeY[0],rotatedShapeX[4],rotatedShapeY[4] );
	}

	/**
	 * Left empty because drawAutoShape already fills both heads.
	 */
	public void fillAutoShape(Graphics2D g)
	{
	}	

	public TAutoShape getClone()
	{
		TAutoDoubleArrow as = new TAutoDoubleArrow();
		as.setPropertiesByTObject(this, (byte) 0);
		return (TAutoShape)as;
	}
}
