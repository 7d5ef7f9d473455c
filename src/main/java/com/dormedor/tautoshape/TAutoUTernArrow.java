/*
 * Builds the outline of a U-turn arrow as 19 points: a leg (0, 1, 17, 18), an outer arc of two
 * cubic Béziers through 1, 4 and 7, a triangular head (8, 9, 10) and an inner arc from 11 through
 * 14 back to 17. setShapePoints fills shapeX/shapeY and copies them into the rotated arrays, and
 * drawShapeGeneralPath reads only those copies, so it must run afterwards. getCellRectangle and
 * generateCurvePoints3D read the unrotated points; the latter samples both arcs with scanlines and
 * mirrors the samples about the apex to fill shapePointList3D.
 */
package com.dormedor.tautoshape;

import com.dormedor.tgraphics.TPoint2D;

import java.awt.Point;
import java.awt.Rectangle;
import java.awt.geom.GeneralPath;

public class TAutoUTernArrow extends TAutoShape {
	public TAutoUTernArrow() {
		super(19, 0);
		shapeType = 1309;
		isPolygon = false;
		anotherPointType = 2;
		numAnotherPoints = 1;

		shapeGeneralPath = new GeneralPath();
	}

	public void setShapePoints() {
		// Point 1 sits on the shoulder line a third of the height from rectY[0]: h = 120 gives
		// rectY[0] + 40, and points 7, 8, 10, 11 and 17 share this y.
		shapeX[0] = rectX[2];
		shapeY[0] = rectY[2];
		shapeX[1] = rectX[0];
		shapeY[1] = rectY[0] + (int) (double) Math.round((h * 0.33333));
		shapeX[7] = rectX[6] - (int)(double)Math.round(w * (0.125));// 实心蓝区域X延伸位置
		shapeY[7] = shapeY[1];
		// Point 4, the outer apex, is midway between rectX[0] and point 7; the halving is integer
		// division, so a span of 141 gives 70.
		shapeX[4] = rectX[0] + Math.round((shapeX[7] - rectX[0]) / 2);
		shapeY[4] = rectY[0];
		
		// Outer control points sit on the bounding edges near the rectX[0]/rectY[0] corner, 3 at
		// calcW along rectY[0] and 2 at calcH along rectX[0]; a span of 140 and shoulder depth 40
		// give calcW = round(31.5) = 32 and calcH = round(18.0) = 18.
		int calcW = (int) (double) Math.round((double) (shapeX[7] - rectX[0]) * (0.225));
		int calcH = (int) (double) Math.round((double) (shapeY[1] - rectY[0]) * 2 * (0.225));
		
		shapeX[2] = rectX[0];
		shapeY[2] = rectY[0] + calcH;
		
		shapeX[3] = rectX[0] + calcW;
		shapeY[3] = rectY[0];

		shapeX[5] = shapeX[7] - calcW;
		shapeY[5] = rectY[0];

		shapeX[6] = shapeX[7];
		shapeY[6] = shapeY[2];

		// Head points 8 and 10 lie on the shoulder line at rectX[6] and rectX[7]; 9 sits a quarter
		// of the width in from rectX[6] and a third of the height in from rectY[4].
		shapeX[8] = rectX[6];////Q////
		shapeY[8] = shapeY[1];

		shapeX[9] = rectX[6] - (int)(double)Math.round(w * (0.25));///R////
		shapeY[9] = rectY[4] - (int) (double) Math.round((h * 0.33333));

		shapeX[10] = rectX[7];///F
		shapeY[10] = shapeY[1];

		shapeX[11] = rectX[7] + (int)(double)Math.round(w * (0.125));///B//////
		shapeY[11] = shapeY[1];

		// Point 17 is a quarter of the width from rectX[0], so |x17 − x1| is the leg thickness
		// used by getCellRectangle.
		shapeX[17] = rectX[0] + (int)(double)Math.round(w * (0.25));///G//
		shapeY[17] = shapeY[1];

		// Inner apex 14 shares point 4's x and lies 60% of the way from rectY[0] to the shoulder
		// line (40 × 0.6 gives rectY[0] + 24).
		shapeX[14] = shapeX[4];///D
		shapeY[14] = rectY[0] + (int)(double)Math.round((double) (shapeY[1] - rectY[0]) * (0.6));

		shapeX[12] = shapeX[11];///C///
		// Controls 12 and 16 keep the x of 11 and 17 and lie 45% of the apex-to-shoulder gap from
		// 14's y (16 × 0.45 = 7.2, rounded to 7); 13 and 15 keep 14's y, 22.5% of the 11-to-17
		// span in from the ends.
		shapeY[12] = shapeY[14] + (int)(double)Math.round((double) (shapeY[10] - shapeY[14])  * 2  * (0.225));

		shapeX[13] = shapeX[11] - (int)(double)Math.round((double) (shapeX[11] - shapeX[17]) * (0.225));
		shapeY[13] = shapeY[14];

		shapeX[15] = shapeX[17] + (int)(double)Math.round((double) (shapeX[11] - shapeX[17]) * (0.225));
		shapeY[15] = shapeY[13];

		shapeX[16] = shapeX[17];
		shapeY[16] = shapeY[12];

		shapeX[18] = shapeX[17];
		shapeY[18] = rectY[2];

		// drawShapeGeneralPath reads only the rotated copies, which start equal to these points.
		for (int i = 0; i < 19; i++) {
			rotatedShapeX[i] = shapeX[i];
			rotatedShapeY[i] = shapeY[i];
		}
	}


