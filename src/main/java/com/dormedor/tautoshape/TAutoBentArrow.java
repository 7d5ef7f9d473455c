/*
 * Builds the outline of a bent arrow auto-shape: a shaft whose outer and inner edges are cubic
 * curves, ending in a triangular head. setShapePoints derives fifteen outline points from the
 * bounding points rectX/rectY and three proportions, and limitedCondition recomputes those
 * proportions when the control point is dragged. drawShapeGeneralPath traces the rotated copies of
 * the points. generateCurvePoints3D samples both curves into shapePointList3D, and
 * setShapePoints3D rewrites the first two polygons of a T3D's polyList when the head has no depth.
 * The tag field, set by limitedCondition and read by setShapePoints, marks a control point pushed
 * down to the tip's height.
 */
package com.dormedor.tautoshape;

import com.dormedor.tgraphics.TPoint2D;

import java.awt.Point;
import java.awt.Rectangle;
import java.awt.geom.GeneralPath;
import java.util.Vector;

public class TAutoBentArrow extends TAutoShape {
	/**
	 * Starts with default proportions: head length one third of the width, shaft-edge offset one
	 * eighth of the height, and the inner-edge position halfway along.
	 */
	public TAutoBentArrow() {
		super(15,1);
		shapeType = 1308;
		isPolygon = false;
		anotherPointType = 2;
		numAnotherPoints = 1;
		proportionW[0] = (double)1/3;
		proportionH[0] = (double)1/8;
		anotherValueDouble[0] = 0.5;
		shapeGeneralPath = new GeneralPath();
	}

	/**
	 * Point 0 is the tip, 1 and 14 the head corners, 2 and 13 where the head meets the shaft, 3 to
	 * 6 the outer curve, and 9 to 12 the inner curve. For example, with w = 300 and proportionW[0]
	 * = 1/3, the head corners sit 100 left of rectX[6].
	 */
	public void setShapePoints(){
		shapeX[0] = rectX[6];
		shapeY[0] = rectY[6] + (int)Math.round(h * 0.25);
		shapeX[1] = rectX[6] - (int)Math.round(w * proportionW[0]);
		shapeY[1] = rectY[0];
		shapeX[2] = shapeX[1];
		shapeX[3] = rectX[7] + (int)Math.round(w * 0.1);

		// When tag is 1, both shaft edges at the head take the tip's y and the inner edge moves to
		// rectX[0], so the shaft no longer has a separate inner side.
		if (tag == 1) {
			// control point dragged down to the base of the arrowhead
			shapeY[2] = shapeY[0];
			shapeY[13] = shapeY[0];
			shapeX[8] = rectX[0];
		}
		else {
			// The same offset is measured down from rectY[0] and up from rectY[1], so the two
			// shaft edges stay mirrored; h = 200 with 1/8 gives an offset of 25.
			shapeY[2] = rectY[0] + (int)Math.round(h * proportionH[0]);
			shapeY[13] = rectY[1] - (int)Math.round(h * proportionH[0]);
			// anotherValueDouble[0] interpolates between rectX[0] (value 0) and shapeX[3] (value
			// 1); 0.5 puts the inner edge midway.
			shapeX[8] = rectX[0] + (int)Math.round((shapeX[3] - rectX[0]) * anotherValueDouble[0]);
		}
		shapeY[3] = shapeY[2];
		shapeX[4] = rectX[0] +(int)Math.round((shapeX[3] - rectX[0]) * 0.25);
		shapeY[4] = shapeY[2];
		shapeX[5] = rectX[0];
		shapeY[5] = shapeY[2] + (int)Math.round((rectY[1] - shapeY[3]) * 0.25);
		shapeX[6] = rectX[1];
		shapeY[6] = rectY[1] ;
		shapeX[7] = rectX[2];
		shapeY[7] = rectY[2];
		shapeY[8] = rectY[2];
		shapeX[9] = shapeX[8];
		shapeY[9] = rectY[1];
		shapeX[13] = shapeX[1];
		shapeX[10] = shapeX[8];
		shapeY[10] = shapeY[13] + (int)Math.round((rectY[1] - shapeY[13]) * 0.25);
		shapeX[11] = shapeX[9] + (int)Math.round((shapeX[3] - shapeX[9]) * 0.25);
		shapeY[11] = shapeY[13];
		shapeX[12] = shapeX[3];
		shapeY[12] = shapeY[13] ;
		shapeX[14] = shapeX[1];
		shapeY[14] = rectY[1];
		// The rotated arrays start as plain copies, because drawShapeGeneralPath reads only the
		// rotated arrays.
		for (int i = 0; i < 15; i++){
			rotatedShapeX[i] = shapeX[i];
			rotatedShapeY[i] = shapeY[i];
		}
		// Must run after shapeX[2]/shapeY[2] are final, since the control point is placed on point
		// 2.
		setProportionCPCenter();
	}


