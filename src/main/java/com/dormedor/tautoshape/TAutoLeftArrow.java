/*
 * Left-pointing block arrow with seven points: the tip at rectX[0], a head whose base sits
 * proportionW[0] of w in, and a shaft out to rectX[4] whose edges come from proportionH[0].
 * limitedCondition clamps a drag of the single handle into both proportions, plus a tag that
 * collapses the shaft, and setShapePoints reads them. setProportionCPCenter puts the handle on
 * point 2 so it follows the drag. When points coincide, setShapePoints3D replaces the first two
 * polygons of t3d.polyList with fixed vertex lists.
 */
package com.dormedor.tautoshape;

import java.awt.Point;
import java.awt.Rectangle;
import java.util.Vector;

public class TAutoLeftArrow extends TAutoShape {

    public TAutoLeftArrow( ) {
        super( 7, 1 );
        shapeType = 1301;
        proportionW[0] = .25;
        proportionH[0] = 2.0 / 3.0;
    }

    public void setShapePoints( ) {
        // The tip lies on rectY[1]'s row; points 1 and 6 are the head's base corners at rectY[2]
        // and rectY[0].
        shapeX[0] = rectX[0];
        shapeY[0] = rectY[1];

        shapeX[1] = rectX[0] + ( int ) Math.round( w * proportionW[0] );
        shapeY[1] = rectY[2];

        shapeX[2] = shapeX[1];
        shapeX[3] = rectX[4];
        shapeX[4] = rectX[4];
        shapeX[5] = shapeX[1];
        shapeX[6] = shapeX[1];

        shapeY[6] = rectY[0];

        // tag 1, set when the handle reaches rectY[1], flattens the shaft onto the tip row.
        if ( tag == 1 ) {
            shapeY[2] = rectY[1];
            shapeY[3] = shapeY[2];
            shapeY[4] = rectY[1];
            shapeY[5] = shapeY[4];
        } else {
            // With h = 90 and the default 2/3, calH = 60: point 2 sits 60 from rectY[0] and point
            // 4 sits 60 back from rectY[2].
            int calH = ( int ) Math.round( h * proportionH[0] );

            shapeY[2] = rectY[0] + calH;
            shapeY[3] = shapeY[2];
            shapeY[4] = rectY[2] - calH;
            shapeY[5] = shapeY[4];
        }

        for ( int i = 0; i < 7; i++ ) {
            rotatedShapeX[i] = shapeX[i];
            rotatedShapeY[i] = shapeY[i];
        }
        setProportionCPCenter( );
    } // end of setShapePoints

    /**
     * Clamps mx to rectX[0]..rectX[4] and my to rectY[1]..rectY[2], whichever way each axis runs,
     * then stores the fractions. setShapePoints multiplies them back by w and h, so point 2, and
     * with it the handle, lands where it was dragged.
     */
    void limitedCondition( int mx, int my, int controlPointIndex ) {
        tag = 0;
        if ( rectX[0] < rectX[4] ) {
            if ( mx <= rectX[0] ) {
                mx = rectX[0];
            } else if ( mx >= rectX[4] ) {
                mx = rectX[4];
            }
        } else {
            if ( mx >= rectX[0] ) {
                mx = rectX[0];
            } else if ( mx <= rectX[4] ) {
                mx = rectX[4];
            }
        }

        if ( rectY[0] < rectY[4] ) {
            // Reaching rectY[1] sets tag to 1, which makes setShapePoints collapse the shaft.
            if ( my <= rectY[1] ) {
                my = rectY[1];
                tag = 1;
            } else if ( my >= rectY[2] ) {
                my = rectY[2];
            }
        } else {
            if ( my >= rectY[1] ) {
                my = rectY[1];
                tag = 1;
            } else if ( my <= rectY[2] ) {
                my = rectY[2];
            }
        } // end of if ( rectY[0] < rectY[4])
        proportionW[0] = ( double ) ( mx - rectX[0] ) / ( double ) w;
        proportionH[0] = ( double ) ( my - rectY[0] ) / ( double ) h;
    } // end of limitedCondition

    protected void setProportionCPCenter( ) {
        proportionCPCenter[0].x = rotatedProportionCPCenter[0].x = shapeX[2];
        proportionCPCenter[0].y = rotatedProportionCPCenter[0].y = shapeY[2];
    }

    public Rectangle getCellRectangle( ) {
        // p is where head edge 0 to 6 crosses the horizontal line through point 4. The cell runs
        // from p to shapeX[4] and is twice p's distance from the tip row.
        Point p = getIntersectPoint( shapeX[0], shapeY[0],
                shapeX[6], shapeY[6], shapeX[4], shapeY[4],
                shapeX[0] - 5, shapeY[4] );

        int cellX = 0, cellY = 0, cellW = 0, cellH = 0;
        cellW = Math.abs( shapeX[4] - p.x );
        cellH = Math.abs( shapeY[0] - p.y ) * 2;

        switch ( quadPosition ) {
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
        }
        return ( super.getCellFourDirection(
                cellX, cellY, cellW, cellH ) );
    }