  public void drawShapeGeneralPath() {
    // Clearing first makes each call redraw the outline instead of appending to it.
    shapeGeneralPath.reset();

    shapeGeneralPath.moveTo(rotatedShapeX[0], rotatedShapeY[0]);

    shapeGeneralPath.lineTo(rotatedShapeX[1], rotatedShapeY[1]);

    // Each curveTo takes two control points and an end point, so the outer arc passes only through
    // 1, 4 and 7, and the inner one only through 11, 14 and 17.
    shapeGeneralPath.curveTo(rotatedShapeX[2], rotatedShapeY[2], rotatedShapeX[3], rotatedShapeY[3],
                             rotatedShapeX[4],
                             rotatedShapeY[4]);
    shapeGeneralPath.curveTo(rotatedShapeX[5], rotatedShapeY[5], rotatedShapeX[6], rotatedShapeY[6],
                             rotatedShapeX[7],
                             rotatedShapeY[7]);

    shapeGeneralPath.lineTo(rotatedShapeX[8], rotatedShapeY[8]);

    shapeGeneralPath.lineTo(rotatedShapeX[9], rotatedShapeY[9]);

    shapeGeneralPath.lineTo(rotatedShapeX[10], rotatedShapeY[10]);

    shapeGeneralPath.lineTo(rotatedShapeX[11], rotatedShapeY[11]);
    shapeGeneralPath.curveTo(rotatedShapeX[12], rotatedShapeY[12], rotatedShapeX[13], rotatedShapeY[13],
                             rotatedShapeX[14],
                             rotatedShapeY[14]);
    shapeGeneralPath.curveTo(rotatedShapeX[15], rotatedShapeY[15], rotatedShapeX[16], rotatedShapeY[16],
                             rotatedShapeX[17],
                             rotatedShapeY[17]);

    shapeGeneralPath.lineTo(rotatedShapeX[18], rotatedShapeY[18]);

    shapeGeneralPath.lineTo(rotatedShapeX[0], rotatedShapeY[0]);
  }


