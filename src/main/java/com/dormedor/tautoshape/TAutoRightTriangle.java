/*
 * Defines a right triangle whose three vertices are bounding-rectangle points 0, 2 and 4, with a
 * text cell at a fixed fraction of its size.
 */
package com.dormedor.tautoshape;

import java.awt.Rectangle;

/**
 * <p>Title: TAutoRightTriangle</p>
 * <p>Description: 直角三角形</p>
 **/
public class TAutoRightTriangle extends TAutoShape{

  public TAutoRightTriangle() {
    super( 3,0 );
    shapeType = 1207;
  }


  /**
  * 設定形狀的節點
  */
  public void setShapePoints() {
    for(int i=0; i<3; i++) {
      // i*2 picks every other rectangle point (0, 2, 4), and the rotated copies start equal to the
      // plain ones.
      rotatedShapeX[i] = shapeX[i] = rectX[(i*2)];
      rotatedShapeY[i] = shapeY[i] = rectY[(i*2)];
    }
  }



  /**
   * 獲得儲存格範圍
   * @return Rectangle
   */
  public Rectangle getCellRectangle() {

    // The anchor lies 9% across and 57% down from vertex 0; with w=200 and h=100 it is offset by
    // (18, 57) and the cell is 84 by 39.
    int x = shapeX[0] + (int)Math.round(w * 0.09);
    int y = shapeY[0] + (int)Math.round(h * 0.57);
    int cellX = 0;
    int cellY = 0;
    int cellW = Math.abs((int)Math.round(w * 0.42));
    int cellH = Math.abs((int)Math.round(h * 0.39));

    // quadPosition chooses which cell corner sits on the anchor; any other value leaves the cell
    // at 0,0.
    switch(quadPosition){
      case 1:
        cellX = x;
        cellY = y - cellH;
        break;
      case 2:
        cellX = x - cellW;
        cellY = y - cellH;
        break;
      case 3:
        cellX = x - cellW;
        cellY = y;
        break;
      case 4:
        cellX = x;
        cellY = y;
    }
    return getCellFourDirection(cellX, cellY, cellW, cellH);
  }


  /**
   * 取得複製的物件
   */
  public TAutoShape getClone(){
    TAutoRightTriangle as = new TAutoRightTriangle();
    as.setPropertiesByTObject(this, (byte)0);

    return as;
  }

}
