/*
 * Draws a callout made of a box and a leader line, where point 7 is the tip, point 4 sits 7 px
 * beside the box and 10 px below its top, and points 5 and 6 form one elbow on point 4's row,
 * placed along x at the ratio in anotherValueDouble[0]. The mouse handlers record press state.
 * limitedCondition, move and setXYWHForResize reposition the leader and the box together.
 * setShapePoints then either rebuilds points 4, 6 and 7 from box-relative proportions (index 9) or
 * stores those proportions from the current points. getArea merges the box with the leader so that
 * bounds cover both.
 */
package com.dormedor.tautoshape;

import com.dormedor.tobjects.TObjectFrame;

import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.geom.Area;
import java.awt.geom.GeneralPath;
import java.awt.geom.Line2D;
import java.awt.geom.Rectangle2D;

public class TAutoLineCallout3NoBorder extends TAutoShape {
	int moveW;
	int moveH;
	/**
	 * Point 4 as it was when handle 22 was pressed, so that dragging the elbow keeps the original
	 * horizontal distance from the tip to point 4.
	 */
	int memoryX;
	int memoryY;
	/**
	 * Latest pointer position from drag or release; move with index 10 reads it as the current
	 * drag point.
	 */
	int mouseX;
	int mouseY;
	/**
	 * Box top-left and press position captured in mousePressed; move with index 10 offsets the box
	 * from these by the unrotated drag distance.
	 */
	int markRectX;
	int markRectY;
	int markPressedPointX;
	int markPressedPointY;
	/**
	 * 9 makes setShapePoints rebuild the leader from stored proportions; any other value makes it
	 * store proportions from the current points instead.
	 */
	byte controlPointIndex = 9;
	/**
	 * Set by mouseReleased; setTObject and cloning then return controlPointIndex to 9.
	 */
	boolean isReleased = false;

	public TAutoLineCallout3NoBorder(int numTotalPoint, int numLinePoint) {
		super(numTotalPoint, 3);
		shapeType = 1610;

		numAnotherPoints = numLinePoint;
		anotherPointType = 1;
		// With 0.375, a tip at x 100 and point 4 at x 300 put the elbow at x 175.
		anotherValueDouble[0] = 0.375;
		// Proportion index 0 holds point 4, index 1 the tip and index 2 the elbow, each as an
		// offset from the box top-left in multiples of w and h.
		proportionW[0] = -0.1; 
		proportionH[0] = 0.2;
		proportionW[1] = -0.4; 
		proportionH[1] = -0.85;
		proportionW[2] = -0.35; 
		proportionH[2] = 0.2;

		isAddText = true;
	}

	public void mousePressed(int mx, int my, int controlPointIndex) {
		this.controlPointIndex = (byte) controlPointIndex;
		markRectX = rectX[0];
		markRectY = rectY[0];
		markPressedPointX = mx;
		markPressedPointY = my;

		// Only handle 22, which drags the elbow, needs point 4's starting position.
		if (controlPointIndex == 22) {
			memoryX = shapeX[4];
			memoryY = shapeY[4];
		}
		isReleased = false;
	}

	public void mouseDragged(int mx, int my, int controlPointIndex) {
		mouseX = mx;
		mouseY = my;
	}

	public void mouseReleased(int mx, int my, int controlPointIndex) {
		mouseX = mx;
		mouseY = my;

		if (controlPointIndex == 22) {
			// Re-derives the elbow ratio after the elbow was dragged: tip 100, point 4 at 300 and
			// elbow 175 give 75/200 = 0.375.
			anotherValueDouble[0] = Math.abs((double) (shapeX[6] - shapeX[7]) / (shapeX[4] - shapeX[7]));
		}

		// tag 1 means point 4 lies below the tip and tag 2 means at or above it; the resize clamps
		// keep point 4 on that side.
		if (shapeY[4] > shapeY[7]) {
			tag = 1;
		} else {
			tag = 2;
		}
		isReleased = true;
	}

