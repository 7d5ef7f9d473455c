/*
 * Computes the outline of a ribbon whose center band and tail are bounded by quadratic curves,
 * using the rectangle points in rectX/rectY and three adjustable proportions. setShapePoints
 * derives the left-half points, finds where the inner band edges cross the curves by area
 * subtraction, mirrors them around rectX[7] and places the three proportion handles.
 * limitedCondition turns a handle drag into new proportions and a tag that setShapePoints reads.
 * drawShapeGeneralPath assembles body, tail and two fold areas into totalArea and calls
 * setInsideArea, whose transform at and rotated insideArea are used by drawing, filling, hit tests
 * and bounds, so those need drawShapeGeneralPath to have run first.
 */
package com.dormedor.tautoshape;

import java.awt.Graphics2D;
import java.awt.Polygon;
import java.awt.Rectangle;
import java.awt.geom.AffineTransform;
import java.awt.geom.Area;
import java.awt.geom.GeneralPath;
import java.awt.geom.PathIterator;

public class TAutoCurvedUpRibbon extends TAutoShape {

	/**
	 * Union of body and tail minus both folds, in unrotated coordinates; null until
	 * drawShapeGeneralPath runs, which drawTObject checks for.
	 */
	Area totalArea;
	Area bodyArea;
	Area tailArea;
	Area leftFoldArea;
	Area rightFoldArea;
	/**
	 * Rotation by theta degrees about center, rebuilt by setInsideArea and applied by both
	 * drawAutoShape and fillAutoShape.
	 */
	AffineTransform at;
	/**
	 * totalArea after rotation by at; used for hit tests, bounds and getArea.
	 */
	Area insideArea;

	public TAutoCurvedUpRibbon() {
		super(45, 3);
		shapeType = 1510;
		isPolygon = false;
		anotherPointType = 2;
		numAnotherPoints = 1;
		// Default proportions: handle 0 a quarter of w from rectX[0], handles 1 and 2 at an eighth
		// and a quarter of h.
		proportionW[0] = 0.25;
		proportionH[1] = 0.125;
		proportionH[2] = 0.25;
	}