	/**
	 * Clamps the dragged position to the head area and turns it into the three proportions that
	 * setShapePoints reads next. tag is reset first, so it stays 1 only while the drag reaches the
	 * tip's height.
	 */
	void limitedCondition(int mx, int my, int controlPointIndex){
		tag = 0;
		// The comparison with rectX[4] detects a mirrored shape, so each clamp runs in the
		// matching direction.
		if (rectX[0] < rectX[4]) {
			if (mx <= shapeX[3]) {
				mx = shapeX[3];
			} else if (mx >= rectX[6]) {
				mx = rectX[6];
			}
		} else {
			if (mx >= shapeX[3]) {
				mx = shapeX[3];
			} else if (mx <= rectX[6]) {
				mx = rectX[6];
			}
		}
		// Reaching shapeY[0] vertically sets tag, which makes setShapePoints collapse the shaft
		// edges onto the tip's height.
		if (rectY[0] < rectY[4]) {
			if (my <= rectY[0]) {
				my = rectY[0];
			} else if (my >= shapeY[0]) {
				my = shapeY[0];
				tag = 1;
			}
		} else {
			if (my >= rectY[0]) {
				my = rectY[0];
			} else if (my <= shapeY[0]) {
				my = shapeY[0];
				tag = 1;
			}
		}
		// Example: shapeY[0] = rectY[0] + 50 and my = rectY[0] + 25 with h = 200 give
		// proportionH[0] = 0.125 and shapeY[2] = rectY[0] + 25.
		proportionW[0] = (double)(rectX[6] - mx) / w;
		proportionH[0] = (double)(my - rectY[0]) / h;
		shapeY[2] = rectY[0] + (int)Math.round(h * proportionH[0]);
		// In that example anotherValueDouble[0] = 25 / 50 = 0.5; at the tag limit shapeY[2] equals
		// shapeY[0], so it becomes 0.
		anotherValueDouble[0] = (double) (shapeY[0] - shapeY[2]) / (shapeY[0] - rectY[0]);
	}

	/**
	 * The control point and its rotated copy both sit on the unrotated point 2, where the head
	 * meets the shaft.
	 */
	protected void setProportionCPCenter() {
		rotatedProportionCPCenter[0].x = proportionCPCenter[0].x = shapeX[2];
		rotatedProportionCPCenter[0].y = proportionCPCenter[0].y = shapeY[2];
	}

	/**
	 * Rebuilds the path from scratch on each call: straight edges around the head, with cubic
	 * curves from 3 to 6 and from 9 to 12.
	 */
	public void drawShapeGeneralPath() {
		shapeGeneralPath.reset();
		shapeGeneralPath.moveTo(rotatedShapeX[0],rotatedShapeY[0]); // begin point
		shapeGeneralPath.lineTo(rotatedShapeX[1],rotatedShapeY[1]);
		shapeGeneralPath.lineTo(rotatedShapeX[2],rotatedShapeY[2]);
		shapeGeneralPath.lineTo(rotatedShapeX[3],rotatedShapeY[3]);
		// curve
		shapeGeneralPath.curveTo(rotatedShapeX[4],rotatedShapeY[4],rotatedShapeX[5],rotatedShapeY[5],rotatedShapeX[6],rotatedShapeY[6]);
		shapeGeneralPath.lineTo(rotatedShapeX[7], rotatedShapeY[7]);
		shapeGeneralPath.lineTo(rotatedShapeX[8], rotatedShapeY[8]);
		shapeGeneralPath.lineTo(rotatedShapeX[9], rotatedShapeY[9]);
		// curve
		shapeGeneralPath.curveTo(rotatedShapeX[10],rotatedShapeY[10],rotatedShapeX[11],rotatedShapeY[11],rotatedShapeX[12],rotatedShapeY[12]);
		shapeGeneralPath.lineTo(rotatedShapeX[13], rotatedShapeY[13]);

		shapeGeneralPath.lineTo(rotatedShapeX[14], rotatedShapeY[14]);
		// The final lineTo back to the tip closes the outline.
		shapeGeneralPath.lineTo(rotatedShapeX[0], rotatedShapeY[0]);
	}
	
