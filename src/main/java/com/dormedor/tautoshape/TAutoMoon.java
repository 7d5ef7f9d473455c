/*
 * Builds a crescent from twelve points: an outer arc through points 0, 3 and 6 and an inner arc
 * back through points 6, 9 and 0, each made of two cubic Bézier segments. setShapePoints derives
 * every point from the rect corners, w, h and proportionW[0], and then places the control handle
 * on point 9. limitedCondition turns a handle drag into a new proportionW[0], so setShapePoints
 * must run again for the change to show. getCellRectangle and generateCurvePoints3D both rebuild
 * curves from the unrotated shapeX/shapeY arrays, while drawShapeGeneralPath uses the rotated
 * copies.
 */
package com.dormedor.tautoshape;

import com.dormedor.tgraphics.TPoint2D;

import java.awt.Point;
import java.awt.Rectangle;
import java.awt.geom.GeneralPath;

public class TAutoMoon extends TAutoShape {

  /**
   * Sets up one adjustable handle (anotherPointType 2, numAnotherPoints 1) and a non-polygon
   * outline, so the shape is drawn through shapeGeneralPath rather than as a polygon.
   */
  public TAutoMoon() {
    super(12, 1);
    shapeType = 1223;
    isPolygon = false;
    anotherPointType = 2;
    numAnotherPoints = 1;

    // Puts point 9, the inner tip of the crescent, halfway across the width at the start.
    proportionW[0] = 0.5D;

    shapeGeneralPath = new GeneralPath();
  }

  public void setShapePoints() {

    // Offsets for the outer arc's control points; with w = 100 and h = 200, calcW = round(22.5) =
    // 23 and calcH = 70.
    int calcW = (int) Math.round(w * 0.225D);
    int calcH = (int) Math.round(h * 0.35D);

    // Points 0, 3 and 6 are the arc end points and lie on rect corners; every other point is a
    // Bézier control point or the inner tip.
    shapeX[0] = rectX[6];
    shapeY[0] = rectY[6];

    shapeX[3] = rectX[1];
    shapeY[3] = rectY[1];

    shapeX[6] = rectX[4];
    shapeY[6] = rectY[4];

    // The inner tip moves across the width with proportionW[0]; with rectX[0] = 0, w = 100 and the
    // default 0.5 it lands at x = 50.
    shapeX[9] = rectX[0] + (int) Math.round(w * proportionW[0]);
    shapeY[9] = rectY[1];

    shapeX[1] = rectX[0] + calcW;
    shapeY[1] = rectY[0];

    shapeX[2] = rectX[0];
    shapeY[2] = rectY[0] + calcH;

    shapeX[4] = shapeX[2];
    shapeY[4] = rectY[2] - calcH;

    shapeX[5] = shapeX[1];
    shapeY[5] = rectY[3];

    // Pulls point 7 22.5% of the way from the tip toward rectX[5] and raises it by h·p/3, so a
    // deeper tip also bows the inner arc more; h = 200 with p = 0.5 gives round(33.33) = 33.
    shapeX[7] = shapeX[9] + (int) Math.round( (rectX[5] - shapeX[9]) * 0.225D);
    shapeY[7] = rectY[3] - (int) Math.round(h * (proportionW[0] / 3D));

    shapeX[8] = shapeX[9];
    shapeY[8] = shapeY[4];

    shapeX[10] = shapeX[8];
    shapeY[10] = shapeY[2];

    shapeX[11] = shapeX[7];
    // Offsets point 11 from rectY[0] by the distance that point 7 lies from rectY[4], so the two
    // inner control points mirror each other vertically.
    shapeY[11] = rectY[0] + (rectY[4] - shapeY[7]);

    int i;
    // The rotated arrays begin as plain copies, so a shape with no rotation applied draws from
    // exactly these points.
    for (i = 0; i < 12; i++) {
      rotatedShapeX[i] = shapeX[i];
      rotatedShapeY[i] = shapeY[i];
    }

    // Must follow the point setup, because the handle copies the just-computed point 9.
    setProportionCPCenter();
  } //end function