	public Rectangle getCellRectangle() {
		int cellX = 0, cellY = 0;
		// For a quadPosition outside 1 to 4, the corner stays at (0, 0).
		switch(quadPosition) {
			case 1:
				// 第一象限
				cellX = shapeX[0];
				cellY = shapeY[0];
				break;
			case 2:
				// 第二象限
				cellX = shapeX[18];
				cellY = shapeY[18];
				break;
			case 3:
				// 第三象限
				cellX = shapeX[17];
				cellY = shapeY[17];
				break;
			case 4:
				// 第四象限：首个拐点X坐标值,首个拐点Y坐标值
				cellX = shapeX[1];
				cellY = shapeY[1];
				break;
		}

		// The cell is the leg: width |x17 − x1| (40 for w = 160) and height from point 0 to the
		// shoulder line.
		return getCellFourDirection(cellX, cellY, Math.abs(shapeX[17] - shapeX[1]), Math.abs(shapeY[0] - shapeY[1]));
	}

	public TAutoShape getClone() {
		TAutoShape as = new TAutoUTernArrow();
		as.setPropertiesByTObject(this, (byte)0);
		return as;
	}
	
	/**
	 * Produces the 3D outline as end points, outer-arc samples and their mirrors, the opposite end
	 * points, then inner-arc samples and their mirrors.
	 */
	public void generateCurvePoints3D() {
		Point outDividePoint = new Point(), innerDividePoint = new Point();
		int increment = 0, temp = 0, start = 0, end = 0;
		GeneralPath insideGeneralPath = new GeneralPath();
		GeneralPath outsideGeneralPath = new GeneralPath();

		// The outer path runs from 7 back to 1, opposite to the drawn outline, and ends with a
		// line back to 7.
		outsideGeneralPath.reset();
		outsideGeneralPath.moveTo(shapeX[7], shapeY[7]);
		outsideGeneralPath.curveTo(shapeX[6], shapeY[6], shapeX[5], shapeY[5],
                                          shapeX[4],shapeY[4]);
		outsideGeneralPath.curveTo(shapeX[3], shapeY[3], shapeX[2], shapeY[2],
                                   shapeX[1],shapeY[1]);
		outsideGeneralPath.lineTo(shapeX[7], shapeY[7]);

		insideGeneralPath.reset();
		insideGeneralPath.moveTo(shapeX[17], shapeY[17]);
		insideGeneralPath.curveTo(shapeX[16], shapeY[16], shapeX[15], shapeY[15], shapeX[14], shapeY[14]);
		insideGeneralPath.curveTo(shapeX[13], shapeY[13], shapeX[12], shapeY[12], shapeX[11], shapeY[11]);
		insideGeneralPath.lineTo(shapeX[17], shapeY[17]);

		shapePointList3D.removeAllElements();
		
		// 外侧等份点：半高处水平线与外侧曲线的交点
		if (h > 0)
			temp = rectY[0] + (int) Math.round(Math.abs(shapeY[7] - shapeY[4]) * 0.5);
		else
			temp = rectY[0] - (int) Math.round(Math.abs(shapeY[7] - shapeY[4]) * 0.5);

		// The scanline lies halfway between apex and shoulder (a gap of 40 puts it at rectY[0] +
		// 20) and runs 0.6·|w| in +x from the apex; outDividePoint splits the arc between
		// horizontal and vertical sampling.
		outDividePoint = getIntersectPoint(outsideGeneralPath, new Point(shapeX[4], temp), new Point( (int) (shapeX[4] + Math.abs(w * 0.6)),temp));
		
		// 内侧等份点：半高处水平线与内侧曲线的交点
		if (h > 0)
			temp = shapeY[14] + (int) Math.round(Math.abs(shapeY[7] - shapeY[14]) * 0.5);
		else
			temp = shapeY[14] - (int) Math.round(Math.abs(shapeY[7] - shapeY[14]) * 0.5);

		// An inner gap of 40 − 24 = 16 puts this scanline at shapeY[14] + 8.
		innerDividePoint = getIntersectPoint(insideGeneralPath, new Point(shapeX[4], temp),
											 new Point( (int) (shapeX[4] + Math.abs(w * 0.6)),temp));

		// Quadrants 2 and 4 open with the head points, the others with the leg points; the
		// opposite set closes the outer sequence.
		switch (quadPosition) {
			case 2:
			case 4:
				addPoint3D(new TPoint2D(shapeX[10], shapeY[10]));
				addPoint3D(new TPoint2D(shapeX[9], shapeY[9]));
				addPoint3D(new TPoint2D(shapeX[8], shapeY[8]));
				break;
			default:
				addPoint3D(new TPoint2D(shapeX[17], shapeY[17]));
				addPoint3D(new TPoint2D(shapeX[18], shapeY[18]));
				addPoint3D(new TPoint2D(shapeX[0], shapeY[0]));
				addPoint3D(new TPoint2D(shapeX[1], shapeY[1]));
				break;
		}

		// 首先获得开始位置，有可能是铺线点的Y坐标值，有可能是等份点的Y坐标值，为添加方便，把铺线开始点为添加开始点
		switch (quadPosition) {
			case 1:
			case 3:
				addPoint3D(new TPoint2D(shapeX[1], shapeY[1]));
				start = shapeY[1];
				break;
			case 2:
			case 4:
			default:
				addPoint3D(new TPoint2D(shapeX[7], shapeY[7]));
				start = shapeY[7];
				break;
		}

		end = shapeX[4];

		switch (quadPosition) {
			case 1:
			case 2:
				increment = getOutArcIncrement(false);
				// Horizontal scanlines step in y from start to outDividePoint.y; the increment is
				// at least 1, so the loop ends.
				for (int i = start; i <= outDividePoint.y; i += increment)
					getIntersect3DPoint(outsideGeneralPath, new Point(center.x, i),
										new Point( (int) (center.x - Math.abs(w * 0.6)),i));

				increment = getOutArcIncrement(true);
				// Vertical scanlines run from the mirror of outDividePoint.x across the apex up to
				// the apex: end 70 and outDividePoint.x 110 give x = 30 to 70.
				for (int i = end - (outDividePoint.x - end); i <= end; i += increment)
					getIntersect3DPoint(outsideGeneralPath, new Point(i, center.y),
										new Point(i, (int) (center.y + Math .abs(h * 0.6))));

				break;
			case 3:
			case 4:
			default:
				increment = getOutArcIncrement(false);
				for (int i = start; i >= outDividePoint.y; i -= increment)
					getIntersect3DPoint(outsideGeneralPath, new Point(center.x, i),
										new Point( (int) (center.x + Math.abs(w * 0.6)),i));

				increment = getOutArcIncrement(true);
				for (int i = outDividePoint.x; i >= end; i -= increment)
					getIntersect3DPoint(outsideGeneralPath, new Point(i, center.y),
										new Point(i, (int) (center.y - Math .abs(h * 0.6))));

				break;
		}
		
		// Each point from index 3 on is mirrored across x = shapeX[4] (x' = 2·shapeX[4] − x, so
		// 100 becomes 40 at apex 70) and appended in reverse; in quadrants 2 and 4 indices 0 to 2
		// hold the head.
		for (int j = shapePointList3D.size() - 1; j >= 3; j--) {
				TPoint2D originPoint = getPointByIndex3D(j);
				addPoint3D(new TPoint2D(shapeX[4] - (originPoint.x - shapeX[4]), originPoint.y));
		}
		
		
		switch (quadPosition) {
			case 2:
			case 4:
				addPoint3D(new TPoint2D(shapeX[1], shapeY[1]));
				addPoint3D(new TPoint2D(shapeX[0], shapeY[0]));
				addPoint3D(new TPoint2D(shapeX[18], shapeY[18]));
				addPoint3D(new TPoint2D(shapeX[17], shapeY[17]));
				break;
			default:
				addPoint3D(new TPoint2D(shapeX[8], shapeY[8]));
				addPoint3D(new TPoint2D(shapeX[9], shapeY[9]));
				addPoint3D(new TPoint2D(shapeX[10], shapeY[10]));
				break;
		}
		
		// outSize marks where inner samples start, so the second mirroring touches only them.
		int outSize = shapePointList3D.size();

		switch (quadPosition) {
			case 1:
			case 3:
				// shapeY[11] and shapeY[17] both equal shapeY[1], so either branch starts on the
				// shoulder line.
				start = shapeY[11];
				break;
			case 2:
			case 4:
			default:
				start = shapeY[17];
				break;
		}

		end = shapeX[4];

		switch (quadPosition) {
			case 1:
			case 2:
				increment = getInnerArcIncrement(false);
				for (int i = start; i <= innerDividePoint.y; i += increment)
					getIntersect3DPoint(insideGeneralPath, new Point(center.x, i),
										new Point( (int) (center.x + Math.abs(w) * 0.6),i));

				increment = getInnerArcIncrement(true);
				for (int i = innerDividePoint.x; i >= end; i -= increment)
					getIntersect3DPoint(insideGeneralPath, new Point(i, center.y),
										new Point(i, (int) (center.y + Math.abs(h) * 0.6)));

				break;
			case 3:
			case 4:
			default:
				increment = getInnerArcIncrement(false);
				for (int i = start; i >= innerDividePoint.y; i -= increment)
					getIntersect3DPoint(insideGeneralPath, new Point(center.x, i),
										new Point( (int) (center.x - Math.abs(w) * 0.6),i));

				increment = getInnerArcIncrement(true);
				for (int i = end - (innerDividePoint.x - end); i <= end; i += increment)
					getIntersect3DPoint(insideGeneralPath, new Point(i, center.y),
										new Point(i, (int) (center.y - Math .abs(h) * 0.6)));

				break;
		}

		for (int j = shapePointList3D.size() - 1; j >= outSize; j--) {
			TPoint2D originPoint = getPointByIndex3D(j);
			addPoint3D(new TPoint2D(shapeX[4] + (shapeX[4] - originPoint.x), originPoint.y));
		}
	}


