/*
 * Sets the state's current position without drawing, and later LineTo commands start from that
 * point. Saves as record 532 with y before x.
 */
package com.dormedor.wmf.Gdi;

import java.awt.Graphics2D;
import java.io.DataOutputStream;
import java.io.IOException;

class GDI2MoveTo extends GDI2Command 
{
  int x,y;

  public GDI2MoveTo(int x, int y) 
  {
    this.x = x;
    this.y = y;
  }

  public void paint(Graphics2D g2, GDI2State state) 
  {
    state.moveTo(x, y);
  }

  protected void saveCommand(DataOutputStream out) throws IOException
  {
    out.writeShort(532);
    out.writeShort(y);
    out.writeShort(x);
  }
  
  protected void saveCommandForCreateFile(DataOutputStream out) throws IOException
  {
    // 5 words: two for the size, one id and two coordinates.
    out.write(WMF2Object.getBytesFromInt(5));
    out.write(WMF2Object.getBytesFromShort(532));
    out.write(WMF2Object.getBytesFromShort(y));
    out.write(WMF2Object.getBytesFromShort(x));
  }
}
