/*
 * Adds a border to the three-point callout: drawing outlines the first four points over what the
 * no-border base draws, and a clone is built as this type and then filled in mode 0.
 */
package com.dormedor.tautoshape;

import java.awt.Graphics2D;

public class TAutoLineCallout3 extends TAutoLineCallout3NoBorder
{
  public TAutoLineCallout3(){
    super(8,4);
    shapeType = 1606;
  }
 
  public void drawAutoShape(Graphics2D g)
  {
    super.drawAutoShape(g);
    g.drawPolygon(rotatedShapeX, rotatedShapeY, 4);
  }

  public void fillAutoShape(Graphics2D g)
  {
    super.fillAutoShape(g);
  }
  
  public boolean isAvailable3D()
  {
    return false;
  }
  
  public TAutoShape getClone()
  {
    TAutoShape as = new TAutoLineCallout3();
    as.setPropertiesByTObject(this,(byte)0);
    return as;
  }
}
