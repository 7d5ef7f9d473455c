/*
 * Reuses the accent-bar callout's points and behaviour under type code 1619. After the parent
 * draws, it also outlines the first four rotated points as a closed polygon.
 */
package com.dormedor.tautoshape;

import java.awt.Graphics2D;

/**
 * Description: The Object Shape of the LineCallout4BorderAndAccentBar
 */

public class TAutoLineCallout4BorderAndAccentBar extends
		TAutoLineCallout4AccentBar {
	public TAutoLineCallout4BorderAndAccentBar() {
		shapeType = 1619;
	}

	public void drawAutoShape(Graphics2D g2d) {
		super.drawAutoShape(g2d);
		// The count of 4 restricts the border to points 0 to 3, leaving out the callout points and
		// accent points 10 and 11.
		g2d.drawPolygon(rotatedShapeX, rotatedShapeY, 4);
	}

	public void fillAutoShape(Graphics2D g2d) {
		super.fillAutoShape(g2d);
	}

	public boolean isAvailable3D() {
		return false;
	}

	public TAutoShape getClone() {
		TAutoLineCallout4BorderAndAccentBar as = new TAutoLineCallout4BorderAndAccentBar();
		as.setPropertiesByTObject(this, (byte) 0);
		return as;
	}
}
