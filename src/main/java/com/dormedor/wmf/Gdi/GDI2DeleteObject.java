/*
 * Removes the object at a table index from the state when replayed, and saves as record 496
 * followed by that index.
 */
package com.dormedor.wmf.Gdi;

import java.awt.Graphics2D;
import java.io.DataOutputStream;
import java.io.IOException;

class GDI2DeleteObject extends GDI2Command 
{
  int index;
  public GDI2DeleteObject(int index) 
  {
    this.index = index;
  }
  
  public void paint(Graphics2D g2, GDI2State state) 
  {
    state.deleteObject(index);
  }
  
   protected void saveCommand(DataOutputStream out) throws IOException
  {
    out.writeShort(496);
    out.writeShort(index);
  }
  
   protected void saveCommandForCreateFile(DataOutputStream out) throws IOException
  {
    // 4 words: two for the size, one id, one index.
    out.write(WMF2Object.getBytesFromInt(4));
    out.write(WMF2Object.getBytesFromShort(496));
    out.write(WMF2Object.getBytesFromShort(index));
  }
  
}
