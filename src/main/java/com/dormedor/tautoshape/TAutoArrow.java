/*
 * Models a straight arrow: a shaft from rectX/Y[0] to a triangular head whose tip is at
 * rectX/Y[4], with hit testing, area and 3D outline support. setShapePoints measures the line
 * angle, which also sets lineDetA, and then rotates the two barb points about the tip. Later calls
 * read the resulting shape and rotated arrays. Shape point 0 is the tip, 1 and 2 are the barbs, 3
 * is the tip again and 4 is the start.
 */
package com.dormedor.tautoshape;

import com.dormedor.tgraphics.TPoint2D;
import com.dormedor.tobjects.TObjectStaticValues;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Polygon;
import java.awt.Rectangle;
import java.awt.geom.Area;

public class TAutoArrow extends TAutoShape {
	/**
	 * Sign of the cross product computed by getLineAngle; it picks the rotation direction in
	 * getRotatedArrowPoint, because the angle itself carries no sign.
	 */
	int lineDetA;
	/**
	 * 7 pixels, negated when w is negative; used only for lines that are not axis-aligned.
	 */
	int arrowW;
	double lineAngle;
	Point lineCenterPoint = new Point();

	public TAutoArrow(int numShapePoint) {
		super(numShapePoint, 0);

		shapeType = 1001;
		numAnotherPoints = 1;
		isPolygon = false;

		// Zero minimums let a purely horizontal or vertical arrow keep a zero width or height.
		minimumWidth = 0;
		minimumHeight = 0;
	}

	public void setShapePoints() {
		Point temp = new Point();
		lineAngle = getLineAngle(rectX[2], rectY[2], rectX[4], rectY[4],
				rectX[0], rectY[0]);

		lineCenterPoint.x = rectX[4];
		lineCenterPoint.y = rectY[4];
		if (w < 0)
			arrowW = -7;
		else
			arrowW = 7;

		shapeX[0] = rectX[4];
		shapeY[0] = rectY[4];

		// Axis-aligned lines skip rotation and place the barbs 8 pixels back from the tip and 5
		// pixels to either side.
		if (rectX[0] == rectX[4] && rectY[0] < rectY[4]) {
			shapeX[1] = rectX[0] - 5;
			shapeY[1] = rectY[4] - 8;
			shapeX[2] = rectX[0] + 5;
			shapeY[2] = rectY[4] - 8;
		} else if (rectX[0] == rectX[4] && rectY[0] > rectY[4]) {
			shapeX[1] = rectX[0] - 5;
			shapeY[1] = rectY[4] + 8;
			shapeX[2] = rectX[0] + 5;
			shapeY[2] = rectY[4] + 8;
		} else if (rectX[0] < rectX[4] && rectY[0] == rectY[4]) {
			shapeX[1] = rectX[4] - 8;
			shapeY[1] = rectY[4] - 5;
			shapeX[2] = rectX[4] - 8;
			shapeY[2] = rectY[4] + 5;
		} else if (rectX[0] > rectX[4] && rectY[0] == rectY[4]) {
			shapeX[1] = rectX[4] + 8;
			shapeY[1] = rectY[4] - 5;
			shapeX[2] = rectX[4] + 8;
			shapeY[2] = rectY[4] + 5;
		} else {
			// For any other line, the barb bases sit at (rectX[4]-arrowW, rectY[4]±5) and are
			// rotated about the tip by lineAngle.
			temp = getRotatedArrowPoint(rectX[4] - arrowW, rectY[4] - 5,
					lineCenterPoint);
			shapeX[1] = temp.x;
			shapeY[1] = temp.y;
			temp = getRotatedArrowPoint(rectX[4] - arrowW, rectY[4] + 5,
					lineCenterPoint);
			shapeX[2] = temp.x;
			shapeY[2] = temp.y;

		}
		shapeX[3] = rectX[4];
		shapeY[3] = rectY[4];
		shapeX[4] = rectX[0];
		shapeY[4] = rectY[0];

		for (int i = 0; i < 5; i++) {
			rotatedShapeX[i] = shapeX[i];
			rotatedShapeY[i] = shapeY[i];
		}
	}

	public Polygon getPolygon() {
		return new Polygon(rotatedShapeX, rotatedShapeY, rotatedShapeX.length);
	}

	/**
	 * Returns the angle at (cx, cy) between the vectors to the standard point and to (mx, my), in
	 * degrees from 0 to 180. Example: vectors (10,0) and (0,10) give a dot product of 0, so the
	 * angle is 90, and lineDetA = 10*10 - 0*0 = 100.
	 */
	public double getLineAngle(int standardX, int standardY, int cx, int cy,
			int mx, int my) {
		int ox = standardX - cx;
		int oy = standardY - cy;
		int omx = mx - cx;
		int omy = my - cy;

		lineDetA = ox * omy - oy * omx;

		return Math.acos((ox * omx + oy * omy)
				/ (Math.sqrt(ox * ox + oy * oy) * Math.sqrt(omx * omx + omy
						* omy)))
				* 180.0 / Math.PI;
	}

