/*
 * Builds the outline of a bracket from two cubic curves joined by a straight stretch, inheriting
 * its setup from TAutoLeftBracket. setCurvePoint fills the eight shapeX/shapeY points: the ends
 * sit on rectangle corners 0 and 2, and the straight part runs along the rectX[6] edge.
 * getCellRectangle rebuilds that path from the same points and uses it to place the text cell.
 * getClone copies properties into a fresh instance.
 */
package com.dormedor.tautoshape;

import java.awt.Point;
import java.awt.Rectangle;
import java.awt.geom.GeneralPath;

/**
 * <p>Title: TAutoRightBracket</p>
 * <p>Description: 右大括弧</p>
 **/

public class TAutoRightBracket extends TAutoLeftBracket{

  public TAutoRightBracket(){
    // The superclass constructor runs first, so this assignment replaces any type code it set.
    shapeType = 1229;
  }

  void setCurvePoint(){
    shapeX[0] = rectX[0];
    shapeY[0] = rectY[0];
    shapeX[7] = rectX[2];
    shapeY[7] = rectY[2];
    shapeX[3] = rectX[6];
    // Point 3 drops from the top by h times proportionH[0]; for example h=100 and 0.25 give 25,
    // and point 4 rises the same amount from the bottom.
    shapeY[3] = rectY[0]+(int)Math.round(h* proportionH[0]);
    shapeX[4] = rectX[6];
    shapeY[4] = rectY[2]-(int)Math.round(h* proportionH[0]);

    // calcH is 70% of that drop, so 25 gives round(17.5)=18.
    calcH = (int)Math.round((shapeY[3] - rectY[0]) * 0.7);

    // Each curve's first control point is pulled back from the rectX[6] edge by calcW, and its
    // second lies on that edge calcH from the end.
    shapeX[1] = rectX[6] - calcW;
    shapeY[1] = rectY[0];
    shapeX[2] = rectX[6];
    shapeY[2] = rectY[0] + calcH;

    shapeX[5] = rectX[6];
    shapeY[5] = rectY[2] - calcH;
    shapeX[6] = rectX[6] - calcW;
    shapeY[6] = rectY[2] ;
  }

  /**
   * 獲得儲存格範圍
   * @return Rectangle
   */
  public Rectangle getCellRectangle() {
    GeneralPath gp = new GeneralPath();
    gp.reset();
    gp.moveTo( shapeX[0], shapeY[0]);
    gp.curveTo( shapeX[1], shapeY[1], shapeX[2], shapeY[2], shapeX[3], shapeY[3]);
    gp.lineTo(shapeX[4], shapeY[4]);
    gp.curveTo( shapeX[5], shapeY[5], shapeX[6], shapeY[6], shapeX[7], shapeY[7]);

    // p is where getIntersectPoint finds the bracket path meeting the line from rectangle point 6
    // to the center; only the else branch reads it.
    Point p = getIntersectPoint(gp, new Point(rectX[6], rectY[6]), new Point(center.x, center.y));

    int cellX = 0;
    int cellY = 0;
    int cellW = 0;
    int cellH = 0;
    // This branch runs when the end curves have no height, for example when h*proportionH[0]
    // rounds to 0, so the cell is mirrored around the center from point 3.
    if(shapeY[0] == shapeY[3]){
      cellW = Math.abs((shapeX[3] - center.x) * 2);
      cellH = Math.abs((shapeY[3] - center.y) * 2);
      switch (quadPosition) {
        case 1:
          cellX = shapeX[7];
          cellY = shapeY[7];
          break;
        case 2:
          cellX = shapeX[4];
          cellY = shapeY[4];
          break;
        case 3:
          cellX = shapeX[3];
          cellY = shapeY[3];
          break;
        case 4:
          cellX = shapeX[0];
          cellY = shapeY[0];
      }
    }
    else{
      // The width runs from the left edge to the first control point, and the height is twice p's
      // vertical gap from the center.
      cellW = Math.abs(shapeX[1]-rectX[0]);
      cellH = Math.abs((center.y - p.y) * 2);
      // quadPosition picks which corner of the cell p marks; any value outside 1 to 4 leaves the
      // origin at 0,0.
      switch (quadPosition) {
        case 1:
          cellX = rectX[0];
          cellY = p.y - cellH;
          break;
        case 2:
          cellX = rectX[0] - cellW;
          cellY = p.y - cellH;
          break;
        case 3:
          cellX = p.x;
          cellY = p.y;
          break;
        case 4:
          cellX = rectX[0];
          cellY = p.y;
      }
    }
    return getCellFourDirection(cellX, cellY, cellW, cellH);
  }


  /**
   * 取得複製的物件
   */
  public TAutoShape getClone(){
    TAutoRightBracket as = new TAutoRightBracket();
    as.setPropertiesByTObject(this, (byte)0);

    return as;
  }
}
