/*
 * Draws a sun shape: a disc made of four cubic curves with eight rays around it, each ray built
 * from three points, plus a 3D extrusion of the same outline. setShapePoints derives the 36 points
 * from the bounding rectangle and the two proportions that limitedCondition sets from a drag, then
 * copies them into the rotated arrays. drawShapeGeneralPath turns the rotated arrays into the disc
 * path and ray polygons, which drawing, filling, hit testing, bounds and area all read, so it must
 * run after the points change. For 3D, generateCurvePoints3D samples the disc outline and appends
 * the 24 ray points, and readShape3D extrudes rotatedShapePointList3D, whose last 24 entries it
 * treats as ray points.
 */
package com.dormedor.tautoshape;

import com.dormedor.tgraphics.TPoint2D;
import com.dormedor.tgraphics.TPoint3D;

import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Polygon;
import java.awt.Rectangle;
import java.awt.geom.Area;
import java.awt.geom.GeneralPath;
import java.util.Vector;

public class TAutoSun extends TAutoShape
{
  /**
   * One polygon per ray; drawShapeGeneralPath replaces every entry, so the empty polygons made in
   * the constructor are what drawing and hit testing see before its first call.
   */
  Polygon[] light = new Polygon[8];
  int tempSize;
  
  public TAutoSun()
  {
    super(36, 1);
    shapeType = 1222;
    isPolygon = false;
    anotherPointType = 2;
    numAnotherPoints = 1;
    shapeGeneralPath = new GeneralPath();
    for(int i = 0; i < 8; i++)
    {
      light[i] = new Polygon();
    }
    // proportionH[0] is the fraction by which the disc anchors are inset from the rectangle, and
    // proportionW[0] scales the ray offsets; limitedCondition keeps them within 0.13..0.47 and
    // 0..1.
    proportionW[0] = 0.41D;
    proportionH[0] = 0.25D;
    
    
  }
  
  
  public void setShapePoints()
  {
    // Both insets use proportionH[0]: with w = 200, h = 120 and 0.25, calW = 50 and calH = 30.
    int calW = (int)Math.round((w * proportionH[0]));
    int calH = (int)Math.round((h * proportionH[0]));
    // Points 0, 3, 6 and 9 are the end points of the four cubic segments; each is a rectangle
    // handle point moved inward by calW or calH.
    shapeX[0] = rectX[7];
    shapeY[0] = rectY[7] + calH;
    shapeX[3] = rectX[1] + calW;
    shapeY[3] = rectY[1];
    
    shapeX[6] = rectX[3];
    shapeY[6] = rectY[3] - calH;

    shapeX[9] = rectX[5] - calW;
    shapeY[9] = shapeY[3];
    
    // Control points sit 22.5% of the anchor span from an anchor: a span of 100 between shapeX[3]
    // and shapeX[9] gives curveW = 23, since 22.5 rounds up.
    int curveW = (int)Math.round((shapeX[9] - shapeX[3]) * 0.225);
    int curveH = (int)Math.round((shapeY[6] - shapeY[0]) * 0.225);
    shapeX[1] = shapeX[3] + curveW;
    shapeY[1] = shapeY[0];
    shapeX[2] = shapeX[3];
    shapeY[2] = shapeY[0] + curveH;
    
    shapeX[4] = shapeX[3];
    shapeY[4] = shapeY[6] - curveH;
    shapeX[5] = shapeX[1];
    shapeY[5] = shapeY[6];
    
    shapeX[7] = shapeX[9] - curveW;
    shapeY[7] = shapeY[6];
    shapeX[8] = shapeX[9];
    shapeY[8] = shapeY[4];
    
    shapeX[10] = shapeX[9];
    shapeY[10] = shapeY[2];
    shapeX[11] = shapeX[7];
    shapeY[11] = shapeY[0];
    
    // Ray offsets grow with proportionW[0]: w = 200 and 0.41 give calLightW = round(19.27) = 19.
    int calLightW = (int)Math.round(w * 0.235 * proportionW[0]);
    int calLightH = (int)Math.round(h * 0.235 * proportionW[0]);
    int calLightH2 = (int)Math.round(h * 0.1 * proportionW[0]);
    // Points 12 to 17 come from fixed fractions of the rectangle plus these offsets; every later
    // ray point is a mirror image of one of them or a rectangle handle point.
    shapeX[12] = rectX[7];
    shapeY[12] = rectY[7];
    shapeX[13] = rectX[0] + (int)Math.round(w * 0.394) + (int)Math.round(w * 0.094 * proportionW[0]);
    shapeY[13] = rectY[7] + (int)Math.round(h * 0.12) + calLightH;
    shapeX[14] = rectX[0] + (int)Math.round(w * 0.306) + (int)Math.round(w * 0.1 * proportionW[0]);
    shapeY[14] = rectY[7] + (int)Math.round(h * 0.154) + calLightH;
    shapeX[15] = rectX[0] + (int)Math.round(w * 0.147);
    shapeY[15] = rectY[7] + (int)Math.round(h * 0.147);
    shapeX[16] = rectX[0] + (int)Math.round(w * 0.153) + calLightW;
    shapeY[16] = rectY[7] + (int)Math.round(h * 0.302) + calLightH2;
    shapeX[17] = rectX[0] + (int)Math.round(w * 0.118) + calLightW;
    shapeY[17] = rectY[7] + (int)Math.round(h * 0.389) + calLightH2;
    
    shapeX[18] = rectX[1];
    shapeY[18] = rectY[1];
    // Points 19..23 mirror 17 down to 13 (index 36 - i) vertically, using y' = rectY[2] - (y -
    // rectY[7]); a point 10 past rectY[7] lands 10 before rectY[2].
    for(int i = 19; i < 24; i++ )
    {
      shapeX[i] = shapeX[36 - i];
      shapeY[i] = rectY[2] - (shapeY[36 - i] - rectY[7]);
    }
    shapeX[24] = rectX[3];
    shapeY[24] = rectY[3];
    // Points 25..35 mirror 23 down to 13 (index 48 - i) about the rectangle's horizontal extent,
    // so 13..23 must already be set.
    for(int i = 25; i < 36; i++ )
    {
      shapeX[i] = rectX[4] - (shapeX[48 - i] - rectX[0]);
      shapeY[i] = shapeY[48 - i];
    }
    
    // The rotated arrays are overwritten with the unrotated points, discarding any earlier rotated
    // values.
    for(int i = 0; i < 36; i++ )
    {
      rotatedShapeX[i] = shapeX[i];
      rotatedShapeY[i] = shapeY[i];
    }
    
    // Must run after point 3 is set, because the control point is read from it.
    setProportionCPCenter();
  }
  
