/*
 * An ellipse inscribed in the inherited rectangle, scaled through the state, then filled with the
 * current brush and outlined with the current pen by paintShape. Both writers emit record 1048
 * with the corners in reverse order, y before x.
 */
package com.dormedor.wmf.Gdi;

import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.Ellipse2D;
import java.io.DataOutputStream;
import java.io.IOException;

class GDI2Ellipse extends GDI2Rectangle
{
  public GDI2Ellipse(int x1, int y1, int x2, int y2) 
  {
    super(x1,y1,x2,y2);
  }
  
  public void paint(Graphics2D g2, GDI2State state) 
  {
    Rectangle scalerect = getScaledRectangle(state);

    paintShape(new Ellipse2D.Double(scalerect.x, scalerect.y, scalerect.width, scalerect.height), g2, state);
  }
   
   protected void saveCommand(DataOutputStream out) throws IOException
  {
    out.writeShort(1048);
    out.writeShort(y2);
    out.writeShort(x2);
    out.writeShort(y1);
    out.writeShort(x1);
  }
     protected void saveCommandForCreateFile(DataOutputStream out) throws IOException
  {
    // 7 words: two for the size, one id and four coordinates.
    out.write(WMF2Object.getBytesFromInt(7));
    out.write(WMF2Object.getBytesFromShort(1048));
    out.write(WMF2Object.getBytesFromShort(y2));
    out.write(WMF2Object.getBytesFromShort(x2));
    out.write(WMF2Object.getBytesFromShort(y1));
    out.write(WMF2Object.getBytesFromShort(x1));
  }
}
