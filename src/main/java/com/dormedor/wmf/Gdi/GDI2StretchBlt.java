/*
 * Paints a bitmap from a source rectangle into a destination rectangle that the state's mapping
 * turns into device pixels, and writes itself out as a record in two layouts. The constructors
 * turn extents into corner coordinates, and the save methods turn them back into extents. In
 * paint, raster codes that do not read the source go to the superclass pattern fill, SRCCOPY draws
 * the image directly, and the other codes draw through a ROP2Composite for that operation.
 */
package com.dormedor.wmf.Gdi;

import java.awt.Composite;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * A class for the StretchBlt and BitBlt commands.
 */
class GDI2StretchBlt
    extends GDI2PatBlt {

  /**
   * Source and destination arrive as an origin plus an extent and are stored as corners. The
   * destination corner gets one extra pixel: dx1 10 with width 20 gives dx2 31, and the save
   * methods subtract dx1+1 to write 20 again.
   */
  public GDI2StretchBlt(int code, int sx1, int sy1, int sx2, int sy2, int dx1,
                        int dy1, int dx2, int dy2, int rop, GDI2Bitmap bitmap) {
    super( dx1, dy1, dx2, dy2, rop);

    this.code = code;
    this.sx1 = sx1;
    this.sy1 = sy1;
    this.sx2 = sx1+sx2;
    this.sy2 = sy1+sy2;
    this.dx1 = dx1;
    this.dy1 = dy1;
    this.dx2 = dx1+dx2+1;
    this.dy2 = dy1+dy2+1;
    this.rop = rop;
    this.bitmap = bitmap;
    // A color-dependent bitmap is built in paint from the state's text and background colors.
    // After the first paint the image is kept, so later paints reuse those colors.
    if(bitmap.dependOnColor())
      img = null;
    else
      img = bitmap.getBufferedImage(null, null);
    this.bitblt = false;
  }

  /**
   * Passes one size for both source and destination, so the image is not scaled.
   */
  public GDI2StretchBlt(int code, int sx, int sy, int dx, int dy, int width,
                        int height, int rop, GDI2Bitmap bitmap) {
    this(code, sx, sy, width, height,
         dx, dy, width, height,
         rop, bitmap);

    this.bitblt = true;

  }

  public void paint(Graphics2D g2, GDI2State gdi) {

    if(img==null)
      img = this.bitmap.getBufferedImage(gdi.getTextColor(),
                                         gdi.getBKColor());

    // Only the destination goes through the state's mapping; the source corners stay in bitmap
    // pixels.
    int x1 = gdi.getX(this.dx1);
    int y1 = gdi.getY(this.dy1);
    int x2 = gdi.getX(this.dx2);
    int y2 = gdi.getY(this.dy2);

    switch (rop) {
      case GDI2State.BLACKNESS:
      case GDI2State.DSTINVERT:
      case GDI2State.PATINVERT:
      case GDI2State.PATCOPY:
      case GDI2State.PATPAINT:
      case GDI2State.WHITENESS:
        super.paint(g2,gdi);
        break;

      case GDI2State.SRCCOPY:
        g2.drawImage(img, x1, y1, x2, y2, sx1, sy1, sx2, sy2, null);
        break;

      default:
        Composite oc = g2.getComposite();
        // Each number matches a case in ROP2CompositeContext.compose for the same operation; for
        // example, SRCAND gives 9 (source AND destination) and SRCINVERT gives 7 (XOR). A code
        // that is not listed keeps the current composite, and the saved composite is put back
        // after drawing.
        switch (rop) {

          case GDI2State.NOTSRCCOPY:
            g2.setComposite(new ROP2Composite(4));
            break;
          case GDI2State.MERGEPAINT:
            g2.setComposite(new ROP2Composite(12));
            break;
          case GDI2State.SRCAND:
            g2.setComposite(new ROP2Composite(9));
            break;
          case GDI2State.SRCERASE:
            g2.setComposite(new ROP2Composite(5));
            break;
          case GDI2State.NOTSRCERASE:
            g2.setComposite(new ROP2Composite(2));
            break;
          case GDI2State.SRCINVERT:
            g2.setComposite(new ROP2Composite(7));
            break;
          case GDI2State.SRCPAINT:
              g2.setComposite(new ROP2Composite(15));
        }

        g2.drawImage(img, x1, y1, x2, y2, sx1, sy1, sx2, sy2, null);
        g2.setComposite(oc);

        break;
    }
  }

  protected void saveCommand(DataOutputStream dos) throws IOException {
    byte[] bmp = bitmap.getBitmapArray();
    dos.writeShort(-1);
    dos.writeInt(bmp.length);
    dos.writeShort(code);
    dos.writeInt(rop);
    // Code 3907 adds a zero word and code 2368 leaves out the source extent. Each point is written
    // y before x.
    if(code==3907)
      dos.writeShort(0);
    if(code!=2368)
    {
      dos.writeShort(sy2-sy1);
      dos.writeShort(sx2-sx1);
    }
    dos.writeShort(sy1);
    dos.writeShort(sx1);
    dos.writeShort(dy2-(dy1+1));
    dos.writeShort(dx2-(dx1+1));
    dos.writeShort(dy1);
    dos.writeShort(dx1);

    dos.write(bmp);
  }

  protected void saveCommandForCreateFile(DataOutputStream dos)
      throws IOException {
    byte[] bmp = bitmap.getBitmapArray();
    // A 100-byte bitmap with code 3907 gives 11 + 50 + 3 = 64.
    int record_size = 11+bmp.length/2;
    if(code==3907)
      record_size+=3;
    else if(code==2881)
      record_size+=2;
    dos.write(WMF2Object.getBytesFromInt(record_size));
    if(code!=0)
      dos.write(WMF2Object.getBytesFromShort(code));
    dos.write(WMF2Object.getBytesFromInt(rop));
    if(code==3907)
      dos.write(WMF2Object.getBytesFromShort(0));
    if(code!=2368)
    {
      dos.write(WMF2Object.getBytesFromShort(sy2-sy1));
      dos.write(WMF2Object.getBytesFromShort(sx2-sx1));
    }
    dos.write(WMF2Object.getBytesFromShort(sy1));
    dos.write(WMF2Object.getBytesFromShort(sx1));
    dos.write(WMF2Object.getBytesFromShort(dy2 - (dy1 + 1)));
    dos.write(WMF2Object.getBytesFromShort(dx2 - (dx1 + 1)));
    dos.write(WMF2Object.getBytesFromShort(dy1));
    dos.write(WMF2Object.getBytesFromShort(dx1));
    dos.write(bmp);
  }

  int code;
  int dx1;
  int dy1;
  int dx2;
  int dy2;
  int sx1;
  int sy1;
  int sx2;
  int sy2;
  int rop;
  boolean bitblt;
  GDI2Bitmap bitmap;
  BufferedImage img;
}