  /**
   * Only mx is read, so the drag acts purely along the horizontal axis.
   */
  public void limitedCondition(int mx, int my, int controlPointIndex)
  {
    // For a mirrored rectangle (rectX[0] not left of rectX[4]) the comparisons are reversed, so
    // the clamps apply on the other side.
    if(rectX[0] < rectX[4])
    {
      if(mx <= rectX[0] + (int)Math.round(w * 0.13))
      {
        proportionW[0] = 0;
        proportionH[0] = 0.13;
        return;
        
      }
      else if(mx >= rectX[0] + (int)Math.round(w * 0.47))
      {
        proportionW[0] = 1;
        proportionH[0] = 0.47;
        return;
      }
    }
    else 
    {
      if(mx >= rectX[0] + (int)Math.round(w * 0.13))
      {
        proportionW[0] = 0;
        proportionH[0] = 0.13;
        return;
        
      }
      else if(mx <= rectX[0] + (int)Math.round(w * 0.47))
      {
        proportionW[0] = 1;
        proportionH[0] = 0.47;
        return;
      }
    }
    // Between the limits, proportionW[0] rescales mx linearly from the 13%..47% band to 0..1, and
    // proportionH[0] is the plain width fraction: w = 200, rectX[0] = 0 and mx = 60 give (60 - 26)
    // / 68 = 0.5 and 0.3.
    proportionW[0] = (mx - (rectX[0] + w * 0.13)) / (w * (0.47 - 0.13));
    proportionH[0] = (mx - rectX[0]) / (double)w;
  }
  