	/**
	 * Puts the tip at the drag start, point 4 at the drag end and the elbow on point 4's row, with
	 * a fixed 65 by 45 box 7 px past the end on the side away from the start. Start (100,200) and
	 * end (300,100) give an elbow at (175,100) and a box at (307,90).
	 */
	public void setTObjectOfInsert(byte mouseState, int startX, int startY, int endX, int endY) {
		// -1 is neither 9 nor a handle index, so a later setShapePoints stores proportions from
		// these points instead of overwriting them.
		controlPointIndex = -1;

		shapeX[7] = startX;
		shapeY[7] = startY;

		shapeX[4] = endX;
		shapeY[4] = endY;
		shapeX[5] = shapeX[6] = (int) (shapeX[7] + (shapeX[4] - shapeX[7]) * anotherValueDouble[0]);
		shapeY[5] = shapeY[6] = shapeY[4];

		w = 65;
		h = 45;

		if (endX >= shapeX[7]) {
			setRectPoints(endX + 7, endY - 10, w, h);
		} else {
			setRectPoints(endX - 7 - w, endY - 10, w, h);
		}

		// State 1 updates the shape during the drag, state 3 commits it, and any other state only
		// sets the points.
		switch (mouseState) {
		case 1:
			setTObjectAtMouseDragged(rectX[0], rectY[0], w, h, center);
			break;
		case 3:
			setTObject(rectX[0], rectY[0], w, h);
			break;
		}
	}

	public void setShapePoints() {
		// At index 9 the leader follows the box through its proportions; during a leader drag the
		// proportions are refreshed from the points instead.
		if (controlPointIndex == 9) {
			shapeX[4] = rectX[0] + (int) Math.round(w * proportionW[0]);
			shapeY[4] = rectY[0] + (int) Math.round(h * proportionH[0]);

			for (int i = 1; i < 3; i++) {
				shapeX[8 - i] = rectX[0] + (int) Math.round(w * proportionW[i]);
				shapeY[8 - i] = rectY[0] + (int) Math.round(h * proportionH[i]);
			}

			// Point 5 is the same elbow as point 6, so it is copied rather than kept as its own
			// proportion.
			shapeX[5] = shapeX[6];
			shapeY[5] = shapeY[6];
		} else {
			proportionW[0] = (shapeX[4] - (double) rectX[0]) / w;
			proportionH[0] = (shapeY[4] - (double) rectY[0]) / h;

			for (int i = 1; i < 3; i++) {
				proportionW[i] = (shapeX[8 - i] - (double) rectX[0]) / w;
				proportionH[i] = (shapeY[8 - i] - (double) rectY[0]) / h;
			}
		}

		int i;

		// Box corners come from the even rect entries 0, 2, 4 and 6.
		for (i = 0; i < 4; i++) {
			shapeX[i] = rectX[i * 2];
			shapeY[i] = rectY[i * 2];
		}

		// The rotated copies are set equal to the unrotated points, and no rotation is applied
		// here.
		for (i = 0; i < 8; i++) {
			rotatedShapeX[i] = shapeX[i];
			rotatedShapeY[i] = shapeY[i];
		}

		setProportionCPCenter();
	}

