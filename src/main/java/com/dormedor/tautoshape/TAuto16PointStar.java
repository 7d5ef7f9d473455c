/*
 * Computes the 32 vertices of a sixteen-point star outline and derives a text cell from them.
 * setShapePoints builds vertices 0–8 directly. Odd vertices are inner corners pulled from fixed
 * anchors toward (rectX[3], rectY[1]) by proportionW[0]. It then mirrors those vertices across y =
 * rectY[1] and x = rectX[3] to fill the rest. getCellRectangle and setShapePoints3D read the
 * stored vertices, so they assume setShapePoints has run for the current bounds.
 */
package com.dormedor.tautoshape;

import java.awt.Point;
import java.awt.Rectangle;

public class TAuto16PointStar extends TAutoPointStar
{
    public TAuto16PointStar()
    {
        super(32);
        shapeType = 1505;
        // Fraction of the way each inner vertex moves from its anchor toward (rectX[3], rectY[1]).
        // At 0 it stays on the anchor; at 1 it lands on that point.
        proportionW[0] = 0.25;
    }

    public void setShapePoints()
    {
        int[] calMaxX = new int[4];
        int[] calMaxY = new int[4];
        calMaxX[0] = rectX[0] + (int) Math.round(w * 0.4);
        calMaxY[0] = rectY[0] + (int) Math.round(h * 0.01);
        calMaxX[1] = rectX[0] + (int) Math.round(w * 0.22);
        calMaxY[1] = rectY[0] + (int) Math.round(h * 0.09);
        calMaxX[2] = rectX[0] + (int) Math.round(w * 0.09);
        calMaxY[2] = rectY[0] + (int) Math.round(h * 0.22);
        calMaxX[3] = rectX[0] + (int) Math.round(w * 0.01);
        calMaxY[3] = rectY[0] + (int) Math.round(h * 0.4);

        shapeX[0] = rectX[7];
        shapeY[0] = rectY[7];
        
        // Example with rectX[0]=rectY[0]=0, w=h=100 and rectX[3]=rectY[1]=50: anchor (40, 1) gives
        // x = 40 + round(2.5) = 43 and y = 1 + round(12.25) = 13. Math.round rounds halves up.
        shapeX[1] = calMaxX[0] + (int) Math.round((rectX[3] - calMaxX[0]) * proportionW[0]);
        shapeY[1] = calMaxY[0] + (int) Math.round((rectY[1] - calMaxY[0]) * proportionW[0]);
        
        shapeX[2] = rectX[0] + (int) Math.round(w * 0.31);
        shapeY[2] = rectY[0] + (int) Math.round(h * 0.04);
        
        shapeX[3] = calMaxX[1] + (int) Math.round((rectX[3] - calMaxX[1]) * proportionW[0]);
        shapeY[3] = calMaxY[1] + (int) Math.round((rectY[1] - calMaxY[1]) * proportionW[0]);
        
        shapeX[4] = rectX[0] + (int) Math.round(w * 0.15);
        shapeY[4] = rectY[0] + (int) Math.round(h * 0.15);
        
        shapeX[5] = calMaxX[2] + (int) Math.round((rectX[3] - calMaxX[2]) * proportionW[0]);
        shapeY[5] = calMaxY[2] + (int) Math.round((rectY[1] - calMaxY[2]) * proportionW[0]);
        
        shapeX[6] = rectX[0] + (int) Math.round(w * 0.04);
        shapeY[6] = rectY[0] + (int) Math.round(h * 0.31);
        
        shapeX[7] = calMaxX[3] + (int) Math.round((rectX[3] - calMaxX[3]) * proportionW[0]);
        shapeY[7] = calMaxY[3] + (int) Math.round((rectY[1] - calMaxY[3]) * proportionW[0]);
        
        shapeX[8] = rectX[1];
        shapeY[8] = rectY[1];

        // Tag 1 collapses every inner vertex onto (rectX[3], rectY[1]). This runs before the
        // mirror loops so that the reflected inner vertices collapse too.
        if (tag == 1)
        {
            shapeX[1] = rectX[3];
            shapeY[1] = rectY[1];
            shapeX[3] = rectX[3];
            shapeY[3] = rectY[1];
            shapeX[5] = rectX[3];
            shapeY[5] = rectY[1];
            shapeX[7] = rectX[3];
            shapeY[7] = rectY[1];
        }

        // Fills 16 down to 9 from 0 up to 7, which keeps outline order. Each keeps its x and
        // reflects its y across rectY[1], so y 13 with rectY[1] 50 becomes 87.
        for (int i = 16; i > 8; i--)
        {
            shapeX[i] = shapeX[16 - i];
            shapeY[i] = rectY[1] + (rectY[1] - shapeY[16 - i]);
        }

        // Must follow the previous loop, because it reads vertices 9–15 that the previous loop
        // wrote.
        for (int i = 31; i > 16; i--)
        {
            shapeX[i] = rectX[3] + (rectX[3] - shapeX[32 - i]);
            shapeY[i] = shapeY[32 - i];
        }
        
        for (int i = 0; i < 32; i++)
        {
            rotatedShapeX[i] = shapeX[i];
            rotatedShapeY[i] = shapeY[i];
        }
        
        setProportionCPCenter();
    }

    public Rectangle getCellRectangle()
    {
        Point p = getIntersectPoint(shapeX[3], shapeY[3], shapeX[5], shapeY[5], rectX[0], rectY[0], center.x, center.y);
        int cellX = 0, cellY = 0, cellW = 0, cellH = 0;
        // Doubling p's offset from center keeps the cell symmetric about center. For example,
        // center (50, 50) and p (30, 30) give a 40 by 40 cell, and case 4 yields (30, 30, 40, 40).
        cellW = Math.abs((center.x - p.x) * 2);
        cellH = Math.abs((center.y - p.y) * 2);
        switch (quadPosition)
        {
            case 1:
                cellX = p.x;
                cellY = p.y - cellH;
                break;
            case 2:
                cellX = p.x - cellW;
                cellY = p.y - cellH;
                break;
            case 3:
                cellX = p.x - cellW;
                cellY = p.y;
                break;
            case 4:
                cellX = p.x;
                cellY = p.y;
                break;
            default:
                break;
        }
        return getCellFourDirection(cellX, cellY, cellW, cellH);
    }
    public TAutoShape getClone()
    {
        TAuto16PointStar as = new TAuto16PointStar();
        as.setPropertiesByTObject(this,(byte)0);        
        return as;
    }

    public void setShapePoints3D(T3D t3d)
    {
        // Index 1 is removed before index 0, because removing 0 first would shift the second
        // target down. The list must hold at least two polygons.
        if(center.x==shapeX[5])
        {            
            t3d.polyList.removeElementAt(1);
            t3d.polyList.removeElementAt(0);
        }
    }
}