  protected void setProportionCPCenter()
  {
    // The control point sits on anchor 3, in both the plain and rotated copies.
    rotatedProportionCPCenter[0].x = proportionCPCenter[0].x = shapeX[3];
    rotatedProportionCPCenter[0].y = proportionCPCenter[0].y = shapeY[3];
  }

  public void drawAutoShape(Graphics2D g)
  {
    g.draw(shapeGeneralPath);
    
    for(int i = 0; i < 8; i++)
    {
      g.draw(light[i]);
    }
  }
  
  public void fillAutoShape(Graphics2D g)
  {
    // Disc and rays are filled one after another, not as a union, so any overlap is painted twice.
    g.fill(shapeGeneralPath);
    for(int i = 0; i < 8; i++)
    {
      g.fill(light[i]);
    }
  }
  
  public boolean isInsideOnly2DShape(int mx, int my)
  {
    // A 4 by 4 square centred on the point counts as a hit when it touches the disc or any ray, so
    // points within about 2 pixels of a thin ray still count.
    if(!shapeGeneralPath.intersects(mx - 2, my - 2, 4.0, 4.0)
      && !light[0].intersects(mx - 2, my - 2, 4.0, 4.0)
      && !light[1].intersects(mx - 2, my - 2, 4.0, 4.0)
      && !light[2].intersects(mx - 2, my - 2, 4.0, 4.0)
      && !light[3].intersects(mx - 2, my - 2, 4.0, 4.0)
      && !light[4].intersects(mx - 2, my - 2, 4.0, 4.0)
      && !light[5].intersects(mx - 2, my - 2, 4.0, 4.0)
      && !light[6].intersects(mx - 2, my - 2, 4.0, 4.0)
      && !light[7].intersects(mx - 2, my - 2, 4.0, 4.0))
    {
      return false;
    }
    return true;
  }
  
  public void drawShapeGeneralPath()
  {
    // The path is rebuilt from scratch from the rotated points; the last curve ends on point 0,
    // which closes the outline without closePath.
    shapeGeneralPath.reset();
    shapeGeneralPath.moveTo(rotatedShapeX[0], rotatedShapeY[0]);
    shapeGeneralPath.curveTo(rotatedShapeX[1], rotatedShapeY[1], rotatedShapeX[2], rotatedShapeY[2], rotatedShapeX[3], rotatedShapeY[3]);
    shapeGeneralPath.curveTo(rotatedShapeX[4], rotatedShapeY[4], rotatedShapeX[5], rotatedShapeY[5], rotatedShapeX[6], rotatedShapeY[6]);
    shapeGeneralPath.curveTo(rotatedShapeX[7], rotatedShapeY[7], rotatedShapeX[8], rotatedShapeY[8], rotatedShapeX[9], rotatedShapeY[9]);
    shapeGeneralPath.curveTo(rotatedShapeX[10], rotatedShapeY[10], rotatedShapeX[11], rotatedShapeY[11], rotatedShapeX[0], rotatedShapeY[0]);
    
    // Rays take consecutive triples 14-16, 17-19 ... 32-34, and the eighth wraps around through
    // 12, 13 and then 35; each call makes new polygons.
    light[0] = super.getPartPolygonOfArray(rotatedShapeX, rotatedShapeY, 14, 16);
    light[1] = super.getPartPolygonOfArray(rotatedShapeX, rotatedShapeY, 17, 19);
    light[2] = super.getPartPolygonOfArray(rotatedShapeX, rotatedShapeY, 20, 22);
    light[3] = super.getPartPolygonOfArray(rotatedShapeX, rotatedShapeY, 23, 25);
    light[4] = super.getPartPolygonOfArray(rotatedShapeX, rotatedShapeY, 26, 28);
    light[5] = super.getPartPolygonOfArray(rotatedShapeX, rotatedShapeY, 29, 31);
    light[6] = super.getPartPolygonOfArray(rotatedShapeX, rotatedShapeY, 32, 34);
    light[7] = super.getPartPolygonOfArray(rotatedShapeX, rotatedShapeY, 12, 13);
    light[7].addPoint(rotatedShapeX[35], rotatedShapeY[35]);

  }
  
