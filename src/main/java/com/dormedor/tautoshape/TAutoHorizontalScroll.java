/*
 * Draws a horizontal scroll autoshape. setShapePoints lays out 32 points from the bounding values
 * and one proportion, the fraction of the shorter side that sizes the rolled ends, then copies
 * them into the rotated arrays. drawShapeGeneralPath turns the rotated points into four paths: the
 * body outline, the left roll, the small curl and the right roll. drawAutoShape strokes these
 * paths and fillAutoShape fills them. limitedCondition turns a drag of the single handle into a
 * new proportion clamped to 0 to 0.25, and setProportionCPCenter places that handle near point 5.
 * The paths change only when drawShapeGeneralPath runs, so it has to run after the points change
 * and before drawing.
 */
package com.dormedor.tautoshape;

import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.GeneralPath;

public class TAutoHorizontalScroll extends TAutoShape {

    /**
     * Paths rebuilt by setHorizontalScroll from the rotated points; leftScroll and rightScroll are
     * filled darker, while curve is only stroked.
     */
    GeneralPath leftScroll = new GeneralPath( );
    GeneralPath rightScroll = new GeneralPath( );
    GeneralPath curve = new GeneralPath( );

    /**
     * 1 when |w| >= |h|, so the proportion is taken of |h|; 0 when it is taken of |w|.
     * setShapePoints sets it and limitedCondition reads it to pick the divisor.
     */
    int useRectW;

    public TAutoHorizontalScroll( ) {
        // 32 matches the point indices 0 to 31 that setShapePoints fills.
        super ( 32, 1 );
        shapeType = 1513;
        isPolygon = false;
        anotherPointType = 2;
        this.numAnotherPoints = 1;
        // Default roll size: one eighth of the shorter side.
        proportionW[0] = 0.125;
        shapeGeneralPath = new GeneralPath( );
    }

