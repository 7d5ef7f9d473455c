/*
 * Isosceles triangle whose apex slides along the rectY[0] edge. setShapePoints puts the apex at
 * proportionW[0] of w from rectX[0] and the base on rect points 2 and 4. limitedCondition turns a
 * handle drag into that fraction, clamped to 0 to 1. setProportionCPCenter keeps the handle just
 * beyond rectY[0], at the apex's x.
 */
package com.dormedor.tautoshape;

import java.awt.Point;
import java.awt.Rectangle;

public class TAutoIsoscelesTriangle extends TAutoShape {

    public TAutoIsoscelesTriangle( ) {
        super ( 3, 1 );
        shapeType = 1206;
        proportionW[0] = .5;
    }

    public void setShapePoints( ) {
        // The default 0.5 centres the apex: w = 120 gives rectX[0] + 60.
        shapeX[0] = rectX[0] + ( int ) Math.round( w * proportionW[0] );
        shapeY[0] = rectY[0];
        shapeX[1] = rectX[2];
        shapeY[1] = rectY[2];
        shapeX[2] = rectX[4];
        shapeY[2] = rectY[4];

        for ( int i = 0; i < 3; i++ ) {
            rotatedShapeX[i] = shapeX[i];
            rotatedShapeY[i] = shapeY[i];
        }
        setProportionCPCenter( );
    } // end of setShapePoints

    /**
     * Outside rectX[0] to rectX[6] the fraction snaps to 0 or 1 and returns early. Otherwise, for
     * example, rectX[0] = 10, w = 100 and mx = 35 give 0.25.
     */
    void limitedCondition( int mx, int my, int controlPointIndex ) {
        tag = 0;
        if ( rectX[0] < rectX[4] ) {
            if ( mx <= rectX[0] ) {
                proportionW[0] = 0;
                return;
            } else if ( mx >= rectX[6] ) {
                proportionW[0] = 1.0;
                return;
            }
        } else {
            if ( mx >= rectX[0] ) {
                proportionW[0] = 0;
                return;
            } else if ( mx <= rectX[6] ) {
                proportionW[0] = 1.0;
                return;
            }
        } // end of if ( rectX[0] < rectX[4])
        proportionW[0] = ( double ) ( mx - rectX[0] ) / ( double ) w;
    } // end of limitedCondition

    /**
     * Handle at the apex's x, offset beyond rectY[0] on the side away from rectY[4].
     */
    protected void setProportionCPCenter( ) {
        proportionCPCenter[0].x = rotatedProportionCPCenter[0].x = shapeX[0];
        if ( rectY[0] < rectY[4] ) {
            proportionCPCenter[0].y = rotatedProportionCPCenter[0].y = rectY[0] -
                    getProportionCPDistanceValue( );
        } else {
            proportionCPCenter[0].y = rotatedProportionCPCenter[0].y = rectY[0] +
                    getProportionCPDistanceValue( );
        }
    }

    public Rectangle getCellRectangle( ) {
        // p and p1 are where the two sides meet the lines from center to rect points 1 and 5. The
        // cell spans between them horizontally and from p's height to the base height shapeY[1].
        Point p = getIntersectPoint( shapeX[0], shapeY[0],
                shapeX[1], shapeY[1],
                center.x, center.y, rectX[1], rectY[1] );
        Point p1 = getIntersectPoint( shapeX[0], shapeY[0],
                shapeX[2], shapeY[2],
                center.x, center.y,
                rectX[5], rectY[5] );

        int cellX = 0, cellY = 0, cellW = 0, cellH = 0;
        cellW = Math.abs( p1.x - p.x );
        cellH = Math.abs( shapeY[1] - p.y );

        // quadPosition picks whether p or p1 anchors x and whether the cell is measured back from
        // p.y.
        switch ( quadPosition ) {
            case 1:
                cellX = p.x;
                cellY = p.y - cellH;
                break;
            case 2:
                cellX = p1.x;
                cellY = p.y - cellH;
                break;
            case 3:
                cellX = p1.x;
                cellY = p.y;
                break;
            case 4:
                cellX = p.x;
                cellY = p.y;
                break;
        }

        return ( super.getCellFourDirection(
                cellX, cellY, cellW, cellH ) );
    }

    public TAutoShape getClone( ) {
        TAutoIsoscelesTriangle as = new TAutoIsoscelesTriangle( );
        as.setPropertiesByTObject( this, ( byte ) 0 );
        return ( as );
    }
}
