/*
 * Builds a rounded rectangle from 16 points: four straight edges (3-4, 7-8, 11-12, 15-0), each
 * joined to the next by a cubic corner curve. setShapePoints places the edge ends from the
 * proportion values and derives the signed curve offset. It then calls setCurvePoint for the
 * control points and copies everything into the rotated arrays. drawShapeGeneralPath draws from
 * the rotated arrays, while getCellRectangle and generateCurvePoints3D rebuild the outline from
 * shapeX/shapeY. When shapeType is AlternateProcess, the proportion control point is neither drawn
 * nor hit-tested at index 20.
 */
package com.dormedor.tautoshape;

import com.dormedor.tgraphics.TPoint2D;
import com.dormedor.tobjects.TObjectStaticValues;

import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.geom.GeneralPath;

public class TAutoRoundedRectangle extends TAutoOctagonParent {

  /**
   * These are signed offsets of the corner-curve control points from the rectangle corners.
   * setShapePoints sets them and setCurvePoint reads them, and their signs follow w and h so they
   * track a flipped rectangle.
   */
  int curvePointX, curvePointY;

  public TAutoRoundedRectangle(int numShapePoint, int numProportionCP) {
    super(numShapePoint, numProportionCP, 0.2, 3);
    shapeType = 1204;
    isPolygon = false;

    anotherPointType = 2;
    numAnotherPoints = 1;

    // Created once here, then reset and refilled on each drawShapeGeneralPath call.
    shapeGeneralPath = new GeneralPath();
  }

  /**
 * 設定形狀的節點
 */
  public void setShapePoints() {
    // The superclass fills the points first, and this method then overwrites the eight
    // straight-edge ends; the (int) casts truncate, so 12.9 becomes 12.
    super.setShapePoints();
    shapeX[0] = rectX[0] + (int) proportionW[0];
    shapeY[0] = rectY[0];
    shapeX[3] = rectX[0];
    shapeY[3] = rectY[0] + (int) proportionH[0];
    shapeX[4] = rectX[1];
    shapeY[4] = rectY[2] - (int) proportionH[0];
    shapeX[7] = rectX[0] + (int) proportionW[0];
    shapeY[7] = rectY[2];

     shapeX[8] = rectX[4] - (int) proportionW[0];
    shapeY[8] = rectY[2];
    shapeX[11] = rectX[4];
    shapeY[11] = rectY[4] - (int) proportionH[0];
    shapeX[12] = rectX[4];
    shapeY[12] = rectY[6] + (int) proportionH[0];
    shapeX[15] = rectX[4] - (int) proportionW[0];
    shapeY[15] = rectY[6];

    int calcCurveProportion;

    // The curve offset is 45% of the corner cut (2 * 0.225), measured vertically when useRectW is
    // 1 and horizontally otherwise; a cut of 20 gives 9.
    if(useRectW == 1)
      calcCurveProportion = (int)Math.round(Math.abs(rectY[2] - shapeY[4]) * 2 * 0.225);
    else
      calcCurveProportion = (int)Math.round(Math.abs(shapeX[7] - rectX[2]) * 2 * 0.225);

    if(w>=0)
      curvePointX = calcCurveProportion;
    else
      curvePointX = -calcCurveProportion;

    if(h>=0)
      curvePointY = calcCurveProportion;
    else
      curvePointY = -calcCurveProportion;

      // This call must follow the curvePointX/curvePointY assignments above, because setCurvePoint
      // reads them.
      setCurvePoint();

      for (int i = 0; i < 16; i++) {
        rotatedShapeX[i] = shapeX[i];
        rotatedShapeY[i] = shapeY[i];
      }

    // The proportion control point is not centered for AlternateProcess, which also hides it in
    // drawProportionCP.
    if (shapeType != TObjectStaticValues.AlternateProcess)
      setProportionCPCenter();
  }

