/*
 * A chord command that takes its eight coordinates from the parent arc and sets the inherited type
 * field to 1. Both writers emit record id 2096 followed by the four points in reverse order, each
 * with y before x.
 */
package com.dormedor.wmf.Gdi;

import java.io.DataOutputStream;
import java.io.IOException;

class GDI2Chord extends GDI2Arc
{
    public GDI2Chord(int x1, int y1, int x2, int y2,
            int x3, int y3, int x4, int y4) 
  {
    super(x1,y1,x2,y2,x3,y3,x4,y4);
    this.type=1;
  }
  
  protected void saveCommand(DataOutputStream out) throws IOException
  {
    out.writeShort(2096);
    out.writeShort(y4);
    out.writeShort(x4);
    out.writeShort(y3);
    out.writeShort(x3);
    out.writeShort(y2);
    out.writeShort(x2);
    out.writeShort(y1);
    out.writeShort(x1);
  }
   protected void saveCommandForCreateFile(DataOutputStream out) throws IOException
  {
    // 11 words: two for the size, one for the id and eight coordinates.
    out.write(WMF2Object.getBytesFromInt(11));
    out.write(WMF2Object.getBytesFromShort(2096));
    out.write(WMF2Object.getBytesFromShort(y4));
    out.write(WMF2Object.getBytesFromShort(x4));
    out.write(WMF2Object.getBytesFromShort(y3));
    out.write(WMF2Object.getBytesFromShort(x3));
    out.write(WMF2Object.getBytesFromShort(y2));
    out.write(WMF2Object.getBytesFromShort(x2));
    out.write(WMF2Object.getBytesFromShort(y1));
    out.write(WMF2Object.getBytesFromShort(x1));
  }
}