	/**
	 * Handle 20 moves point 4, 21 moves the tip and 22 moves the elbow. Each case keeps the elbow
	 * on point 4's row and places the box so that point 4 stays 7 px beside it and 10 px below its
	 * top.
	 */
	public void limitedCondition(int mx, int my, int controlPointIndex) {
		switch (controlPointIndex) {
		case 20:
			shapeX[4] = mx;
			shapeY[4] = shapeY[6] = my;
			shapeX[6] = (int) (shapeX[7] + (mx - shapeX[7]) * anotherValueDouble[0]);

			if (mx < shapeX[7]) {
				setRectPoints(mx - w - 7, my - 10, w, h);
			} else {
				setRectPoints(mx + 7, my - 10, w, h);
			}

			break;
		case 21:
			shapeX[7] = mx;
			shapeY[7] = my;
			// mx now equals the tip x, so this is the usual ratio taken from the tip toward point
			// 4.
			shapeX[6] = (int) (shapeX[7] + (shapeX[4] - mx) * anotherValueDouble[0]);

			if (mx <= shapeX[4]) {
				setRectPoints(shapeX[4] + 7, shapeY[4] - 10, w, h);
			} else {
				setRectPoints(shapeX[4] - w - 7, shapeY[4] - 10, w, h);
			}

			break;
		case 22:
			shapeX[6] = mx;
			shapeY[6] = shapeY[4] = my;

			// Point 4 keeps the distance from the tip recorded at press, mirrored to the elbow's
			// side, and is pushed out when the elbow passes it. With the tip at 100 and a
			// remembered 300, an elbow at 350 puts point 4 at 350 and an elbow at 50 puts it at
			// -100.
			if (mx >= shapeX[7]) {
				shapeX[4] = shapeX[7] + Math.abs(memoryX - shapeX[7]);

				if (mx >= shapeX[4]) {
					shapeX[4] = mx;
				}

				setRectPoints(shapeX[4] + 7, shapeY[6] - 10, w, h);
			} else {
				shapeX[4] = shapeX[7] - Math.abs(memoryX - shapeX[7]);

				if (mx <= shapeX[4]) {
					shapeX[4] = mx;
				}

				setRectPoints(shapeX[4] - w - 7, shapeY[4] - 10, w, h);
			}

			break;
		default:
			break;
		}

		// Proportions are refreshed so that a later rebuild at index 9 reproduces these points.
		shapeX[5] = shapeX[6];
		shapeY[5] = shapeY[6];
		proportionW[0] = (shapeX[4] - (double) rectX[0]) / w;
		proportionH[0] = (shapeY[4] - (double) rectY[0]) / h;

		for (int i = 1; i < 3; i++) {
			proportionW[i] = (shapeX[8 - i] - (double) rectX[0]) / w;
			proportionH[i] = (shapeY[8 - i] - (double) rectY[0]) / h;
		}
	}

	/**
	 * Control-point centers 0, 1 and 2 sit on point 4, the tip and the elbow, the same in both
	 * rotated and unrotated form.
	 */
	protected void setProportionCPCenter() {
		rotatedProportionCPCenter[0].x = proportionCPCenter[0].x = shapeX[4];
		rotatedProportionCPCenter[0].y = proportionCPCenter[0].y = shapeY[4];
		rotatedProportionCPCenter[1].x = proportionCPCenter[1].x = shapeX[7];
		rotatedProportionCPCenter[1].y = proportionCPCenter[1].y = shapeY[7];
		rotatedProportionCPCenter[2].x = proportionCPCenter[2].x = shapeX[6];
		rotatedProportionCPCenter[2].y = proportionCPCenter[2].y = shapeY[6];
	}