	 /**
	  * 用于外侧两弧线的增量计算
	  */
		int getOutArcIncrement(boolean verticality) {
		  // verticality picks vertical scanlines stepping in x, scaled by |w|, else horizontal
		  // ones scaled by |h|; 160 gives 10, 21 gives 1, and 20 or less gives 2.
		  int increment = 0;
		  if (verticality) {
			if (Math.abs(w) > 300)
			  increment = Math.abs(w) / 20;
			else if (Math.abs(w) > 20)
			  increment = Math.abs(w) / 15;
			else
			  increment = 2;
		  } else {
			if (Math.abs(h) > 300)
			  increment = Math.abs(h) / 20;
			else if (Math.abs(h) > 20)
			  increment = Math.abs(h) / 15;
			else
			  increment = 2;
		  }
		  return increment;
		}

	  /**
	   * 用于内侧两弧线的增量计算
	   */
	  int getInnerArcIncrement(boolean verticality) {
		// Scales with the inner span, |x11 − x17| or |y12 − y17|; every branch gives at least 2
		// (16 / 8 = 2, 11 / 3 = 3), so the sampling loops advance.
		int increment = 0;
		if (verticality) {
		  if (Math.abs(shapeX[11] - shapeX[17]) > 250)
			increment = Math.abs(shapeX[11] - shapeX[17]) / 15;
		  else if (Math.abs(shapeX[11] - shapeX[17]) > 15)
			increment = Math.abs(shapeX[11] - shapeX[17]) / 8;
		  else
			increment = 2;
		} else {
		  if (Math.abs(shapeY[12] - shapeY[17]) > 150)
			increment = Math.abs(shapeY[12] - shapeY[17]) / 10;
		  else if (Math.abs(shapeY[12] - shapeY[17]) > 10)
			increment = Math.abs(shapeY[12] - shapeY[17]) / 3;
		  else
			increment = 2;
		}
		return increment;
	  }

}
