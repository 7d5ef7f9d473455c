/*
 * Holds a brush as a style plus a solid color, hatch index or bitmap, and turns it into a Java2D
 * paint when selected. selectObject first runs checkGDI2State, which rebuilds the cached
 * TexturePaint for hatched and pattern brushes whenever the state's background mode or color
 * differs from the last pair seen. It then installs the paint and records the brush as current in
 * the state. saveCommand writes big-endian shorts through DataOutputStream, while
 * saveCommandForCreateFile writes a size in words followed by fields from the WMF2Object byte
 * helpers.
 */
package com.dormedor.wmf.Gdi;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.TexturePaint;
import java.awt.image.BufferedImage;
import java.io.DataOutputStream;
import java.io.IOException;

public class GDI2Brush extends GDI2Object
{
  public static final int BS_SOLID   =0;
  public static final int BS_HOLLOW  =1;
  /**
   * Shares value 1 with BS_HOLLOW, so selectObject gives both the same fully transparent paint.
   */
  public static final int BS_NULL    =1;
  public static final int BS_HATCHED =2;
  public static final int BS_PATTERN =3;
  private static final int BS_DIBPATTERN =5;

  public static final int HS_HORIZONTAL =0;
  public static final int HS_VERTICAL   =1;
  public static final int HS_FDIAGONAL  =2;
  public static final int HS_BDIAGONAL  =3;
  public static final int HS_CROSS      =4;
  public static final int HS_DIAGCROSS  =5;

  int style=BS_SOLID;
  Color color=Color.white;
  int hatch=0;
  GDI2Bitmap bitmap;
  /**
   * Tiling paint used by every style except solid and hollow; the bitmap constructor sets it, and
   * checkGDI2State rebuilds it for hatched and pattern brushes, so a hatched brush has none until
   * that first check.
   */
  private TexturePaint pattern;
  
  // check for changing bkcolor and bkmode
  private int bkmode = 2;
  private Color bkcolor = null;

  /**
   * A brush made with no arguments is hollow and paints fully transparent when selected.
   */
  public GDI2Brush() 
  {
    style=BS_HOLLOW;
  }

  public GDI2Brush(Color color) 
  {
    style=BS_SOLID;
    this.color=color;
  }

  public GDI2Brush(int hatch, Color color) 
  {
    this.color=color;
    style=BS_HATCHED;
    this.hatch=hatch;
  }

  /**
   * Builds a first pattern with black and white; a BS_PATTERN brush replaces it on its first
   * checkGDI2State with one built from the state's text and background colors, while other styles
   * keep the black and white tile.
   */
  public GDI2Brush(GDI2Bitmap bitmap, int syle) 
  {
    this.style = syle;
    this.bitmap=bitmap;
    BufferedImage bi=bitmap.getBufferedImage(Color.black, Color.white);
    pattern=new TexturePaint(bi,new Rectangle(0,0,bi.getWidth(),bi.getHeight()));
  }

  /**
   * checkGDI2State runs first so the pattern already matches the current background when the
   * default branch installs it; any style value besides solid and hollow falls into that branch.
   */
  public void selectObject(Graphics2D g2, GDI2State state) 
  {
    checkGDI2State(state);
    switch(style)
    {
      case BS_SOLID: 
        g2.setPaint(color);
        break;
      case BS_HOLLOW: 
        g2.setPaint(new Color(0, true));
        break;
      default:
        g2.setPaint(pattern);
        break;
    }
    state.setCurrentBrush(this);
  }

  public void checkGDI2State(GDI2State state)
  {
    // A change in either mode or color triggers a rebuild, and the cached pair is updated first,
    // so repeated selects under the same state skip the work.
    if( state.getBKMode() != bkmode || !state.getBKColor().equals(bkcolor) )
    {
      bkmode = state.getBKMode();
      bkcolor = state.getBKColor();
      
      if( style == BS_HATCHED)
      {
          pattern = createHatchPattern(hatch, state);
      }
      if( style == BS_PATTERN)
      {
          BufferedImage bi = bitmap.getBufferedImage(state.getTextColor(), state.getBKColor());
          pattern=new TexturePaint(bi,new Rectangle(0,0,bi.getWidth(),bi.getHeight()));
      }
    }
  }
  
