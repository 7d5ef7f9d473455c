/*
 * Lays out a seven-point downward arrow: a tip on the rectY[2] edge, a head whose base sits
 * proportionH[0] of the height from rectY[0], and a shaft reaching to rectY[6]. setShapePoints
 * fills the points and their rotated copies, then places the single handle, and getCellRectangle
 * derives a cell from the same points. Drag handling is inherited from TAutoUpArrow.
 */
package com.dormedor.tautoshape;

import java.awt.Point;
import java.awt.Rectangle;

/**
 * The <code>TAutoDownArrow</code> class defines a DownArrow auto-shape.
 */
public class TAutoDownArrow extends TAutoUpArrow
{
    /**
     * Constructor.
     */
    public TAutoDownArrow()
    {
        super();
        shapeType = 1303;
        // The head base starts three quarters of the height from rectY[0].
        proportionH[0] = 0.75;
    }
    
    public void setShapePoints()
    {
        // Point 0 is the tip midway between rectX[2] and rectX[4]; points 1 and 6 are the head's
        // outer corners at rectY[0] plus h times proportionH[0], e.g. 75 pixels in for h=100.
        shapeX[0] = (rectX[2] + rectX[4]) / 2;
        shapeY[0] = rectY[2];
        
        shapeX[1] = rectX[4];
        shapeY[1] = rectY[0] + (int)Math.round(h * proportionH[0]);
        
        shapeY[2] = shapeY[1];
        
        shapeY[3] = rectY[6];
        shapeY[4] = rectY[6];
        shapeY[5] = shapeY[1];
        shapeX[6] = rectX[2];
        shapeY[6] = shapeY[1];
        
        // With tag 1 the shaft collapses onto the centre line; otherwise each shaft edge sits calW
        // in from its side, e.g. w=100 and proportionW[0]=0.25 put both 25 pixels in.
        if (tag == 1) {
            shapeX[2] = (rectX[2] + rectX[4]) / 2;
            shapeX[3] = shapeX[2];
            
            shapeX[4] = (rectX[2] + rectX[4]) / 2;
            shapeX[5] = shapeX[4];
            
        } else {
            int calW = (int)Math.round(w * proportionW[0]);
            
            shapeX[2] = rectX[4] - calW;
            shapeX[3] = shapeX[2];
            
            shapeX[4] = rectX[2] + calW;
            shapeX[5] = shapeX[4];
        }
        
        for (int i = 0; i < 7; i++) {
            rotatedShapeX[i] = shapeX[i]; 
            rotatedShapeY[i] = shapeY[i];
        }
        setProportionCPCenter();
    }
    
    /**
     * Sets the x, y reference of proportionCPCenter.
     */
    protected void setProportionCPCenter()
    {
        // The handle is point 5, where the shaft edge on the rectX[2] side meets the head base.
        rotatedProportionCPCenter[0].x=proportionCPCenter[0].x = shapeX[5];
        rotatedProportionCPCenter[0].y=proportionCPCenter[0].y = shapeY[5];
    }
    
    public Rectangle getCellRectangle()
    {
        // p is where the head edge from the tip to point 6 crosses the line of the shaft edge at
        // shapeX[4]; the cell spans the shaft width and runs from p.y to the shaft end at
        // shapeY[4].
        Point p = getIntersectPoint(shapeX[0], shapeY[0], shapeX[6], 
            shapeY[6], shapeX[4], shapeY[4], shapeX[4], shapeY[0]);
        int cellX = 0;
        int cellY = 0;
        int cellW = Math.abs(shapeX[2] - shapeX[5]);
        int cellH = Math.abs(p.y - shapeY[4]);
        
        // Quadrants 1 and 2 anchor at p, shifted back by the width for 2; 3 and 4 anchor at the
        // shaft ends; any other value leaves the origin at 0.
        switch (quadPosition) {
            case 1:
                cellX = p.x;
                cellY = p.y;
                break;
            case 2:
                cellX = p.x - cellW;
                cellY = p.y;
                break;
            case 3:
                cellX = shapeX[3];
                cellY = shapeY[3];
                break;
            case 4:
                cellX = shapeX[4];
                cellY = shapeY[4];
                break;
        }
        return getCellFourDirection(cellX, cellY, cellW, cellH);
    }
    
    /**
     *
     * The method returns a copy of this TAutoDownArrow class.
     *
     */
     public TAutoShape getClone()
     {
        TAutoDownArrow as = new TAutoDownArrow();
        as.setPropertiesByTObject(this, (byte)0);
        return as;
     }
}