	public Point getRotatedArrowPoint(int x, int y, Point centerPoint) {
		double r = lineAngle * Math.PI / 180.0;

		double resultX;
		double resultY;

		// A negative cross product turns the rotation the other way, supplying the sign that the
		// acos result lacks.
		if (lineDetA < 0) {
			resultX = (int) ((x - centerPoint.x) * Math.cos(r)
					+ (y - centerPoint.y) * Math.sin(r) + centerPoint.x);
			resultY = (int) ((y - centerPoint.y) * Math.cos(r)
					- (x - centerPoint.x) * Math.sin(r) + centerPoint.y);
		} else {
			resultX = (int) ((x - centerPoint.x) * Math.cos(r)
					- (y - centerPoint.y) * Math.sin(r) + centerPoint.x);
			resultY = (int) ((y - centerPoint.y) * Math.cos(r)
					+ (x - centerPoint.x) * Math.sin(r) + centerPoint.y);
		}

		return new Point((int) Math.round(resultX), (int) Math.round(resultY));
	}

	public void drawAutoShape(Graphics2D g) {
		g.setStroke(TObjectStaticValues.getStrokeByDashStyle(
				lineEffectsProperties.getDashStyle(),
				lineEffectsProperties.getLineWidth()));
		// Draws and fills the head polygon, then draws the shaft from the tip (point 0) to the
		// start (point 4).
		g.drawPolygon(super.getPolygon());
		g.fillPolygon(super.getPolygon());

		g.setStroke(TObjectStaticValues.getStrokeByDashStyle(
				lineEffectsProperties.getDashStyle(),
				lineEffectsProperties.getLineWidth()));
		g.drawLine(rotatedShapeX[0], rotatedShapeY[0], rotatedShapeX[4],
				rotatedShapeY[4]);
	}

	/**
	 * Left empty because drawAutoShape already fills the head.
	 */
	public void fillAutoShape(Graphics2D g) {
	}

	public void drawShapeGeneralPath() {
	}

	public void drawTObjectControlPoint(Graphics2D g, float zoomRate) {
		setZoomRate(zoomRate);
		drawRotationControlPoint(g, zoomRate);

		// Visits only indices 0 and 4, the two ends of the line, and draws a 6x6 handle centred on
		// each zoomed point.
		for (int i = 0; i <= 7; i += 4) {
			g.setColor(Color.white);
			g.fillRect((int) (rotatedRectX[i] * zoomRate) - 3,
					(int) (rotatedRectY[i] * zoomRate) - 3, 6, 6);
			g.setColor(Color.black);
			g.drawRect((int) (rotatedRectX[i] * zoomRate) - 3,
					(int) (rotatedRectY[i] * zoomRate) - 3, 6, 6);
		}
	}

	public Rectangle getRectangle2D() {
		Rectangle rect = new Polygon(rotatedRectX, rotatedRectY,
				rotatedRectX.length).getBounds();

		// A horizontal or vertical arrow has zero-size bounds, so forcing a size of 1 keeps the
		// rectangle non-empty.
		if (rect.width == 0)
			rect.width = 1;

		if (rect.height == 0)
			rect.height = 1;

		return rect;
	}

	public TAutoShape getClone() {
		TAutoArrow as = new TAutoArrow(5);
		as.setPropertiesByTObject(this, (byte) 0);
		return as;
	}

	public boolean isInsideOnly2DShape(int mx, int my) {
		// Axis-aligned lines are hit-tested as a band 2 pixels either side of the line between the
		// two ends; in these cases the head is not tested.
		if (rotatedRectY[0] < rotatedRectY[4]
				&& rotatedRectX[0] == rotatedRectX[4]) {
			if (mx <= (rotatedRectX[0] + 2) && mx >= (rotatedRectX[0] - 2)
					&& rotatedRectY[0] <= my && rotatedRectY[4] >= my) {
				return true;
			}
			return false;
		} else if (rotatedRectY[0] > rotatedRectY[4]
				&& rotatedRectX[0] == rotatedRectX[4]) {
			if (mx <= (rotatedRectX[0] + 2) && mx >= (rotatedRectX[0] - 2)
					&& rotatedRectY[0] >= my && rotatedRectY[4] <= my) {
				return true;
			}
			return false;
		} else if (rotatedRectX[0] < rotatedRectX[4]
				&& rotatedRectY[0] == rotatedRectY[4]) {
			if (mx <= rotatedRectX[4] && mx >= rotatedRectX[0]
					&& (rotatedRectY[0] - 2) <= my
					&& (rotatedRectY[0] + 2) >= my) {
				return true;
			}
			return false;
		} else if (rotatedRectX[0] > rotatedRectX[4]
				&& rotatedRectY[0] == rotatedRectY[4]) {
			if (mx >= rotatedRectX[4] && mx <= rotatedRectX[0]
					&& (rotatedRectY[0] - 2) <= my
					&& (rotatedRectY[0] + 2) >= my) {
				return true;
			}
			return false;
		}

		else if (shapeType == TObjectStaticValues.Arrow) {
			if (getPolygon().intersects(
					new Rectangle(mx - 2, my - 2, 4, 4))) {
				return true;
			}
			return false;
		} else {
			if (super.getPolygon().intersects(
					new Rectangle(mx - 2, my - 2, 4, 4))) {
				return true;
			}
			return false;
		}
	}

