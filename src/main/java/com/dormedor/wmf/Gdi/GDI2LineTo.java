/*
 * Draws a line from the state's current position to a new point with the current pen, then makes
 * that point the current position. Saves as record 531 with y before x.
 */
package com.dormedor.wmf.Gdi;

import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.geom.Line2D;
import java.io.DataOutputStream;
import java.io.IOException;

class GDI2LineTo extends GDI2Command 
{
  int x,y;

  public GDI2LineTo(int x, int y) 
  {
    this.x = x;
    this.y = y;
  }

  public void paint(Graphics2D g2, GDI2State state) 
  {
    // The current position is held unscaled, so both ends go through getX and getY.
    Point p = state.getCurrentPosition();
    
    drawShape(new Line2D.Double(state.getX(p.x), state.getY(p.y), state.getX(x), state.getY(y)), g2, state);
    // Stores the raw coordinates so the next LineTo starts from this end point.
    state.moveTo(x, y);
  }
  
   protected void saveCommand(DataOutputStream out) throws IOException
  {
    out.writeShort(531);
    out.writeShort(y);
    out.writeShort(x);
  }
  
   protected void saveCommandForCreateFile(DataOutputStream out) throws IOException
  {
    out.write(WMF2Object.getBytesFromInt(5));
    out.write(WMF2Object.getBytesFromShort(531));
    out.write(WMF2Object.getBytesFromShort(y));
    out.write(WMF2Object.getBytesFromShort(x));
  }
}