	public void setShapePoints() {
		// Only the left half and the center line are set here; indexes 24 to 42 are mirrored from
		// points 5 to 23 further down.
		shapeX[0] = rectX[7];
		shapeY[0] = rectY[7];
		shapeX[6] = rectX[0];
		shapeY[6] = rectY[0] + (int) Math.round(h * proportionH[1]);
		shapeX[5] = rectX[0] + (int) Math.round(w * 0.25);
		shapeY[5] = rectY[0];
		shapeX[8] = rectX[0];
		shapeY[8] = rectY[0] + (int) Math.round(h * proportionH[2]);
		shapeX[1] = rectX[7];
		// Point 1 is offset from point 8 by the same amount point 6 is offset from rectY[0]: with
		// rectY[0]=0, h=200 and the default proportions, shapeY[6]=25, shapeY[8]=50 and
		// shapeY[1]=25.
		shapeY[1] = shapeY[8] - (shapeY[6] - rectY[0]);
		shapeX[7] = shapeX[5];
		shapeY[7] = shapeY[1];
		shapeX[4] = rectX[7];
		// Repeats that spacing at the bottom: taking rectY[2]=200 with the same numbers,
		// shapeY[4]=200-(50-25)=175.
		shapeY[4] = rectY[2] - (shapeY[8] - shapeY[1]);
		shapeX[14] = rectX[2];
		shapeY[14] = rectY[2];
		shapeX[13] = shapeX[5];
		shapeY[13] = shapeY[4];
		shapeX[2] = rectX[7];
		shapeY[2] = shapeY[1] + Math.round((shapeY[4] - shapeY[1]) / 2);
		shapeX[10] = rectX[0];
		shapeY[10] = shapeY[8] + Math.round((rectY[2] - shapeY[8]) / 2);
		shapeX[9] = shapeX[5];
		shapeY[9] = shapeY[2];
		shapeX[3] = rectX[7];
		shapeY[3] = rectY[3] - (int) Math.round(h * proportionH[2]);
		// tag 2 is set when handle 2 is dragged past point 2 in limitedCondition; point 3 is then
		// pinned to point 2 instead of crossing it.
		if (tag == 2)
			shapeY[3] = shapeY[2];
		shapeX[12] = rectX[0];
		shapeY[12] = rectY[2] - (shapeY[8] - shapeY[6]);
		shapeX[11] = shapeX[5];
		shapeY[11] = shapeY[3];
		shapeX[15] = rectX[0] + (int) Math.round(w * proportionW[0]);
		shapeY[15] = rectY[0];
		shapeX[16] = shapeX[15];
		shapeY[16] = rectY[2];
		shapeX[17] = shapeX[15] + (int) Math.round(w * 0.125);
		shapeY[17] = rectY[0];
		shapeX[18] = shapeX[17];
		shapeY[18] = rectY[2];
		// tag 1 means handle 0 was dragged until the band reached rectX[7]; the inner edge 17/18
		// then lies on the center line, so its mirror 36/37 coincides with it.
		if (tag == 1) {
			shapeX[17] = rectX[7];
			shapeX[18] = rectX[7];
		}

		// Flat case: with proportionH[1] zero, point 6 lands on rectY[0] and points 1 and 7 on
		// point 8's height, so the listed Y values are moved one pixel apart, by +1 when
		// quadPosition is not 3 or 4 and by -1 when it is, with point 6 moved the opposite way.
		if (proportionH[1] == 0) {
			if (quadPosition != 4 && quadPosition != 3) {
				shapeY[1]++;
				shapeY[2]++;
				shapeY[6]--;
				shapeY[7]++;
				shapeY[9]++;
				shapeY[12]++;
				shapeY[13]++;
				// When edge 17 is within 2 px of point 0 and points 2 and 3 are within 1 px
				// vertically, only shapeY[19] changes; otherwise 19, 20 and the mirrored 39 are
				// set together.
				if (Math.abs(shapeX[17] - shapeX[0]) >= 0
						&& Math.abs(shapeX[17] - shapeX[0]) <= 2
						&& Math.abs(shapeY[2] - shapeY[3]) >= 0
						&& Math.abs(shapeY[2] - shapeY[3]) <= 1)
					shapeY[19] = shapeY[16] + 1;
				else
					shapeY[39] = shapeY[20] = shapeY[19] = shapeY[16] - 1;

				if (proportionH[2] == 0) {
					shapeY[44] = shapeY[36];
				} else {
					shapeY[44]++;
				}
			} else { // quadPosition 3 or 4
				shapeY[1]--;
				shapeY[2]--;
				shapeY[6]++;
				shapeY[7]--;
				shapeY[9]--;
				shapeY[12]--;
				shapeY[13]--;
				if (Math.abs(shapeX[17] - shapeX[0]) >= 0
						&& Math.abs(shapeX[17] - shapeX[0]) <= 2
						&& Math.abs(shapeY[2] - shapeY[3]) >= 0
						&& Math.abs(shapeY[2] - shapeY[3]) <= 1)
					shapeY[19]++;
				else
					shapeY[39] = shapeY[20] = shapeY[19] = shapeY[19] - 1;
				shapeY[41] = shapeY[22] = shapeY[16];
				if (proportionH[2] == 0) {
					shapeY[44] = shapeY[36];
				} else {
					shapeY[44]--;
				}
			}
		}
		// Runs after the left-half points above; it writes point 23 and shapeY[19], [20], [22] and
		// [44] from curve intersections, and the X values of those points are set right after.
		setSubtractPart();
		shapeX[19] = shapeX[17];
		shapeX[20] = shapeX[17];
		shapeX[22] = shapeX[15];
		shapeX[44] = shapeX[15];
		// Point 21 is the control point of the left fold's curve, halfway between points 20 and
		// 22.
		shapeX[21] = shapeX[22] + (shapeX[20] - shapeX[22]) / 2;
		shapeY[21] = shapeY[20] + (shapeY[22] - shapeY[20]) / 2;
		// 43 mirrors 44 around rectX[7], which the loop below stops short of.
		shapeX[43] = rectX[7] + (rectX[7] - shapeX[44]);
		shapeY[43] = shapeY[44];
		// mirror the left half onto the right half around rectX[7]
		for (int i = 42; i > 23; i--) {
			// Each i takes point i-19, so 24..42 reflect 5..23: with rectX[7]=100 and
			// shapeX[5]=60, shapeX[24]=140, while Y is copied unchanged.
			shapeX[i] = rectX[7] + (rectX[7] - shapeX[i - 19]);
			shapeY[i] = shapeY[i - 19];
		}
		// The rotated copies start equal to the unrotated points.
		for (int i = 0; i < 45; i++) {
			rotatedShapeX[i] = shapeX[i];
			rotatedShapeY[i] = shapeY[i];
		}
		setProportionCPCenter();
	}