  public Rectangle getRectangle2D()
  {
    // The bounds reflect only the last drawShapeGeneralPath call, since they come from the path
    // and polygons it built.
    Rectangle rect = shapeGeneralPath.getBounds();
    
    for(int i = 0; i < 8; i++)
    {
      rect.add(light[i].getBounds());
    }
    return rect;
  }
  
  public Area getArea()
  {
    // The 3D area is built by makeArea3D only while area3D is null, and is returned as cached
    // otherwise.
    if(is3D())
    {
      if(area3D == null)
      {
        makeArea3D();
        return area3D;
      }
      else
      {
        return area3D;
      }
    }
    else
    {
      // The 2D area is the union of the disc and all eight rays, recomputed on each call.
      Area oval = new Area(shapeGeneralPath);
      Area l1 = new Area(light[0]);
      Area l2 = new Area(light[1]);
      Area l3 = new Area(light[2]);
      Area l4 = new Area(light[3]);
      Area l5 = new Area(light[4]);
      Area l6 = new Area(light[5]);
      Area l7 = new Area(light[6]);
      Area l8 = new Area(light[7]);
      oval.add(l1);
      oval.add(l2);
      oval.add(l3);
      oval.add(l4);
      oval.add(l5);
      oval.add(l6);
      oval.add(l7);
      oval.add(l8);
      return oval;
    }
  }
  
  public Rectangle getCellRectangle()
  {
    int cellX = 0, cellY = 0, cellW = 0, cellH = 0;
    // A wedge made of the first unrotated disc segment (0 to 3) and a line back to the centre; it
    // is intersected with the line from the centre towards rectangle point 0.
    GeneralPath  gp = new GeneralPath();
    gp.reset();
    gp.moveTo(shapeX[0], shapeY[0]);
    gp.curveTo(shapeX[1], shapeY[1], shapeX[2], shapeY[2], shapeX[3], shapeY[3]);
    gp.lineTo(center.x, center.y);
    gp.closePath();
    
    Point p = getIntersectPoint(gp, center, new Point(rectX[0], rectY[0]));
    // p becomes a corner of a cell centred on center: a center of (100,100) and p at (70,80) give
    // a 60 by 40 cell.
    cellW = Math.abs((center.x - p.x) * 2);
    cellH = Math.abs((center.y - p.y) * 2);
    
    // quadPosition picks which corner p is in y-down coordinates: 1 bottom-left, 2 bottom-right, 3
    // top-right, 4 top-left; any other value leaves a zero cell at the origin.
    switch(quadPosition)
    {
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
      default:
        break;
    }
    return getCellFourDirection(cellX, cellY, cellW, cellH);
  }
  
