/*
 * Computes the 48 vertices of a twenty-four-point star outline and derives a text cell from them.
 * Vertices 0–12 are set directly: even ones are outer tips at fixed fractions of w and h, and odd
 * ones are inner corners interpolated from six anchors. Two mirror passes, first across y =
 * rectY[1] and then across x = rectX[3], produce the other 35 vertices. The cell and 3D methods
 * read vertices stored by setShapePoints.
 */
package com.dormedor.tautoshape;

import java.awt.Point;
import java.awt.Rectangle;

public class TAuto24PointStar extends TAutoPointStar
{
    public TAuto24PointStar()
    {
        // setShapePoints writes indices 0 through 47, so the point arrays sized from this count
        // need at least 48 entries.
        super(48);
        shapeType = 1506;
        proportionW[0] = 0.25;
    }

    public void setShapePoints()
    {
        // One anchor for each inner vertex 1, 3, 5, 7, 9 and 11, in that order. The anchors step
        // from near the top edge toward the left edge.
        int[] calMaxX = new int[6];
        int[] calMaxY = new int[6];
        calMaxX[0] = rectX[0] + (int) Math.round(w * 0.43);
        calMaxY[0] = rectY[0] + (int) Math.round(h * 0.005);
        calMaxX[1] = rectX[0] + (int) Math.round(w * 0.306);
        calMaxY[1] = rectY[0] + (int) Math.round(h * 0.04);
        calMaxX[2] = rectX[0] + (int) Math.round(w * 0.192);
        calMaxY[2] = rectY[0] + (int) Math.round(h * 0.105);
        calMaxX[3] = rectX[0] + (int) Math.round(w * 0.105);
        calMaxY[3] = rectY[0] + (int) Math.round(h * 0.192);
        calMaxX[4] = rectX[0] + (int) Math.round(w * 0.04);
        calMaxY[4] = rectY[0] + (int) Math.round(h * 0.306);
        calMaxX[5] = rectX[0] + (int) Math.round(w * 0.005);
        calMaxY[5] = rectY[0] + (int) Math.round(h * 0.430);

        shapeX[0] = rectX[7];
        shapeY[0] = rectY[7];
        
        // With rectX[0]=rectY[0]=0, w=h=100 and rectX[3]=rectY[1]=50, the anchor is (43, 1). That
        // gives x = 43 + round(1.75) = 45 and y = 1 + round(12.25) = 13.
        shapeX[1] = calMaxX[0] + (int) Math.round((rectX[3] - calMaxX[0]) * proportionW[0]);
        shapeY[1] = calMaxY[0] + (int) Math.round((rectY[1] - calMaxY[0]) * proportionW[0]);
        
        shapeX[2] = rectX[0] + (int) Math.round(w * 0.372);
        shapeY[2] = rectY[0] + (int) Math.round(h * 0.019);
        
        shapeX[3] = calMaxX[1] + (int) Math.round((rectX[3] - calMaxX[1]) * proportionW[0]);
        shapeY[3] = calMaxY[1] + (int) Math.round((rectY[1] - calMaxY[1]) * proportionW[0]);
        
        shapeX[4] = rectX[0] + (int) Math.round(w * 0.25);
        shapeY[4] = rectY[0] + (int) Math.round(h * 0.066);
        
        shapeX[5] = calMaxX[2] + (int) Math.round((rectX[3] - calMaxX[2]) * proportionW[0]);
        shapeY[5] = calMaxY[2] + (int) Math.round((rectY[1] - calMaxY[2]) * proportionW[0]);
        
        shapeX[6] = rectX[0] + (int) Math.round(w * 0.146);
        shapeY[6] = rectY[0] + (int) Math.round(h * 0.146);
        
        shapeX[7] = calMaxX[3] + (int) Math.round((rectX[3] - calMaxX[3]) * proportionW[0]);
        shapeY[7] = calMaxY[3] + (int) Math.round((rectY[1] - calMaxY[3]) * proportionW[0]);
        
        shapeX[8] = rectX[0] + (int) Math.round(w * 0.066);
        shapeY[8] = rectY[0] + (int) Math.round(h * 0.250);
        
                shapeX[9] = calMaxX[4] + (int) Math.round((rectX[3] - calMaxX[4]) * proportionW[0]);
        shapeY[9] = calMaxY[4] + (int) Math.round((rectY[1] - calMaxY[4]) * proportionW[0]);
        
        shapeX[10] = rectX[0] + (int) Math.round(w * 0.019);
        shapeY[10] = rectY[0] + (int) Math.round(h * 0.372);
        
                shapeX[11] = calMaxX[5] + (int) Math.round((rectX[3] - calMaxX[5]) * proportionW[0]);
        shapeY[11] = calMaxY[5] + (int) Math.round((rectY[1] - calMaxY[5]) * proportionW[0]);
        
        // Vertex 12 closes the first quarter. The later x-mirror reflects it into vertex 36.
        shapeX[12] = rectX[1];
        shapeY[12] = rectY[1];

        // Placed before the mirror loops so that all twelve inner vertices of the full outline end
        // up on (rectX[3], rectY[1]).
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
            shapeX[9] = rectX[3];
            shapeY[9] = rectY[1];
            shapeX[11] = rectX[3];
            shapeY[11] = rectY[1];
        }

        // Writes 24 down to 13 from 0 up to 11, reflecting only y. For example, y 13 with rectY[1]
        // 50 becomes 87.
        for (int i = 24; i > 12; i--)
        {
            shapeX[i] = shapeX[24 - i];
            shapeY[i] = rectY[1] + (rectY[1] - shapeY[24 - i]);
        }

        // Reads sources 1–23, and 13–23 exist only after the loop above. Reversing the order of
        // these two loops would mirror stale values.
        for (int i = 47; i > 24; i--)
        {
            shapeX[i] = rectX[3] + (rectX[3] - shapeX[48 - i]);
            shapeY[i] = shapeY[48 - i];
                  }

        // The rotated arrays start as an exact copy of the finished outline.
        for (int i = 0; i < 48; i++)
        {
            rotatedShapeX[i] = shapeX[i];
            rotatedShapeY[i] = shapeY[i];
        }
        
        setProportionCPCenter();
    }

    public Rectangle getCellRectangle()
    {
        // The cell is based on where the edge from inner vertex 5 to inner vertex 7 meets the line
        // from (rectX[0], rectY[0]) to center.
        Point p = getIntersectPoint(shapeX[5], shapeY[5], shapeX[7], shapeY[7], rectX[0], rectY[0], center.x, center.y);
        int cellX = 0, cellY = 0, cellW = 0, cellH = 0;
        cellW = Math.abs((center.x - p.x) * 2);
        cellH = Math.abs((center.y - p.y) * 2);
        // p becomes one corner of a cell centered on center. Cases 1 and 2 grow the cell upward
        // from p (smaller y), and cases 3 and 4 grow it downward. Any other value leaves cellX and
        // cellY at 0.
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
        TAuto24PointStar as = new TAuto24PointStar();
        as.setPropertiesByTObject(this,(byte)0);        
        return as;
    }

    public void setShapePoints3D(T3D t3d)
    {
        // Triggered when inner vertex 9's x coincides with center.x. Removing index 1 before 0
        // avoids the shift that would occur the other way round.
        if(center.x==shapeX[9])
        {            
            t3d.polyList.removeElementAt(1);
            t3d.polyList.removeElementAt(0);
        }
    }
}
