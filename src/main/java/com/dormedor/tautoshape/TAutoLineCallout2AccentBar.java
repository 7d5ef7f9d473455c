/*
 * Adds a vertical accent bar to the two-point line callout. After the base class lays out the box
 * corners and the leader line, points 6 and 7 take the x of line end 4 and run from rectY[0] to
 * rectY[2]. Drawing, hit testing and the area each add this bar to what the base class gives.
 * setShapePoints must therefore run before any of them reads indices 6 and 7.
 */
package com.dormedor.tautoshape;

import java.awt.Graphics2D;
import java.awt.geom.Area;
import java.awt.geom.GeneralPath;
import java.awt.geom.Line2D;
import java.awt.geom.Rectangle2D;

public class TAutoLineCallout2AccentBar extends TAutoLineCallout2NoBorder
{
  public TAutoLineCallout2AccentBar(){
    // Eight points in total: the base class uses 0–5 and the bar takes 6 and 7, while 4 is passed
    // as the line-point count.
    super(8,4);
    shapeType = 1609;
  }
  
  public void setShapePoints()
  {
    super.setShapePoints();
    
    shapeX[6] = shapeX[4];
    shapeY[6] = rectY[0];
    
    shapeX[7] = shapeX[6];
    shapeY[7] = rectY[2];
    
    // The base class copies only indices 0–5 into the rotated arrays, so the bar's ends are copied
    // here as plain values.
    for(int i = 6; i < 8; i++)
    {
      rotatedShapeX[i] = shapeX[i];
      rotatedShapeY[i] = shapeY[i];
    }
    
  }
  
  public void drawAutoShape(Graphics2D g)
  {
    super.drawAutoShape(g);
    g.drawLine(rotatedShapeX[6],rotatedShapeY[6],rotatedShapeX[7],rotatedShapeY[7]);
  }

  public void fillAutoShape(Graphics2D g)
  {
    super.fillAutoShape(g);
  }
  
  public Line2D getAccentLine()
  {
    return new Line2D.Double((double)rotatedShapeX[6],(double)rotatedShapeY[6],
                             (double)rotatedShapeX[7],(double)rotatedShapeY[7]);
  }
  
  public boolean isInsideOnly2DShape(int mx, int my)
  {
    // The 4x4 square centred on the mouse gives a 2px tolerance, and the bar counts as a hit just
    // like the leader line.
    if(getCalloutLine().intersects(mx - 2, my - 2, 4.0, 4.0) ||
       getAccentLine().intersects(mx - 2, my - 2, 4.0, 4.0) ||
       getPolygon().intersects(new Rectangle2D.Double(mx - 2, my - 2, 4.0, 4.0)))
      return true;
    else
      return false;
  }
  
  public Area getArea()
  {
    Area rect = new Area(getPolygon());
    
    GeneralPath gLine = new GeneralPath();
    gLine.moveTo(rotatedShapeX[4] - 2,rotatedShapeY[4] - 2);
    gLine.lineTo(rotatedShapeX[5] + 2,rotatedShapeY[5] + 2);
    gLine.lineTo(rotatedShapeX[4],rotatedShapeY[4]);
    Area aline = new Area(gLine);
    
    // The bar gets the same 2px triangle as the leader line so that it adds area to the bounds.
    GeneralPath gLine2 = new GeneralPath();
    gLine2.moveTo(rotatedShapeX[6] - 2,rotatedShapeY[6] - 2);
    gLine2.lineTo(rotatedShapeX[7] + 2,rotatedShapeY[7] + 2);
    gLine2.lineTo(rotatedShapeX[6],rotatedShapeY[6]);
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
    TAutoShape as = new TAutoLineCallout2AccentBar();
    as.setPropertiesByTObject(this,(byte)0);
    return as;
  }
}