  /**
   * 設定多邊型曲線控制點
   */
  void setCurvePoint() {
    shapeX[1] = rectX[0] + curvePointX;
    shapeY[1] = rectY[0];
    shapeX[2] = rectX[0];
    shapeY[2] = rectY[0] + curvePointY;

    shapeX[5] = rectX[2];
    shapeY[5] = rectY[2] - curvePointY;
    shapeX[6] = rectX[2] + curvePointX;
    shapeY[6] = rectY[2];

     shapeX[9] = rectX[4] - curvePointX;
    shapeY[9] = rectY[4];
    shapeX[10] = rectX[5];
    shapeY[10] = rectY[4] - curvePointY;

    shapeX[13] = rectX[6];
    shapeY[13] = rectY[6] + curvePointY;
    shapeX[14] = rectX[6] - curvePointX;
    shapeY[14] = rectY[6];
  }

  /**
   * 偵測所點選的控制點之索引號
   * @param x int
   * @param y int
   * @return int
   */
  public int getControlPointIndex(int x, int y) {
    int index = super.getControlPointIndex(x, y);
    // For AlternateProcess a hit on index 20 reports -1, meaning no control point; all other
    // results pass through unchanged.
    if(index == 20 && shapeType == TObjectStaticValues.AlternateProcess)
      return -1;
    else
      return index;
  }

  /**
 * 繪出進度控制點
 * @param g Graphics2D
 * @param zoomRate float
 */
  public void drawProportionCP(Graphics2D g, float zoomRate) {
    if (shapeType == TObjectStaticValues.AlternateProcess)
      return;
    super.drawProportionCP(g, zoomRate);
  }


  /**
   * 依現有的節點重新繪圖
   * 當節點有更新時呼叫
   */
  public void drawShapeGeneralPath() {
    // Resetting first keeps repeated calls from appending to the old path. The outline starts at
    // point 3 and returns there through the last corner curve.
    shapeGeneralPath.reset();
    shapeGeneralPath.moveTo(rotatedShapeX[3], rotatedShapeY[3]);
    shapeGeneralPath.lineTo(rotatedShapeX[4], rotatedShapeY[4]);

    shapeGeneralPath.curveTo(rotatedShapeX[5], rotatedShapeY[5], rotatedShapeX[6], rotatedShapeY[6], rotatedShapeX[7], rotatedShapeY[7]);
    shapeGeneralPath.lineTo(rotatedShapeX[8], rotatedShapeY[8]);

    shapeGeneralPath.curveTo(rotatedShapeX[9], rotatedShapeY[9], rotatedShapeX[10], rotatedShapeY[10], rotatedShapeX[11], rotatedShapeY[11]);
    shapeGeneralPath.lineTo(rotatedShapeX[12], rotatedShapeY[12]);

    shapeGeneralPath.curveTo(rotatedShapeX[13], rotatedShapeY[13], rotatedShapeX[14], rotatedShapeY[14], rotatedShapeX[15], rotatedShapeY[15]);
    shapeGeneralPath.lineTo(rotatedShapeX[0], rotatedShapeY[0]);

    shapeGeneralPath.curveTo(rotatedShapeX[1], rotatedShapeY[1], rotatedShapeX[2], rotatedShapeY[2], rotatedShapeX[3], rotatedShapeY[3]);
  }