	public void makeArea() {
		int tempX[] = new int[5];
		int tempY[] = new int[5];
		Point tempPoint = getIntersectPoint(rotatedShapeX[1], rotatedShapeY[1],
				rotatedShapeX[2], rotatedShapeY[2], rotatedShapeX[3],
				rotatedShapeY[3], rotatedShapeX[4], rotatedShapeY[4]);

		int dx = tempPoint.x - rotatedShapeX[1];
		int dy = tempPoint.y - rotatedShapeY[1];

		tempX[0] = rotatedShapeX[4] - dx;
		tempY[0] = rotatedShapeY[4] - dy;
		tempX[1] = rotatedShapeX[4] + dx;
		tempY[1] = rotatedShapeY[4] + dy;
		tempX[2] = rotatedShapeX[2];
		tempY[2] = rotatedShapeY[2];
		tempX[3] = rotatedShapeX[0];
		tempY[3] = rotatedShapeY[0];
		tempX[4] = rotatedShapeX[1];
		tempY[4] = rotatedShapeY[1];

		shapeArea = new Area(new Polygon(tempX, tempY, tempX.length));
	}

	public Area getArea() {
		// The 3D area is built once and cached; the 2D area is rebuilt on every call so it follows
		// the current points.
		if (is3D()) {
			if (area3D == null) {
				makeArea3D();
				return area3D;
			} else {
				return area3D;
			}
		} else {
			makeArea();
			return shapeArea;
		}
	}

	public Point setRectWH(int startX, int startY, int endX, int endY) {
		Point recalcStartPoint = new Point(startX, startY);
		w = endX - startX;
		h = endY - startY;

		// The quadrant comes from the drag direction. If w or h is zero, no case matches and
		// quadPosition keeps its old value. The start point is returned unchanged.
		if (w > 0 && h < 0) {
			quadPosition = 1;
		} else if (w < 0 && h < 0) {
			quadPosition = 2;
		} else if (w < 0 && h > 0) {
			quadPosition = 3;
		} else if (w > 0 && h > 0) {
			quadPosition = 4;
		}
		return recalcStartPoint;
	}

	public Area getShapeArea() {
		return new Area(getPolygon());
	}

	public void generateCurvePoints3D() {
		Point centerPoint = new Point((shapeX[1] + shapeX[2]) / 2,
				(shapeY[1] + shapeY[2]) / 2);

		shapePointList3D.removeAllElements();

		// Quadrants 2 and 3 (negative width) list barb 1, the tip and barb 2; other quadrants list
		// them in reverse. Each group starts at the midpoint between the barbs, and a second group
		// from that midpoint to the start point adds the shaft.
		if (quadPosition != 1 && quadPosition != 4) {
			addDownTriangleLineCenterPoint3D(centerPoint);
			addPoint3D(new TPoint2D(shapeX[1], shapeY[1]));
			addPoint3D(new TPoint2D(shapeX[0], shapeY[0]));
			addPoint3D(new TPoint2D(shapeX[2], shapeY[2]));

			addDownTriangleLineCenterPoint3D(centerPoint);
			addPoint3D(new TPoint2D(shapeX[4], shapeY[4]));
		} else {
			addDownTriangleLineCenterPoint3D(centerPoint);
			addPoint3D(new TPoint2D(shapeX[2], shapeY[2]));
			addPoint3D(new TPoint2D(shapeX[0], shapeY[0]));
			addPoint3D(new TPoint2D(shapeX[1], shapeY[1]));

			addDownTriangleLineCenterPoint3D(centerPoint);
			addPoint3D(new TPoint2D(shapeX[4], shapeY[4]));
		}
	}

	void addDownTriangleLineCenterPoint3D(Point p) {
		// For a vertical line the barb midpoint falls exactly on the shaft's x, so it is moved by
		// 0.001 on both axes.
		if (rectX[0] == rectX[4]) {
			addPoint3D(new TPoint2D(p.x + 0.001f, p.y + 0.001f));
		} else {
			addPoint3D(new TPoint2D(p.x, p.y));
		}
	}

	public void setTObjectOfInsert(byte mouseState, int startX, int startY,
			int endX, int endY) {
		w = endX - startX;
		h = endY - startY;

		// State 1 calls the drag update around center and state 3 calls setTObject; any other
		// state only updates w and h.
		switch (mouseState) {
		case 1:
			setTObjectAtMouseDragged(startX, startY, w, h, center);
			break;
		case 3:
			setTObject(startX, startY, w, h);
		}
	}
}