	/**
	 * Each getIntersectPartPoint call pairs a one-pixel-wide stick with a closed curved region:
	 * the stick an eighth of w in fills point 23, the 17-18 edge gives shapeY[19] against the 14-4
	 * curve and shapeY[20] against the 12-3 curve, and the 15-16 edge gives shapeY[22] against the
	 * 12-3 curve and shapeY[44] against the 8-1 curve.
	 */
	void setSubtractPart() {
		int[] stickX = new int[4];
		int[] stickY = new int[4];
		GeneralPath curve = new GeneralPath();
		curve.reset();
		curve.moveTo(shapeX[10], shapeY[10]);
		curve.quadTo(shapeX[9], shapeY[9], shapeX[2], shapeY[2]);
		curve.quadTo(shapeX[28], shapeY[28], shapeX[29], shapeY[29]);
		// Closing back to point 10 makes the path a region spanning both halves through the
		// mirrored points.
		curve.lineTo(shapeX[10], shapeY[10]);
		stickX[0] = rectX[0] + (int) Math.round(w * 0.125);
		stickY[0] = rectY[0];
		stickX[1] = stickX[0];
		stickY[1] = rectY[2];
		// The +1 offsets give the stick a one-pixel width so it has area left after the
		// subtraction.
		stickX[2] = stickX[0] + 1;
		stickY[2] = rectY[2] + 1;
		stickX[3] = stickX[0] + 1;
		stickY[3] = rectY[0] + 1;
		getIntersectPartPoint(new Polygon(stickX, stickY, stickX.length), 0,
				new Area(curve));

		curve.reset();
		curve.moveTo(shapeX[14], shapeY[14]);
		curve.quadTo(shapeX[13], shapeY[13], shapeX[4], shapeY[4]);
		curve.quadTo(shapeX[32], shapeY[32], shapeX[33], shapeY[33]);
		curve.lineTo(shapeX[14], shapeY[14]);
		stickX[0] = shapeX[17];
		stickY[0] = shapeY[17];
		stickX[1] = shapeX[18];
		stickY[1] = shapeY[18];
		stickX[2] = shapeX[18] + 1;
		stickY[2] = shapeY[18] + 1;
		stickX[3] = shapeX[17] + 1;
		stickY[3] = shapeY[17] + 1;
		getIntersectPartPoint(new Polygon(stickX, stickY, stickX.length), 1,
				new Area(curve));
		curve.reset();
		curve.moveTo(shapeX[12], shapeY[12]);
		curve.quadTo(shapeX[11], shapeY[11], shapeX[3], shapeY[3]);
		curve.quadTo(shapeX[30], shapeY[30], shapeX[31], shapeY[31]);
		curve.lineTo(shapeX[12], shapeY[12]);
		getIntersectPartPoint(new Polygon(stickX, stickY, stickX.length), 2,
				new Area(curve));
		stickX[0] = shapeX[15];
		stickY[0] = shapeY[15];
		stickX[1] = shapeX[16];
		stickY[1] = shapeY[16];
		stickX[2] = shapeX[16] + 1;
		stickY[2] = shapeY[16] + 1;
		stickX[3] = shapeX[15] + 1;
		stickY[3] = shapeY[15] + 1;
		getIntersectPartPoint(new Polygon(stickX, stickY, stickX.length), 3,
				new Area(curve));

		curve.reset();
		curve.moveTo(shapeX[8], shapeY[8]);
		curve.quadTo(shapeX[7], shapeY[7], shapeX[1], shapeY[1]);
		curve.quadTo(shapeX[26], shapeY[26], shapeX[27], shapeY[27]);
		curve.lineTo(shapeX[8], shapeY[8]);
		getIntersectPartPoint(new Polygon(stickX, stickY, stickX.length), 4,
				new Area(curve));
	}