  /**
   * Draws an 8x8 tile whose background is the state's background color when the mode is 2 and
   * transparent otherwise, then one or two lines in the brush color. w2 is 3, so horizontal and
   * vertical lines sit on row or column 3; an unknown hatch value leaves only the background.
   */
  protected TexturePaint createHatchPattern(int hatch, GDI2State state) 
  {
    final int w=8;
    final int w2 = (w/2)-1;

    BufferedImage bi=new BufferedImage(w, w,BufferedImage.TYPE_INT_ARGB);
    Graphics2D g2=bi.createGraphics();
    
    if( state.getBKMode() == 2 )
    {
      g2.setColor(state.getBKColor());
    }
    else
    {
      g2.setColor(new Color(0,0,0,0));
    }
    g2.fillRect(0,0,w,w);
    
    g2.setColor(color);
    switch(hatch)
    {
      case HS_HORIZONTAL: g2.drawLine(0,w2,w, w2);break;
      case HS_VERTICAL: g2.drawLine(w2,0,w2, w);break;
      case HS_FDIAGONAL: g2.drawLine(0,0,w,w);break;
      case HS_BDIAGONAL: g2.drawLine(0,w-1,w-1,0);break;
      case HS_CROSS: g2.drawLine(w2,0,w2,w);g2.drawLine(0,w2,w,w2);break;
      case HS_DIAGCROSS: g2.drawLine(0,0,w,w);g2.drawLine(0,w-1,w-1,0);break;
    }
    
    return new TexturePaint(bi, new Rectangle(0,0,w,w));
  }
  

  /**
   * Bitmap brushes write a 0xFFFF short and the bitmap length in bytes before id 322, style, hatch
   * and the raw bitmap; other brushes write id 764, style, then red, green and blue each as a full
   * short, then hatch.
   */
  protected void saveCommand(DataOutputStream out) throws IOException
  {
    if( bitmap != null )
    {
      byte[] bmpArray = bitmap.getBitmapArray();
      
      out.writeShort(0xFFFF);
      out.writeInt(bmpArray.length);
      
      out.writeShort(322);
      out.writeShort(style);
      out.writeShort(hatch);
      out.write(bmpArray);
    }
    else
    {
      out.writeShort(764);
      out.writeShort(style);
      out.writeShort(color.getRed());
      out.writeShort(color.getGreen());
      out.writeShort(color.getBlue());
      out.writeShort(hatch);
    }
  }
  
   protected void saveCommandForCreateFile(DataOutputStream out) throws IOException
  {
    // Size in 16-bit words: 5 covers the two-word size, id, style and hatch. A bitmap adds half
    // its byte length with integer division, e.g. 100 bytes give 55, while the color branch adds
    // 2, giving 7.
    int length = 5;
    if( bitmap != null )
    {
      byte[] bmpArray = bitmap.getBitmapArray();
      if( bmpArray != null )
        length += bmpArray.length/2;
      out.write(WMF2Object.getBytesFromInt(length));
      out.write(WMF2Object.getBytesFromShort(322));
      out.write(WMF2Object.getBytesFromShort(style));
      out.write(WMF2Object.getBytesFromShort(hatch));
      out.write(bmpArray);
    }
    else
    {
      out.write(WMF2Object.getBytesFromInt(length+2)); // 2 words for color
      out.write(WMF2Object.getBytesFromShort(764));
      out.write(WMF2Object.getBytesFromShort(style));
      // Red, green, blue and a zero pad byte fill the two color words.
      out.writeByte(color.getRed());
      out.writeByte(color.getGreen());
      out.writeByte(color.getBlue());
      out.writeByte(0);
      out.write(WMF2Object.getBytesFromShort(hatch));
    }
  }
  
  public int getStyle() { return style; }
  public Color getColor() { return color; }
  
  /**
   * These setters do not touch the cached pattern, which checkGDI2State rebuilds only when the
   * background mode or color changes.
   */
  public void setStyle(int style) { this.style=style; }
  public void setColor(Color color) { this.color=color; }
  public void setHatch(int hatch) { this.hatch=hatch; }
  

}
