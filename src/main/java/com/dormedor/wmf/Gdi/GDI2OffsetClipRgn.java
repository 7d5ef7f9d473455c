/*
 * Shifts the current clip by an offset in logical units and copies the result into the state, and
 * does nothing when no clip is set. Both writers emit record 544 with y before x.
 */
package com.dormedor.wmf.Gdi;

import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.geom.AffineTransform;
import java.awt.geom.Area;
import java.io.DataOutputStream;
import java.io.IOException;

class GDI2OffsetClipRgn extends GDI2Command 
{
  int x, y;
  public GDI2OffsetClipRgn(int x, int y) 
  {
    this.x = x;
    this.y = y;
  }
  
  public void paint(Graphics2D g2, GDI2State state) 
  {
    Shape clip = g2.getClip();
    if( clip != null )
    {
      Area area = new Area(clip);
      AffineTransform at = new AffineTransform();
      // The offset is the difference of two scaled points, so any fixed origin in the mapping
      // cancels; e.g. if getX mapped v to 2v+10, x = 5 would move the clip by 20-10 = 10.
      at.translate(state.getX(x) - state.getX(0), state.getY(y) - state.getY(0));
      area.transform(at);
      g2.setClip(area);
      state.setClipRegion(g2.getClip());
    }
  }
  
   protected void saveCommand(DataOutputStream out) throws IOException
  {
    out.writeShort(544);
    out.writeShort(y);
    out.writeShort(x);
  }
  
  protected void saveCommandForCreateFile(DataOutputStream out) throws IOException
  {
    out.write(WMF2Object.getBytesFromInt(5));
    out.write(WMF2Object.getBytesFromShort(544));
    out.write(WMF2Object.getBytesFromShort(y));
    out.write(WMF2Object.getBytesFromShort(x));
  }
  
}
