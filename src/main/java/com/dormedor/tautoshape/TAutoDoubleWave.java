/*
 * Builds a band-shaped outline whose rectY[0] and rectY[2] edges are each a four-segment quadratic
 * wave, joined by two straight slanted sides. setShapePoints turns the proportion fields into
 * eighteen points, copies them to the rotated arrays and then places the two handles.
 * drawShapeGeneralPath and getCellRectangle trace those points in the same order, and
 * generateCurvePoints3D samples one wave and shifts a copy onto the other. limitedCondition works
 * the other way: it turns a dragged handle position back into proportionH, proportionW and
 * anotherValueDouble, which the next setShapePoints reads, so the wave depth stays tied to the
 * vertical inset.
 */
package com.dormedor.tautoshape;

import com.dormedor.tgraphics.TPoint2D;

import java.awt.Point;
import java.awt.Rectangle;
import java.awt.geom.GeneralPath;

/**
 * The <code>TAutoDoubleWave</code> class defines a DoubleWave auto-shape.
 * This auto-shape has two control points, owned by proportionCPCenter.
 * The first control point is associated with the H value. The second
 * control point is associated with the W value.
 */
public class TAutoDoubleWave extends TAutoShape
{
    /**
     * Constructor.
     */
    public TAutoDoubleWave()
    {
        // Indices 0 to 17 of the point arrays are used below, and setProportionCPCenter places two
        // handle entries.
        super(18, 2);
        shapeType = 1515;
        isPolygon = false;
        anotherPointType = 2;
        numAnotherPoints = 1;
        shapeGeneralPath = new GeneralPath();
        proportionH[0] = 0.7;
        // The curve depth is kept at 0.24 times proportionH[0] (here 0.168), so the waves deepen
        // as the edges move inward; limitedCondition restores the same ratio on every vertical
        // drag.
        anotherValueDouble[0] = 0.24 * proportionH[0];
    }
    
    public void setShapePoints()
    {
        // calW and calW2 shift the corners sideways by up to 20% of the width, calH pulls both
        // edges in by up to 12% of the height, and calCurve is the wave's vertical swing; with
        // w=200, h=100, proportionW={1,0} and proportionH[0]=0.7 these are 40, 0, 8 and 17.
        int calW = (int)Math.round(w * 0.2 * proportionW[0]);
        int calH = (int)Math.round(h * 0.12 * proportionH[0]);
        int calW2 = (int)Math.round(w * 0.2 * proportionW[1]);
        int calCurve = (int)Math.round(h * anotherValueDouble[0]);
        
        // Points 0 and 10 lie calH inside the rectY[0] edge and points 1 and 9 lie calH inside the
        // rectY[2] edge; calW and calW2 are applied crosswise, so the straight sides lean.
        shapeX[0] = rectX[0] + calW;
        shapeY[0] = rectY[0] + calH;
        
        shapeX[1] = rectX[0] + calW2;
        shapeY[1] = rectY[2] - calH;
            
        shapeX[9] = rectX[4] - calW;
        shapeY[9] = shapeY[1];
                           
        shapeX[10] = rectX[6] - calW2;
        shapeY[10] = shapeY[0];
        
        // Both waves use a quarter of the span from point 1 to point 9 as their segment width, and
        // calWave (two fifths of it) is how far each control point sits from its on-curve point; a
        // span of 160 gives waveW 40 and calWave 16.
        int waveW = (int)Math.round((shapeX[9] - shapeX[1]) / 4d);
        int calWave = (int)Math.round(2d*waveW / 5);
        
        
        // On the rectY[2] wave, points 3, 5 and 7 sit on the base line at one, two and three
        // segment widths, and the control points alternate: 2 and 6 are calCurve in the negative y
        // direction, 4 and 8 calCurve in the positive direction, giving two full ripples.
        shapeX[2] = shapeX[1] + calWave;
        shapeY[2] = shapeY[1] - calCurve;
        shapeX[3] = shapeX[1] + waveW;
        shapeY[3] = shapeY[1];
        
        shapeX[5] = shapeX[1] + waveW * 2;
        shapeY[5] = shapeY[1];
        
        shapeX[4] = shapeX[5] - calWave;
        shapeY[4] = shapeY[1] + calCurve;
        shapeX[6] = shapeX[5] + calWave;
        shapeY[6] = shapeY[2];
        
        shapeX[7] = shapeX[1] + waveW * 3;
        shapeY[7] = shapeY[1];
        
        shapeX[8] = shapeX[9] - calWave;
        shapeY[8] = shapeY[4];
        
        // The rectY[0] wave runs from point 10 back to point 0 through 12, 14 and 16 on its base
        // line; controls 11 and 15 shift like 4 and 8, and 13 and 17 like 2 and 6, so both waves
        // bend the same way at nearly the same x.
        shapeX[11] = shapeX[10] - calWave;
        shapeY[11] = shapeY[0] + calCurve;
        shapeX[12] = shapeX[0] + waveW * 3;
        shapeY[12] = shapeY[0];
        
        shapeX[14] = shapeX[0] + waveW * 2; 
        shapeY[14] = shapeY[0];
        shapeX[13] = shapeX[14] + calWave;
        shapeY[13] = shapeY[0] - calCurve;
        shapeX[15] = shapeX[14] - calWave;
        shapeY[15] = shapeY[11];
        
        shapeX[16] = shapeX[0] + waveW;
        shapeY[16] = shapeY[0];
        
        shapeX[17] = shapeX[0] + calWave;
        shapeY[17] = shapeY[13];
        
        // The rotated arrays start as plain copies, and setProportionCPCenter must run after the
        // points exist because it reads shapeY[0] and shapeX[5].
        for (int i = 0; i < 18; i++) {
            rotatedShapeX[i] = shapeX[i];
            rotatedShapeY[i] = shapeY[i];
        }
        setProportionCPCenter();
    }
    
