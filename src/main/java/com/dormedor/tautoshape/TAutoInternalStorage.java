/*
 * Internal-storage flowchart shape built on TAutoPredefinedProcess. setLinePoints places a
 * vertical divider one eighth of w in from rectX[0] and a horizontal divider one eighth of h in
 * from rectY[0]. getCellRectangle fits the text cell to the region past both dividers.
 */
package com.dormedor.tautoshape;

import java.awt.Rectangle;

public class TAutoInternalStorage extends TAutoPredefinedProcess {

    public TAutoInternalStorage( ) {
        super( );
        shapeType = 1405;
    }

    public void setLinePoints( ) {
        // For example, w = 80 puts points 4 and 5 at rectX[0] + 10.
        shapeX[4] = rectX[0] + ( int ) Math.round( w * 0.125 );
        shapeY[4] = rectY[0];

        shapeX[5] = shapeX[4];
        shapeY[5] = rectY[2];

        shapeX[6] = rectX[0];
        shapeY[6] = rectY[0] + ( int ) Math.round( h * 0.125 );

        shapeX[7] = rectX[6];
        shapeY[7] = shapeY[6];
    } // end of setLinePoints

    public Rectangle getCellRectangle( ) {
        int cellX = 0, cellY = 0;

        switch ( quadPosition ) {
            case 1:
                cellX = shapeX[5];
                cellY = shapeY[5];
                break;
            case 2:
                cellX = shapeX[2];
                cellY = shapeY[2];
                break;
            case 3:
                cellX = shapeX[7];
                cellY = shapeY[7];
                break;
            case 4:
                // Shifts point 6 by the offset from point 0 to point 4.
                cellX = shapeX[6] + shapeX[4] - shapeX[0];
                cellY = shapeY[6] + shapeY[4] - shapeY[0];
                break;
        }
        return ( super.getCellFourDirection(
                cellX, cellY,
                Math.abs( shapeX[3] - shapeX[4] ), Math.abs( shapeY[2] - shapeY[7] ) ) );
    }

    public boolean isAvailable3D( ) {
        return ( false );
    }

    public TAutoShape getClone( ) {
        TAutoInternalStorage as = new TAutoInternalStorage( );
        as.setPropertiesByTObject( this, ( byte ) 0 );
        return ( as );
    }

}
