/*
 * Combines the accent-bar callout with a border: drawing adds the outline of the first four
 * points, the box corners, over the leader line and the bar, and the clone is rebuilt as this
 * type.
 */
package com.dormedor.tautoshape;

import java.awt.Graphics2D;

public class TAutoLineCallout2BorderAndAccentBar extends TAutoLineCallout2AccentBar
{
  public TAutoLineCallout2BorderAndAccentBar(){
    super();
    shapeType = 1617;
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
    TAutoShape as = new TAutoLineCallout2BorderAndAccentBar();
    as.setPropertiesByTObject(this,(byte)0);
    return as;
  }
}
