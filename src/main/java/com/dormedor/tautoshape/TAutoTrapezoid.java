/*
 * Models a trapezoid whose two corners on the rectY[2] side are pulled inward by the fraction
 * proportionW[0] of w, set through one proportion control point. setShapePoints places the four
 * corners and then the control point. limitedCondition turns a drag x into a new fraction between
 * 0 and 0.5. setShapePoints3D swaps in triangular faces when the inset side collapses.
 */
package com.dormedor.tautoshape;

import java.awt.Point;
import java.awt.Rectangle;
import java.util.Vector;

public class TAutoTrapezoid extends TAutoShape {

  public TAutoTrapezoid() {
    super(4, 1); //Shape对象需要4个shapePoint，一个控制点
    shapeType = 1202;
    // Default inset: with w = 100, corners 1 and 2 sit 25 units in from each side.
    proportionW[0] = 0.25;
  }

  public void setShapePoints() {
    shapeX[0] = rectX[0];
    shapeY[0] = rectY[0];
    shapeX[1] = rectX[0] + (int) Math.round(w * proportionW[0]);
    shapeY[1] = rectY[2];
    shapeX[2] = rectX[4] - (int) Math.round(w * proportionW[0]);
    shapeY[2] = rectY[2];
    shapeX[3] = rectX[6];
    shapeY[3] = rectY[6];
    for (int i = 0; i < 4; i++) {
      rotatedShapeX[i] = shapeX[i];
      rotatedShapeY[i] = shapeY[i];

    }
    setProportionCPCenter();

  }


  //形状控制点的移动区域，需要在实际方向中判断坐标点的属性
  void limitedCondition(int mx, int my, int controlPointIndex) {
    tag = 0;
    //此情况表示shapeX[0]点在控制点左边
    if (rectX[0] < rectX[4]) {
      // Dragging to or past rectX[0] gives 0, and dragging to or past rectX[3] gives 0.5. The
      // other branch does the same when rectX[0] lies right of rectX[4].
      if (mx <= rectX[0]) {
        proportionW[0] = 0.0;
        return;
      }
      else if(mx>=rectX[3]){
        proportionW[0]=0.5;
        return;
      }

      //此情况表示shapeX[0]点在控制点右边
    }
    else {
      if (mx >= rectX[0]) {
        proportionW[0] = 0.0;
        return;
      }
      else if (mx <= rectX[3]) {
        proportionW[0] = 0.5;
        return;

      }

    }
    // Example: rectX[0] = 10, w = 100 and mx = 40 give 0.3.
    proportionW[0] = (double) (mx - rectX[0]) / (double) w;
  }

  protected void setProportionCPCenter() {
    // The control point takes corner 1's x and is moved past the rectY[2] edge by
    // getProportionCPDistanceValue, always away from rectY[0].
    rotatedProportionCPCenter[0].x = proportionCPCenter[0].x = shapeX[1];

    if (rectY[0] < rectY[4]) {
      rotatedProportionCPCenter[0].y = proportionCPCenter[0].y = rectY[2] +
          getProportionCPDistanceValue();
    }
    else {
      rotatedProportionCPCenter[0].y = proportionCPCenter[0].y = rectY[2] -
          getProportionCPDistanceValue();
    }

  }

  public Rectangle getCellRectangle(){
    //矩形对角线与左侧斜边的交点
    Point p=getIntersectPoint(rectX[6],rectY[6],rectX[2],rectY[2],
                            shapeX[0],shapeY[0],shapeX[1],shapeY[1]);
    int cellX=0;int cellY=0;
    // The cell spans twice p's offset from center in each direction, so it is centered on center
    // with a corner at p.
    int cellW=Math.abs((center.x-p.x)*2);
    int cellH=Math.abs((p.y-center.y)*2);
    switch(quadPosition){
      case 1:
        cellX = p.x;
        cellY = p.y;
        break;

      case 2:
        cellX =p.x-cellW;
        cellY = p.y;
        break;
      case 3:
        cellX = p.x-cellW;
        cellY = p.y-cellH;
        break;
      case 4:
        cellX = p.x;
        cellY = p.y-cellH;
        break;
    }
    return this.getCellFourDirection(cellX,cellY,cellW,cellH);
  }

  public void setShapePoints3D(T3D t3d) {
    Vector vnrs=new Vector();
    /**
     * set 3D faces
     */
    if (shapeX[1] == shapeX[2] || shapeX[1]-shapeX[2]==1) {
      t3d.polyList.removeElementAt(1);
      t3d.polyList.removeElementAt(0);
      int[] iA = {1,2,4};
      add3DPointIndexToVector(iA, vnrs,0);
      iA = new int[] {5,8,6};
      add3DPointIndexToVector(iA, vnrs,1);
    }
  }

  public void add3DPointIndexToVector(int[] iA, Vector vnrs,int position) {
    // vnrs is cleared on each call, and a face goes into the t3d field's polyList only when it has
    // at least two indices.
    vnrs.removeAllElements();
    for (int i = 0; i < iA.length; i++) {
      vnrs.addElement(new Integer(iA[i]));
    }
    if (vnrs.size() >= 2) {
      t3d.polyList.insertElementAt(new TPolygon3D( vnrs,true), position);
    }
  }

    public TAutoShape getClone(){
      TAutoTrapezoid as=new TAutoTrapezoid();
        //将原对象的所有属性拷贝到创建的对象中。
      as.setPropertiesByTObject(this,(byte) 0);
        return as;
    }

}
