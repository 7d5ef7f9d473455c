/*
 * Adds a straight accent bar to the parent callout shape. setShapePoints places bar points 10 and
 * 11 at point 4's x, from rectY[0] to rectY[2]. drawAutoShape, isInsideOnly2DShape and getArea
 * then read those rotated points, so setShapePoints must run before any of them.
 */
package com.dormedor.tautoshape;

import java.awt.Graphics2D;
import java.awt.geom.Area;
import java.awt.geom.GeneralPath;
import java.awt.geom.Line2D;
import java.awt.geom.Rectangle2D;

/**
 * Description: The Object Shape of the LineCallout4AccentBar
 */

public class TAutoLineCallout4AccentBar extends TAutoLineCallout4NoBorder {
	public TAutoLineCallout4AccentBar() {
		super(12, 8);
		shapeType = 1611;
	}

	public void setShapePoints() {
		super.setShapePoints();
		// Both bar ends share point 4's x, so the bar is a segment at one x running from rectY[0]
		// to rectY[2].
		shapeX[11] = shapeX[4];
		shapeY[11] = rectY[0];
		shapeX[10] = shapeX[11];
		shapeY[10] = rectY[2];
		// Only indices 10 and 11 are copied here; the parent's setShapePoints handles the lower
		// indices.
		for (int i = 10; i < 12; i++) {
			rotatedShapeX[i] = shapeX[i];
			rotatedShapeY[i] = shapeY[i];
		}
	}

	public void drawAutoShape(Graphics2D g2d) {
		super.drawAutoShape(g2d);
		g2d.drawLine(rotatedShapeX[10], rotatedShapeY[10], rotatedShapeX[11],
				rotatedShapeY[11]);
	}

	public void fillAutoShape(Graphics2D g2d) {
		super.fillAutoShape(g2d);
	}

	public Line2D getAccentLine() {
		return new Line2D.Double(rotatedShapeX[10], rotatedShapeY[10],
				rotatedShapeX[11], rotatedShapeY[11]);
	}

	/**
	 * A hit is any overlap between the 4x4 square centred on (x, y) and a callout line, the accent
	 * line or the polygon; for (10, 10) the square spans 8 to 12 on both axes.
	 */
	public boolean isInsideOnly2DShape(int x, int y) {
		if ((getCalloutLine().intersects(
				new Rectangle2D.Double(x - 2, y - 2, 4, 4)))
				|| (getCalloutLine2().intersects(new Rectangle2D.Double(x - 2,
						y - 2, 4, 4)))
				|| (getCalloutLine3().intersects(new Rectangle2D.Double(x - 2,
						y - 2, 4, 4)))
				|| (getAccentLine().intersects(new Rectangle2D.Double(x - 2,
						y - 2, 4, 4)))
				|| (getPolygon().intersects(new Rectangle2D.Double(x - 2,
						y - 2, 4, 4))))
			return true;
		else
			return false;
	}

	/**
	 * The lines get a band 2 pixels wide so they add area to the union with the polygon. The band
	 * runs out through points 4, 5, 7 and 9, offset by -2 or +2, and back through 7, 5 and 4; Area
	 * closes the path implicitly.
	 */
	public Area getArea() {
		Area rect = new Area(getPolygon());
		GeneralPath gLine = new GeneralPath();
		gLine.moveTo(rotatedShapeX[4] - 2, rotatedShapeY[4] - 2);
		gLine.lineTo(rotatedShapeX[5] + 2, rotatedShapeY[5] + 2);
		gLine.lineTo(rotatedShapeX[7] - 2, rotatedShapeY[7] - 2);
		gLine.lineTo(rotatedShapeX[9] + 2, rotatedShapeY[9] + 2);
		gLine.lineTo(rotatedShapeX[7], rotatedShapeY[7]);
		gLine.lineTo(rotatedShapeX[5], rotatedShapeY[5]);
		gLine.lineTo(rotatedShapeX[4], rotatedShapeY[4]);
		Area aline = new Area(gLine);
		GeneralPath gLine2 = new GeneralPath();
		// A thin triangle from offset point 10 to offset point 11 and back to point 10 gives the
		// accent bar some area.
		gLine2.moveTo(rotatedShapeX[10] - 2, rotatedShapeY[10] - 2);
		gLine2.lineTo(rotatedShapeX[11] + 2, rotatedShapeY[11] + 2);
		gLine2.lineTo(rotatedShapeX[10], rotatedShapeY[10]);
		Area aline2 = new Area(gLine2);
		rect.add(aline);
		rect.add(aline2);
		return rect;
	}

	public boolean isAvailable3D() {
		return false;
	}

	public TAutoShape getClone() {
		TAutoLineCallout4AccentBar as = new TAutoLineCallout4AccentBar();
		as.setPropertiesByTObject(this, (byte) 0);
		return as;
	}

}