	/**
	 * Stores the clamped proportion for the dragged handle 20, 21 or 22 and sets tag for cases
	 * setShapePoints handles specially; each branch has a twin for when rectX[0] >= rectX[4] or
	 * rectY[0] >= rectY[4], with the comparisons reversed.
	 */
	public void limitedCondition(int mx, int my, int controlPointIndex) {
		// Reset so a tag from an earlier drag does not carry over.
		tag = 0;
		switch (controlPointIndex) {
		case 20:
			if (rectX[0] < rectX[4]) {
				if (mx <= shapeX[23]) {
					proportionW[0] = 0.125;
					return;
				}
				// Stops at 0.375 with tag 1 once the band, keeping its width
				// shapeX[17]-shapeX[15], would reach rectX[7].
				if (mx + (shapeX[17] - shapeX[15]) >= rectX[7]) {
					proportionW[0] = 0.375;
					tag = 1;
					return;
				}
			} else {
				if (mx >= shapeX[23]) {
					proportionW[0] = 0.125;
					return;
				}
				if (mx - (shapeX[15] - shapeX[17]) <= rectX[7]) {
					proportionW[0] = 0.375;
					tag = 1;
					return;
				}
			}
			// Otherwise the offset over w: with rectX[0]=0, w=200 and mx=50, proportionW[0]=0.25.
			proportionW[0] = (double) (mx - rectX[0]) / w;
			break;
		case 21:
			if (rectY[0] < rectY[4]) {
				// Dragging beyond rectY[0] flattens the top to zero; dragging beyond point 8 is
				// clamped to point 8.
				if (my <= rectY[0]) {
					proportionH[1] = 0;
					return;
				} else if (my >= shapeY[8])
					my = shapeY[8];
			} else {
				if (my >= rectY[0]) {
					proportionH[1] = 0;
					return;
				} else if (my <= shapeY[8])
					my = shapeY[8];
			}
			// With rectY[0]=0, h=200 and my=30 this gives 0.15.
			proportionH[1] = (double) (my - rectY[0]) / h;
			break;
		case 22:
			if (rectY[0] < rectY[4]) {
				// Dragging past point 2 only sets tag 2 and leaves proportionH[2] unchanged.
				if (my <= shapeY[2]) {
					tag = 2;
					return;
				} else if (my >= shapeY[4])
					my = shapeY[4];
			} else {
				if (my >= shapeY[2]) {
					tag = 2;
					return;
				} else if (my <= shapeY[4])
					my = shapeY[4];
			}
			// Measured from rectY[2]: with rectY[2]=200, h=200 and my=150 this gives 0.25.
			proportionH[2] = (double) (rectY[2] - my) / h;
			break;
		default:
			break;
		}
	}

	/**
	 * Handle 0 sits on the band edge x and handle 1 at point 6's height, each pushed
	 * getProportionCPDistanceValue beyond rectY[0] or rectX[0] on the side away from index 4;
	 * handle 2 sits on point 3.
	 */
	protected void setProportionCPCenter() {
		rotatedProportionCPCenter[0].x = proportionCPCenter[0].x = shapeX[15];

		rotatedProportionCPCenter[1].y = proportionCPCenter[1].y = shapeY[6];

		rotatedProportionCPCenter[2].x = proportionCPCenter[2].x = shapeX[3];
		rotatedProportionCPCenter[2].y = proportionCPCenter[2].y = shapeY[3];

		if (rectY[0] < rectY[4]) {
			rotatedProportionCPCenter[0].y = proportionCPCenter[0].y = rectY[0]
					- getProportionCPDistanceValue();
		} else {
			rotatedProportionCPCenter[0].y = proportionCPCenter[0].y = rectY[0]
					+ getProportionCPDistanceValue();
		}
		if (rectX[0] < rectX[4]) {
			rotatedProportionCPCenter[1].x = proportionCPCenter[1].x = rectX[0]
					- getProportionCPDistanceValue();
		} else {
			rotatedProportionCPCenter[1].x = proportionCPCenter[1].x = rectX[0]
					+ getProportionCPDistanceValue();
		}

	}

