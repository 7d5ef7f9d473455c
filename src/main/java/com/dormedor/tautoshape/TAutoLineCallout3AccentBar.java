/*
 * Adds a vertical accent bar to the three-point callout. After the base layout, points 8 and 9
 * take the x of point 4 and run from rectY[0] to rectY[2]. Drawing, hit testing and the area each
 * add this bar, so setShapePoints must run before any of them reads indices 8 and 9.
 */
package com.dormedor.tautoshape;

import java.awt.Graphics2D;
import java.awt.geom.Area;
import java.awt.geom.GeneralPath;
import java.awt.geom.Line2D;
import java.awt.geom.Rectangle2D;

public class TAutoLineCallout3AccentBar extends TAutoLineCallout3NoBorder
{
  public TAutoLineCallout3AccentBar(){
    // Ten points in total, with the bar at 8 and 9; 6 is passed as the line-point count.
    super(10,6);
    shapeType = 1610;
  }
  
  public void setShapePoints()
  {
    super.setShapePoints();
    
    shapeX[8] = shapeX[4];
    shapeY[8] = rectY[0];
    
    shapeX[9] = shapeX[8];
    shapeY[9] = rectY[2];
    
    // The bar's ends go into the rotated arrays as plain copies, with no rotation applied.
    for(int i = 8; i < 10; i++)
    {
      rotatedShapeX[i] = shapeX[i];
      rotatedShapeY[i] = shapeY[i];
    }
    
  }
  
  public void drawAutoShape(Graphics2D g)
  {
    super.drawAutoShape(g);
    g.drawLine(rotatedShapeX[8],rotatedShapeY[8],rotatedShapeX[9],rotatedShapeY[9]);
  }

  public void fillAutoShape(Graphics2D g)
  {
    super.fillAutoShape(g);
  }
  
  public Line2D getAccentLine()
  {
    return new Line2D.Double((double)rotatedShapeX[8],(double)rotatedShapeY[8],
                             (double)rotatedShapeX[9],(double)rotatedShapeY[9]);
  }
  
  public boolean isInsideOnly2DShape(int mx, int my)
  {
    // Counts a hit when either callout line, the bar or the box lies within 2px of the mouse.
    if(getCalloutLine().intersects(new Rectangle2D.Double(mx - 2, my - 2, 4.0, 4.0)) ||
       getCalloutLine2().intersects(new Rectangle2D.Double(mx - 2, my - 2, 4.0, 4.0)) ||
       getAccentLine().intersects(new Rectangle2D.Double(mx - 2, my - 2, 4.0, 4.0)) ||
       getPolygon().intersects(new Rectangle2D.Double(mx - 2, my - 2, 4.0, 4.0)))
      return true;
    else
      return false;
    
  }
  
  public Area getArea()
  {
    Area rect = new Area(getPolygon());
    
    // A bare line has no area, so the leader becomes a thin closed shape through points 4, 5 and
    // 7, offset by 2px. The bar gets its own triangle below, and both are joined to the box.
    GeneralPath gLine = new GeneralPath();
    gLine.moveTo(rotatedShapeX[4] - 2,rotatedShapeY[4] - 2);
    gLine.lineTo(rotatedShapeX[5] + 2,rotatedShapeY[5] + 2);
    gLine.lineTo(rotatedShapeX[7] - 2,rotatedShapeY[7] - 2);
    gLine.lineTo(rotatedShapeX[5],rotatedShapeY[5]);
    gLine.lineTo(rotatedShapeX[4],rotatedShapeY[4]);
    Area aline = new Area(gLine);
    
    GeneralPath gLine2 = new GeneralPath();
    gLine2.moveTo(rotatedShapeX[8] - 2,rotatedShapeY[8] - 2);
    gLine2.lineTo(rotatedShapeX[9] + 2,rotatedShapeY[9] + 2);
    gLine2.lineTo(rotatedShapeX[8],rotatedShapeY[8]);
    Area aline2 = new Area(gLine2);
    
    rect.add(aline);
    rect.add(aline2);
    return rect;
  }
  
  public boolean isAvailable3D()
  {
    return false;
  }
  
  public TAutoShape getClone()
  {
    TAutoShape as = new TAutoLineCallout3AccentBar();
    as.setPropertiesByTObject(this,(byte)0);
    return as;
  }
}