    /**
     * Converts a dragged handle position into proportions: index 20 drives the vertical inset and
     * wave depth, index 21 the two sideways insets. Nothing is rebuilt here, so the values take
     * effect on the next setShapePoints.
     */
    void limitedCondition(int mx, int my, int controlPointIndex)
    {
        switch(controlPointIndex) {
        case 20:
            // my is clamped to the band from rectY[0] to 12% of h inside it; the comparisons are
            // mirrored when rectY[0] is past rectY[4] so a rectangle running the other way gets
            // the same band.
            if (rectY[0] < rectY[4]) {
                if (my <= rectY[0]) {
                    my = rectY[0];
                } else if (my >= rectY[0] + (int)Math.round(h * 0.12)) {
                    my = rectY[0] + (int)Math.round(h * 0.12);
                }
            } else {
                if (my >= rectY[0]) {
                    my = rectY[0];
                } else if (my <= rectY[0] + (int)Math.round(h * 0.12)) {
                    my = rectY[0] + (int)Math.round(h * 0.12);
                }
            }
            // Normalises to 0..1 within that band and re-derives the depth: with h=100 and my six
            // pixels in, proportionH[0] is 0.5 and anotherValueDouble 0.12, so calH becomes 6 and
            // calCurve 12.
            proportionH[0] = (my - rectY[0]) / (h * 0.12);
            anotherValueDouble[0] = 0.24 * proportionH[0];
            break;
            
        case 21:
            // One handle covers 40% to 60% of the width: the first half maps proportionW[0] from 1
            // down to 0 and the second half maps proportionW[1] from 0 up to 1. With w=200 and mx
            // 90 past rectX[0], proportionW[0] is 0.5 and the raw proportionW[1] of -0.5 is reset
            // to 0 below.
            proportionW[0] = 1 - ((mx - (rectX[0] + w *0.4)) / (w * 0.1));
            proportionW[1] = (mx - (rectX[0] + w *0.5)) / (w * 0.1);
            // Each branch pins whichever proportion is out of range and returns; the four tests
            // cover every mx, and the mirrored set serves a rectangle running in the negative x
            // direction.
            if (rectX[0] < rectX[4]) {
                if (mx >= rectX[0] + (int)Math.round(w * 0.6)) {
                    proportionW[0] = 0;
                    proportionW[1] = 1;
                    return;
                } else if (mx >= rectX[0] + (int)Math.round(w * 0.5)) {
                    proportionW[0] = 0;
                    return;
                } else if (mx <= rectX[0] + (int)Math.round(w * 0.4)) {
                    proportionW[0] = 1;
                    proportionW[1] = 0;
                    return;
                } else if (mx < rectX[0] + (int)Math.round(w * 0.5)) {
                    proportionW[1] = 0;
                    return;
                }
            } else {
                if (mx <= rectX[0] + (int)Math.round(w * 0.6)) {
                    proportionW[0] = 0;
                    proportionW[1] = 1;
                    return;
                } else if (mx <= rectX[0] + (int)Math.round(w * 0.5)) {
                    proportionW[0] = 0;
                    return;
                } else if (mx >= rectX[0] + (int)Math.round(w * 0.4)) {
                    proportionW[0] = 1;
                    proportionW[1] = 0;
                    return;
                } else if (mx > rectX[0] + (int)Math.round(w * 0.5)) {
                    proportionW[1] = 0;
                    return;
                }
            }
            break;
        }
    }
    
