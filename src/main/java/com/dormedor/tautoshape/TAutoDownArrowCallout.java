/*
 * Lays out an eleven-point callout: a box from rectY[0] whose lower edge leads into a shaft and an
 * arrow head ending at a tip at rectX[3], rectY[3]. setShapePoints computes points 6 to 10 from
 * the proportions, snaps x values near the tip onto it, mirrors them about x = rectX[3] to get
 * points 1 to 5, then places three handles. limitedCondition turns a dragged handle back into
 * proportionW[0], proportionW[1], proportionH[0] or proportionH[2], which the next setShapePoints
 * reads.
 */
package com.dormedor.tautoshape;

import java.awt.Rectangle;

/**
 * The <code>TAutoDownArrowCallout</code> class defines a DownArrowCallout 
 * auto-shape.
 */
public class TAutoDownArrowCallout extends TAutoUpArrowCallout
{
    /**
     * Constructor.
     */
    public TAutoDownArrowCallout()
    {
        super();
        shapeType = 1323;
        // bottomLimit 0 makes case 22 of limitedCondition use rectY[0] as the far stop for the
        // box's lower edge.
        bottomLimit = 0;
    }
    
    public void setShapePoints()
    {
        // Point 0 is the tip; 10 and 9 are the head corner and shaft edge at h times
        // proportionH[0] from rectY[2], 8 is the shaft's box end at h times proportionH[2], 7 the
        // box corner on that line and 6 the opposite box corner.
        shapeX[0] = rectX[3];
        shapeY[0] = rectY[3];
        shapeX[10] = rectX[2] + (int)Math.round(w * proportionW[1]);
        shapeY[10] = rectY[2] - (int)Math.round(h * proportionH[0]);
        shapeX[9] = rectX[2] + (int)Math.round(w * proportionW[0]);
        shapeY[9] = shapeY[10];
        shapeX[8] = shapeX[9];
        shapeY[8] = rectY[2] - (int)Math.round(h * proportionH[2]);
        shapeX[7] = rectX[2];
        shapeY[7] = shapeY[8];
        shapeX[6] = rectX[0];
        shapeY[6] = rectY[0];
        
        // An x within one pixel of the tip is snapped onto it before mirroring, so both mirrored
        // partners coincide; otherwise a shapeX[9] of 101 with the tip at 100 would mirror to 99.
        if(shapeX[9] + 1 >= shapeX[0] && shapeX[9] - 1 <= shapeX[0]) {
            shapeX[9] = shapeX[0];
            shapeX[8] = shapeX[9];
        }
        
        if(shapeX[10] + 1 >= shapeX[0] && shapeX[10] - 1 <= shapeX[0]) {
            shapeX[10] = shapeX[0];
        }
        shapePointCopy();
        setProportionCPCenter();
    }
    
    void shapePointCopy()
    {
        for (int i = 1; i < 6; i++) {
            // Point i mirrors point 11 - i about x = rectX[3], pairing 1 with 10 through 5 with 6;
            // with rectX[3]=100 and shapeX[10]=70, shapeX[1] is 130.
            shapeX[i] = rectX[3] + (rectX[3] - shapeX[11 - i]);
            shapeY[i] = shapeY[11 - i];
        }
        
        // All eleven points, the mirrored ones included, are copied to the rotated arrays, which
        // is why this runs after the snapping.
        for (int i = 0; i < 11; i++) {
            rotatedShapeX[i] = shapeX[i]; 
            rotatedShapeY[i] = shapeY[i];
        }
    }
    
    /**
     * Sets the x, y reference of proportionCPCenter.
     */
    protected void setProportionCPCenter()
    {
        // Handle 0 sits on point 9; handle 1 takes point 10's x just outside the rectY[2] edge;
        // handle 2 takes the box's lower edge y just outside the rectX[0] side, the offset sign
        // flipping with the rectangle's direction.
        rotatedProportionCPCenter[0].x=proportionCPCenter[0].x = shapeX[9];
        rotatedProportionCPCenter[0].y=proportionCPCenter[0].y = shapeY[9];
        rotatedProportionCPCenter[1].x=proportionCPCenter[1].x = shapeX[10];
        rotatedProportionCPCenter[2].y=proportionCPCenter[2].y = shapeY[7];
        if (rectY[0] < rectY[4]) {
        rotatedProportionCPCenter[1].y=proportionCPCenter[1].y =
            rectY[2] + getProportionCPDistanceValue();
        } else {
            rotatedProportionCPCenter[1].y=proportionCPCenter[1].y =
            rectY[2] - getProportionCPDistanceValue();
        }
        if (rectX[0] < rectX[4]) {
            rotatedProportionCPCenter[2].x=proportionCPCenter[2].x =
            rectX[0] - getProportionCPDistanceValue();
        } else {
            rotatedProportionCPCenter[2].x=proportionCPCenter[2].x =
            rectX[0] + getProportionCPDistanceValue();
        }
    }
    
