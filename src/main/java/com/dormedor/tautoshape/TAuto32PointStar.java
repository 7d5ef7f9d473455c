/*
 * Computes the 64 vertices of a thirty-two-point star outline and derives a text cell from them.
 * setShapePoints places vertices 0–16 and interpolates the eight odd inner ones from anchors
 * toward (rectX[3], rectY[1]) by proportionW[0]. An optional tag override comes next, and then two
 * ordered mirror loops finish the outline. The result is also copied into the rotated arrays.
 * getCellRectangle and setShapePoints3D read those stored vertices afterward.
 */
package com.dormedor.tautoshape;

import java.awt.Point;
import java.awt.Rectangle;

public class TAuto32PointStar extends TAutoPointStar
{
    public TAuto32PointStar()
    {
        // Vertices 0 through 63 are written, so the arrays created from this count need at least
        // 64 slots.
        super(64);
        shapeType = 1507;
        // Interpolation factor for the inner vertices. Smaller values keep them nearer their
        // anchors, and larger values pull them toward (rectX[3], rectY[1]).
        proportionW[0] = 0.25;
    }

    public void setShapePoints()
    {
        // Eight anchors, one per inner vertex 1, 3, …, 15, listed from near the top edge around to
        // near the left edge.
        int[] calMaxX = new int[8];
        int[] calMaxY = new int[8];
        calMaxX[0] = rectX[0] + (int) Math.round(w * 0.4475);
        calMaxY[0] = rectY[0] + (int) Math.round(h * 0.0032);
        calMaxX[1] = rectX[0] + (int) Math.round(w * 0.3523);
        calMaxY[1] = rectY[0] + (int) Math.round(h * 0.0222);
        calMaxX[2] = rectX[0] + (int) Math.round(w * 0.2673);
        calMaxY[2] = rectY[0] + (int) Math.round(h * 0.0573);
        calMaxX[3] = rectX[0] + (int) Math.round(w * 0.1823);
        calMaxY[3] = rectY[0] + (int) Math.round(h * 0.1139);
        calMaxX[4] = rectX[0] + (int) Math.round(w * 0.1139);
        calMaxY[4] = rectY[0] + (int) Math.round(h * 0.1823);
        calMaxX[5] = rectX[0] + (int) Math.round(w * 0.0573);
        calMaxY[5] = rectY[0] + (int) Math.round(h * 0.2673);
        calMaxX[6] = rectX[0] + (int) Math.round(w * 0.0223);
        calMaxY[6] = rectY[0] + (int) Math.round(h * 0.3524);
        calMaxX[7] = rectX[0] + (int) Math.round(w * 0.0032);
        calMaxY[7] = rectY[0] + (int) Math.round(h * 0.4475);

        shapeX[0] = rectX[7];
        shapeY[0] = rectY[7];
        
        // With rectX[0]=rectY[0]=0, w=h=100 and rectX[3]=rectY[1]=50, the anchor is (round(44.75),
        // round(0.32)) = (45, 0). Then x = 45 + round(1.25) = 46 and y = 0 + round(12.5) = 13.
        shapeX[1] = calMaxX[0] + (int) Math.round((rectX[3] - calMaxX[0]) * proportionW[0]);
        shapeY[1] = calMaxY[0] + (int) Math.round((rectY[1] - calMaxY[0]) * proportionW[0]);
        
        // Even vertices 2–14 are fixed outer tips and are unaffected by proportionW[0] or tag.
        shapeX[2] = rectX[0] + (int) Math.round(w * 0.3998);
        shapeY[2] = rectY[0] + (int) Math.round(h * 0.0103);
        
        shapeX[3] = calMaxX[1] + (int) Math.round((rectX[3] - calMaxX[1]) * proportionW[0]);
        shapeY[3] = calMaxY[1] + (int) Math.round((rectY[1] - calMaxY[1]) * proportionW[0]);
        
        shapeX[4] = rectX[0] + (int) Math.round(w * 0.3059);
        shapeY[4] = rectY[0] + (int) Math.round(h * 0.0381);
        
        shapeX[5] = calMaxX[2] + (int) Math.round((rectX[3] - calMaxX[2]) * proportionW[0]);
        shapeY[5] = calMaxY[2] + (int) Math.round((rectY[1] - calMaxY[2]) * proportionW[0]);
        
        shapeX[6] = rectX[0] + (int) Math.round(w * 0.2220);
        shapeY[6] = rectY[0] + (int) Math.round(h * 0.0849);
        
        shapeX[7] = calMaxX[3] + (int) Math.round((rectX[3] - calMaxX[3]) * proportionW[0]);
        shapeY[7] = calMaxY[3] + (int) Math.round((rectY[1] - calMaxY[3]) * proportionW[0]);
        
        shapeX[8] = rectX[0] + (int) Math.round(w * 0.1466);
        shapeY[8] = rectY[0] + (int) Math.round(h * 0.1466);
        
        shapeX[9] = calMaxX[4] + (int) Math.round((rectX[3] - calMaxX[4]) * proportionW[0]);
        shapeY[9] = calMaxY[4] + (int) Math.round((rectY[1] - calMaxY[4]) * proportionW[0]);
        
        shapeX[10] = rectX[0] + (int) Math.round(w * 0.0849);
        shapeY[10] = rectY[0] + (int) Math.round(h * 0.2220);
        
        shapeX[11] = calMaxX[5] + (int) Math.round((rectX[3] - calMaxX[5]) * proportionW[0]);
        shapeY[11] = calMaxY[5] + (int) Math.round((rectY[1] - calMaxY[5]) * proportionW[0]);
        
        shapeX[12] = rectX[0] + (int) Math.round(w * 0.0381);
        shapeY[12] = rectY[0] + (int) Math.round(h * 0.3059);
        
        shapeX[13] = calMaxX[6] + (int) Math.round((rectX[3] - calMaxX[6]) * proportionW[0]);
        shapeY[13] = calMaxY[6] + (int) Math.round((rectY[1] - calMaxY[6]) * proportionW[0]);
        
        shapeX[14] = rectX[0] + (int) Math.round(w * 0.0103);
        shapeY[14] = rectY[0] + (int) Math.round(h * 0.3998);
        
        shapeX[15] = calMaxX[7] + (int) Math.round((rectX[3] - calMaxX[7]) * proportionW[0]);
        shapeY[15] = calMaxY[7] + (int) Math.round((rectY[1] - calMaxY[7]) * proportionW[0]);
        
        shapeX[16] = rectX[1];
        shapeY[16] = rectY[1];

        // Tag 1 pins every odd vertex of the quarter to (rectX[3], rectY[1]). The mirror loops
        // then copy that collapse to the other quarters.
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
            shapeX[13] = rectX[3];
            shapeY[13] = rectY[1];
            shapeX[15] = rectX[3];
            shapeY[15] = rectY[1];
        }