  /**
   * Clamps the dragged x to between 0 and 0.8 of the width and stores it as proportionW[0]. For
   * example, rectX[0] = 100, w = 200 and mx = 180 gives 80 / 200 = 0.4, while mx = 300 passes 100
   * + 160 = 260 and gives 0.8.
   */
  void limitedCondition(int mx, int my, int controlPointIndex) {

    if (rectX[0] < rectX[4]) {
      if (mx <= rectX[0]) {
        proportionW[0] = 0D;
        return;
      }
      else if (mx >= rectX[0] + (int) Math.round(w * 0.8D)) {
        proportionW[0] = 0.8D;
        return;
      }
    }
    else {
      // The shape runs toward smaller x here, so both bound tests flip direction.
      if (mx >= rectX[0]) {
        proportionW[0] = 0D;
        return;
      }
      else if (mx <= rectX[0] + (int) Math.round(w * 0.8D)) {
        proportionW[0] = 0.8D;
        return;
      }
    }

    proportionW[0] = (double) (mx - rectX[0]) / (double) w;

  } //end function

  protected void setProportionCPCenter() {
    // Sets the stored handle and its rotated copy to point 9 in one chained assignment.
    rotatedProportionCPCenter[0].x = proportionCPCenter[0].x = shapeX[9];
    rotatedProportionCPCenter[0].y = proportionCPCenter[0].y = shapeY[9];
  }

  public void drawShapeGeneralPath() {

    shapeGeneralPath.reset();
    // Outer arc 0 → 3 → 6, then inner arc 6 → 9 → 0; the last curve ends on point 0, which closes
    // the outline.
    shapeGeneralPath.moveTo(rotatedShapeX[0], rotatedShapeY[0]);
    shapeGeneralPath.curveTo(rotatedShapeX[1], rotatedShapeY[1], rotatedShapeX[2],
                             rotatedShapeY[2], rotatedShapeX[3], rotatedShapeY[3]);
    shapeGeneralPath.curveTo(rotatedShapeX[4], rotatedShapeY[4], rotatedShapeX[5],
                             rotatedShapeY[5], rotatedShapeX[6], rotatedShapeY[6]);
    shapeGeneralPath.curveTo(rotatedShapeX[7], rotatedShapeY[7], rotatedShapeX[8],
                             rotatedShapeY[8], rotatedShapeX[9], rotatedShapeY[9]);
    shapeGeneralPath.curveTo(rotatedShapeX[10], rotatedShapeY[10], rotatedShapeX[11],
                             rotatedShapeY[11], rotatedShapeX[0], rotatedShapeY[0]);
  } //end function

  public Rectangle getCellRectangle() {
    // Closes only the outer arc and intersects it with the line from corner 0 to the tip. The hit
    // p becomes one corner of a box that reaches across to the tip and is mirrored about center.y,
    // giving a text cell inside the crescent.
    GeneralPath gp = new GeneralPath();
    gp.reset();
    gp.moveTo(shapeX[0], shapeY[0]);
    gp.curveTo(shapeX[1], shapeY[1], shapeX[2], shapeY[2], shapeX[3], shapeY[3]);
    gp.curveTo(shapeX[4], shapeY[4], shapeX[5], shapeY[5], shapeX[6], shapeY[6]);
    gp.closePath();
    Point p = getIntersectPoint(gp, new Point(rectX[0], rectY[0]),
                                new Point(shapeX[9], shapeY[9]));

    int cellX = 0;
    int cellY = 0;

    // Height is twice p's distance from the centre line; with center.y = 100 and p.y = 40, cellH =
    // 120.
    int cellW = Math.abs(shapeX[9] - p.x);
    int cellH = Math.abs( (center.y - p.y) * 2);

    // quadPosition picks which corner of the cell p is. For values other than 1 to 4 the origin
    // stays at (0, 0).
    switch (quadPosition) {
      case 1:
        cellX = p.x;
        cellY = p.y - cellH;
        break;
      case 2:
        cellX = p.x - cellW;
        cellY = p.y - cellH;
        break;
      case 3:
        cellX = p.x - cellW;
        cellY = p.y;
        break;
      case 4:
        cellX = p.x;
        cellY = p.y;
        break;
    }

    return getCellFourDirection(cellX, cellY, cellW, cellH);
  }

  public TAutoShape getClone() {
    TAutoMoon as = new TAutoMoon();
    as.setPropertiesByTObject(this, (byte) 0);
    return as;
  }