    /**
     * Sets the x, y reference of proportionCPCenter.
     */
    protected void setProportionCPCenter()
    {
        // Handle 0 sits outside the rectX[0] side at the height of point 0, so it moves with the
        // inset that case 20 derives from my; rotated and unrotated entries are set together.
        if (rectX[0] <= rectX[4]) {
        rotatedProportionCPCenter[0].x=proportionCPCenter[0].x =
            rectX[0] - getProportionCPDistanceValue();
        } else {
        rotatedProportionCPCenter[0].x=proportionCPCenter[0].x =
            rectX[0] + getProportionCPDistanceValue();
        }
        rotatedProportionCPCenter[0].y=
        proportionCPCenter[0].y = shapeY[0];
            
            // Handle 1 follows point 5, the middle of the rectY[2] wave, and sits outside the
            // rectY[2] edge; the distance is added or subtracted so it stays outside whichever way
            // the rectangle runs.
            rotatedProportionCPCenter[1].x=
            proportionCPCenter[1].x = shapeX[5];
        if (rectY[0] <= rectY[4]) {
            rotatedProportionCPCenter[1].y=
                proportionCPCenter[1].y = rectY[2] + getProportionCPDistanceValue();
        } else {
            rotatedProportionCPCenter[1].y=
            proportionCPCenter[1].y = rectY[2] -  getProportionCPDistanceValue();
        }
    }
    
    /**
     * Builds the general path of the shape from the rotated shape points.
     */
    public void drawShapeGeneralPath()
    {
               
        // The same GeneralPath is reused on each call, so it is reset first. The outline takes the
        // straight side 0 to 1, the rectY[2] wave to 9, the other side to 10 and the rectY[0] wave
        // back to 0, ending where it began.
        shapeGeneralPath.reset();
        shapeGeneralPath.moveTo(rotatedShapeX[0], rotatedShapeY[0]);
        shapeGeneralPath.lineTo(rotatedShapeX[1], rotatedShapeY[1]);
        shapeGeneralPath.quadTo(rotatedShapeX[2], rotatedShapeY[2], rotatedShapeX[3], rotatedShapeY[3]);
        shapeGeneralPath.quadTo(rotatedShapeX[4], rotatedShapeY[4], rotatedShapeX[5], rotatedShapeY[5]);
        shapeGeneralPath.quadTo(rotatedShapeX[6], rotatedShapeY[6], rotatedShapeX[7], rotatedShapeY[7]);
        shapeGeneralPath.quadTo(rotatedShapeX[8], rotatedShapeY[8], rotatedShapeX[9], rotatedShapeY[9]);
        shapeGeneralPath.lineTo(rotatedShapeX[10], rotatedShapeY[10]);
        shapeGeneralPath.quadTo(rotatedShapeX[11], rotatedShapeY[11], rotatedShapeX[12], rotatedShapeY[12]);
        shapeGeneralPath.quadTo(rotatedShapeX[13], rotatedShapeY[13], rotatedShapeX[14], rotatedShapeY[14]);
        shapeGeneralPath.quadTo(rotatedShapeX[15], rotatedShapeY[15], rotatedShapeX[16], rotatedShapeY[16]);
        shapeGeneralPath.quadTo(rotatedShapeX[17], rotatedShapeY[17], rotatedShapeX[0], rotatedShapeY[0]);
        
    }
    
