/*
 * Collects a freeform outline point by point from pointer input and paints a preview while it is
 * being drawn. setTObjectOfInsert appends points, records a state code, and keeps the latest and
 * previous end positions. drawAutoShapeAtMouseDragged reads that state to redraw the whole
 * polyline, only its newest segment, or an XOR rubber-band line. Once shapeX holds points, it
 * paints scribbleGeneralPath instead.
 */
package com.dormedor.tautoshape;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.geom.Area;

public class TAutoFreeform extends TAutoScribble {
	Point movePoint = new Point();
	Point bkMovePoint = new Point();
	/**
	 * Last state code passed to setTObjectOfInsert; it selects the preview branch in
	 * drawAutoShapeAtMouseDragged.
	 */
	byte mouseState;
	
	public TAutoFreeform() {
		super();
		shapeType = 1004;
	}

	public void setTObjectOfInsert(byte mouseState, int startX, int startY, int endX, int endY) {
		Point temp;
		
		switch (mouseState) {
		case 0:
			this.mouseState = 0;
			// A point equal to the current last one is skipped, so repeated events at one position
			// add no zero-length segment.
			if (getLastPointIndex() >= 0) {
				temp = getPointByIndex(getLastPointIndex());
				if (temp.x == endX && temp.y == endY)
					break;
			}
			addPoint(new Point(endX, endY));
			break;
		case 1:
			addPoint(new Point(endX, endY));
			this.mouseState = 1;
			break;
		case 2:
			this.mouseState = 2;
			break;
		case 3:
			this.mouseState = 3;
			break;
		default:
			break;
		}
		
		// The previous end position goes into bkMovePoint so that the XOR preview can draw the old
		// rubber-band line again, which erases it.
		bkMovePoint.x = movePoint.x;
		bkMovePoint.y = movePoint.y;
		movePoint.x = endX;
		movePoint.y = endY;
	}

	public Area getShapeArea() {
		return new Area(getPolygon());
	}
	
	public TAutoShape getClone() {
		TAutoFreeform as;
		
		as = new TAutoFreeform();
		as.setPropertiesByTObject(this, (byte) 0);
		return as;
	}
	
	public void drawAutoShapeAtMouseDragged(Graphics2D g) {
		if (shapeX.length == 0) {
			g.setPaintMode();
			Point oldPoint = new Point();
			Point currentPoint = new Point();
			int i;
			
			switch (mouseState) {
			case 0:
			case 3:
				for (i = 1; i < pointList.size(); i++) {
					oldPoint = getPointByIndex(i - 1);
					currentPoint = getPointByIndex(i);
					g.drawLine(oldPoint.x, oldPoint.y, currentPoint.x, currentPoint.y);
				}
				break;
			case 1:
				// Draws only the segment between the last two points, so at least two points must
				// be in the list.
				oldPoint = getPointByIndex(getLastPointIndex() - 1);
				currentPoint = getPointByIndex(getLastPointIndex());
				g.drawLine(oldPoint.x, oldPoint.y, currentPoint.x, currentPoint.y);
				break;
			case 2:
				// XOR mode erases the previous rubber-band line and draws the new one
				g.setXORMode(Color.white);
				currentPoint = getPointByIndex(getLastPointIndex());
				g.drawLine(currentPoint.x, currentPoint.y, bkMovePoint.x, bkMovePoint.y);
				g.drawLine(currentPoint.x, currentPoint.y, movePoint.x, movePoint.y);
				break;
			default:
				break;
			}
		} else
			g.draw(scribbleGeneralPath);
	}	
}
