/*
 * Builds a terminator outline with rounded ends. setShapePoints derives fourteen points from the
 * rectX/rectY reference points, w and h, and copies them into the rotated arrays.
 * drawShapeGeneralPath turns those arrays into two pairs of cubic curves joined by straight edges.
 * generateCurvePoints3D rebuilds the same outline from the unrotated points and samples one
 * quarter of it with rays cast from center. It then mirrors that quarter twice to get a closed
 * ring of points. getCellRectangle places a cell box centered on center, and setShapePoints must
 * run before the drawing, 3D and cell methods, because they read its arrays.
 */
package com.dormedor.tautoshape;

import com.dormedor.tgraphics.TPoint2D;

import java.awt.Point;
import java.awt.Rectangle;
import java.awt.geom.GeneralPath;

public class TAutoTerminator extends TAutoShape {
  GeneralPath oldTerminator = new GeneralPath();
  /**
   * Horizontal inset where each straight edge meets a curved end, 17% of w, recomputed by
   * setShapePoints.
   */
  int calW;
  /**
   * Horizontal inset of the Bezier control points next to those edge ends, 6% of w.
   */
  int calcW;

  public TAutoTerminator(int numShapePoint, int numProportionCP) {
    super(numShapePoint, numProportionCP);
    shapeType = 1408;
    //因为Shape的生成是通过shapePoint,所以要单独设置isPolygon的值
    isPolygon = false;
    anotherPointType = 2;
    numAnotherPoints=1;
    // Path that drawShapeGeneralPath resets and refills on each call, because the outline comes
    // from the shape points rather than from a polygon.
    shapeGeneralPath=new GeneralPath();
  }

