/*
 * Builds a seven-point up arrow: tip 0 midway between rectX[0] and rectX[6] on rectY[0], shoulders
 * 1 and 6, and shaft corners 2 to 5 reaching rectY[2]. Head depth and shaft inset come from
 * proportionH[0] and proportionW[0], which limitedCondition recomputes from a dragged control
 * point; setShapePoints then rebuilds the points and moves that control point onto point 2.
 * setShapePoints3D replaces the first two 3D polygons with fixed index lists when points coincide.
 */
package com.dormedor.tautoshape;

import java.awt.Point;
import java.awt.Rectangle;
import java.util.Vector;

public class TAutoUpArrow
    extends TAutoShape {
  public TAutoUpArrow() {
    super(7, 1);
    shapeType = 1302;
    // Defaults: shaft inset a third of the width from each side, head a quarter of the height.
    proportionW[0] = 1.0 / 3.0;
    proportionH[0] = 1.0 / 4.0;
  }

  public void setShapePoints() {
    shapeX[0] = (rectX[0] + rectX[6]) / 2;
    shapeY[0] = rectY[0];
    shapeX[1] = rectX[0];
    // With h = 80 and proportionH[0] = 0.25 the shoulder line is rectY[0] + 20.
    shapeY[1] = rectY[0] + (int) Math.round(h * proportionH[0]);
    shapeY[2] = shapeY[1];
    shapeY[3] = rectY[2];
    shapeY[4] = rectY[2];
    shapeY[5] = shapeY[1];
    shapeX[6] = rectX[4];
    shapeY[6] = shapeY[1];
    // limitedCondition sets tag to 1 when mx is clamped at rectX[7]; the shaft then collapses to
    // zero width at the centre x.
    if (tag == 1) {
      shapeX[2] = (rectX[0] + rectX[6]) / 2;
      shapeX[3] = shapeX[2];

      shapeX[4] = (rectX[0] + rectX[6]) / 2;
      shapeX[5] = shapeX[4];
    }
    else {
      // w = 90 and proportionW[0] = 1/3 give calW = 30, so the shaft spans rectX[0] + 30 to
      // rectX[4] − 30.
      int calW = (int) Math.round(w * proportionW[0]);
      shapeX[2] = rectX[0] + calW;
      shapeX[3] = shapeX[2];

      shapeX[4] = rectX[4] - calW;
      shapeX[5] = shapeX[4];
    }

    for (int i = 0; i < 7; i++) {
      rotatedShapeX[i] = shapeX[i];
      rotatedShapeY[i] = shapeY[i];
    }

    // Runs last so the control point takes the new point 2.
    setProportionCPCenter();
  }

  /**
   * 将控点位置限制在形状范围内，并据此更新宽、高比例
   * @param mx int
   * @param my int
   * @param controlPointIndex int
   */
  void limitedCondition(int mx, int my, int controlPointIndex) {
    tag = 0;
    // The outer branches cover both orientations of the box, whether rectX[0] is below or above
    // rectX[4].
    if (rectX[0] < rectX[4]) {
      if (mx <= rectX[0])
        mx = rectX[0];
      else if (mx >= rectX[7]) {
        mx = rectX[7];
        tag = 1;
      }
    }
    else if (mx >= rectX[0])
      mx = rectX[0];
    else if (mx <= rectX[7]) {
      mx = rectX[7];
      tag = 1;
    }
    if (rectY[0] < rectY[4]) {
      if (my <= rectY[0])
        my = rectY[0];
      else if (my >= rectY[2]) {
        my = rectY[2];
      }

    }
    else if (my >= rectY[0])
      my = rectY[0];
    else if (my <= rectY[2]) {
      my = rectY[2];
    }

    // Proportions are the clamped offsets over w and h: mx − rectX[0] = 30 with w = 90 gives 1/3.
    proportionW[0] = (double) (mx - rectX[0]) / w;
    proportionH[0] = (double) (my - rectY[0]) / h;
  }

  /**
   * 控点取在第2个形状点上
   */
  protected void setProportionCPCenter() {
    rotatedProportionCPCenter[0].x = proportionCPCenter[0].x = shapeX[2];
    rotatedProportionCPCenter[0].y = proportionCPCenter[0].y = shapeY[2];
  }

  public Rectangle getCellRectangle() {
    // getIntersectPoint gets head edge 0–1 and the vertical at shapeX[3] from shapeY[3] to
    // shapeY[0]; p.y bounds the cell height.
    Point p = getIntersectPoint(shapeX[0], shapeY[0], shapeX[1], shapeY[1],
                                shapeX[3], shapeY[3], shapeX[3], shapeY[0]);
    int cellX = 0, cellY = 0;
    int cellW = Math.abs(shapeX[5] - shapeX[2]);
    int cellH = Math.abs(shapeY[3] - p.y);
    // The cell is the shaft; a quadPosition outside 1 to 4 leaves the corner at (0, 0).
    switch (quadPosition) {
      case 1:
        // 第一象限
        cellX = shapeX[3];
        cellY = shapeY[3];
        break;
      case 2:
        // 第二象限
        cellX = shapeX[4];
        cellY = shapeY[4];
        break;
      case 3:
        // 第三象限
        cellX = p.x - cellW;
        cellY = p.y;
        break;
      case 4:
        // 第四象限
        cellX = p.x;
        cellY = p.y;
        break;
    }

    return getCellFourDirection(cellX, cellY, cellW, cellH);
  }

  public TAutoShape getClone() {
    TAutoShape as = new TAutoUpArrow();
    as.setPropertiesByTObject(this, (byte) 0);
    return as;
  }

  /**
   * 形状退化时，重新设置三维效果（3D）前两个多边形的点索引
   *
   */
  public void setShapePoints3D(T3D t3d) {
    Vector vnrs = new Vector();

    switch (quadPosition) {
      case 2:
      case 4: {
        // shapeY[2] always equals shapeY[1] after setShapePoints, so this case means shapeX[1] ==
        // shapeX[2] with non-zero shaft and head heights; only the first matching case runs, and
        // if none matches polyList is left alone.
        if (shapeY[1] == shapeY[2] && shapeX[1] == shapeX[2] && shapeY[2] != shapeY[3] && shapeY[0] != shapeY[1]) {
          int[] firstIA = {
              4, 5, 6, 1, 2};
          int[] secondIA = {
              10, 8, 14, 12, 11};
          add3DPointIndexToVector(firstIA, secondIA, vnrs);
        }
        else if (shapeY[0] == shapeY[1] && shapeY[0] == shapeY[2] && shapeX[1] == shapeX[2]) {
          int[] firstIA = {
              4, 5, 6, 2};
          int[] secondIA = {
              9, 13, 12, 11};
          add3DPointIndexToVector(firstIA, secondIA, vnrs);
        }
        else if (shapeY[0] == shapeY[2] && shapeY[0] == shapeY[5]) {
          int[] firstIA = {
              4, 5, 6, 3};
          int[] secondIA = {
              10, 13, 12, 11};
          add3DPointIndexToVector(firstIA, secondIA, vnrs);
        }
        else if (shapeY[2] == shapeY[3] && shapeY[3] == shapeY[4]) {
          int[] firstIA = {
              1, 2, 7};
          int[] secondIA = {
              8, 14, 9};
          add3DPointIndexToVector(firstIA, secondIA, vnrs);
        }
        break;
      }

      default: {
        if (shapeX[1] == shapeX[2] && shapeY[1] == shapeY[2] && shapeY[2] != shapeY[3] && shapeY[0] != shapeY[1]) {
          int[] firstIA = {
              1, 3, 4, 5, 7};
          int[] secondIA = {
              10, 8, 14, 12, 11};
          add3DPointIndexToVector(firstIA, secondIA, vnrs);

        }
        else if (shapeY[0] == shapeY[1] && shapeY[0] == shapeY[2] && shapeX[1] == shapeX[2]) {
          int[] firstIA = {4, 5, 2, 3};
          int[] secondIA = {10, 9, 12, 11};
          add3DPointIndexToVector(firstIA, secondIA, vnrs);
        }
        else if (shapeY[0] == shapeY[2] && shapeY[0] == shapeY[5]) {
          int[] firstIA = {
              2, 3, 4, 5};
          int[] secondIA = {
              10, 9, 12, 11};
          add3DPointIndexToVector(firstIA, secondIA, vnrs);
        }
        else if (shapeY[2] == shapeY[3] && shapeY[3] == shapeY[4]) {
          int[] firstIA = {
              6, 7, 1};
          int[] secondIA = {
              8, 14, 13};
          add3DPointIndexToVector(firstIA, secondIA, vnrs);
        }
        break;
      }
    }
  }

  public void add3DPointIndexToVector(int[] firstIA, int[] secondIA,
                                      Vector vnrs) {
    // Index 1 is removed before 0 so the first removal does not shift the second; polyList must
    // hold at least two entries.
    t3d.polyList.removeElementAt(1);
    t3d.polyList.removeElementAt(0);

    vnrs.removeAllElements();

    for (int i = 0; i < firstIA.length; i++)
      vnrs.addElement(new Integer(firstIA[i]));

    // Every table passed here has at least three indices, so both inserts run.
    if (vnrs.size() >= 2)
      t3d.polyList.insertElementAt(new TPolygon3D(vnrs, true), 0);

    vnrs.removeAllElements();
    for (int i = 0; i < secondIA.length; i++)
      vnrs.addElement(new Integer(secondIA[i]));
    if (vnrs.size() >= 2)
      t3d.polyList.insertElementAt(new TPolygon3D(vnrs), 1);
  }
}