  public boolean readShape3D()
  {
    int[] iA;
    
    // The angles are set and both lists cleared, so each call rebuilds the model from scratch.
    t3d.theta = theta3d;
    t3d.phi = phi3d; 

    Vector vnrs = new Vector();;
    t3d.w.removeAllElements();
    t3d.polyList.removeAllElements();

    int backupSize = 0;
  
    // Vertex 0 is the centre and vertices 1..n are the outline points at depth 0; y is negated to
    // turn the downward screen axis upward.
    t3d.addVertex(0, 0F, center.x, -center.y);
    for(int i = 1; i <= rotatedShapePointList3D.size(); i++)
      t3d.addVertex(i, 0F, ((TPoint2D)rotatedShapePointList3D.elementAt(i - 1)).x, -((TPoint2D)rotatedShapePointList3D.elementAt(i - 1)).y);
  
    
    // Vertices n+1..2n copy the y and z of front vertex i at depth -depth3d, so vertex i + n lies
    // behind vertex i; with n = 100, vertex 5's twin is 105.
    backupSize = rotatedShapePointList3D.size();
    for(int i = 1; i <= backupSize; i++)
      t3d.addVertex(i + backupSize, -depth3d, ((TPoint3D)t3d.w.elementAt(i)).y, ((TPoint3D)t3d.w.elementAt(i)).z);
    t3d.shiftToOrigin();
    
    
    // The last 24 entries are ray points, so 1..n-24 is the disc outline; it forms the front face,
    // and the back face lists the same vertices offset by n in reverse.
    vnrs = new Vector();
    for(int i = 1; i <=backupSize - 24; i++)
      vnrs.addElement(new Integer(i) );
    if(vnrs.size() >= 2)
      t3d.polyList.addElement((Object)new TPolygon3D(vnrs, true) );

    vnrs = new Vector();
    for(int i = backupSize - 24; i >= 1; i-- )
      vnrs.addElement(new Integer(i + backupSize) );
    if(vnrs.size() >= 2)
      t3d.polyList.addElement((Object)new TPolygon3D(vnrs) );
    
    
    // Front ray triangles: positions n-23, n-22 and n form one ray, and each pass takes the next
    // three positions (i = 20 gives n-20, n-19, n-21); seven passes plus this one give eight rays.
    iA = new int[]{backupSize - 23, backupSize - 22, backupSize};
    add3DPointIndexToVector(iA, vnrs, 0);
    for(int i = 20; i >= 2; i -= 3)
    {
      iA = new int[] {backupSize - i, backupSize - (i - 1), backupSize - (i + 1)};
      add3DPointIndexToVector(iA, vnrs, 0);
    }    
    
    // Back triangles use the same triples offset by n but in the opposite cyclic order.
    iA = new int[]{backupSize * 2 - 23, backupSize * 2, backupSize * 2 - 22};
    add3DPointIndexToVector(iA, vnrs, 1);
    for(int i = 21; i >= 3; i-=3)
    {
      iA = new int[] {backupSize * 2 - i, backupSize * 2 - (i -2), backupSize * 2 - (i - 1)};
      add3DPointIndexToVector(iA, vnrs, 1);
    }
    
    
    // Disc side walls: one quad per pair of neighbouring outline points and their back twins, then
    // a quad joining the last outline point to the first.
    vnrs = new Vector();
    for(int i = 1; i < backupSize - 24; i++)
    {
      vnrs = new Vector();
      iA = new int[]{i + backupSize, i + 1 + backupSize, i + 1, i};
      add3DPointIndexToVector(iA, vnrs, 1);
    }
    
    vnrs = new Vector();
    iA = new int[]{1, backupSize - 24, backupSize * 2 - 24, 1 + backupSize};
    add3DPointIndexToVector(iA, vnrs, 1);
    
    
    // Side walls of the first ray, one quad per triangle edge, each linking the front edge to its
    // back copy.
    iA = new int[]{backupSize * 2 - 23, backupSize * 2 - 22, backupSize - 22, backupSize - 23};
    add3DPointIndexToVector(iA, vnrs, 1);
    iA = new int[]{backupSize * 2 - 22, backupSize * 2, backupSize, backupSize - 22};
    add3DPointIndexToVector(iA, vnrs, 1);
    iA = new int[]{backupSize * 2 - 23, backupSize - 23, backupSize, backupSize * 2};
    add3DPointIndexToVector(iA, vnrs, 1);
    
    // The same three edge walls for the other seven rays, using the triples chosen for their front
    // triangles.
    for(int i = 20; i >= 2; i -= 3)
    {
      iA = new int[] {backupSize * 2 - i, backupSize * 2 - (i - 1), backupSize - (i - 1), backupSize - i};
      add3DPointIndexToVector(iA, vnrs, 1);
      iA = new int[] {backupSize * 2 - (i - 1), backupSize * 2 - (i + 1), backupSize - (i + 1), backupSize - (i - 1)};
      add3DPointIndexToVector(iA, vnrs, 1);
      iA = new int[] {backupSize * 2 - i, backupSize - i, backupSize - (i + 1), backupSize * 2 - (i + 1)};
      add3DPointIndexToVector(iA, vnrs, 1);
    }
    
    // For semitransparent fills every side wall is added again with the vertex order reversed, so
    // each wall has a face in both winding directions.
    if(fillEffectsProperties.isSemitransparent())
    {
      for(int i = 1; i < backupSize - 24; i++)
      {
        vnrs = new Vector();
        iA = new int[]{i, i + 1, i + 1 + backupSize, i + backupSize};
        add3DPointIndexToVector(iA, vnrs, 1);
      }
      
      vnrs = new Vector();
      iA = new int[]{1 + backupSize, backupSize * 2 - 24, backupSize - 24, 1};
      add3DPointIndexToVector(iA, vnrs, 1);
      
      iA = new int[]{backupSize - 23, backupSize - 22, backupSize * 2 - 22, backupSize * 2 - 23};
      add3DPointIndexToVector(iA, vnrs, 1);
      iA = new int[]{backupSize - 22, backupSize, backupSize * 2, backupSize * 2 - 22};
      add3DPointIndexToVector(iA, vnrs, 1);
      iA = new int[]{backupSize * 2, backupSize, backupSize - 23, backupSize * 2 - 23};
      add3DPointIndexToVector(iA, vnrs, 1);
      
      for(int i = 20; i >= 2; i -= 3)
      {
        iA = new int[] {backupSize - i, backupSize - (i - 1), backupSize * 2 - (i - 1), backupSize * 2 - i};
        add3DPointIndexToVector(iA, vnrs, 1);
        iA = new int[] {backupSize - (i - 1), backupSize - (i + 1), backupSize * 2 - (i + 1), backupSize * 2 - (i - 1)};
        add3DPointIndexToVector(iA, vnrs, 1);
        iA = new int[] {backupSize * 2 - (i + 1), backupSize - (i + 1), backupSize - i, backupSize * 2 - i};
        add3DPointIndexToVector(iA, vnrs, 1);
      }
      return true;
    }
    return true;
  }
  