	/** 
	 * get the cell rectangle of autoshape
	 * @return Rectangle
	 */
	public Rectangle getCellRectangle() {
			// get the intersection point
			Point p = this.getIntersectPoint(shapeX[1], shapeY[1], shapeX[0],
					shapeY[0], shapeX[2], shapeY[2], shapeX[0] + 5, shapeY[2]);
			// The cell uses the intersection of the head edge from 1 to 0 with the horizontal line
			// through point 2. Its width runs from that point to center.x, and its height is the
			// shaft thickness from shapeY[3] to shapeY[12].
			int cellX = 0, cellY = 0, cellW = 0, cellH = 0;
			cellW = Math.abs(p.x - center.x);
			cellH = Math.abs(shapeY[12] - shapeY[3]);
	
			// Each quadrant anchors the cell at a different corner; a quadPosition outside 1 to 4
			// leaves the origin at 0,0.
			switch (quadPosition) {
			case 1:
				cellX = center.x;
				cellY = shapeY[12];
				break;
			case 2:
				cellX = p.x;
				cellY = p.y - cellH;
				break;
			case 3:
				cellX = p.x;
				cellY = p.y;
				break;
			case 4:
				cellX = center.x;
				cellY = shapeY[3];
				break;
			}
			return getCellFourDirection(cellX, cellY, cellW, cellH);
	
		}


	/**
	 * Makes a fresh default arrow and copies this shape's properties into it with flag 0.
	 */
	public TAutoShape getClone(){
		TAutoBentArrow as = new TAutoBentArrow();
		as.setPropertiesByTObject(this,(byte) 0);
		return as;
	}
	