	public void move(byte mouseState, int deltaX, int deltaY) {
		if (controlPointIndex == 10) {
			// Unrotating both points about center by -theta measures the drag along the box's own
			// axes.
			Point tempMousePoint = getRotatedPoint(mouseX, mouseY, center, -theta);
			Point tempPressedPoint = getRotatedPoint(markPressedPointX, markPressedPointY, center, -theta);
			int dx = tempMousePoint.x - tempPressedPoint.x;
			int dy = tempMousePoint.y - tempPressedPoint.y;

			// The outer test asks which side of the tip the elbow is on, and the inner test which
			// side of the elbow the pointer is on. With the elbow right of the tip and the pointer
			// right of it, markRectX 307, dx 20 and tip 100 give a box at 327, point 4 at 320 and
			// the elbow at 182 after truncation.
			if (shapeX[6] < shapeX[7]) {
				if (tempMousePoint.x >= shapeX[6]) {
					shapeX[6] = (int) (shapeX[7] + (markRectX + dx + 7 - shapeX[7]) * anotherValueDouble[0]);
					setRectPoints(markRectX + dx - w, markRectY + dy, w, h);
					shapeX[4] = markRectX + dx + 7;
				} else {
					shapeX[6] = (int) (shapeX[7] + (markRectX + w + dx + 7 - shapeX[7]) * anotherValueDouble[0]);
					setRectPoints(markRectX + dx, markRectY + dy, w, h);
					shapeX[4] = markRectX + dx + 7 + w;
				}
			} else {
				if (tempMousePoint.x >= shapeX[6]) {
					shapeX[6] = (int) (shapeX[7] + (markRectX + dx - 7 - shapeX[7]) * anotherValueDouble[0]);
					setRectPoints(markRectX + dx, markRectY + dy, w, h);
					shapeX[4] = markRectX + dx - 7;
				} else {
					shapeX[6] = (int) (shapeX[7] + (markRectX + w + dx - shapeX[7]) * anotherValueDouble[0]);
					setRectPoints(markRectX + dx + w + 7, markRectY + dy, w, h);
					shapeX[4] = markRectX + dx + w;
				}
			}

			// Point 4 and the elbow follow the box top and stay 10 px below it.
			shapeY[4] = markRectY + dy + 10;

			shapeX[5] = shapeX[6];
			shapeY[5] = shapeY[6] = shapeY[4];

			switch (mouseState) {
			case 1:
				setTObjectAtMouseDragged(rectX[0], rectY[0], w, h, center);
				break;
			case 3:
				setTObject(rectX[0], rectY[0], w, h);
				break;
			}
		} else {
			// Any index other than 10 uses the inherited move, and point 5 is then put back on the
			// elbow.
			super.move(mouseState, deltaX, deltaY);
			shapeX[5] = shapeX[6];
			shapeY[5] = shapeY[6];
		}
	}

