package com.dormedor.tautoshape;

import java.awt.Graphics2D;

public class TAutoOr extends TAutoOval {
    /**
     * constructs default auto or.
     */
    public TAutoOr() {
        // Reuses the oval's 12 points and curves, with no adjusted points.
        super(12, 0);
        shapeType = 1417;
	    isPolygon=false;
	    anotherPointType=2;
	    numAnotherPoints=1;
    }

	/**
	 * called at the end of the drawing auto shape for more drawing.
	 */
	public void drawAutoShape(Graphics2D g) {
		super.drawAutoShape(g);
		// Both lines use rotated rect points, so they turn with the shape. They are drawn after
		// the outline and lie on top of it.
		g.drawLine(rotatedRectX[1],rotatedRectY[1],rotatedRectX[5],rotatedRectY[5]);
		g.drawLine(rotatedRectX[3],rotatedRectY[3],rotatedRectX[7],rotatedRectY[7]);
	}

	/**
	 * 3D is not available for this shape.
	 */
	public boolean isAvailable3D(){
		return false;
	}

	/**
     * Returns the clone of this TAutoShape.
     */
    public TAutoShape getClone() {
        TAutoOr as = new TAutoOr();
        as.setPropertiesByTObject(this, (byte) 0);
        return as;
    }
}