	/**
	 * Subtracts the curved region from the stick and walks what remains; at each quadratic segment
	 * its start point is truncated to int and stored in the slot chosen by proportionNum. A later
	 * quadratic segment overwrites an earlier one, and if there is none the slot keeps its
	 * previous value.
	 */
	void getIntersectPartPoint(Polygon stick, int proportionNum,
			Area subtractArea) {
		// attribute of PathIterator
		double[] coordinates = new double[6];
		double[] backupCoordinates = new double[6];
		Area stickArea = new Area(stick);
		stickArea.subtract(subtractArea);
		PathIterator pi = stickArea.getPathIterator(null);

		// the start point of a curved segment is the end point of the previous segment
		while (!pi.isDone()) {
			backupCoordinates[0] = coordinates[0];
			backupCoordinates[1] = coordinates[1];
			int type = pi.currentSegment(coordinates);
			switch (type) {
			case PathIterator.SEG_MOVETO:
				break;
			case PathIterator.SEG_LINETO:
				break;
			case PathIterator.SEG_CUBICTO:
				break;
			case PathIterator.SEG_QUADTO:

				switch (proportionNum) {
				case 0:
					shapeX[23] = (int) backupCoordinates[0];
					shapeY[23] = (int) backupCoordinates[1];
					break;
				case 1:
					shapeY[19] = (int) backupCoordinates[1];
					break;
				case 2:
					shapeY[20] = (int) backupCoordinates[1];
					break;
				case 3:
					shapeY[22] = (int) backupCoordinates[1];
					break;
				case 4:
					shapeY[44] = (int) backupCoordinates[1];
					break;
				default:
					break;
				}
				break;
			case PathIterator.SEG_CLOSE:
				break;
			}
			pi.next();
		}
	}

	/**
	 * Outlines are drawn in unrotated coordinates under at, then the caller's transform is
	 * restored; the four lines are the fold edges 22-44 and 19-20 and their mirrors.
	 */
	public void drawAutoShape(Graphics2D g) {
		AffineTransform bkAT = g.getTransform();
		g.transform(at);
		g.draw(totalArea);
		g.draw(bodyArea);
		g.draw(leftFoldArea);
		g.draw(rightFoldArea);
		g.drawLine(shapeX[22], shapeY[22], shapeX[44], shapeY[44]);
		g.drawLine(shapeX[41], shapeY[41], shapeX[43], shapeY[43]);
		g.drawLine(shapeX[19], shapeY[19], shapeX[20], shapeY[20]);
		g.drawLine(shapeX[38], shapeY[38], shapeX[39], shapeY[39]);
		g.setTransform(bkAT);

	}

	/**
	 * Folds are filled over the body in a darker shade of the back color from
	 * fillEffectsProperties.
	 */
	public void fillAutoShape(Graphics2D g) {
		AffineTransform bkAT = g.getTransform();
		g.transform(at);
		g.fill(totalArea);
		g.setColor(super.darker(fillEffectsProperties.getBackColor()));
		g.fill(leftFoldArea);
		g.fill(rightFoldArea);
		g.setTransform(bkAT);

	}

	public void setInsideArea() {
		// theta is in degrees, converted to radians for the rotation about center.
		at = AffineTransform.getRotateInstance(theta * Math.PI / 180, center.x,
				center.y);
		insideArea = totalArea.createTransformedArea(at);
	}

	public void drawTObject(Graphics2D g) {
		if (totalArea != null)
			super.drawTObject(g);
	}

	public boolean isInsideOnly2DShape(int mx, int my) {
		// Tests a 4x4 box around the point, so a click within about 2 px of the area counts.
		if (insideArea.intersects(mx - 2, my - 2, 4, 4)) {
			return true;
		}
		return false;
	}