	/**
	 * Handles 0 to 7 run round the box from top-left through left, bottom-left, bottom,
	 * bottom-right, right and top-right to top, judging by which coordinates each case changes. cp
	 * is clamped in place, and edges stay at least 7 px from the opposite edge.
	 */
	public void setXYWHForResize(byte mouseState, Point cp, int controlPointIndex) {
		switch (controlPointIndex) {
		case 0:
			// When the box lies right of the elbow, its left edge carries point 4 7 px to its
			// left, so that edge cannot pass the elbow or the tip, and the elbow is recomputed.
			if (rectX[0] >= shapeX[5]) {
				if (cp.x >= rectX[4] - 7) {
					cp.x = rectX[4] - 7;
				} else if (cp.x <= shapeX[5] + 7) {
					cp.x = shapeX[5] + 7;
				} else if (cp.x <= shapeX[7] + 7) {
					cp.x = shapeX[7] + 7;
				}

				shapeX[4] = cp.x - 7;
				shapeX[6] = (int) (shapeX[7] + (shapeX[4] - shapeX[7]) * anotherValueDouble[0]);
			} else if (cp.x >= rectX[4] - 7) {
				cp.x = rectX[4] - 7;
			}

			// tag 1 keeps the top from rising more than 10 px above the tip, and tag 2 keeps it
			// from going lower than that, so point 4 stays on its recorded side of the tip.
			if (tag == 1) {
				if (cp.y >= rectY[4] - 7) {
					cp.y = rectY[4] - 7;
				} else if (cp.y <= shapeY[7] - 10) {
					cp.y = shapeY[7] - 10;
				}
			} else if (tag == 2) {
				if (cp.y >= rectY[4] - 7) {
					cp.y = rectY[4] - 7;
				} else if (cp.y >= shapeY[7] - 10) {
					cp.y = Math.round(shapeY[7]) - 10;
				}
			}

			shapeY[6] = shapeY[4] = cp.y + 10;

			// setRectWH gets the two opposite corners before setRectPoints rebuilds the corner
			// entries from the top-left, w and h.
			setRectWH(cp.x, cp.y, rectX[4], rectY[4]);
			setRectPoints(cp.x, cp.y, w, h);

			break;
		case 1:
			if (rectX[0] >= shapeX[5]) {
				if (cp.x >= rectX[4] - 7) {
					cp.x = rectX[4] - 7;
				} else if (cp.x <= shapeX[7] + 7) {
					cp.x = shapeX[7] + 7;
				}

				shapeX[4] = cp.x - 7;
				shapeX[6] = (int) (shapeX[7] + (shapeX[4] - shapeX[7]) * anotherValueDouble[0]);
			} else if (cp.x >= rectX[4] - 11) {
				cp.x = rectX[0];
			}

			setRectWH(cp.x, rectY[0], rectX[4], rectY[4]);
			setRectPoints(cp.x, rectY[0], w, h);
			break;
		case 2:
			if (rectX[0] >= shapeX[5]) {
				if (cp.x >= rectX[4] - 7) {
					cp.x = rectX[4] - 7;
				} else if (cp.x <= shapeX[5] + 7) {
					cp.x = shapeX[5] + 7;
				} else if (cp.x <= shapeX[7] + 7) {
					cp.x = shapeX[7] + 7;
				}

				shapeX[4] = cp.x - 7;
				shapeX[6] = (int) (shapeX[7] + (shapeX[4] - shapeX[7]) * anotherValueDouble[0]);
			} else if (cp.x >= rectX[4] - 7) {
				cp.x = rectX[4] - 7;
			}

			if (cp.y <= rectY[0] + 7) {
				cp.y = rectY[0] + 7;
			}

			setRectWH(cp.x, rectY[0], rectX[4], cp.y);
			setRectPoints(cp.x, rectY[0], w, h);
			break;
		case 3:
			if (cp.y <= rectY[0] + 7) {
				cp.y = rectY[0] + 7;
			}

			setRectWH(rectX[0], rectY[0], rectX[4], cp.y);
			setRectPoints(rectX[0], rectY[0], w, h);
			break;
		case 4:
			// When the box lies left of the elbow, its right edge carries point 4 7 px to its
			// right, point 4 cannot pass the tip, and the elbow is recomputed from the tip.
			if (rectX[0] <= shapeX[5]) {
				if (cp.x >= shapeX[7] - 7) {
					cp.x = shapeX[7] - 7;
				} else if (cp.x <= rectX[0] + 7) {
					cp.x = rectX[0] + 7;
				}

				shapeX[4] = cp.x + 7;
				shapeX[6] = (int) (shapeX[7] - (shapeX[7] - shapeX[4]) * anotherValueDouble[0]);
			} else if (cp.x <= rectX[0] + 7) {
				cp.x = rectX[0] + 7;
			}

			if (cp.y <= rectY[0] + 7) {
				cp.y = rectY[0] + 7;
			}

			setRectWH(rectX[0], rectY[0], cp.x, cp.y);
			setRectPoints(rectX[0], rectY[0], w, h);
			break;
		case 5:
			if (rectX[0] <= shapeX[5]) {
				if (cp.x >= shapeX[7] - 7) {
					cp.x = shapeX[7] - 7;
				} else if (cp.x <= rectX[0] + 7) {
					cp.x = rectX[0] + 7;
				}

				shapeX[4] = cp.x + 7;
			} else if (cp.x <= rectX[0] + 7) {
				cp.x = rectX[0] + 7;
			}

			// With the right edge at or left of the elbow, point 4 follows that edge but snaps
			// onto the elbow 7 px short of it, and rectX[0] moves to 18 px left of point 4 when
			// the edge nears the left side.
			if (rectX[4] <= shapeX[5]) {
				if (cp.x >= shapeX[5] - 7) {
					cp.x = shapeX[5] - 7;
					shapeX[4] = shapeX[5];
				} else {
					shapeX[4] = cp.x + 7;

					if (cp.x <= rectX[2] + 7) {
						rectX[0] = shapeX[4] - 7 - 11;
					}
				}
			} else if (cp.x <= rectX[0] + 7) {
				cp.x = rectX[0] + 7;
			}

			setRectWH(rectX[0], rectY[0], cp.x, rectY[4]);
			setRectPoints(rectX[0], rectY[0], w, h);
			break;
		case 6:
			if (rectX[0] <= shapeX[5]) {
				if (cp.x >= shapeX[7] - 7) {
					cp.x = shapeX[7] - 7;
				} else if (cp.x <= rectX[0] + 7) {
					cp.x = rectX[0] + 7;
				}

				shapeX[4] = cp.x + 7;
				shapeX[6] = (int) (shapeX[7] - (shapeX[7] - shapeX[4]) * anotherValueDouble[0]);
			} else if (cp.x <= rectX[0] + 7) {
				cp.x = rectX[0] + 7;
			}

			if (tag == 1) {
				if (cp.y >= rectY[4] - 7) {
					cp.y = rectY[4] - 7;
				} else if (cp.y <= shapeY[7] - 10) {
					cp.y = shapeY[7] - 10;
				}
			} else if (tag == 2) {
				if (cp.y >= rectY[4] - 7) {
					cp.y = rectY[4] - 7;
				} else if (cp.y >= shapeY[7] - 10) {
					cp.y = shapeY[7] - 10;
				}
			}

			shapeY[6] = shapeY[4] = cp.y + 10;

			setRectWH(rectX[0], cp.y, cp.x, rectY[4]);
			setRectPoints(rectX[0], cp.y, w, h);
			break;
		case 7:
			if (tag == 1) {
				if (cp.y >= rectY[4] - 7) {
					cp.y = rectY[4] - 7;
				} else if (cp.y <= shapeY[7] - 10) {
					cp.y = shapeY[7] - 10;
				}
			} else if (tag == 2) {
				if (cp.y >= rectY[4] - 7) {
					cp.y = rectY[4] - 7;
				} else if (cp.y >= shapeY[7] - 10) {
					cp.y = shapeY[7] - 10;
				}
			}

			shapeY[6] = shapeY[4] = cp.y + 10;

			setRectWH(rectX[0], cp.y, rectX[4], rectY[4]);
			setRectPoints(rectX[0], cp.y, w, h);
			break;
		}

		// Whatever the handle, point 5 is reset onto the elbow.
		shapeX[5] = shapeX[6];
		shapeY[5] = shapeY[6];
	}