    public Rectangle getCellRectangle()
    {
 
        // The outline is rebuilt from the unrotated points, so the cell is computed in the shape's
        // own unrotated frame.
        GeneralPath gp = new GeneralPath();
        
        gp.reset();
        gp.moveTo(shapeX[0], shapeY[0]);
        gp.lineTo(shapeX[1], shapeY[1]);
        gp.quadTo(shapeX[2], shapeY[2], shapeX[3], shapeY[3]);
        gp.quadTo(shapeX[4], shapeY[4], shapeX[5], shapeY[5]);
        gp.quadTo(shapeX[6], shapeY[6], shapeX[7], shapeY[7]);
        gp.quadTo(shapeX[8], shapeY[8], shapeX[9], shapeY[9]);
        gp.lineTo(shapeX[10], shapeY[10]);
        gp.quadTo(shapeX[11], shapeY[11], shapeX[12], shapeY[12]);
        gp.quadTo(shapeX[13], shapeY[13], shapeX[14], shapeY[14]);
        gp.quadTo(shapeX[15], shapeY[15], shapeX[16], shapeY[16]);
        gp.quadTo(shapeX[17], shapeY[17], shapeX[0], shapeY[0]);
           
        // p is the point getIntersectPoint reports between the outline and the vertical segment at
        // x = shapeX[11] from center.y to shapeY[0]; its distance from center.y, doubled, is the
        // cell height.
        Point p = getIntersectPoint(gp, new Point(shapeX[11], center.y),
        new Point(shapeX[11], shapeY[0]));
       
        // The Min1 pair gives the overlap of the two straight sides when x grows from points 0 and
        // 1 toward 9 and 10; the Min2 pair is the same overlap for the mirrored direction.
        int tempLeftMin1 = Math.max(shapeX[1], shapeX[0]);
        int tempRightMin1 = Math.min(shapeX[9], shapeX[10]);
        int tempRightMin2 = Math.min(shapeX[1], shapeX[0]);
        int tempLeftMin2 = Math.max(shapeX[9], shapeX[10]);
        
        int cellX = 0;
        int cellY = 0;
        int cellW = 0;
        int cellH = Math.abs((center.y - p.y) * 2);

        // quadPosition picks the pair and whether the cell reaches cellH from p.y in the negative
        // y direction (1 and 2) or starts at p.y (3 and 4); any other value leaves origin and
        // width at 0.
        switch (quadPosition) {
            case 1:
                cellW = Math.abs(tempRightMin1 - tempLeftMin1);
                cellX = tempLeftMin1;
                cellY = p.y - cellH;
                break;
            case 2:
                cellW = Math.abs(tempRightMin2 - tempLeftMin2);
                cellX = tempLeftMin2;
                cellY = p.y - cellH;
                break;
            case 3:
                cellW = Math.abs(tempRightMin2 - tempLeftMin2);
                cellX = tempLeftMin2;
                cellY = p.y ;
                break;
            case 4:
                cellW = Math.abs(tempRightMin1 - tempLeftMin1);
                cellX = tempLeftMin1;
                cellY = p.y;
                break;
        }
        
        return getCellTwoDirection(cellX, cellY, cellW, cellH);
    }
    
    /**
     *
     * The method returns a copy of this TAutoDoubleWave class.
     *
     */
    public TAutoShape getClone()
    {
        // The new instance gets this one's state through setPropertiesByTObject with flag 0.
        TAutoDoubleWave as = new TAutoDoubleWave();
        as.setPropertiesByTObject(this, (byte)0);
        return as;
    }
    