    public void setShapePoints( ) {
        int calProportion;
        int calW, calH;
        // Small factor that moves the quad control points slightly off the roll corners.
        double prescription = 0.055;

        // The roll size is a fraction of the shorter side; for example w = 200, h = 100 with
        // proportion 0.125 gives round(12.5) = 13.
        if ( Math.abs( w ) >= Math.abs( h ) ) {
            useRectW = 1;
            calProportion = ( int ) Math.round( Math.abs( h ) * proportionW[0] );
        } else {
            useRectW = 0;
            calProportion = ( int ) Math.round( Math.abs( w ) * proportionW[0] );
        }

        // calW and calH carry the signs of w and h so offsets point inward for a flipped box; w =
        // -200 gives calW = -13.
        if ( w >= 0 ) {
            calW = calProportion;
        } else {
            calW = -calProportion;
        }

        if ( h >= 0 ) {
            calH = calProportion;
        } else {
            calH = -calProportion;
        }

        // calW / 2 is integer division, so Math.round receives an already truncated value: 13
        // gives 6. Point 10 sits half a roll in and one roll down from rectX[0], rectY[0].
        shapeX[10] =  rectX[0] + Math.round( calW / 2 ) ;
        shapeY[10] = rectY[0] + calH;

        shapeX[0] = shapeX[10];
        // Points 0 to 9 form the left roll; with calH = 13, point 0 is 26 below rectY[0] and point
        // 1 is 13 + 6 = 19 below it.
        shapeY[0] = rectY[0] + ( calH * 2 );

        shapeX[1] = shapeX[10];
        shapeY[1] =  shapeY[10] + Math.round( calH / 2 ) ;

        shapeX[3] =  shapeX[10] + Math.round( calW / 4 ) ;
        shapeY[3] = shapeY[10] + Math.round( calH / 4 );

        // With calW = 13, (13 / 2) * 0.055 = 0.33 rounds to 0, so point 2 keeps point 1's x; the
        // offset only appears once calW reaches 20.
        shapeX[2] = shapeX[1] + ( int ) Math.round( ( calW / 2 ) * prescription );
        shapeY[2] = shapeY[3] + ( int ) Math.round( ( calH / 2 ) * prescription );

        shapeX[5] = rectX[0] + calW;
        shapeY[5] = shapeY[1];

        shapeX[4] = shapeX[5] - ( int ) Math.round( ( calW / 2 ) * prescription );
        shapeY[4] = shapeY[2];

        shapeX[6] = shapeX[5] - ( int ) Math.round( calW * prescription );
        shapeY[6] = shapeY[0] - ( int ) Math.round( calH * prescription );

        shapeX[8] = rectX[0];
        shapeY[8] = shapeY[1];

        shapeX[7] = shapeX[8] + ( int ) Math.round( calW * prescription );
        shapeY[7] = shapeY[6];

        shapeX[9] = shapeX[7];
        shapeY[9] = shapeY[10] + ( int ) Math.round( calH * prescription );

        // Mirrors points 1 to 6 into 22 to 17. x is reflected across rectX[0] to rectX[6] and y
        // about shapeY[10], which turns the left roll half a turn onto the far side; point 22
        // comes from 1 and point 17 from 6.
        for ( int i = 22; i > 16; i-- ) {
            shapeX[i] = rectX[6] - ( shapeX[23 - i] - rectX[0] );
            shapeY[i] = shapeY[10] - ( shapeY[23 - i] - shapeY[10] );
        }

        // Same half turn for points 7 to 10 into 15 to 12 (22 - i here instead of 23 - i); point
        // 12 lands level with point 10.
        for ( int i = 15; i > 11; i-- ) {
            shapeX[i] = rectX[6] - ( shapeX[22 - i] - rectX[0] );
            shapeY[i] = shapeY[10] - ( shapeY[22 - i] - shapeY[10] );
        }

        // x mirrors point 10 but y sits on rectY[0], the top of the right roll.
        shapeX[16] = rectX[6] - ( shapeX[10] - rectX[0] );
        shapeY[16] = rectY[0];

        // Point 11 joins the body's top edge to the right roll, taking the x of point 18 and the
        // height of point 10.
        shapeX[11] = shapeX[18];
        shapeY[11] = shapeY[10];

        // Points 23 to 31 form the bottom edge and are measured from rectY[2]. Point 31 sits above
        // rectY[2] by the amount point 0 lies below point 8, which is 7 for calH = 13.
        shapeX[31] = rectX[0];
        shapeY[31] = rectY[2] - ( shapeY[0] - shapeY[8] );

        // Reduces to shapeX[7]; in the same way, point 24's x reduces to shapeX[13].
        shapeX[30] = rectX[0] + ( shapeX[7] - rectX[0] );
        shapeY[30] = rectY[2] - ( shapeY[0] - shapeY[7] );

        shapeX[29] = shapeX[0];
        shapeY[29] = rectY[2];

        shapeX[27] = shapeX[5];
        shapeY[27] = shapeY[31];

        shapeX[26] = shapeX[5];
        // Point 26 lies as far inside rectY[2] as point 10 lies inside rectY[0], so the lower band
        // edge matches the upper one.
        shapeY[26] = rectY[2] - ( shapeY[10] - rectY[0] );

        shapeX[28] = shapeX[26] - ( shapeX[5] - shapeX[6] );
        shapeY[28] = shapeY[30];

        shapeX[25] = shapeX[12];
        shapeY[25] = shapeY[26];

        shapeX[24] = rectX[6] - ( rectX[6] - shapeX[13] );
        // Point 24 is offset from point 25 by the vertical gap between points 12 and 13; point 23
        // uses the gap between 11 and 18 on the rectX[6] edge.
        shapeY[24] = shapeY[25] - ( shapeY[12] - shapeY[13] );

        shapeX[23] = rectX[6];
        shapeY[23] = shapeY[25] - ( shapeY[11] - shapeY[18] );

        // The rotated arrays start as copies of the unrotated points; the paths are built from the
        // rotated arrays, and getCellRectangle uses the unrotated ones.
        for ( int i = 0; i < 32; i++ ) {
            rotatedShapeX[i] = shapeX[i];
            rotatedShapeY[i] = shapeY[i];
        }
        setProportionCPCenter( );
    }