	//Line
	public void drawAutoShape(Graphics2D g) {
		// Only the two leader segments are stroked here; the box is filled but not outlined.
		g.drawLine(rotatedShapeX[4], rotatedShapeY[4], rotatedShapeX[5], rotatedShapeY[5]);
		g.drawLine(rotatedShapeX[6], rotatedShapeY[6], rotatedShapeX[7], rotatedShapeY[7]);
	}

	public void fillAutoShape(Graphics2D g) {
		g.fillPolygon(rotatedShapeX, rotatedShapeY, 4);
	}

	public Line2D getCalloutLine() {
		return new Line2D.Double(rotatedShapeX[4], rotatedShapeY[4], rotatedShapeX[5], rotatedShapeY[5]);
	}

	public Line2D getCalloutLine2() {
		return new Line2D.Double(rotatedShapeX[6], rotatedShapeY[6], rotatedShapeX[7], rotatedShapeY[7]);
	}

	//hit test: a 4x4 box around the point against both callout lines and the box
	public boolean isInsideOnly2DShape(int mx, int my) {
		// A press counts as a hit if the 4x4 square meets either leader segment or the box.
		if (getCalloutLine().intersects(new Rectangle2D.Double(mx - 2, my - 2, 4, 4)) || getCalloutLine2().intersects(new Rectangle2D.Double(mx - 2, my - 2, 4, 4)) || getPolygon().intersects(new Rectangle2D.Double(mx - 2, my - 2, 4, 4))) {

			return true;
		}

		return false;
	}