    /**
     * Limits the movement of the given control point and updates the
     * proportions of the shape.
     */
    void limitedCondition(int mx, int my, int controlPointIndex)
    {
        // tag is cleared on every call and set to 1 only by case 22, when the drag passes
        // rectY[bottomLimit] with a non-zero bottomLimit.
        tag = 0;
        switch(controlPointIndex) {
        case 20:
            // Handle 0 is kept between the head corner's x and the tip x, and between the box's
            // lower edge and the tip y.
            if (rectX[0] < rectX[4]) {
                if (mx <= shapeX[10]) {
                    mx = shapeX[10];
                } else if (mx >= rectX[3]) {
                    mx = rectX[3];
                }
            } else {
                if (mx >= shapeX[10]) {
                    mx = shapeX[10];
                } else if (mx <= rectX[3]) {
                    mx = rectX[3];
                }
            }
            if (rectY[0] < rectY[4]) {
                if (my >= rectY[3]) {
                    my = rectY[3];
                } else if (my <= shapeY[7]) {
                    my = shapeY[7];
                }
            } else {
                if (my <= rectY[3]) {
                    my = rectY[3];
                } else if (my >= shapeY[7]) {
                    my = shapeY[7];
                }
            }
            // With w=200 and mx 60 past rectX[0], proportionW[0] is 0.3; with h=100 and my 30
            // short of the tip, proportionH[0] is 0.3.
            proportionW[0] = (double) (mx - rectX[0]) / w;
            proportionH[0]=(double)(rectY[3]-my)/h;
            break;
        case 21:
            // Dragging past the rectX[0] side pins the head corner to proportion 0 and returns;
            // otherwise mx may not cross the shaft edge at shapeX[9].
            if (rectX[0] < rectX[4]) {
                if (mx <= rectX[0]) {
                    proportionW[1] = 0;
                    return;
                } else if (mx >= shapeX[9]) {
                    mx = shapeX[9];
                }
            } else {
                if (mx >= rectX[0]) {
                    proportionW[1] = 0;
                    return;
                } else if (mx <= shapeX[9]) {
                    mx = shapeX[9];
                }
            }
            proportionW[1] = (double)(mx - rectX[0]) / w;
            break;
        case 22:
            // Reaching the head base makes the box edge meet it (a zero-length shaft); passing
            // rectY[bottomLimit] pins proportionH[2] to 1 when bottomLimit is 0, or for any other
            // index only sets tag and leaves proportionH[2] unchanged.
            if (rectY[0] < rectY[4]) {
                if (my >= shapeY[10]) {
                    proportionH[2] = proportionH[0];
                    return;
                } else if (my <= rectY[bottomLimit]) {
                    if(bottomLimit == 0) {
                        proportionH[2] = 1;
                        return;
                    }
                    else {
                        tag=1;
                        return;
                    }
                }
            } else {
                if (my <= shapeY[10]) {
                    proportionH[2] = proportionH[0];
                    return;
                } else if (my >= rectY[bottomLimit]) {
                    if(bottomLimit==0) {
                        proportionH[2] = 1;
                        return;
                    }
                    else {
                        tag = 1;
                        return;
                    }
                }
            }
            // proportionH[2] is measured from the tip y, like proportionH[0].
            proportionH[2] = (double)(rectY[3]-my)/h;
            break;
        }
    }
    
    public Rectangle getCellRectangle()
    {
        int cellX = 0;
        int cellY = 0;
        
        // The cell is the box: quadPosition picks its corner from points 7, 4, 5 or 6, the width
        // is the distance from point 6 to its mirror point 5, and the height runs from rectY[0] to
        // the lower edge; other values give origin 0.
        switch (quadPosition) {
            case  1:
                cellX = shapeX[7];
                cellY = shapeY[7];
                break;
            case  2:
                cellX = shapeX[4];
                cellY = shapeY[4];
                break;
            case  3:
                cellX = shapeX[5];
                cellY = shapeY[5];
                break;
            case  4:
                cellX = shapeX[6];
                cellY = shapeY[6];
                break;
        }
        
        return getCellFourDirection(cellX, cellY,
                                    Math.abs(shapeX[5] - shapeX[6]),
                                    Math.abs(shapeY[7] - shapeY[6]));
    }
    
    /**
     *
     * The method returns a copy of this TAutoDownArrowCallout class.
     *
     */
     public TAutoShape getClone()
     {
        TAutoDownArrowCallout as = new TAutoDownArrowCallout();
        as.setPropertiesByTObject(this, (byte)0);
        return as;
     }
}
