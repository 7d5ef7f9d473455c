/*
 * Draws the parent's callout and then outlines its box on top; fill and cloning otherwise follow
 * the parent, and 3D is turned off.
 */
package com.dormedor.tautoshape;

import java.awt.Graphics2D;

public class TAutoLineCallout3BorderAndAccentBar extends TAutoLineCallout3AccentBar {
	public TAutoLineCallout3BorderAndAccentBar() {
		shapeType = 1618;
	}

	//Line
	public void drawAutoShape(Graphics2D g) {
		super.drawAutoShape(g);
		// The first four rotated points are the box corners, stroked after the parent's lines.
		g.drawPolygon(rotatedShapeX, rotatedShapeY, 4);
	}

	public void fillAutoShape(Graphics2D g) {
		super.fillAutoShape(g);
	}

	public boolean isAvailable3D() {
		return false;
	}

	public TAutoShape getClone() {
		TAutoLineCallout3BorderAndAccentBar as = new TAutoLineCallout3BorderAndAccentBar();
		as.setPropertiesByTObject(this, (byte) 0);
		return as;
	}
}