    /**
     * Turns the dragged x into proportionW[0], clamped to the range 0 to 0.25 of the side chosen
     * by useRectW. Each clamp ends in break, which skips the ratio at the bottom, and reaching the
     * low end sets tag to 1. Example for case 0 with rectX[0] = 0 and w = 100: mx = 10 gives 0.1,
     * while mx = 40 passes 0 + 25 and gives 0.25.
     */
    void limitedCondition( int mx, int my, int controlPointIndex ) {
        int setW;
        tag = 0;

        switch ( useRectW ) {
            case 0: // w
                if ( rectX[0] < rectX[4] ) {
                    if ( mx <= rectX[0] ) {
                        tag = 1;
                        proportionW[0] = 0;
                        break;
                    } else if ( mx >= rectX[0] + Math
                            .round( Math.abs( w ) / 4 ) ) {
                        proportionW[0] = .25;
                        break;
                    }
                } else {
                    if ( mx >= rectX[0] ) {
                        tag = 1;
                        proportionW[0] = 0;
                        break;
                    } else if ( mx <= rectX[0] + Math.round( w / 4 ) ) {
                        proportionW[0] = .25;
                        break;
                    }
                }
                // Distance from rectX[0] divided by |w|, so the fraction is positive whichever way
                // the box is flipped.
                setW = Math.abs( mx - rectX[0] );
                proportionW[0] = ( double ) setW / ( double ) Math.abs( w );
                break;
            // Same clamps measured against |h|, used when the box is at least as wide as it is
            // tall.
            case 1: // h
                if ( rectX[0] < rectX[4] ) {
                    if ( mx <= rectX[0] ) {
                        tag = 1;
                        proportionW[0] = 0;
                        break;
                    } else if ( mx >= rectX[0] + Math.round( Math.abs( h ) / 4 ) ) {
                        proportionW[0] = .25;
                        break;
                    }
                } else if ( quadPosition == 4 || quadPosition == 1 ) {
                    if ( mx >= rectX[0] ) {
                        tag = 1;
                        proportionW[0] = 0;
                        break;
                    } else if ( mx <= rectX[0] - Math.round( Math.abs( h ) / 4 ) ) {
                        proportionW[0] = .25;
                        break;
                    }
                } else {
                    if ( mx >= rectX[0] ) {
                        tag = 1;
                        proportionW[0] = 0;
                        break;
                    } else if ( mx <= rectX[0] - Math.round( Math.abs( h ) / 4 ) ) {
                        proportionW[0] = .25;
                        break;
                    }
                }
                setW = Math.abs( mx - rectX[0] );
                proportionW[0] = ( double ) setW / ( double ) Math.abs( h );
                break;
        } // end of switch ( useRectW )
    } // end of limitedCondition

    /**
     * The handle sits at point 5's x, pushed getProportionCPDistanceValue() beyond rectY[0] on the
     * side away from rectY[2].
     */
    protected void setProportionCPCenter( ) {
        proportionCPCenter[0].x = rotatedProportionCPCenter[0].x = shapeX[5];
        if ( rectY[0] < rectY[2] ) {
            proportionCPCenter[0].y = rotatedProportionCPCenter[0].y = rectY[0] -
                    getProportionCPDistanceValue( );
        } else {
            proportionCPCenter[0].y = rotatedProportionCPCenter[0].y = rectY[0] +
                    getProportionCPDistanceValue( );
        }
    }

    /**
     * Strokes what the paths held at the last drawShapeGeneralPath, then the straight segments 11
     * to 12 and 5 to 26, which no path contains.
     */
    public void drawAutoShape( Graphics2D g ) {
        g.draw( shapeGeneralPath );
        g.draw( leftScroll );
        g.draw( curve );
        g.draw( rightScroll );

        g.drawLine( rotatedShapeX[11], rotatedShapeY[11], rotatedShapeX[12], rotatedShapeY[12] );
        g.drawLine( rotatedShapeX[5], rotatedShapeY[5], rotatedShapeX[26], rotatedShapeY[26] );
    } // end of drawAutoShape

    /**
     * Fills the body in the current color, then switches g to a darker back color for the two
     * rolls. g keeps that color afterwards, and curve stays unfilled.
     */
    public void fillAutoShape( Graphics2D g ) {
        g.fill( shapeGeneralPath );
        g.setColor( super.darker( fillEffectsProperties.getBackColor( ) ) );
        g.fill( leftScroll );
        g.fill( rightScroll );
    } // end of fillAutoShape