  public void setShapePoints() {

    // Example: w = 100 and h = 50 give calW = 17, calcW = 6 and calcH = 14. The straight edges
    // then start 17 units in, and the curve controls sit 6 units in and 14 units from the top and
    // bottom.
    calW = (int) Math.round(w * 0.17);
    calcW = (int) Math.round(w * 0.06);
    int calcH = (int) Math.round(h * 0.28);

    // Points 0 to 6 form the end at rectX[0]. Points 0 and 6 end the straight edges, 1, 2, 4 and 5
    // are Bezier controls, and 3 is the extreme point at rectX[1].
    shapeX[0] = rectX[0] + calW;
    shapeY[0] = rectY[0];
    shapeX[1] = rectX[0] + calcW;
    shapeY[1] = rectY[0];
    shapeX[2] = rectX[0];
    shapeY[2] = rectY[0] + calcH;

    shapeX[3] = rectX[1];
    shapeY[3] = rectY[1];

    shapeX[4] = rectX[2];
    shapeY[4] = rectY[2] - calcH;
    shapeX[5] = shapeX[1];
    shapeY[5] = rectY[2];
    shapeX[6] = shapeX[0];
    shapeY[6] = rectY[2];

    // Points 7 to 13 repeat 0 to 6 at the opposite end, measured inward from rectX[4] and
    // rectX[6]. Points 9 and 11 reuse the control heights of 4 and 2.
    shapeX[7] = rectX[4] - calW;
    shapeY[7] = rectY[4];

    shapeX[8] = rectX[4] - calcW;
    shapeY[8] = rectY[4];
    shapeX[9] = rectX[4];
    shapeY[9] = shapeY[4];
    shapeX[10] = rectX[5];
    shapeY[10] = rectY[5];

    shapeX[11] = rectX[6];
    shapeY[11] = shapeY[2];
    shapeX[12] = shapeX[8];
    shapeY[12] = rectY[6];
    shapeX[13] = rectX[6] - calW;
    shapeY[13] = rectY[6];
    // No rotation is applied here, so the rotated arrays start as plain copies, and
    // drawShapeGeneralPath reads only the rotated ones.
    for (int i = 0; i < 14; i++) {
      rotatedShapeX[i] = shapeX[i];
      rotatedShapeY[i] = shapeY[i];

    }

  }
  public void drawShapeGeneralPath() {
    shapeGeneralPath.reset();
    // The curves through point 3 make one rounded end and the line to 7 one straight edge. The
    // curves through 10 make the other end, and the last line closes back to 0.
    shapeGeneralPath.moveTo(rotatedShapeX[0],rotatedShapeY[0]);
    shapeGeneralPath.curveTo(rotatedShapeX[1],rotatedShapeY[1],rotatedShapeX[2],rotatedShapeY[2],rotatedShapeX[3],rotatedShapeY[3]);
    shapeGeneralPath.curveTo(rotatedShapeX[4],rotatedShapeY[4],rotatedShapeX[5],rotatedShapeY[5],rotatedShapeX[6],rotatedShapeY[6]);
    shapeGeneralPath.lineTo(rotatedShapeX[7],rotatedShapeY[7]);
    shapeGeneralPath.curveTo(rotatedShapeX[8],rotatedShapeY[8],rotatedShapeX[9],rotatedShapeY[9],rotatedShapeX[10],rotatedShapeY[10]);
    shapeGeneralPath.curveTo(rotatedShapeX[11],rotatedShapeY[11],rotatedShapeX[12],rotatedShapeY[12],rotatedShapeX[13],rotatedShapeY[13]);
    shapeGeneralPath.lineTo(rotatedShapeX[0],rotatedShapeY[0]);

  }
  public void generateCurvePoints3D(){
    Point startPoint=new Point(center);
    Point endStickPoint=new Point();
    GeneralPath tempGeneralPath=new GeneralPath();
    // Same outline as drawShapeGeneralPath, but built from the unrotated points so the ray
    // intersections are taken before rotation.
    tempGeneralPath.moveTo(shapeX[0], shapeY[0]);
    tempGeneralPath.curveTo(shapeX[1], shapeY[1], shapeX[2], shapeY[2], shapeX[3], shapeY[3]);
    tempGeneralPath.curveTo(shapeX[4], shapeY[4], shapeX[5], shapeY[5], shapeX[6], shapeY[6]);
    tempGeneralPath.lineTo(shapeX[7], shapeY[7]);
    tempGeneralPath.curveTo(shapeX[8], shapeY[8], shapeX[9], shapeY[9], shapeX[10], shapeY[10]);
    tempGeneralPath.curveTo(shapeX[11], shapeY[11], shapeX[12], shapeY[12], shapeX[13], shapeY[13]);
    tempGeneralPath.lineTo(shapeX[0], shapeY[0]);
    shapePointList3D.removeAllElements();
    // The ray target sits beyond rectX[3] by the larger of |w| and |h|, on the rectY[1] line, and
    // is rotated about center for each sample.
    if(Math.abs(w)>Math.abs(h)){endStickPoint.x=rectX[3]+Math.abs(w);}
    else{endStickPoint.x=rectX[3]+Math.abs(h);}
    endStickPoint.y=rectY[1];
    double termW=0.0;double termH=0.0;

    // Angle steps follow the aspect ratio. For w = 200 and h = 50, pro = 4, termH = min(7, 28) = 7
    // and termW = max(2, 1.75) = 2.
    if(Math.abs(w)>Math.abs(h)){
      double pro=Math.abs(w)/Math.max(1,Math.abs(h));
      termH=Math.min(7.0,14*(pro/2.0));
      termW=Math.max(2.0, 7/pro);}
    else{
      double pro=Math.max(1,Math.abs(h))/Math.max(1,Math.abs(w));
      termW = Math.min(7.0,14*(pro/2.0));
      termH = Math.max(2.0, 7/pro); }
    // length is the distance from center to rect point 6. The boundary angle lies between a
    // horizontal ray of that length and the rect point chosen by quadPosition.
    int length=(int)Math.round(Math.sqrt((rectX[6]-center.x)*(rectX[6]-center.x)+(rectY[6]-center.y)*(rectY[6]-center.y)));
    double boundaryAngle=0.0;
    switch(quadPosition){
                                         case 1:
                                              boundaryAngle=this.getBoundaryAngle(center.x+length,rectY[1],center.x,center.y,rectX[4],rectY[4]);
                                                break;
                                         case 2:
                                              boundaryAngle=this.getBoundaryAngle(center.x+length,rectY[1],center.x,center.y,rectX[2],rectY[2]);
                                                break;
                                         case 3:
                                              boundaryAngle=this.getBoundaryAngle(center.x+length,rectY[1],center.x,center.y,rectX[0],rectY[0]);
                                                break;
                                         case 4:
                                              boundaryAngle=this.getBoundaryAngle(center.x+length,rectY[1],center.x,center.y,rectX[6],rectY[6]);
                                                break;
                                         }
    // Because i is an int, i += termW truncates each step, so a step of 2.5 advances by 2. The
    // step switches from termW to termH at the boundary angle and stops below 90.
    for (int i = 0; i <= boundaryAngle; i+=termW) {
      Point rotatedEndStickPoint=this.getRotatedCurvePoint(endStickPoint.x,endStickPoint.y, center, i);
      getIntersect3DPoint(tempGeneralPath, startPoint, rotatedEndStickPoint);
    }
    for (int i = (int)boundaryAngle; i < 90; i+=termH) {
        Point rotatedEndStickPoint=this.getRotatedCurvePoint(endStickPoint.x,endStickPoint.y, center, i);
        getIntersect3DPoint(tempGeneralPath, startPoint, rotatedEndStickPoint);
      }
      // The quarter is finished with the straight-edge end point that belongs to the quadrant
      // given by quadPosition.
      switch (quadPosition) {
        case 1:
          addPoint3D(new TPoint2D(shapeX[7], shapeY[7]));
          break;
        case 2:
          addPoint3D(new TPoint2D(shapeX[6], shapeY[6]));
          break;
        case 3:
          addPoint3D(new TPoint2D(shapeX[0], shapeY[0]));
          break;
        case 4:
          addPoint3D(new TPoint2D(shapeX[13], shapeY[13]));
          break;
    }
      // Mirror the quarter across x = rectX[7], walking backward so the new points continue the
      // ring in order; rectX[7] = 50 maps x = 80 to 20.
      int tempSize=shapePointList3D.size();
      for (int i = tempSize-1; i >=0; i--) {
        TPoint2D originPoint =this.getPointByIndex3D(i);
        addPoint3D(new TPoint2D(rectX[7] - (originPoint.x - rectX[7]), originPoint.y));
      }
      // Mirror all 2 * tempSize points across the horizontal midline with y' = rectY[0] + rectY[2]
      // - y; for example 0 and 60 map y = 10 to 50. Appending never shifts the indices still to be
      // read.
      for (int i = tempSize*2-1; i >=0; i--) {
      TPoint2D originPoint =this.getPointByIndex3D(i);
      addPoint3D(new TPoint2D(originPoint.x,rectY[2] - (originPoint.y - rectY[0])));
    }
  }

