/*
 * A callout variant built on its parent with 10 points, 6 of them line points, which also outlines
 * its box; 3D is turned off.
 */
package com.dormedor.tautoshape;

import java.awt.Graphics2D;

public class TAutoLineCallout4 extends TAutoLineCallout4NoBorder {
	public TAutoLineCallout4() {
		super(10, 6);
		shapeType = 1607;
	}

	//Line
	public void drawAutoShape(Graphics2D g) {
		super.drawAutoShape(g);
		// The first four rotated points outline the box.
		g.drawPolygon(rotatedShapeX, rotatedShapeY, 4);
	}

	public void fillAutoShape(Graphics2D g) {
		super.fillAutoShape(g);
	}

	public boolean isAvailable3D() {
		return false;
	}

	public TAutoShape getClone() {
		TAutoLineCallout4 as = new TAutoLineCallout4();
		as.setPropertiesByTObject(this, (byte) 0);
		return as;
	}
}