  /**
   * 獲得儲存格範圍
   * @return Rectangle
   */
  public Rectangle getCellRectangle() {
    // Rebuilds the outline from shapeX/shapeY rather than the rotated copies, in the same order as
    // drawShapeGeneralPath.
    GeneralPath gp = new GeneralPath();
    gp.reset();
    gp.moveTo( shapeX[3], shapeY[3]);
    gp.lineTo(shapeX[4], shapeY[4]);

    gp.curveTo( shapeX[5], shapeY[5], shapeX[6], shapeY[6], shapeX[7], shapeY[7]);
    gp.lineTo(shapeX[8], shapeY[8]);

    gp.curveTo( shapeX[9], shapeY[9], shapeX[10], shapeY[10], shapeX[11], shapeY[11]);
    gp.lineTo(shapeX[12], shapeY[12]);

    gp.curveTo( shapeX[13], shapeY[13], shapeX[14], shapeY[14], shapeX[15], shapeY[15]);
    gp.lineTo(shapeX[0], shapeY[0]);

    gp.curveTo( shapeX[1], shapeY[1], shapeX[2], shapeY[2], shapeX[3], shapeY[3]);

    // p is where the line from rectangle point 0 to the center crosses the outline, inside the
    // rounded corner.
    Point p = getIntersectPoint(gp, new Point(rectX[0], rectY[0]), new Point(center.x, center.y));

    int cellX = 0;
    int cellY = 0;
    int cellW = 0;
    int cellH = 0;
    // When points 0 and 3 coincide the corners have no rounding, so the cell spans twice point 0's
    // offset from the center.
    if(shapeX[0] == shapeX[3] && shapeY[0]==shapeY[3]){
      cellW = Math.abs((center.x - shapeX[0]) * 2);
      cellH = Math.abs((center.y - shapeY[0]) * 2);
      switch (quadPosition) {
        case 1:
          cellX = shapeX[7];
          cellY = shapeY[7];
          break;
        case 2:
          cellX = shapeX[11];
          cellY = shapeY[11];
          break;
        case 3:
          cellX = shapeX[15];
          cellY = shapeY[15];
          break;
        case 4:
          cellX = shapeX[0];
          cellY = shapeY[0];
      }
    }
    else{
      // Otherwise p and its mirror through the center are opposite cell corners; center (100,50)
      // and p (20,10) give 160 by 80, and case 4 places it at (20,10).
      cellW = Math.abs((center.x - p.x) * 2);
      cellH = Math.abs((center.y - p.y) * 2);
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
      }
    }

