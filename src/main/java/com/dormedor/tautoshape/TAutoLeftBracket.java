/*
 * Builds a left bracket as an open path over eight points: a cubic curve from end point 0 to inner
 * point 3, a straight line to inner point 4, then a second curve to end point 7. setShapePoints
 * derives the points from the rectangle arrays and proportionH[0], which limitedCondition updates
 * from drags. setBracket turns the rotated copies into shapeGeneralPath for drawing and filling.
 * generateCurvePoints3D samples the outline into shapePointList3D, which readShape3D extrudes into
 * two vertex rings joined by quads.
 */
package com.dormedor.tautoshape;

import com.dormedor.tgraphics.TPoint2D;
import com.dormedor.tgraphics.TPoint3D;
import com.dormedor.tobjects.TObjectStaticValues;

import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.geom.GeneralPath;
import java.util.Vector;

public class TAutoLeftBracket extends TAutoShape
{
    /**
     * calcW must be set before setCurvePoint runs, since setCurvePoint reads it for control points
     * 1 and 6; calcH is recomputed inside setCurvePoint.
     */
    int calcW, calcH;

    public TAutoLeftBracket()
    {
	super(8, 1);
	shapeType = 1228;
	isPolygon = false;
	anotherPointType = 2;
	numAnotherPoints = 1;
	// With h = 200 this default puts the inner points 20 units from rectY[0] and rectY[2].
	proportionH[0] = 0.1;
	shapeGeneralPath = new GeneralPath();
    }

    public void setShapePoints()
    {
	// Horizontal offset of the corner control points
	calcW = (int) Math.round(w * 0.225);

	setCurvePoint();

	// Make rotatedShapePoints same as that of shapePoints
	for (int i = 0; i < 8; i++)
	{
	    rotatedShapeX[i] = shapeX[i];
	    rotatedShapeY[i] = shapeY[i];
	}

	setProportionCPCenter();
    }

    void setCurvePoint()
    {
	shapeX[0] = rectX[6];
	shapeY[0] = rectY[6];

	shapeX[7] = rectX[4];
	shapeY[7] = rectY[4];

	shapeX[3] = rectX[0];
	shapeY[3] = rectY[0] + (int) Math.round(h * proportionH[0]);

	shapeX[4] = rectX[0];
	shapeY[4] = rectY[2] - (int) Math.round(h * proportionH[0]);

	// calcH is 70% of the inset: h = 100 and proportionH[0] = 0.1 give an inset of 10 and calcH =
	// 7, so control points 2 and 5 lie between the edges and the inner points.
	calcH = (int) Math.round((shapeY[3] - rectY[0]) * 0.7);

	// Set the control points
	shapeX[1] = rectX[0] + calcW;
	shapeY[1] = rectY[0];

	shapeX[2] = rectX[0];
	shapeY[2] = rectY[0] + calcH;

	shapeX[5] = rectX[0];
	shapeY[5] = rectY[2] - calcH;

	shapeX[6] = rectX[0] + calcW;
	shapeY[6] = rectY[2];
    }

    void limitedCondition(int mx, int my, int controlPointIndex)
    {
	// Reaching rectY[1] caps the proportion at 0.5 and passing rectY[0] pins it at 0; the else
	// branch does the same with the comparisons reversed when rectY[0] >= rectY[4].
	if (rectY[0] < rectY[4])
	{
	    if (my <= rectY[0])
	    {
		proportionH[0] = 0.0;
		return;
	    }
	    else if (my >= rectY[1])
	    {
		proportionH[0] = 0.5;
		return;
	    }
	}
	else
	{
	    if (my >= rectY[0])
	    {
		proportionH[0] = 0.0;
		return;
	    }
	    else if (my <= rectY[1])
	    {
		proportionH[0] = 0.5;
		return;
	    }
	}
	// Between the limits the ratio is direct: rectY[0] = 0, h = 200, my = 40 gives 0.2.
	proportionH[0] = (double) (my - rectY[0]) / h;
    }

    protected void setProportionCPCenter()
    {
	// For any shape type other than LeftBracket the gap is negated and measured from rectX[6], so
	// the handle sits beyond that side instead of beyond rectX[0].
	byte gap = (byte) getProportionCPDistanceValue();
	byte num = 0;

	if (shapeType == TObjectStaticValues.LeftBracket)
	    num = 0;
	else
	{
	    gap = (byte) -gap;
	    num = 6;
	}

	rotatedProportionCPCenter[0].y = proportionCPCenter[0].y = shapeY[3];

	if (rectX[0] < rectX[4])
	    rotatedProportionCPCenter[0].x = proportionCPCenter[0].x = rectX[num] - gap;
	else
	    rotatedProportionCPCenter[0].x = proportionCPCenter[0].x = rectX[num] + gap;
    }

