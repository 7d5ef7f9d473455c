/*
 * Computes the ten vertices of a five-point star purely from fixed fractions of w and h. It builds
 * vertices 0–5 and mirrors vertices 1–4 across x = rectX[3] into 9–6. getCellRectangle then bounds
 * a cell by the inner vertices 3 and 7 and by vertices 2 and 5.
 */
package com.dormedor.tautoshape;

import java.awt.Rectangle;

public class TAuto5PointStar extends TAutoShape
{
    public TAuto5PointStar()
    {
        // setShapePoints writes indices 0–9, so the arrays need at least ten entries.
        super(10, 0);
        shapeType = 1503;
    }

    public void setShapePoints()
    {

        shapeX[0] = rectX[7];
        shapeY[0] = rectY[7];

        shapeX[1] = rectX[0] + (int) Math.round(w * 0.38);
        shapeY[1] = rectY[0] + (int) Math.round(h * 0.38);

        shapeX[2] = rectX[0];
        shapeY[2] = shapeY[1];

        shapeX[3] = rectX[0] + (int) Math.round(w * 0.31);
        shapeY[3] = rectY[0] + (int) Math.round(h * 0.63);

        shapeX[4] = rectX[0] + (int) Math.round(w * 0.2);
        shapeY[4] = rectY[2];

        shapeX[5] = rectX[3];
        shapeY[5] = rectY[0] + (int) Math.round(h * 0.78);

        // Vertex 10 - k reflects vertex k across x = rectX[3] for k = 1..4. For example, x 31
        // becomes 69 when rectX[3] is 50.
        for (int i = 9; i > 5; i--)
        {
            shapeX[i] = rectX[3] + (rectX[3] - shapeX[10 - i]);
            shapeY[i] = shapeY[10 - i];
        }

        for (int i = 0; i < 10; i++)
        {
            rotatedShapeX[i] = shapeX[i];
            rotatedShapeY[i] = shapeY[i];
        }
    }

    public Rectangle getCellRectangle()
    {
        int cellX = 0, cellY = 0, cellW = 0, cellH = 0;
        // With rectX[0]=rectY[0]=0, w=h=100 and rectX[3]=50, the width is 69 - 31 = 38 and the
        // height is 78 - 38 = 40.
        cellW = Math.abs(shapeX[7] - shapeX[3]);
        cellH = Math.abs(shapeY[5] - shapeY[2]);

        // Each quadrant pairs one of the two vertex x values with one of the two y values. Other
        // values leave cellX and cellY at 0.
        switch (quadPosition)
        {
            case 1:
                cellX = shapeX[3];
                cellY = shapeY[5];
                break;
            case 2:
                cellX = shapeX[7];
                cellY = shapeY[5];
                break;
            case 3:
                cellX = shapeX[7];
                cellY = shapeY[2];
                break;
            case 4:
                cellX = shapeX[3];
                cellY = shapeY[2];
                break;
            default:
                break;
        }
        return getCellFourDirection(cellX, cellY, cellW, cellH);
    }

    public TAutoShape getClone()
    {
        TAuto5PointStar as = new TAuto5PointStar();
        as.setPropertiesByTObject(this,(byte)0);   
        return as;
    }
}