	/**
	 * format the data in shapePointList3D
	 */
	public void generateCurvePoints3D() {

		// Samples the outer and inner curves into shapePointList3D, in an order that depends on
		// quadPosition. The head points are added before the outer curve in quadrants 2 and 4, and
		// after it in 1 and 3.
		Point dividePoint = new Point();
		int increment = 0;
		int start = 0, end = 0;
		GeneralPath insideGeneralPath = new GeneralPath();
		GeneralPath outsideGeneralPath = new GeneralPath();

		// Each curve is closed into a region with two straight lines, so getIntersect3DPoint has a
		// shape to cut with scan lines.
		outsideGeneralPath.reset();
		outsideGeneralPath.moveTo(shapeX[3], shapeY[3]);
		outsideGeneralPath.curveTo(shapeX[4], shapeY[4], shapeX[5], shapeY[5],
				shapeX[6], shapeY[6]);
		outsideGeneralPath.lineTo(shapeX[3], shapeY[6]);
		outsideGeneralPath.lineTo(shapeX[3], shapeY[3]);

		insideGeneralPath.reset();
		insideGeneralPath.moveTo(shapeX[12], shapeY[12]);
		insideGeneralPath.curveTo(shapeX[11], shapeY[11], shapeX[10],
				shapeY[10], shapeX[9], shapeY[9]);
		insideGeneralPath.lineTo(shapeX[12], shapeY[9]);
		insideGeneralPath.lineTo(shapeX[12], shapeY[12]);

		// The list is rebuilt from empty on every call.
		shapePointList3D.removeAllElements();
		int temp;

		// The quarter-height offset keeps its sign, so it works for a flipped shape where h is
		// negative.
		if (h > 0) {
			temp = rectY[0] + (int)Math.round(h * 0.25);
		} else {
			temp = rectY[0] - (int)Math.round(Math.abs(h) * 0.25);
		}
		// dividePoint splits the outer curve. The part before it is sampled with horizontal lines,
		// stepped by height, and the part after it with vertical lines, stepped by width.
		dividePoint = getIntersectPoint(outsideGeneralPath, center, new Point(
				rectX[0], temp));
		// add triangle 3D point
		if (quadPosition == 2 || quadPosition == 4) {
			addTrianglePoint3D(quadPosition);
		}
		// The start and end values for the scans come from points 6 and 3, and their order depends
		// on which way the quadrant walks the curve.
		switch (quadPosition) {
		case 1:
		case 3:
			this.addPoint3D(new TPoint2D(shapeX[6], shapeY[6]));
			start = shapeY[6];
			end = shapeX[3];
			break;
		case 2:
		case 4:
		default:
			this.addPoint3D(new TPoint2D(shapeX[3], shapeY[3]));
			start = shapeX[3];
			end = shapeY[6];
		}
		switch (quadPosition) {
		case 1:
			increment = getOutsideArcIncrement(true);
			// Each scan line runs from the center for 0.6 of the width or height, and
			// getIntersect3DPoint records where it crosses the curve.
			for (int i = start; i <= dividePoint.y; i += increment) {
				this.getIntersect3DPoint(outsideGeneralPath, new Point(center.x,
						i), new Point((int) (center.x - Math.abs(w * 0.6)), i));
			}
			increment = getOutsideArcIncrement(false);
			for (int i = dividePoint.x; i <= end; i += increment) {
				this.getIntersect3DPoint(outsideGeneralPath, new Point(i,
						center.y), new Point(i, (int) (center.y
						+ Math.abs(h * 0.6))));
			}
			break;
		case 2:
			increment = getOutsideArcIncrement(false);
			for (int i = start; i <= dividePoint.x; i += increment) {
				this.getIntersect3DPoint(outsideGeneralPath, new Point(i,
						center.y), new Point(i, (int) (center.y + Math.abs(h) * 0.6)));
			}

			increment = getOutsideArcIncrement(true);
			for (int i = dividePoint.y; i >= end; i -= increment) {
				this.getIntersect3DPoint(outsideGeneralPath, new Point(
						center.x, i), new Point((int)(center.x + Math.abs(w)*0.6), i));
			}
			break;
		case 3:
			increment = getOutsideArcIncrement(true);
			for (int i = start; i >= dividePoint.y; i -= increment) {
				this.getIntersect3DPoint(outsideGeneralPath, new Point(center.x,
						i), new Point((int) (center.x + Math.abs(w * 0.6)), i));
			}
			increment = getOutsideArcIncrement(false);
			for (int i = dividePoint.x; i >= end; i -= increment) {
				this.getIntersect3DPoint(outsideGeneralPath, new Point(i,
						center.y), new Point(i, (int) (center.y
						- Math.abs(h * 0.6))));
			}
			break;
		case 4:
		default:
			increment = getOutsideArcIncrement(false);
			for (int i = start; i >= dividePoint.x; i -= increment) {
				this.getIntersect3DPoint(outsideGeneralPath, new Point(i,
						center.y), new Point(i, (int) (center.y
						- Math.abs(h * 0.6))));
			}

			increment = getOutsideArcIncrement(true);
			for (int i = dividePoint.y; i <= end; i += increment) {
				this.getIntersect3DPoint(outsideGeneralPath, new Point(
						center.x, i), new Point((int)(center.x - Math.abs(w*0.6)), i));
			}
		}
		// second part
		if (quadPosition == 1 || quadPosition == 3) {
			addTrianglePoint3D(quadPosition);
		}

		// start and end for the inner scan are set here, but they are used only when the shaft
		// keeps a separate inner edge.
		if (quadPosition == 1 || quadPosition == 3) {
			start = shapeX[12];
			end = shapeX[9];
		} else {
			if (shapeY[2] == shapeY[13]) {
				for (int i = 6; i <= 7; i++) {
					this.addPoint3D(new TPoint2D(shapeX[i], shapeY[i]));
				}
			} else {
				for (int i = 6; i <= 9; i++) {
					this.addPoint3D(new TPoint2D(shapeX[i], shapeY[i]));
				}
				start = shapeX[9];
				end = shapeX[12];

			}
		}
		// When the shaft edges have collapsed (tag was 1), there is no inner curve. Points already
		// collected are appended again in reverse order, so the outline turns back along itself.
		if (shapeY[2] == shapeY[13]) {
			if (quadPosition == 2 || quadPosition == 4) {
				// The size is read once at loop start, so the copies appended inside the loop are
				// not visited again.
				for (int i = shapePointList3D.size() - 1; i >= 3; i--) {
					TPoint2D originPoint = this.getPointByIndex3D(i);
					this.addPoint3D(new TPoint2D(originPoint.x, originPoint.y));
				}
			} else {
				for (int i = shapePointList3D.size() - 4; i >= 0; i--) {
					TPoint2D originPoint = this.getPointByIndex3D(i);
					this.addPoint3D(new TPoint2D(originPoint.x, originPoint.y));

				}
			}
		} else {
			// inside curve
			switch (quadPosition) {
			// The inner curve is sampled with vertical lines only, with a finer step from
			// getInsideArcIncrement.
			case 1:
			case 2:	
				increment = getInsideArcIncrement();
				for (int i = start; i >= end; i -= increment) {
					this.getIntersect3DPoint(insideGeneralPath, new Point(i,
							center.y), new Point(i,(int)(center.y + Math.abs(h*0.6))));
				}
				break;
			case 4:
			case 3:
			default:
				increment = getInsideArcIncrement();
				for (int i = start; i <= end; i += increment) {
					this.getIntersect3DPoint(insideGeneralPath, new Point(i,
							center.y), new Point(i, (int)(center.y - Math.abs(h*0.6))));
				}
			}
		}
		// Quadrants 1 and 3 finish with the inner-side points, from 9 down to 8 or from 9 down to
		// 6.
		if (quadPosition == 1 || quadPosition == 3) {
			// inside
			if (shapeY[2] == shapeY[13]) {
				for (int i = 9; i >= 8; i--) {
					this.addPoint3D(new TPoint2D(shapeX[i], shapeY[i]));
				}
			} else {
				for (int i = 9; i >= 6; i--) {
					this.addPoint3D(new TPoint2D(shapeX[i], shapeY[i]));
				}

			}
		}
	}