    public void drawAutoShape(Graphics2D g)
    {
	g.draw(shapeGeneralPath);
    }

    public void fillAutoShape(Graphics2D g)
    {
	g.fill(shapeGeneralPath);
    }

    void setBracket()
    {
	shapeGeneralPath.reset();
	
	shapeGeneralPath.moveTo(rotatedShapeX[0], rotatedShapeY[0]);
	shapeGeneralPath.curveTo(rotatedShapeX[1], rotatedShapeY[1], 
				rotatedShapeX[2], rotatedShapeY[2],
				rotatedShapeX[3], rotatedShapeY[3]);
	shapeGeneralPath.lineTo(rotatedShapeX[4], rotatedShapeY[4]);
	shapeGeneralPath.curveTo(rotatedShapeX[5], rotatedShapeY[5], 
				rotatedShapeX[6], rotatedShapeY[6],
				rotatedShapeX[7], rotatedShapeY[7]);
    }

    public void drawShapeGeneralPath()
    {
	setBracket();
    }

    public Rectangle getCellRectangle()
    {
	GeneralPath gp = new GeneralPath();
	Point p;
	int cellX = 0, cellY = 0, cellW = 0, cellH = 0;

	gp.reset();

	gp.moveTo(shapeX[0], shapeY[0]);
	gp.curveTo(shapeX[1], shapeY[1], shapeX[2], shapeY[2], shapeX[3], shapeY[3]);
	gp.lineTo(shapeX[4], shapeY[4]);
	gp.curveTo(shapeX[5], shapeY[5], shapeX[6], shapeY[6], shapeX[7], shapeY[7]);

	// p is where the line from control point 1 to the center meets the unrotated outline; the else
	// branch sizes the cell from it.
	p = getIntersectPoint(gp,
				new Point(shapeX[1], shapeY[1]),
				new Point(center.x, center.y));

	// When end point 0 and inner point 3 share a y, the cell is twice the center's offset from
	// point 3 and its corner is an outline point chosen by quadPosition; e.g. center.x - shapeX[3]
	// = 30 gives cellW = 60.
	if (shapeY[0] == shapeY[3])
	{
	    cellW = Math.abs((center.x - shapeX[3]) * 2);
	    cellH = Math.abs((center.y - shapeY[3]) * 2);

	    switch (quadPosition)
	    {
		case 1:
		    cellX = shapeX[4]; cellY = shapeY[4];
		break;

		case 2:
		    cellX = shapeX[7]; cellY = shapeY[7];
		break;

		case 3:
		    cellX = shapeX[0]; cellY = shapeY[0];
		break;

		case 4:
		    cellX = shapeX[3]; cellY = shapeY[3];
		break;

	    } // switch
	}
	else
	{
	    cellW = Math.abs((center.x - p.x) * 2);
	    cellH = Math.abs((center.y - p.y) * 2);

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
	}
	return getCellFourDirection(cellX, cellY, cellW, cellH);
    }

    public TAutoShape getClone()
    {
	TAutoLeftBracket as = new TAutoLeftBracket();

	as.setPropertiesByTObject(this, (byte) 0);

	return as;
    } // getClone()
	
