/*
 * Computes the eight vertices of a four-point star and a text cell bounded by its inner vertices.
 * Two inner vertices come from a single anchor and proportionW[0]. Mirroring across x = rectX[3]
 * then completes the shape.
 */
package com.dormedor.tautoshape;

import java.awt.Rectangle;

public class TAuto4PointStar extends TAutoPointStar
{   

    /** Creates a new instance of TAuto4PointStar */
    public TAuto4PointStar()
    {
        super(8);
        shapeType = 1502;
        // A larger factor than the many-point stars use, so by default the inner vertices sit 75%
        // of the way from the anchor toward (rectX[3], rectY[1]).
        proportionW[0] = 0.75;
    }

    public void setShapePoints()
    {
        int calMaxX, calMaxY;
        calMaxX = rectX[0] + (int) Math.round(w * 0.15);
        calMaxY = rectY[0] + (int) Math.round(h * 0.15);

        shapeX[0] = rectX[7]; /* Starting point of shape */
        shapeY[0] = rectY[7];

        // With rectX[0]=rectY[0]=0, w=h=100 and rectX[3]=rectY[1]=50, the anchor is (15, 15) and
        // vertex 1 is (15 + round(26.25), same) = (41, 41). Vertex 3 then gets y = rectY[2] - 41,
        // which is 59 when rectY[2] is 100.
        shapeX[1] = calMaxX + (int) Math.round((rectX[3] - calMaxX) * proportionW[0]);
        shapeY[1] = calMaxY + (int) Math.round((rectY[1] - calMaxY) * proportionW[0]);

        shapeX[2] = rectX[1];
        shapeY[2] = rectY[1];

        shapeX[3] = shapeX[1];
        shapeY[3] = rectY[2] - (shapeY[1] - rectY[0]);

        shapeX[4] = rectX[3];
        shapeY[4] = rectY[3];


        // Both inner vertices move to (rectX[3], rectY[1]) before mirroring, so vertices 5 and 7
        // follow.
        if (tag == 1)
        {
            shapeX[1] = rectX[3];
            shapeY[1] = rectY[1];
            shapeX[3] = rectX[3];
            shapeY[3] = rectY[1];
        }
        /* Mirror points 1-3 across the vertical center line */

        for (int i = 7; i > 4; i--)
        {
            // Vertex 8 - k mirrors vertex k for k = 1..3; vertex 0 is not copied.
            shapeX[i] = rectX[3] + (rectX[3] - shapeX[8 - i]);
            shapeY[i] = shapeY[8 - i];
        }
        for (int i = 0; i < 8; i++)
        {
            rotatedShapeX[i] = shapeX[i];
            rotatedShapeY[i] = shapeY[i];
        }
        setProportionCPCenter();
    }

    public Rectangle getCellRectangle()
    {
        /*
         * Calulating Cell rectangle of four Point Star Cell rectangle is rectangle
         * from which we can easily Reach each Vertex of polygon.
         */
        int cellX = 0, cellY = 0, cellW = 0, cellH = 0;
        // The width spans the two mirrored inner vertices 1 and 7, and the height spans inner
        // vertices 1 and 3. Each case below uses one inner vertex as the corner passed on.
        cellW = Math.abs(shapeX[7] - shapeX[1]);
        cellH = Math.abs(shapeY[3] - shapeY[1]);

        switch (quadPosition)
        {
            case 1:
                cellX = shapeX[3];
                cellY = shapeY[3];
                break;
            case 2:
                cellX = shapeX[5];
                cellY = shapeY[5];
                break;
            case 3:
                cellX = shapeX[7];
                cellY = shapeY[7];
                break;
            case 4:
                cellX = shapeX[1];
                cellY = shapeY[1];
                break;
            default:
                break;
        }
        return getCellTwoDirection(cellX, cellY, cellW, cellH);
    }
    public TAutoShape getClone()
    {
        TAuto4PointStar as = new TAuto4PointStar();
        as.setPropertiesByTObject(this,(byte)0);        
        return as;
    }

    public void setShapePoints3D(T3D t3d)
    {
        // Removes the first two polygons when vertex 1's x equals center.x. The list needs at
        // least two entries.
        if(center.x==shapeX[1])
        {            
            t3d.polyList.removeElementAt(1);
            t3d.polyList.removeElementAt(0);
        }
    }
}
