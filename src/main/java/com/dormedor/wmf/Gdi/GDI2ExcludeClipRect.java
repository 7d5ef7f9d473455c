/*
 * Removes a scaled rectangle from the current clip and copies the resulting clip into the state.
 * Both writers emit record 1045 with the corners in reverse order, y before x.
 */
package com.dormedor.wmf.Gdi;

import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.geom.Area;
import java.io.DataOutputStream;
import java.io.IOException;

class GDI2ExcludeClipRect extends GDI2Rectangle
{
  public GDI2ExcludeClipRect(int x1, int y1, int x2, int y2) 
  {
    super(x1,y1,x2,y2);
  }
  
  public void paint(Graphics2D g2, GDI2State state) 
  {
    Rectangle scalerect = getScaledRectangle(state);

    Shape clip = g2.getClip();
    // Graphics2D returns null when nothing is clipped, so the subtraction starts from a square
    // spanning -40000 to 40000; anything drawn outside that square ends up clipped as well.
    if( clip == null  )
    {
      // no clip set: start from a very large region
      clip = new Rectangle(-40000,-40000,80000,80000);
    }

    Area area = new Area(clip);
    area.subtract(new Area(scalerect));
    g2.setClip(area);
    // Keeps the state's clip region in step with g2 so later commands read the same clip.
    state.setClipRegion(g2.getClip());
  }
  
   protected void saveCommand(DataOutputStream out) throws IOException
  {
    out.writeShort(1045);
    out.writeShort(y2);
    out.writeShort(x2);
    out.writeShort(y1);
    out.writeShort(x1);
  }
  
     protected void saveCommandForCreateFile(DataOutputStream out) throws IOException
  {
    out.write(WMF2Object.getBytesFromInt(7));
    out.write(WMF2Object.getBytesFromShort(1045));
    out.write(WMF2Object.getBytesFromShort(y2));
    out.write(WMF2Object.getBytesFromShort(x2));
    out.write(WMF2Object.getBytesFromShort(y1));
    out.write(WMF2Object.getBytesFromShort(x1));
  }
}
