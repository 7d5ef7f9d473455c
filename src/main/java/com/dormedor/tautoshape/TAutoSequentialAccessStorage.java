/*
 * Draws a storage symbol as the oval inherited from TAutoOval joined to a small rectangular tag
 * whose corners are shape points 12 to 15. setShapePoints places the tag after the oval points are
 * set. drawShapeGeneralPath unions the inherited outline with the rotated tag into areaOval, which
 * drawing, filling, hit testing and the 2D area all read, so it must run before them.
 * generateCurvePoints3D samples the unrotated outline along rays from the centre to build the 3D
 * profile, splicing the tag corners in at a spot chosen by quadPosition.
 */
package com.dormedor.tautoshape;

import com.dormedor.tgraphics.TPoint2D;

import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Polygon;
import java.awt.Rectangle;
import java.awt.geom.Area;
import java.awt.geom.GeneralPath;

public class TAutoSequentialAccessStorage extends TAutoOval {
    /**
     * Tag outline taken from the rotated points 12 to 15 and refreshed by drawShapeGeneralPath.
     */
    Polygon tagRect = new Polygon();
    /**
     * areaOval is null until drawShapeGeneralPath builds the union of oval and tag; areaTag holds
     * the tag alone.
     */
    Area areaOval,areaTag;
    public TAutoSequentialAccessStorage() {
        // Points 0..11 are the curve points that generateCurvePoints3D reads as the oval, and
        // points 12..15 are the tag corners.
        super(16, 0);
        shapeType = 1424;
	}
        
    public void setShapePoints() {
        super.setShapePoints();
        // Point 15 is rect point 4 moved back by 2.4% of w and 15.5% of h (w 200 and h 100 give 5
        // and 16 after rounding). Point 14 keeps that x at rect point 4's y, 13 is rect point 3,
        // and 12 closes the rectangle at 13's x and 15's y.
        shapeX[15] = rectX[4] - (int) Math.round(w * 0.024);
        shapeY[15] = rectY[4] - (int) Math.round(h * 0.155);
        shapeX[14] = shapeX[15];
        shapeY[14] = rectY[4];
        shapeX[13] = rectX[3];
        shapeY[13] = rectY[3];
        shapeX[12] = shapeX[13];
        shapeY[12] = shapeY[15];
        
        // Only the tag corners are copied unrotated here.
        for (int i=12; i<16; i++) {
            rotatedShapeX[i] = shapeX[i];
            rotatedShapeY[i] = shapeY[i];
        }        
    }  
    public void drawAutoShape(Graphics2D g) {
        g.draw(areaOval);
    }  	

    public void fillAutoShape(Graphics2D g) {
        g.fill(areaOval);
    }  	
    /**
     * Returns false until drawShapeGeneralPath has built areaOval; after that it hits when a 4x4
     * box around the mouse touches the union.
     */
    public boolean isInsideOnly2DShape(int mx, int my) {
        if (areaOval!=null && areaOval.intersects(mx - 2, my - 2, 4, 4)) {
            return true;
        } else {
            return false;
        }
    }
 
