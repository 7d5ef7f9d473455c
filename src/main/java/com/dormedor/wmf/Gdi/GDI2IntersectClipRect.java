/*
 * Narrows the current clip to the scaled rectangle and copies the result into the state. Both
 * writers emit record 1046 with the corners in reverse order, y before x.
 */
package com.dormedor.wmf.Gdi;

import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.io.DataOutputStream;
import java.io.IOException;

class GDI2IntersectClipRect extends GDI2Rectangle
{
  public GDI2IntersectClipRect(int x1, int y1, int x2, int y2) 
  {
    super(x1,y1,x2,y2);
  }
  
  public void paint(Graphics2D g2, GDI2State state) 
  {
    Rectangle scalerect = getScaledRectangle(state);
    // Graphics2D.clip intersects with any existing clip, or sets the rectangle outright when there
    // is none.
    g2.clip(scalerect);
    state.setClipRegion(g2.getClip());
  }
  
   protected void saveCommand(DataOutputStream out) throws IOException
  {
    out.writeShort(1046);
    out.writeShort(y2);
    out.writeShort(x2);
    out.writeShort(y1);
    out.writeShort(x1);
  }
     protected void saveCommandForCreateFile(DataOutputStream out) throws IOException
  {
    // 7 words: two for the size, one id and four coordinates.
    out.write(WMF2Object.getBytesFromInt(7));
    out.write(WMF2Object.getBytesFromShort(1046));
    out.write(WMF2Object.getBytesFromShort(y2));
    out.write(WMF2Object.getBytesFromShort(x2));
    out.write(WMF2Object.getBytesFromShort(y1));
    out.write(WMF2Object.getBytesFromShort(x1));
  }
}