	/**
	 * Adds to the box a thin closed sliver through point 4, the elbow and the tip, offset by 2 px;
	 * the elbow-to-tip segment is covered because point 6 equals point 5.
	 */
	public Area getArea() {
		//Region
		Area rect = new Area(getPolygon());

		//Line
		GeneralPath gLine = new GeneralPath();
		gLine.moveTo(rotatedShapeX[4] - 2, rotatedShapeY[4] - 2);
		gLine.lineTo(rotatedShapeX[5] + 2, rotatedShapeY[5] + 2);
		gLine.lineTo(rotatedShapeX[7] - 2, rotatedShapeY[7] - 2);
		gLine.lineTo(rotatedShapeX[5], rotatedShapeY[5]);
		gLine.lineTo(rotatedShapeX[4], rotatedShapeY[4]);

		Area aline = new Area(gLine);

		rect.add(aline);

		return rect;
	}

	public Rectangle getRectangleToControlPointForRotate() {
		// These bounds include the leader through getArea, not just the box.
		return new Rectangle(getArea().getBounds());
	}

	public Rectangle getCellRectangle() {
		int cellX = 0;
		int cellY = 0;

		// quadPosition 1 to 4 picks the corner to pass on, and any other value passes (0,0); the
		// width and height passed are the box's.
		switch (quadPosition) {
		case 1:
			cellX = shapeX[1];
			cellY = shapeY[1];
			break;
		case 2:
			cellX = shapeX[2];
			cellY = shapeY[2];
			break;
		case 3:
			cellX = shapeX[3];
			cellY = shapeY[3];
			break;
		case 4:
			cellX = shapeX[0];
			cellY = shapeY[0];
			break;
		}

		return getCellTwoDirection(cellX, cellY, Math.abs(shapeX[3] - shapeX[0]), Math.abs(shapeY[1] - shapeY[0]));
	}

	public TAutoShape getClone() {
		// 8 points in total, 4 of them leader points.
		TAutoLineCallout3NoBorder as = new TAutoLineCallout3NoBorder(8, 4);
		as.setPropertiesByTObject(this, (byte) 0);

		return as;
	}

	public void setPropertiesByTObject(TObjectFrame tObject, byte settingMode) {
		super.setPropertiesByTObject(tObject, settingMode);

		// Mode 0 also copies the drag state, and a released source gives index 9, so the copy
		// rebuilds its leader from proportions.
		if (settingMode == 0) {
			// The cast requires the source to be this class or a subclass, or it throws
			// ClassCastException.
			TAutoLineCallout3NoBorder as = (TAutoLineCallout3NoBorder) tObject;

			if (as.isReleased) {
				controlPointIndex = 9;
			} else {
				controlPointIndex = as.controlPointIndex;
			}

			memoryX = as.memoryX;
			memoryY = as.memoryY;

			markRectX = as.markRectX;
			markRectY = as.markRectY;
			markPressedPointX = as.markPressedPointX;
			markPressedPointY = as.markPressedPointY;
			mouseX = as.mouseX;
			mouseY = as.mouseY;
			moveW = as.moveW;
			moveH = as.moveH;

			// Leader points 4 to 7 are copied directly; box corners are not copied here.
			for (int i = 4; i <= 7; i++) {
				shapeX[i] = as.shapeX[i];
				shapeY[i] = as.shapeY[i];
			}
		}
	}

	public boolean isAvailable3D() {
		return false;
	}

	public Rectangle getRectangleIncludeControlPoint() {
		return new Rectangle(getArea().getBounds());
	}

	public Rectangle getRectangle2D() {
		return getArea().getBounds();
	}

	public void setTObject(int x, int y, int w, int h) {
		super.setTObject(x, y, w, h);

		// A released shape returns to index 9, so that later point updates follow the new box
		// through its proportions.
		if (isReleased) {
			controlPointIndex = 9;
		}
	}
}