    return getCellTwoDirection(cellX, cellY, cellW, cellH);
  }

  /**
   * Built by generateCurvePoints3D and read by addArcPoint3D, so it must exist before
   * addArcPoint3D is called.
   */
  GeneralPath tempGeneralPath3D;

  /**
   * 產生3D效果點並加入
   */
  public void generateCurvePoints3D() {
    Point dividePoint = new Point();

    tempGeneralPath3D = new GeneralPath();
    tempGeneralPath3D.reset();
    tempGeneralPath3D.moveTo( shapeX[0], shapeY[0]);
    tempGeneralPath3D.curveTo( shapeX[1], shapeY[1], shapeX[2], shapeY[2], shapeX[3], shapeY[3]);
    tempGeneralPath3D.lineTo( shapeX[4],shapeY[4]);

    tempGeneralPath3D.curveTo( shapeX[5], shapeY[5], shapeX[6], shapeY[6],  shapeX[7],  shapeY[7]);
    tempGeneralPath3D.lineTo(shapeX[8], shapeY[8]);

    tempGeneralPath3D.curveTo( shapeX[9], shapeY[9], shapeX[10], shapeY[10], shapeX[11], shapeY[11]);
    tempGeneralPath3D.lineTo(shapeX[12], shapeY[12]);

    tempGeneralPath3D.curveTo( shapeX[13], shapeY[13], shapeX[14], shapeY[14], shapeX[15], shapeY[15]);
    tempGeneralPath3D.lineTo(shapeX[0], shapeY[0]);

    // The list is emptied so each call rebuilds the 3D points from scratch.
    shapePointList3D.removeAllElements();

    int temp;
    // temp sits half a corner height below rectY[0], or below rectY[2] when h is not positive; a
    // corner height of 20 gives an offset of 10.
    if(h>0)
      temp = rectY[0] + (int)Math.round(Math.abs(shapeY[12] - shapeY[15]) * 0.5);
    else
      temp = rectY[2] + (int)Math.round(Math.abs(shapeY[12] - shapeY[15]) * 0.5);

    // dividePoint is where a horizontal line at temp, running right from the center by 0.6*|w|,
    // meets the outline.
    dividePoint = getIntersectPoint(tempGeneralPath3D, new Point(center.x, temp), new Point((int)(center.x + Math.abs(w * 0.6)), temp));

    Point startPoint = new Point();
    Point endPoint = new Point();
    // quadPosition picks which corner's two edge ends bound the sampled arc.
    switch(quadPosition){
      case 1:
        startPoint = new Point(shapeX[11],shapeY[11]);
        endPoint = new Point(shapeX[8],shapeY[8]);
        break;
      case 2:
        startPoint = new Point(shapeX[4],shapeY[4]);
        endPoint = new Point(shapeX[7],shapeY[7]);
        break;
      case 3:
        startPoint = new Point(shapeX[3],shapeY[3]);
        endPoint = new Point(shapeX[0],shapeY[0]);
        break;
      case 4:
        startPoint = new Point(shapeX[12],shapeY[12]);
        endPoint = new Point(shapeX[15],shapeY[15]);
        break;
    }

    addPoint3D( new TPoint2D(startPoint.x,startPoint.y));

    int increment;
    // The sampling step grows with the corner height: 120 gives 15, 50 gives 10, and 35 or less
    // gives 2. The step is always positive, so the loops in addArcPoint3D end.
    if(Math.abs(shapeY[12]-shapeY[15]) > 100)
      increment = Math.abs(shapeY[12]-shapeY[15]) / 8;
    else if (Math.abs(shapeY[12]-shapeY[15]) > 35)
      increment = Math.abs(shapeY[12]-shapeY[15]) / 5;
    else
      increment = 2;

    // Without horizontal rounding, the arc is not sampled and the start point is added a second
    // time.
    if(shapeX[0]!=shapeX[3]){
      addArcPoint3D(dividePoint, startPoint, endPoint, increment);

      addPoint3D( new TPoint2D(endPoint.x,endPoint.y));
    }
    else
      addPoint3D(new TPoint2D(startPoint.x,startPoint.y));

    TPoint2D originPoint;
    // The loop bound is read once, so only the points gathered so far are mirrored across
    // x=rectX[7], in reverse order so the run continues along the outline.
    for (int i = shapePointList3D.size() - 1; i >= 0; i--) {
      originPoint = getPointByIndex3D(i);
      addPoint3D(new TPoint2D(rectX[7] - (originPoint.x - rectX[7]),originPoint.y));
    }

    // Starting at size-2 skips the last entry, the mirror of the start point, before reflecting
    // across y=rectY[5].
    for (int i = shapePointList3D.size() - 2; i >= 0; i--) {
      originPoint = getPointByIndex3D(i);
      addPoint3D(new TPoint2D(originPoint.x,rectY[5] - (originPoint.y - rectY[5])));
    }
  }


  /**
   * 產生VectorPoint，用於ArcPoint3D
   * @param startPoint
   * @param endPoint
   */
  void addArcPoint3D(Point dividePoint, Point startPoint, Point endPoint, int increment) {
    // First, y steps down from the start point to dividePoint with horizontal probes; then x steps
    // down from dividePoint to the end point with upward vertical probes. If a start value is
    // already below its bound, that loop does not run.
    for(int i=startPoint.y;i >= dividePoint.y;i-=increment)
      getIntersect3DPoint(tempGeneralPath3D, new Point(center.x, i), new Point((int)(center.x + Math.abs(w * 0.6)), i));
    for(int i=dividePoint.x;i >= endPoint.x;i-=increment)
      getIntersect3DPoint(tempGeneralPath3D, new Point(i, center.y), new Point(i,(int)(center.y - Math.abs(h * 0.6))));

  }

  /**
   * 取得複製的物件
   */
  public TAutoShape getClone(){
    // 16 matches the point indices used throughout this class.
    TAutoRoundedRectangle as = new TAutoRoundedRectangle(16, 1);
    as.setPropertiesByTObject(this, (byte) 0);

    return as;
  }
}