  /**
   * Clears the shared vnrs, fills it from iA and adds one polygon: mode 0 passes true to
   * TPolygon3D and mode 1 does not; any other mode, or fewer than two indices, adds nothing.
   */
  public void add3DPointIndexToVector(int[] iA, Vector vnrs, int index)
  {
    
    vnrs.removeAllElements();
    for(int i = 0; i < iA.length; i++)
      vnrs.addElement(new Integer(iA[i]) );
    if(vnrs.size() >= 2)
    {
      if(index == 0)
        t3d.polyList.addElement((Object)new TPolygon3D(vnrs, true) );
      else if(index == 1)
        t3d.polyList.addElement((Object)new TPolygon3D(vnrs) );
    }
  }
  
  public void generateCurvePoints3D()
  {
    int temp, increment;
    Point dividePoint = new Point();
    GeneralPath ovalGeneralPath = new GeneralPath();
    ovalGeneralPath.reset();
    
    // The same four segments as the 2D disc but built from unrotated points, so the sampled
    // outline does not depend on rotation.
    ovalGeneralPath.moveTo(shapeX[0], shapeY[0]);
    ovalGeneralPath.curveTo(shapeX[1], shapeY[1], shapeX[2], shapeY[2], shapeX[3], shapeY[3]);
    ovalGeneralPath.curveTo(shapeX[4], shapeY[4], shapeX[5], shapeY[5], shapeX[6], shapeY[6]);
    ovalGeneralPath.curveTo(shapeX[7], shapeY[7], shapeX[8], shapeY[8], shapeX[9], shapeY[9]);
    ovalGeneralPath.curveTo(shapeX[10], shapeY[10], shapeX[11], shapeY[11], shapeX[0], shapeY[0]);
    
    // temp lies a quarter of the disc height past shapeY[0]; at zero height both branches give
    // shapeY[0].
    if(Math.abs(shapeY[6] - shapeY[0]) > 0)
      temp = shapeY[0] + (int)Math.round(Math.abs(shapeY[6] - shapeY[0]) * 0.25);
    else 
      temp = shapeY[6] + (int)Math.round(Math.abs(shapeY[6] - shapeY[0]) * 0.25);
   
    // dividePoint is where a horizontal line at temp, reaching right from the centre by 0.6 of the
    // disc width, meets the outline; it splits the sampling between horizontal and vertical scan
    // lines.
    dividePoint = getIntersectPoint(ovalGeneralPath, new Point(center.x, temp), new Point((int)(center.x + Math.abs((shapeX[9] - shapeX[3]) * 0.6)), temp));
    
    shapePointList3D.removeAllElements();
    // The step is span/27 above 300, span/12 above 20 and 2 otherwise, so it is at least 1 and the
    // loops end; a span of 240 gives 20.
    if(Math.abs(shapeY[6] - shapeY[0]) > 300)
      increment = Math.abs(shapeY[6] - shapeY[0]) / 27;
    else if(Math.abs(shapeY[6] - shapeY[0]) > 20)
      increment = Math.abs(shapeY[6] - shapeY[0]) / 12;
    else 
      increment = 2;
    // Horizontal scan lines run from center.y to dividePoint.y, and their hits fill
    // shapePointList3D.
    for(int i = center.y; i >= dividePoint.y; i -= increment)
    {
      getIntersect3DPoint(ovalGeneralPath, new Point(center.x, i), new Point((int)(center.x + Math.abs((shapeX[9] - shapeX[3]) * 0.6)), i));
    }
    
    if(Math.abs(shapeX[9] - shapeX[3]) > 300)
      increment = Math.abs(shapeX[9] - shapeX[3]) / 27;
    else if(Math.abs(shapeX[9] - shapeX[3]) > 20)
      increment = Math.abs(shapeX[9] - shapeX[3]) / 12;
    else 
      increment = 2;
   
    // Vertical scan lines then run from dividePoint.x back to center.x, reaching upward 0.6 of the
    // height and finishing the same quarter.
    for(int i = dividePoint.x; i >= center.x; i -= increment)
    {
      getIntersect3DPoint(ovalGeneralPath, new Point(i, center.y), new Point(i, (int)(center.y - Math.abs((shapeY[6] - shapeY[0]) * 0.6))));
    }
    
    // The quarter is mirrored about center.x in reverse order, so the half stays continuous, then
    // all 2 × tempSize points are mirrored vertically, again reversed, giving 4 × tempSize outline
    // points.
    int tempSize = shapePointList3D.size();
    for(int i = tempSize - 1; i >= 0; i--)
    {
      TPoint2D originPoint = getPointByIndex3D(i);
      addPoint3D(new TPoint2D(center.x - (originPoint.x - center.x), originPoint.y));
    }
    for(int i = tempSize * 2 - 1; i >= 0; i--)
    {
      TPoint2D originPoint = getPointByIndex3D(i);
      addPoint3D(new TPoint2D(originPoint.x, 
        rectY[2] - (originPoint.y - rectY[0])));
    }
    // Both orders put the same point triples where readShape3D groups them; the quadPosition 1 or
    // 3 order only reverses each triangle's winding, for example 12, 35, 13 instead of 12, 13, 35.
    if(quadPosition == 1 || quadPosition ==  3)
    {
      addPoint3D(new TPoint2D(shapeX[12], shapeY[12]));
      addPoint3D(new TPoint2D(shapeX[35], shapeY[35]));
      for(int i = 14; i < 35; i+=3)
      {
        addPoint3D(new TPoint2D(shapeX[i + 1], shapeY[i + 1]));
        addPoint3D(new TPoint2D(shapeX[i], shapeY[i]));
        addPoint3D(new TPoint2D(shapeX[i + 2], shapeY[i + 2]));
      }
      addPoint3D(new TPoint2D(shapeX[13], shapeY[13]));
    }
    else
    {
      for(int i = 12; i < 36; i++)
      {
        addPoint3D(new TPoint2D(shapeX[i], shapeY[i]));
      }
    }
  }
  
  public TAutoShape getClone()
  {
    // A new sun filled through setPropertiesByTObject from this one.
    TAutoSun as = new TAutoSun();
    as.setPropertiesByTObject(this, (byte) 0);
    return as;
  }

}