  public Rectangle getCellRectangle(){
    // x lies 94% of w beyond shapeX[3] and y 10% of h past shapeY[0]. The cell spans twice their
    // offsets from center, and quadPosition picks which cell corner (x, y) is.
    int x = shapeX[3] + (int) Math.round(w * 0.94);
    int y = shapeY[0] + (int) Math.round(h * 0.1);
    int cellX=0;int cellY=0;
    int cellW=Math.abs((x-center.x)*2);
    int cellH=Math.abs((center.y-y)*2);
    switch(quadPosition){
                              case 1:
                                                  cellX = x - cellW;
                                                  cellY = y - cellH;
                                    break;
                              case 2:
                                                  cellX =x;
                                                  cellY = y - cellH;
                                    break;
                              case 3:
                                                  cellX = x;
                                                  cellY = y;
                                    break;
                              case 4:
                                                  cellX = x - cellW;
                                                  cellY = y;
          break;

                                    }
    return this.getCellFourDirection(cellX,cellY,cellW,cellH);
  }

    public TAutoShape getClone(){
      // 14 shape points and no proportion control points, matching the arrays that setShapePoints
      // fills.
      TAutoTerminator as=new TAutoTerminator(14,0);
        //将原对象的所有属性拷贝到创建的对象中。
      as.setPropertiesByTObject(this,(byte) 0);
        return as;
    }

}