     public void generateCurvePoints3D() 
     {
        GeneralPath tempGeneralPath3D = new GeneralPath();
        // The list is rebuilt each time: two corners of one straight side, samples along one wave,
        // that wave's end point, then the samples shifted onto the opposite wave in reverse order.
        shapePointList3D.removeAllElements();
        int i;
        int start, end;
        int term = Math.round(shapeX[9] - shapeX[1]) / 6;
        int gapX, gapY;
        // Quadrants 2 and 4 sample the rectY[2] wave from point 1 to 9; the others sample the
        // rectY[0] wave from 0 through 17 down to 10. The temporary path is closed through three
        // rectangle corners.
        if (quadPosition == 2 || quadPosition == 4) {
            addPoint3D(new TPoint2D(shapeX[0], shapeY[0]));
            addPoint3D(new TPoint2D(shapeX[1], shapeY[1]));
            tempGeneralPath3D.reset();
            tempGeneralPath3D.moveTo(shapeX[1], shapeY[1]);
            tempGeneralPath3D.quadTo(shapeX[2], shapeY[2], shapeX[3], shapeY[3]);
            tempGeneralPath3D.quadTo(shapeX[4], shapeY[4], shapeX[5], shapeY[5]);
            tempGeneralPath3D.quadTo(shapeX[6], shapeY[6], shapeX[7], shapeY[7]);
            tempGeneralPath3D.quadTo(shapeX[8], shapeY[8], shapeX[9], shapeY[9]);
            tempGeneralPath3D.lineTo(rectX[5], rectY[5]);
            tempGeneralPath3D.lineTo(rectX[1], rectY[1]);
            tempGeneralPath3D.lineTo(rectX[2], rectY[2]);
            
            start = shapeX[1];
            end = shapeX[9];
        } else {         
            addPoint3D(new TPoint2D(shapeX[1], shapeY[1]));
            addPoint3D(new TPoint2D(shapeX[0], shapeY[0]));
            tempGeneralPath3D.reset();
            tempGeneralPath3D.moveTo(shapeX[0], shapeY[0]);
            tempGeneralPath3D.quadTo(shapeX[17], shapeY[17], shapeX[16], shapeY[16]);
            tempGeneralPath3D.quadTo(shapeX[15], shapeY[15], shapeX[14], shapeY[14]);
            tempGeneralPath3D.quadTo(shapeX[13], shapeY[13], shapeX[12], shapeY[12]);
            tempGeneralPath3D.quadTo(shapeX[11], shapeY[11], shapeX[10], shapeY[10]);
            tempGeneralPath3D.lineTo(rectX[5], rectY[5]);
            tempGeneralPath3D.lineTo(rectX[1], rectY[1]);
            tempGeneralPath3D.lineTo(rectX[0], rectY[0]);
           
            start = shapeX[0];
            end = shapeX[10];
        }
       
        // x is scanned from start toward end with one vertical line from rectY[0] to rectY[2] per
        // step. Under 100 pixels of width the step is 2; otherwise it varies by segment, e.g.
        // w=280 steps 5 near points 1-2 and 5-6, 17 near 3-4 and 7-8, and 10 elsewhere.
        if (w >= 0) {
            i = start + 1;
            while (i < end) {
                getIntersect3DPoint(tempGeneralPath3D,
                new Point(i, rectY[0]), new Point(i, rectY[2]));            
                if (Math.abs(w) < 100) {
                   i += 2;
                   continue;
                }
                if ((shapeX[1] <= i && shapeX[2] > i) || 
                (shapeX[5] <= i && shapeX[6] > i)) {
                   i += w / 56;
                } else if ((shapeX[3] <= i && shapeX[4] > i) || 
                (shapeX[7] <= i && shapeX[8] > i)) {
                   i += w / 16;
                } else {
                   i += w / 26;
                }
            }
        } else {
            // For negative w the scan runs toward smaller x; adding w/56, w/36 or w/46 decreases i
            // because w is negative, and |w| of at least 100 keeps each step at one pixel or more.
            i = start - 1;
            while (i > end) {
                getIntersect3DPoint(tempGeneralPath3D,
                new Point(i, rectY[0]), new Point(i, rectY[2]));
                if (Math.abs(w) < 100) {
                   i -= 2;
                   continue;
                }
                if ((shapeX[7] <= i && shapeX[6] > i) 
                || (shapeX[3] <= i && shapeX[2] > i)) {
                   i += w / 56;
                } else if ((shapeX[9] <= i && shapeX[8] > i) 
                || (shapeX[5] <= i && shapeX[4] > i)) {
                   i += w / 36;
                } else {
                    i += w / 46;
                }
            }
        }
        // tempSize counts the two corners plus whatever the scan added, before the wave's end
        // point is appended at index tempSize.
        int tempSize = shapePointList3D.size();
        
        if (quadPosition == 2 || quadPosition == 4) {
            // gap runs from the other corner to the sampled wave's starting corner on the same
            // straight side, so subtracting it maps that start onto the other wave's start.
            gapX = shapeX[1] - shapeX[0];
            gapY = shapeY[1] - shapeY[0];
            addPoint3D(new TPoint2D(shapeX[9], shapeY[9]));
        } else {
            gapX = shapeX[0] - shapeX[1];
            gapY = shapeY[0] - shapeY[1];
            addPoint3D(new TPoint2D(shapeX[10], shapeY[10]));
        }
                
        // Walks indices tempSize down to 1, so the copies run from the end point back to the
        // starting corner, each moved by -gap; the copied starting corner lands on the other
        // corner. With gap (0, 84), a sample at (150, 180) adds (150, 96).
        for (i = tempSize; i > 0; i--) {
            TPoint2D orginPoint = getPointByIndex3D(i);
            addPoint3D(new TPoint2D(orginPoint.x - gapX, orginPoint.y - gapY));
        }      
         
    }
 
}