  public void generateCurvePoints3D() {
    int increment;
    int start;
    int temp;
    Point dividePoint;
    int i, j, k;

    // Samples the outer arc with vertical and then horizontal scan lines, adds point 3, and
    // mirrors those samples across center.y. It then does the same for the inner arc, so
    // shapePointList3D ends up holding the outline in drawing order.
    GeneralPath outsideGeneralPath3D = new GeneralPath();
    GeneralPath insideGeneralPath3D = new GeneralPath();

    outsideGeneralPath3D.reset();
    outsideGeneralPath3D.moveTo(shapeX[0], shapeY[0]);
    outsideGeneralPath3D.curveTo(shapeX[1], shapeY[1], shapeX[2], shapeY[2], shapeX[3],
                                 shapeY[3]);
    outsideGeneralPath3D.curveTo(shapeX[4], shapeY[4], shapeX[5], shapeY[5], shapeX[6],
                                 shapeY[6]);

    insideGeneralPath3D.reset();
    insideGeneralPath3D.moveTo(shapeX[6], shapeY[6]);
    insideGeneralPath3D.curveTo(shapeX[7], shapeY[7], shapeX[8], shapeY[8], shapeX[9],
                                shapeY[9]);
    insideGeneralPath3D.curveTo(shapeX[10], shapeY[10], shapeX[11], shapeY[11],
                                shapeX[0], shapeY[0]);

    // The list is rebuilt from scratch on each call, so earlier samples never mix with new ones.
    shapePointList3D.removeAllElements();

    // A horizontal line a quarter of |h| in from the top or bottom edge, depending on quadrant; it
    // splits each arc into a part scanned along x and a part scanned along y.
    if (quadPosition == 1 || quadPosition == 2) {
      temp = rectY[2] + (int) Math.round(Math.abs(h) * 0.25D);
    }
    else {
      temp = rectY[0] + (int) Math.round(Math.abs(h) * 0.25D);
    }
    // The scan line runs 0.6·|w| from the centre toward the outer arc, with its direction set by
    // quadrant.
    if (quadPosition == 2 || quadPosition == 3) {
      dividePoint = getIntersectPoint(outsideGeneralPath3D, new Point(center.x, temp),
                                      new Point( (int) (center.x +
                                                        Math.abs(w * 0.6D)), temp));
    }
    else {
      dividePoint = getIntersectPoint(outsideGeneralPath3D, new Point(center.x, temp),
                                      new Point( (int) (center.x -
                                                        Math.abs(w * 0.6D)), temp));
    }

    // step width for scanning the outer curve along x
    if (Math.abs(w) > 300) {
      // Step examples: |w| = 450 gives 22, |w| = 150 gives 10, and |w| ≤ 20 falls back to 2, so
      // the step never reaches 0.
      increment = Math.abs(w) / 20;
    }
    else if (Math.abs(w) > 20) {
      increment = Math.abs(w) / 15;
    }
    else {
      increment = 2;
    }

    if (quadPosition == 1 || quadPosition == 4) {
      start = rectX[6];
    }
    else {
      start = rectX[4];
    }
    // Vertical probes from start to dividePoint.x sample the flatter end of the arc;
    // getIntersect3DPoint gathers each hit.
    if (quadPosition == 2 || quadPosition == 3) {
      for (i = start; i <= dividePoint.x; i += increment) {
        getIntersect3DPoint(outsideGeneralPath3D, new Point(i, center.y),
                            new Point(i, (int) (center.y +
                                                Math.abs(h * 0.6D))));
      }
    }
    else {
      for (i = start; i >= dividePoint.x; i -= increment) {
        getIntersect3DPoint(outsideGeneralPath3D, new Point(i, center.y),
                            new Point(i, (int) (center.y -
                                                Math.abs(h * 0.6D))));
      }
    }

    // step width for scanning the outer curve along y
    if (Math.abs(h) > 300) {
      increment = Math.abs(h) / 20;
    }
    else if (Math.abs(h) > 20) {
      increment = Math.abs(h) / 15;
    }
    else {
      increment = 2;
    }

    // Horizontal probes cover the steep part between the divide line and the centre line;
    // quadrants 2 and 3 use the reflected divide y, so both branches scan the same half.
    if (quadPosition == 2 || quadPosition == 3) {
      for (i = center.y + (center.y - dividePoint.y); i >= center.y;
           i -= increment) {
        getIntersect3DPoint(outsideGeneralPath3D, new Point(center.x, i),
                            new Point( (int) (center.x +
                                              Math.abs(w * 0.6D)), i));
      }
    }
    else {
      for (i = dividePoint.y; i <= center.y; i += increment) {
        getIntersect3DPoint(outsideGeneralPath3D, new Point(center.x, i),
                            new Point( (int) (center.x -
                                              Math.abs(w * 0.6D)), i));
      }
    }

    // Point 3 lies on the centre line and closes the sampled half arc.
    addPoint3D(new TPoint2D(shapeX[3], shapeY[3]));

    // GET mirror image of points found earlier
    int tempSize = shapePointList3D.size();
    TPoint2D originPoint;
    // Starting at tempSize - 2 skips point 3 so it is not added twice; with tempSize = 10, indices
    // 8 to 0 are reflected and the list grows to 19.
    for (i = tempSize - 2; i >= 0; i--) {
      originPoint = getPointByIndex3D(i);
      addPoint3D(new TPoint2D(originPoint.x,
                              center.y + (center.y - originPoint.y)));
    }
    // inner curve coincides with the outer edge: retrace the points backwards
    if (shapeX[3] == shapeX[9]) {
      // Appends the whole list again in reverse and stops, so the inner side retraces the outer
      // one.
      for (j = shapePointList3D.size() - 1; j >= 0; j--) {
        originPoint = getPointByIndex3D(j);
        addPoint3D(new TPoint2D(originPoint.x, originPoint.y));
      }
      return;
    }

    if (quadPosition == 2 || quadPosition == 3) {
      // The same quarter-height line, now cut against the inner arc, starting at rectX[5].
      dividePoint = getIntersectPoint(insideGeneralPath3D, new Point(rectX[5], temp),
                                      new Point(rectX[5] +
                                                Math.abs(w), temp));
    }
    else {
      dividePoint = getIntersectPoint(insideGeneralPath3D, new Point(rectX[5], temp),
                                      new Point(rectX[5] -
                                                Math.abs(w), temp));
    }

    if (Math.abs(h) > 300) {
      increment = Math.abs(h) / 20;
    }
    else if (Math.abs(h) > 20) {
      increment = Math.abs(h) / 15;
    }
    else {
      increment = 2;
    }
    // The inner arc starts from the corner where the outer samples ended, and that corner is added
    // first.
    if (quadPosition == 2 || quadPosition == 4) {
      start = rectY[4];
      addPoint3D(new TPoint2D(rectX[4], rectY[4]));
    }
    else {
      start = rectY[6];
      addPoint3D(new TPoint2D(rectX[6], rectY[6]));
    }

    if (quadPosition == 2 || quadPosition == 3) {
      i = start;
      while (i <= center.y) { // center line
        if (i < dividePoint.y) {
          // Above the divide line the step is the finer max(1, |h/30|); with h = 300 that is 10,
          // against an increment of 20. The loop steps before probing, so it may probe one line
          // past the centre.
          i += Math.max(1, Math.abs(h / 30));
        }
        else {
          i += increment;
        }
        getIntersect3DPoint(insideGeneralPath3D, new Point(rectX[5], i),
                            new Point(rectX[5] + Math.abs(w), i));
      }
    }
    else {
      i = start;
      while (i >= center.y) { // center line
        if (i > center.y + (center.y - dividePoint.y)) {
          i -= Math.max(1, Math.abs(h / 30));
        }
        else {
          i -= increment;
        }
        getIntersect3DPoint(insideGeneralPath3D, new Point(rectX[5], i),
                            new Point(rectX[5] - Math.abs(w), i));
      }
    }

    // GET mirror image of points found earlier
    for (k = shapePointList3D.size() - 1; k >= tempSize * 2 - 2; k--) {
      // Walks from the newest entry back to index tempSize*2-2 (18 when tempSize is 10) and
      // reflects each one about center.y to finish the inner arc.
      originPoint = getPointByIndex3D(k);
      addPoint3D(new TPoint2D(originPoint.x,
                              center.y - (originPoint.y - center.y)));
    }

  }

} //end class