    public TAutoShape getClone( ) {
        TAutoLeftArrow as = new TAutoLeftArrow( );
        as.setPropertiesByTObject( this, ( byte ) 0 );
        return ( as );
    }

    /**
     * Picks vertex lists by which points coincide. The cases are: point 1 on point 2 with a head
     * and a shaft of real length; points 0, 1 and 2 sharing x with 1 and 2 level; points 0, 2 and
     * 5 sharing x; or point 2 on point 3. quadPosition 2 and 4 use one set of lists and every
     * other value the other. If no case matches, polyList is left unchanged.
     */
    public void setShapePoints3D( T3D t3d ) {
        // Scratch list that add3DPointIndexToVector reuses for both polygons.
        Vector vnrs = new Vector( );
        switch ( quadPosition ) {
            case 2:
            case 4:
                if ( shapeY[1] == shapeY[2] && shapeX[1] == shapeX[2] &&
                        shapeX[2] != shapeX[3] && shapeX[0] != shapeX[1] ) {
                    int[] firstIA = { 4, 5, 6, 1, 2, };
                    int[] secondIA = { 10, 8, 14, 12, 11, };
                    add3DPointIndexToVector( firstIA, secondIA, vnrs );
                } else if ( shapeX[0] == shapeX[1] &&
                        shapeX[0] == shapeX[2] &&
                        shapeY[1] == shapeY[2] ) {
                    int[] firstIA = { 4, 5, 6
                            , 2 };
                    int[] secondIA = { 9, 13, 12, 11 };
                    add3DPointIndexToVector( firstIA, secondIA, vnrs );
                } else if ( shapeX[0] == shapeX[2] && shapeX[0] == shapeX[5] ) {
                    int[] firstIA = { 4, 5, 6, 3 };
                    int[] secondIA = { 10, 13, 12, 11 };
                    add3DPointIndexToVector( firstIA, secondIA, vnrs );
                } else if ( shapeX[2] == shapeX[3] && shapeY[2] == shapeY[3] ) {
                    int[] firstIA = { 2, 7, 1, };
                    int[] secondIA = { 8, 14, 9 };
                    add3DPointIndexToVector( firstIA, secondIA, vnrs );
                }
                break;
            case 1:
            case 3:
            default:
                if ( shapeY[1] == shapeY[2] && shapeX[1] == shapeX[2] &&
                        shapeX[2] != shapeX[3] && shapeX[0] != shapeX[1] ) {
                    int[] firstIA = { 1, 3, 4, 5, 7, };
                    int[] secondIA = { 10, 8, 14, 12, 11, };
                    add3DPointIndexToVector( firstIA, secondIA, vnrs );
                } else if ( shapeX[0] == shapeX[1] &&
                        shapeX[0] == shapeX[2] &&
                        shapeY[1] == shapeY[2] ) {
                    int[] firstIA = { 4, 5, 2, 3 };
                    int[] secondIA = { 10, 9, 12, 11 };
                    add3DPointIndexToVector( firstIA, secondIA, vnrs );
                } else if ( shapeX[0] == shapeX[2] && shapeX[0] == shapeX[5] ) {
                    int[] firstIA = { 2, 3, 4, 5 };
                    int[] secondIA = { 10, 9, 12, 11 };
                    add3DPointIndexToVector( firstIA, secondIA, vnrs );
                } else if ( shapeX[2] == shapeX[3] && shapeY[2] == shapeY[3] ) {
                    int[] firstIA = { 1, 6, 7, };
                    int[] secondIA = { 8, 14, 13 };
                    add3DPointIndexToVector( firstIA, secondIA, vnrs );
                }
                break;
        } // end of switch ( quadPosition )
    } // end of setShapePoints3D

    /**
     * Replaces the first two entries of t3d.polyList, so polyList needs at least two elements or
     * removeElementAt throws. Index 1 is removed before 0 because removing 0 first would shift the
     * list and drop the original third entry.
     */
    public void add3DPointIndexToVector( int[] firstIA, int[] secondIA, Vector vnrs ) {
        t3d.polyList.removeElementAt( 1 );
        t3d.polyList.removeElementAt( 0 );

        // vnrs is cleared before each fill, so the same Vector serves both lists.
        vnrs.removeAllElements( );
        for ( int i = 0; i < firstIA.length; i++ ) {
            vnrs.addElement( new Integer( firstIA[i] ) );
        }

        // Lists shorter than two indices are skipped; every array that setShapePoints3D passes has
        // three or more, so both polygons are inserted for those calls.
        if ( vnrs.size( ) >= 2 ) {
            t3d.polyList.insertElementAt( new TPolygon3D( vnrs, true ), 0 );
        }

        vnrs.removeAllElements( );
        for ( int j = 0; j < secondIA.length; j++ ) {
            vnrs.addElement( new Integer( secondIA[j] ) );
        }
        if ( vnrs.size( ) >= 2 ) {
            t3d.polyList.insertElementAt( new TPolygon3D( vnrs ), 1 );
        }
    } // end of add3DPointIndexToVector
}