    /**
     * Builds the four paths from the rotated points. rightScroll is left open at point 18, so
     * setPartRightScroll must follow to finish it through point 16 back to point 14.
     */
    void setHorizontalScroll( ) {
        leftScroll.reset( );
        // Left roll: a line from 0 to 1, two curls through 3 to 5, then a curve back to 0.
        leftScroll.moveTo( rotatedShapeX[0], rotatedShapeY[0] );
        leftScroll.lineTo( rotatedShapeX[1], rotatedShapeY[1] );
        leftScroll.quadTo( rotatedShapeX[2], rotatedShapeY[2], rotatedShapeX[3], rotatedShapeY[3] );
        leftScroll.quadTo( rotatedShapeX[4], rotatedShapeY[4], rotatedShapeX[5], rotatedShapeY[5] );
        leftScroll.quadTo( rotatedShapeX[6], rotatedShapeY[6], rotatedShapeX[0], rotatedShapeY[0] );

        curve.reset( );
        curve.moveTo( rotatedShapeX[8], rotatedShapeY[8] );
        curve.quadTo( rotatedShapeX[7], rotatedShapeY[7], rotatedShapeX[0], rotatedShapeY[0] );

        shapeGeneralPath.reset( );
        // Body outline: starts at 8, curves to 10, runs across 11 to 18, follows the right roll to
        // 14, then goes to 23, 25, 26 and 27, curls through 29 to 31 and closes at 8.
        shapeGeneralPath.moveTo( rotatedShapeX[8], rotatedShapeY[8] );
        shapeGeneralPath.quadTo( rotatedShapeX[9], rotatedShapeY[9], rotatedShapeX[10], rotatedShapeY[10] );
        shapeGeneralPath.lineTo( rotatedShapeX[11], rotatedShapeY[11] );
        shapeGeneralPath.lineTo( rotatedShapeX[18], rotatedShapeY[18] );
        shapeGeneralPath.quadTo( rotatedShapeX[17], rotatedShapeY[17], rotatedShapeX[16], rotatedShapeY[16] );
        shapeGeneralPath.quadTo( rotatedShapeX[15], rotatedShapeY[15], rotatedShapeX[14], rotatedShapeY[14] );
        shapeGeneralPath.lineTo( rotatedShapeX[23], rotatedShapeY[23] );
        shapeGeneralPath.quadTo( rotatedShapeX[24], rotatedShapeY[24], rotatedShapeX[25], rotatedShapeY[25] );
        shapeGeneralPath.lineTo( rotatedShapeX[26], rotatedShapeY[26] );
        shapeGeneralPath.lineTo( rotatedShapeX[27], rotatedShapeY[27] );
        shapeGeneralPath.quadTo( rotatedShapeX[28], rotatedShapeY[28], rotatedShapeX[29], rotatedShapeY[29] );
        shapeGeneralPath.quadTo( rotatedShapeX[30], rotatedShapeY[30], rotatedShapeX[31], rotatedShapeY[31] );
        shapeGeneralPath.lineTo( rotatedShapeX[8], rotatedShapeY[8] );

        rightScroll.reset( );
        rightScroll.moveTo( rotatedShapeX[14], rotatedShapeY[14] );
        rightScroll.quadTo( rotatedShapeX[13], rotatedShapeY[13], rotatedShapeX[12], rotatedShapeY[12] );
        rightScroll.lineTo( rotatedShapeX[22], rotatedShapeY[22] );
        rightScroll.quadTo( rotatedShapeX[21], rotatedShapeY[21], rotatedShapeX[20], rotatedShapeY[20] );
        rightScroll.quadTo( rotatedShapeX[19], rotatedShapeY[19], rotatedShapeX[18], rotatedShapeY[18] );
    } // end of setHorizontalScroll

    /**
     * Continues the open rightScroll from point 18. It relies on setHorizontalScroll having run,
     * because GeneralPath rejects quadTo on a reset path with no moveTo.
     */
    void setPartRightScroll( ) {
        rightScroll.quadTo( rotatedShapeX[17], rotatedShapeY[17], rotatedShapeX[16], rotatedShapeY[16] );
        rightScroll.quadTo( rotatedShapeX[15], rotatedShapeY[15], rotatedShapeX[14], rotatedShapeY[14] );
    } // end of setPartRightScroll

    public void drawShapeGeneralPath( ) {
        setHorizontalScroll( );
        setPartRightScroll( );
    } // end of drawShapeGeneralPath

    /**
     * Text cell between the rolls: width from shapeX[5] to shapeX[12], height from shapeY[11] to
     * shapeY[26], anchored at the corner picked by quadPosition. Any other quadPosition leaves the
     * anchor at 0, 0.
     */
    public Rectangle getCellRectangle( ) {
        int cellX = 0, cellY = 0, cellW = 0, cellH = 0;
        cellW = Math.abs( shapeX[12] - shapeX[5] );
        cellH = Math.abs( shapeY[26] - shapeY[11] );

        switch ( quadPosition ) {
            case 1:
                cellX = shapeX[26];
                cellY = shapeY[26];
                break;
            case 2:
                cellX = shapeX[25];
                cellY = shapeY[25];
                break;
            case 3:
                cellX = shapeX[12];
                cellY = shapeY[12];
                break;
            case 4:
                cellX = shapeX[5];
                cellY = shapeY[10];
                break;
        }

        return ( super.getCellFourDirection(
                cellX, cellY, cellW, cellH) );
    }

    public boolean isAvailable3D( ) {
        return ( false );
    }

    public TAutoShape getClone( ) {
        TAutoHorizontalScroll as = new TAutoHorizontalScroll( );
        as.setPropertiesByTObject( this, ( byte ) 0 );
        return ( as );
    }
}