	/**
	 * Adds the five head points, reversed between quadrant pairs so that they follow the direction
	 * of the walk; any other position adds nothing.
	 */
	void addTrianglePoint3D(int position) {
		if (position == 4 || position == 2) {
			// add triangle 3D point
			this.addPoint3D(new TPoint2D(shapeX[13], shapeY[13]));
			this.addPoint3D(new TPoint2D(shapeX[14], shapeY[14]));
			this.addPoint3D(new TPoint2D(shapeX[0], shapeY[0]));
			this.addPoint3D(new TPoint2D(shapeX[1], shapeY[1]));
			this.addPoint3D(new TPoint2D(shapeX[2], shapeY[2]));

		} else if (position == 1 || position == 3) {
			this.addPoint3D(new TPoint2D(shapeX[2], shapeY[2]));
			this.addPoint3D(new TPoint2D(shapeX[1], shapeY[1]));
			this.addPoint3D(new TPoint2D(shapeX[0], shapeY[0]));
			this.addPoint3D(new TPoint2D(shapeX[14], shapeY[14]));
			this.addPoint3D(new TPoint2D(shapeX[13], shapeY[13]));
		}
	}

	/**
	 * Step sizes: h = 200 vertically gives 200 / 15 = 13; w = 200 horizontally gives 12; sizes up
	 * to 20 use 2. Above 20 the division always gives at least 1, so the loops advance.
	 */
	int getOutsideArcIncrement(boolean verticality) {
		int increment = 0;
		if (verticality) {
			if (Math.abs(h) > 300) {
				increment = Math.abs(h) / 20;
			} else if (Math.abs(h) > 20) {
				increment = Math.abs(h) / 15;
			} else {
				increment = 2;
			}
		} else {
			if (Math.abs(w) > 300) {
				increment = Math.abs(w) / 20;
			} else if (Math.abs(w) > 20) {
				increment = Math.abs(w) / 16;
			} else {
				increment = 2;
			}
		}
		return increment;
	}

	/**
	 * Finer than the outer step: w = 260 gives 10, and Math.max keeps widths of 21 to 25 from
	 * giving 0.
	 */
	int getInsideArcIncrement() {
		int increment = 0;
		if (Math.abs(w) > 300) {
			increment = Math.abs(w) / 38;
		} else if (Math.abs(w) > 20) {
			increment = Math.max(1, Math.abs(w) / 26);
		} else {
			increment = 2;
		}
		return increment;
	}
	