        // Vertex 32 - k is the reflection of vertex k across y = rectY[1], for k = 0..15. For
        // example, y 13 becomes 87 when rectY[1] is 50.
        for (int i = 32; i > 16; i--)
        {
            shapeX[i] = shapeX[32 - i];
            shapeY[i] = rectY[1] + (rectY[1] - shapeY[32 - i]);
        }

        // Vertex 64 - k reflects vertex k across x = rectX[3], so x 46 becomes 54 when rectX[3] is
        // 50. It relies on vertices 17–31 from the loop above.
        for (int i = 63; i > 32; i--)
        {
            shapeX[i] = rectX[3] + (rectX[3] - shapeX[64 - i]);
            shapeY[i] = shapeY[64 - i];
                  }

        // The copy happens after all 64 vertices are final, so setProportionCPCenter sees the
        // complete outline.
        for (int i = 0; i < 64; i++)
        {
            rotatedShapeX[i] = shapeX[i];
            rotatedShapeY[i] = shapeY[i];
        }
        
        setProportionCPCenter();
    }

    public Rectangle getCellRectangle()
    {
        // Uses the edge between inner vertices 9 and 7 and the line from (rectX[0], rectY[0]) to
        // center.
        Point p = getIntersectPoint(shapeX[9], shapeY[9], shapeX[7], shapeY[7], rectX[0], rectY[0], center.x, center.y);
        int cellX = 0, cellY = 0, cellW = 0, cellH = 0;
        // Twice p's distance from center on each axis. For example, center (50, 50) and p (32, 30)
        // give a 36 by 40 cell.
        cellW = Math.abs((center.x - p.x) * 2);
        cellH = Math.abs((center.y - p.y) * 2);
        // quadPosition selects which corner p occupies. Unmatched values keep cellX and cellY at 0
        // while the width and height stay set.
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
        // The clone is a new instance filled from this one through setPropertiesByTObject with
        // flag 0.
        TAuto32PointStar as = new TAuto32PointStar();
        as.setPropertiesByTObject(this,(byte)0);        
        return as;
    }

    public void setShapePoints3D(T3D t3d)
    {
        // The same check as the twenty-four-point star, on vertex 9. The list must hold at least
        // two polygons, and index 1 is removed first to avoid the index shift.
        if(center.x==shapeX[9])
        {            
            t3d.polyList.removeElementAt(1);
            t3d.polyList.removeElementAt(0);
        }
    }
}