	/**
	 * Builds tail, body and both folds as areas and combines them into totalArea; it reads the
	 * points from setShapePoints, so that must run first.
	 */
	public void drawShapeGeneralPath() {
		int[] tempX = new int[4];
		int[] tempY = new int[4];

		GeneralPath body = new GeneralPath();
		GeneralPath tail = new GeneralPath();
		GeneralPath leftFold = new GeneralPath();
		GeneralPath rightFold = new GeneralPath();

		tail.reset();
		tail.moveTo(shapeX[1], shapeY[1]);
		tail.quadTo(shapeX[7], shapeY[7], shapeX[8], shapeY[8]);
		tail.lineTo(shapeX[23], shapeY[23]);
		tail.lineTo(shapeX[14], shapeY[14]);
		tail.quadTo(shapeX[13], shapeY[13], shapeX[4], shapeY[4]);
		tail.quadTo(shapeX[32], shapeY[32], shapeX[33], shapeY[33]);
		tail.lineTo(shapeX[42], shapeY[42]);
		tail.lineTo(shapeX[27], shapeY[27]);
		tail.quadTo(shapeX[26], shapeY[26], shapeX[1], shapeY[1]);
		tailArea = new Area(tail);

		body.reset();
		body.moveTo(shapeX[0], shapeY[0]);
		body.quadTo(shapeX[5], shapeY[5], shapeX[6], shapeY[6]);
		body.lineTo(shapeX[12], shapeY[12]);
		body.quadTo(shapeX[11], shapeY[11], shapeX[3], shapeY[3]);
		body.quadTo(shapeX[30], shapeY[30], shapeX[31], shapeY[31]);
		body.lineTo(shapeX[25], shapeY[25]);
		body.quadTo(shapeX[24], shapeY[24], shapeX[0], shapeY[0]);
		bodyArea = new Area(body);

		leftFold.reset();
		leftFold.moveTo(shapeX[19], shapeY[19]);
		leftFold.lineTo(shapeX[20], shapeY[20]);
		leftFold.quadTo(shapeX[21], shapeY[21], shapeX[22], shapeY[22]);
		leftFold.lineTo(shapeX[19], shapeY[19]);
		leftFoldArea = new Area(leftFold);

		rightFold.reset();
		rightFold.moveTo(shapeX[38], shapeY[38]);
		rightFold.lineTo(shapeX[39], shapeY[39]);
		rightFold.quadTo(shapeX[40], shapeY[40], shapeX[41], shapeY[41]);
		rightFold.lineTo(shapeX[38], shapeY[38]);
		rightFoldArea = new Area(rightFold);

		// These are point indexes, not coordinates: points 17, 18, 37 and 36 bound the strip
		// between the inner band edges, which is cut out of the tail.
		tempX[0] = 17;
		tempX[1] = 18;
		tempX[2] = 37;
		tempX[3] = 36;
		Polygon tempRectangle = super.getPartPolygonOfArray(shapeX, shapeY,
				tempX);
		tailArea.subtract(new Area(tempRectangle));

		// Cuts everything left of the 15-16 edge from the body; the next polygon cuts everything
		// right of its mirror 34-35.
		tempX[0] = rectX[0];
		tempY[0] = rectY[0];
		tempX[1] = rectX[2];
		tempY[1] = rectY[2];
		tempX[2] = shapeX[16];
		tempY[2] = rectY[2];
		tempX[3] = shapeX[15];
		tempY[3] = rectY[0];
		tempRectangle = new Polygon(tempX, tempY, tempX.length);
		bodyArea.subtract(new Area(tempRectangle));

		tempX[0] = rectX[6];
		tempY[0] = rectY[6];
		tempX[1] = rectX[4];
		tempY[1] = rectY[4];
		tempX[2] = shapeX[35];
		tempY[2] = rectY[2];
		tempX[3] = shapeX[34];
		tempY[3] = rectY[0];
		tempRectangle = new Polygon(tempX, tempY, tempX.length);
		bodyArea.subtract(new Area(tempRectangle));

		// Folds are cut out of the total; fillAutoShape fills them separately in a darker color.
		totalArea = new Area(bodyArea);
		totalArea.add(tailArea);
		totalArea.subtract(leftFoldArea);
		totalArea.subtract(rightFoldArea);
		// Must follow the totalArea assignment, since it rotates totalArea.
		setInsideArea();

	}

	public Rectangle getRectangle2D() {
		// Before drawShapeGeneralPath has run, falls back to the unrotated rectangle.
		if (insideArea != null)
			return insideArea.getBounds();
		return new Rectangle(rectX[0], rectY[0], w, h);
	}

	public Area getArea() {
		return insideArea;
	}

	public Rectangle getCellRectangle() {
		// Vertical span between points 6 and 12; with the earlier numbers, 175-25=150.
		int temp = shapeY[12] - shapeY[6];
		int cellX = 0;
		int cellY = 0;
		// Width spans point 44 to its mirror 43, so it is centered on rectX[7].
		int cellW = Math.abs(shapeX[43] - shapeX[44]);
		int cellH = Math.abs(shapeY[3] - (shapeY[22] - temp));
		// quadPosition picks the corner the cell starts from; any other value leaves it at 0,0.
		switch (quadPosition) {
		case 1:
			cellX = shapeX[44];
			cellY = shapeY[3];
			break;
		case 2:
			cellX = shapeX[41];
			cellY = shapeY[3];
			break;
		case 3:
			cellX = shapeX[43];
			cellY = shapeY[41] - temp;
			break;
		case 4:
			cellX = shapeX[44];
			cellY = shapeY[22] - temp;
			break;
		default:
			break;
		}
		return getCellFourDirection(cellX, cellY, cellW, cellH);
	}

	public boolean isAvailable3D() {

		return false;
	}

	public TAutoShape getClone() {
		TAutoCurvedUpRibbon as = new TAutoCurvedUpRibbon();
		as.setPropertiesByTObject(this, (byte) 0);
		return as;
	}
}
