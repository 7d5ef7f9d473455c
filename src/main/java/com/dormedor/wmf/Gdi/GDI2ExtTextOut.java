/*
 * Text output with an optional rectangle: option bit 2 fills it with the background color first
 * and bit 4 clips the text to it. The inherited text drawing does the rest, and the earlier clip
 * is put back afterwards. Saving writes record 2610, the rectangle only when options is non-zero,
 * and the text padded to an even byte count.
 */
package com.dormedor.wmf.Gdi;

import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.Shape;
import java.io.DataOutputStream;
import java.io.IOException;

class GDI2ExtTextOut extends GDI2TextOut
{
  int x1,y1,x2,y2;
  int options;

  public GDI2ExtTextOut(int x, int y, String text,int options, int x1, int y1,int x2,int y2) 
  {
    super(x,y,text);
    
    this.x1 = x1;
    this.y1 = y1;
    this.x2 = x2;
    this.y2 = y2;
    this.options=options;
  }

  public void paint(Graphics2D g2, GDI2State state) 
  {
    // Saved before any change so the clip from bit 4 does not carry over into later commands.
    Shape oldclip = g2.getClip();

    // The rectangle is only scaled when some option is set; an options value without bit 2 or 4
    // neither fills nor clips.
    if( options != 0 )
    {
      Rectangle scalerect = GDI2Rectangle.getScaledRectangle(x1, y1, x2, y2, state);

      if( (options & 2) != 0 )
      {
        g2.setColor(state.getBKColor());
        g2.fill(scalerect);
      }
      if( (options & 4) != 0 )
      {
        g2.clip(scalerect);
      }
    }
    super.paint(g2, state);
    g2.setClip(oldclip);
  }
  protected void saveCommand(DataOutputStream out) throws IOException
  {
    out.writeShort(2610);
    out.writeShort(y);
    out.writeShort(x);
    out.writeShort(strLength);
    out.writeShort(options);
    if( options != 0 )
    {
      out.writeShort(x1);
      out.writeShort(y1);
      out.writeShort(x2);
      out.writeShort(y2);
    }

    out.write(text.getBytes());
    // A zero byte pads an odd strLength out to a whole word.
    if( strLength % 2 != 0 )
    {
      out.writeByte(0);
    }
  }
  protected void saveCommandForCreateFile(DataOutputStream out) throws IOException
  {
    // Words: 3 for size and id, 4 for y, x, length and options, 4 for the rectangle when options
    // is set, and the text rounded up to words, e.g. 5 characters with options 4 give 3+4+4+3 =
    // 14.
    int size = 3+4+ (options != 0 ? 4 : 0)+(int)Math.ceil(strLength/2.0);
    out.write(WMF2Object.getBytesFromInt(size));
    out.write(WMF2Object.getBytesFromShort(2610));
    out.write(WMF2Object.getBytesFromShort(y));
    out.write(WMF2Object.getBytesFromShort(x));
    out.write(WMF2Object.getBytesFromShort(strLength));
    out.write(WMF2Object.getBytesFromShort(options));
    if( options != 0 )
    {
      out.write(WMF2Object.getBytesFromShort(x1));
      out.write(WMF2Object.getBytesFromShort(y1));
      out.write(WMF2Object.getBytesFromShort(x2));
      out.write(WMF2Object.getBytesFromShort(y2));
    }

    out.write(text.getBytes());
    if( strLength % 2 != 0 )
    {
      out.writeByte(0);
    }
  }

}