 	/**
 	 * Rebuilds the inherited outline, then the tag from the rotated corners, and unions them so
 	 * the tag draws and hits as part of the oval.
 	 */
 	public void drawShapeGeneralPath() {
		super.drawShapeGeneralPath();
		tagRect = getPartPolygonOfArray(rotatedShapeX,rotatedShapeY,12,15);
		areaOval = new Area(shapeGeneralPath);
		areaTag = new Area(tagRect);
		areaOval.add(areaTag);	
    }
    /**
     * Recomputes the union from the current path and tag, replacing areaOval as a side effect, and
     * returns its bounds.
     */
    public Rectangle getRectangle2D() {
    		areaOval = new Area(shapeGeneralPath);
    		Area rt = new Area(tagRect);
			areaOval.add(rt);
    		return new Rectangle(areaOval.getBounds().x, areaOval.getBounds().y,
    				areaOval.getBounds().width, areaOval.getBounds().height);
    }
	/**
	 * The 3D area is built on first use and then cached; the 2D area is the stored union, which is
	 * null before drawShapeGeneralPath.
	 */
	public Area getArea() {
		if (is3D()) {
			if (area3D == null) {
				makeArea3D();
				return area3D;
			} else {
				return area3D;
			}
		}
		return areaOval;
	}
	/**
	 * The outline is made of four cubic segments through the unrotated points 0..11 that close at
	 * point 0, so the sampling ignores rotation.
	 */
	public void generateCurvePoints3D() {
		Point dividePoint = new Point();
		GeneralPath tempGeneralPath3D = new GeneralPath();
		Point tempPoint = new Point();
		int i, increment, tempSize;

		tempGeneralPath3D.reset();
		tempGeneralPath3D.moveTo(shapeX[0], shapeY[0]);
		tempGeneralPath3D.curveTo(shapeX[1], shapeY[1], 
				shapeX[2], shapeY[2], 
				shapeX[3], shapeY[3]);
		tempGeneralPath3D.curveTo(shapeX[4], shapeY[4], 
				shapeX[5], shapeY[5], 
				shapeX[6], shapeY[6]);
		tempGeneralPath3D.curveTo(shapeX[7], shapeY[7], 
				shapeX[8], shapeY[8], 
				shapeX[9], shapeY[9]);
		tempGeneralPath3D.curveTo(shapeX[10], shapeY[10], 
				shapeX[11], shapeY[11], 
				shapeX[0], shapeY[0]);

		int temp;
		// The split height lies a quarter of the box height from rectY[0], or from rectY[2] using
		// |h| when h is negative; e.g. rectY[0] 100 and h 80 give 120.
		if (h > 0) {
			temp = rectY[0] + (int) Math.round(h * 0.25);
		} else {
			temp = rectY[2] + (int) Math.round((double) Math.abs(h) * 0.25);
		}
		// dividePoint is where a horizontal ray of length 0.6|w| from the centre at that height
		// crosses the outline; tempPoint is where the tag edge from point 12 to point 15 crosses
		// it.
		dividePoint = getIntersectPoint(tempGeneralPath3D, new Point(center.x, temp),
				new Point((int) (center.x + Math.abs(w * 0.6)), temp));
		tempPoint = getIntersectPoint(tempGeneralPath3D, new Point(shapeX[12], shapeY[12]),
				new Point(shapeX[15], shapeY[15]));
		shapePointList3D.removeAllElements();
		// Fills the upper half, with step sizes from getIncrement: rays sweep up the right side to
		// dividePoint and then leftward across the top. In case 1 the top sweep stops at
		// tempPoint, splices in the tag and restarts at the centre; in case 2 it runs to the
		// centre, splices in the tag and restarts at tempPoint; both then descend the left side.
		switch (quadPosition) {
		case 1: {
			increment = getIncrement(false);
			for (i = center.y; i >= dividePoint.y; i -= increment) {
				getIntersect3DPoint(tempGeneralPath3D, new Point(center.x, i),
						new Point((int) (center.x + Math.abs(w * 0.6)), i));
			}
			increment = getIncrement(true);
			for (i = dividePoint.x; i >= tempPoint.x; i -= increment) {
				getIntersect3DPoint(tempGeneralPath3D, new Point(i, center.y),
						new Point(i, (int) (center.y - Math.abs(h * 0.6))));
			}
			addTailPoint3D(tempPoint);
			increment = getIncrement(true);
			for (i = center.x; i >= (center.x - (dividePoint.x - center.x)); i -= increment) {
				getIntersect3DPoint(tempGeneralPath3D, new Point(i, center.y),
						new Point(i, (int) (center.y - Math.abs(h * 0.6))));
			}
			increment = getIncrement(false);
			for (i = dividePoint.y; i <= center.y; i += increment) {
				getIntersect3DPoint(tempGeneralPath3D, new Point(center.x, i),
						new Point((int) (center.x - Math.abs(w * 0.6)), i));
			}
			break;
		}
		case 2: {
			increment = getIncrement(false);
			for (i = center.y; i >= dividePoint.y; i -= increment) {
				getIntersect3DPoint(tempGeneralPath3D, new Point(center.x, i),
						new Point((int) (center.x + Math.abs(w * 0.6)), i));
			}
			increment = getIncrement(true);
			for (i = dividePoint.x; i >= center.x; i -= increment) {
				getIntersect3DPoint(tempGeneralPath3D, new Point(i, center.y),
						new Point(i, (int) (center.y - Math.abs(h * 0.6))));
			}
			addTailPoint3D(tempPoint);
			increment = getIncrement(true);
			for (i = tempPoint.x; i >= (center.x - (dividePoint.x - center.x)); i -= increment) {
				getIntersect3DPoint(tempGeneralPath3D, new Point(i, center.y),
						new Point(i, (int) (center.y - Math.abs(h * 0.6))));
			}
			increment = getIncrement(false);
			for (i = dividePoint.y; i <= center.y; i += increment) {
				getIntersect3DPoint(tempGeneralPath3D, new Point(center.x, i),
						new Point((int) (center.x - Math.abs(w * 0.6)), i));
			}
			break;
		}
		default: {
			increment = getIncrement(false);
			for (i = center.y; i >= dividePoint.y; i -= increment) {
				getIntersect3DPoint(tempGeneralPath3D, new Point(center.x, i),
						new Point((int) (center.x + Math.abs(w * 0.6)), i));
			}
			increment = getIncrement(true);
			for (i = dividePoint.x; i >= center.x; i -= increment) {
				getIntersect3DPoint(tempGeneralPath3D, new Point(i, center.y),
						new Point(i, (int) (center.y - Math.abs(h * 0.6))));
			}
			// Any other quadPosition appends the samples newest first, reflected as 2·center.x −
			// x, so the sequence carries on down the left side.
			tempSize = shapePointList3D.size();
			TPoint2D originPoint;
			for (i = tempSize - 1; i >= 0; i--) {
				originPoint = getPointByIndex3D(i);
				addPoint3D(new TPoint2D(center.x - (originPoint.x - center.x), originPoint.y));
			}
			break;
		}
		}
		// Fills the lower half the same way with downward rays, splicing the tag in for
		// quadPosition 3 and 4; any other value mirrors only the samples added after tempSize back
		// to the right.
		tempSize = shapePointList3D.size();
		switch (quadPosition) {
		case 3: {
			increment = getIncrement(false);
			for (i = center.y; i <= center.y + (center.y - dividePoint.y); i += increment) {
				getIntersect3DPoint(tempGeneralPath3D, new Point(center.x, i),
						new Point((int) (center.x - Math.abs(w * 0.6)), i));
			}
			increment = getIncrement(true);
			for (i = center.x - (dividePoint.x - center.x); i <= tempPoint.x; i += increment) {
				getIntersect3DPoint(tempGeneralPath3D, new Point(i, center.y),
						new Point(i, (int) (center.y + Math.abs(h * 0.6))));
			}
			addTailPoint3D(tempPoint);
			increment = getIncrement(true);
			for (i = center.x; i <= center.x + (dividePoint.x - center.x); i += increment) {
				getIntersect3DPoint(tempGeneralPath3D, new Point(i, center.y),
						new Point(i, (int) (center.y + Math.abs(h * 0.6))));
			}
			increment = getIncrement(false);
			for (i = center.y + (center.y - dividePoint.y); i >= center.y; i -= increment) {
				getIntersect3DPoint(tempGeneralPath3D, new Point(center.x, i),
						new Point((int) (center.x + Math.abs(w * 0.6)), i));
			}
			break;
		}
		case 4: {
			increment = getIncrement(false);
			for (i = center.y; i <= center.y + (center.y - dividePoint.y); i += increment) {
				getIntersect3DPoint(tempGeneralPath3D, new Point(center.x, i),
						new Point((int) (center.x - Math.abs(w * 0.6)), i));
			}
			increment = getIncrement(true);
			for (i = center.x - (dividePoint.x - center.x); i <= center.x; i += increment) {
				getIntersect3DPoint(tempGeneralPath3D, new Point(i, center.y),
						new Point(i, (int) (center.y + Math.abs(h * 0.6))));
			}
			addTailPoint3D(tempPoint);
			increment = getIncrement(true);
			for (i = tempPoint.x; i <= center.x + (dividePoint.x - center.x); i += increment) {
				getIntersect3DPoint(tempGeneralPath3D, new Point(i, center.y),
						new Point(i, (int) (center.y + Math.abs(h * 0.6))));
			}
			increment = getIncrement(false);
			for (i = center.y + (center.y - dividePoint.y); i >= center.y; i -= increment) {
				getIntersect3DPoint(tempGeneralPath3D, new Point(center.x, i),
						new Point((int) (center.x + Math.abs(w * 0.6)), i));
			}
			break;
		}
		default: {
			tempSize = shapePointList3D.size();
			TPoint2D originPoint;
			increment = getIncrement(false);
			for (i = center.y; i <= center.y + (center.y - dividePoint.y); i += increment) {
				getIntersect3DPoint(tempGeneralPath3D, new Point(center.x, i),
						new Point((int) (center.x - Math.abs(w * 0.6)), i));
			}
			increment = getIncrement(true);
			for (i = center.x - (dividePoint.x - center.x); i <= center.x; i += increment) {
				getIntersect3DPoint(tempGeneralPath3D, new Point(i, center.y),
						new Point(i, (int) (center.y + Math.abs(h * 0.6))));
			}
			for (i = shapePointList3D.size() - 1; i >= tempSize; i--) {
				originPoint = getPointByIndex3D(i);
				addPoint3D(new TPoint2D(center.x + (center.x - originPoint.x), originPoint.y));
			}
			break;
		}
		}
	}
	/**
	 * For quadPosition 1 and 3 the outline crossing comes first, then corners 15, 14, 13;
	 * otherwise corners 13, 14, 15 come first and the crossing last. Corner 12 is never added; the
	 * crossing on edge 12–15 takes its place on the outline.
	 */
	void addTailPoint3D(Point tempPoint) {
		switch (quadPosition) {
		case 1:
		case 3: {
			addPoint3D(new TPoint2D(tempPoint.x, tempPoint.y));
			for (int i = 15; i >= 13; i--) {
				addPoint3D(new TPoint2D(shapeX[i], shapeY[i]));
			}
			break;
		}
		default: {
			for (int i = 13; i <= 15; i++) {
				addPoint3D(new TPoint2D(shapeX[i], shapeY[i]));
			}
			addPoint3D(new TPoint2D(tempPoint.x, tempPoint.y));
			break;
		}
		}
	}
	/**
	 * Sampling step in pixels, from |w| when verticality is true and from |h| otherwise: above 300
	 * it is a twentieth, above 20 a fifteenth, and 2 below that. For example 450 gives 22, 150
	 * gives 10 and 21 gives 1, so the step is always at least 1 and every sweep ends.
	 */
	int getIncrement(boolean verticality) {
		int increment;

		if (verticality) {
			if (Math.abs(w) > 300) {
				increment = Math.abs(w) / 20;
			} else if (Math.abs(w) > 20) {
				increment = Math.abs(w) / 15;
			} else {
				increment = 2;
			}
		} else {
			if (Math.abs(h) > 300) {
				increment = Math.abs(h) / 20;
			} else if (Math.abs(h) > 20) {
				increment = Math.abs(h) / 15;
			} else {
				increment = 2;
			}
		}
		return increment;
	}
	/**
	 * Copies this shape's properties onto a fresh instance with setting mode 0.
	 */
	public TAutoShape getClone() {
		TAutoSequentialAccessStorage as = new TAutoSequentialAccessStorage();
		as.setPropertiesByTObject(this, (byte) 0);
		return as;
	}
}