	/**
	 * set the points appeared in 3DCanvas with int type , triangle part
	 */
	public void setShapePoints3D(T3D t3d){
		// Acts only when shapeX[0] equals shapeX[1], meaning the head has no depth, and only in
		// quadrants 2 and 4.
		Vector vnrs = new Vector();
		
		if(shapeX[0] == shapeX[1]){
		int backupSize = rotatedShapePointList3D.size();
			if (quadPosition == 2 || quadPosition == 4) {
				// degenerated to a triangular
				if(shapeY[1] == shapeY[2]) {
					// Index 1 is removed before index 0, so the first removal does not shift the
					// second.
					t3d.polyList.removeElementAt(1);
					t3d.polyList.removeElementAt(0);
					// left part
					for(int i=1;i<=rotatedShapePointList3D.size(); i++){
						vnrs.addElement(new Integer(i));
					}
					// Rotates the front list by one, so the polygon starts at index 2 and ends at
					// 1.
					changedVertex(vnrs);
					addPolyList(vnrs, 0);
					
					//right part
					vnrs.removeAllElements();
					// The second list holds indices 2n down to n + 1, where n is backupSize; with
					// n = 10 that is 20 down to 11.
					for(int i=backupSize; i>=1; i--){
						vnrs.addElement(new Integer(i+backupSize));
					}
					changedVertex(vnrs);
					addPolyList(vnrs, 1);
					return;
				}
				else if(shapeY[2] == shapeY[13]) {
					// Here both polygons are dropped and no replacements are added.
					t3d.polyList.removeElementAt(1);
					t3d.polyList.removeElementAt(0);
				}
				else if(shapeY[1] != shapeY[2] && shapeY[2] != shapeY[13]) {
					t3d.polyList.removeElementAt(1);
					t3d.polyList.removeElementAt(0);
					// left part
					for(int i=1;i<=rotatedShapePointList3D.size(); i++){
						vnrs.addElement(new Integer(i));
					}
					//remove the 1 3 point
					vnrs.removeElementAt(3);
					// Position 3 is removed before position 1, so the values dropped are 4 and 2.
					vnrs.removeElementAt(1);
					changedVertex(vnrs);
					addPolyList(vnrs, 0);
					
					//right part
					vnrs.removeAllElements();
					for(int i=backupSize; i>=1; i--){
						vnrs.addElement(new Integer(i+backupSize));
					}
					//remove the 1 3 point
					vnrs.removeElementAt(backupSize-2);
					// The back list holds 2n − k at position k, so these removals drop n + 2 and
					// then n + 4; with n = 10, positions 8 and 6 hold 12 and 14.
					vnrs.removeElementAt(backupSize-4);
					// Rotates backupSize − 8 times, for example twice when backupSize is 10; for
					// eight or fewer points there is no rotation.
					for(int i=1; i<=backupSize-8; i++){
						changedVertex(vnrs);
					}
					addPolyList(vnrs, 1);
					return;
				}
			}
		}
		
	}
	
	/**
	 * add the Vector vnrs to t3d.polyList
	 * @param vnrs
	 */
	public void addPolyList(Vector vnrs, int position){
		// A list with fewer than two indices adds no polygon.
		if(vnrs.size()>=2){
			t3d.polyList.insertElementAt(new TPolygon3D(vnrs, true),position);
		}
	}
	
	/**
	 * add the vertex index to vnrs (int[])
	 * @param iA
	 * @param vnrs
	 * @param position
	 */
	public void add3DPointIndexToVector(int[] iA,Vector vnrs, int position){
		// Clears vnrs first, so the polygon holds only the values from iA.
		vnrs.removeAllElements();
		for(int i=0; i<iA.length;i++){
			vnrs.addElement(new Integer(iA[i]));
		}
		addPolyList(vnrs,position);
	}
	
	/**
	 * changed vertex index (0-x, 1-0, 2-1, ... x-x-1)
	 * @param vnrs
	 */
	void changedVertex(Vector vnrs) {
		// Moves the first index to the end; on an empty vector, elementAt(0) throws
		// ArrayIndexOutOfBoundsException.
		Integer ti = (Integer) vnrs.elementAt(0);
		vnrs.addElement(ti);
		vnrs.removeElementAt(0);
	}
	
	
}