    public void generateCurvePoints3D()
    {
	GeneralPath tempGeneralPath3D = new GeneralPath();
	
	shapePointList3D.removeAllElements();
	
	tempGeneralPath3D.reset();

	tempGeneralPath3D.moveTo(shapeX[0], shapeY[0]);
	tempGeneralPath3D.curveTo(shapeX[1], shapeY[1], shapeX[2], shapeY[2], shapeX[3], shapeY[3]);
	tempGeneralPath3D.lineTo(shapeX[4], shapeY[4]);
	tempGeneralPath3D.curveTo(shapeX[5], shapeY[5], shapeX[6], shapeY[6], shapeX[7], shapeY[7]);
	
	
	int gapX = shapeX[1] - shapeX[0];
	int gapY = shapeY[1] - shapeY[0];
		
	int start = Math.min(shapeY[0], shapeY[7]);
	int end = Math.max(shapeY[0], shapeY[7]);

	
	
	// Quadrants 1 and 2 walk from point 7 to point 0 and quadrants 3 and 4 the other way, with the
	// straight edge added as two explicit points between the two scans.
	switch(quadPosition)
	{
	    case 1:
	    case 2:
	{

	    addPoint3D(new TPoint2D(shapeX[7], shapeY[7]));

	    for (int i = start; i < shapeY[4]; i++)
	    {
		getIntersect3DPoint(tempGeneralPath3D, new Point(rectX[4], i),
			new Point(rectX[2], i));
		// Counting the loop's own i++, rows advance by 4 when |w| < 20 and by 7 otherwise: start =
		// 0, shapeY[4] = 20, w = 50 samples rows 0, 7 and 14.
		if (Math.abs(w) < 20)
	    	    i += 3;
		else
		    i += 6;
	    } 

	    addPoint3D(new TPoint2D(shapeX[4], shapeY[4]));

	    addPoint3D(new TPoint2D(shapeX[3], shapeY[3]));

	    for (int i = shapeY[4]; i < end; i++)
	    {
		getIntersect3DPoint(tempGeneralPath3D, new Point(rectX[4], i),
			new Point(rectX[2], i));
		if (Math.abs(w) < 20)
	    	    i += 3;
		else
		    i += 6;
	    } 

	    addPoint3D(new TPoint2D(shapeX[0], shapeY[0]));

	    } // switch, case 1, 2,
	break;

	    case 3:
	    case 4:
	{
	    addPoint3D(new TPoint2D(shapeX[0], shapeY[0]));

	    for (int i = start; i < shapeY[3]; i++)
	    {
		getIntersect3DPoint(tempGeneralPath3D, new Point(rectX[6], i),
			new Point(rectX[0], i));
		if (Math.abs(w) < 20)
	    	    i += 3;
		else
		    i += 6;
	    } 

	    addPoint3D(new TPoint2D(shapeX[3], shapeY[3]));

	    addPoint3D(new TPoint2D(shapeX[4], shapeY[4]));

	    for (int i = shapeY[3]; i < end; i++)
	    {
		getIntersect3DPoint(tempGeneralPath3D, new Point(rectX[6], i),
			new Point(rectX[0], i));
		if (Math.abs(w) < 20)
	    	    i += 3;
		else
		    i += 6;
	    } 

	    addPoint3D(new TPoint2D(shapeX[7], shapeY[7]));

	} // switch, case 3, 4
	break;

	} // switch

    }

    public boolean readShape3D()
    {
	t3d.theta = theta3d;
	t3d.phi = phi3d;

	t3d.w.removeAllElements();
	t3d.polyList.removeAllElements();
	Vector vnrs;

	// With n samples, vertex 0 is the center, vertices 1..n form the ring at 0.0F and n+1..2n the
	// ring at -depth3d.
	int backupSize = shapePointList3D.size();

	t3d.addVertex(0, 0.0F, center.x, -center.y);

	for (int i = 1; i <= shapePointList3D.size(); i++)
	    t3d.addVertex(i, 0.0F, ((TPoint2D) shapePointList3D.elementAt(i - 1)).x, -((TPoint2D) shapePointList3D.elementAt(i - 1)).y);

	// Each back vertex copies y and z of its front partner from t3d.w, so the front ring must be
	// added first.
	for (int i = 1; i <= backupSize; i++)
	    t3d.addVertex(i + backupSize, -depth3d, ((TPoint3D) t3d.w.elementAt(i)).y, ((TPoint3D) t3d.w.elementAt(i)).z);

	t3d.shiftToOrigin();

	// Consecutive samples form side quads: with n = 5, i = 1 gives {6, 7, 2, 1}; the next loop
	// adds each again in reverse order, {1, 2, 7, 6}.
	for (int i = 1; i < backupSize; i++)
	{
	    vnrs = new Vector();
	    vnrs.removeAllElements();

	    vnrs.addElement(new Integer(i + backupSize));
	    vnrs.addElement(new Integer(i + 1 + backupSize));
	    vnrs.addElement(new Integer(i + 1));
	    vnrs.addElement(new Integer(i));

	    if (vnrs.size() >= 2)
		t3d.polyList.addElement(new TPolygon3D(vnrs));
	}

	for (int i = 1; i < backupSize; i++)
	{
	    vnrs = new Vector();
	    vnrs.removeAllElements();

	    vnrs.addElement(new Integer(i));
	    vnrs.addElement(new Integer(i + 1));
	    vnrs.addElement(new Integer(i + 1 + backupSize));
	    vnrs.addElement(new Integer(i + backupSize));

	    if (vnrs.size() >= 2)
		t3d.polyList.addElement(new TPolygon3D(vnrs));
	}
	return true;
    }

}
