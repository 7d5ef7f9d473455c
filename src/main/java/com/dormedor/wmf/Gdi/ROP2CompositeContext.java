/*
 * Combines the pixels being drawn with the pixels already at the destination by a bitwise
 * operation chosen by a number from 1 to 16. compose turns both rasters into packed ARGB ints
 * through BufferedImages built on the given color models. It combines them index by index into the
 * source array, then writes the result through the destination color model into dst. dispose does
 * nothing.
 */
package com.dormedor.wmf.Gdi;

import java.awt.CompositeContext;
import java.awt.image.BufferedImage;
import java.awt.image.ColorModel;
import java.awt.image.Raster;
import java.awt.image.WritableRaster;

public class ROP2CompositeContext
implements CompositeContext
{

  public ROP2CompositeContext(ColorModel s,ColorModel d, int rop2) {
    cmsource = s;
    cmdest = d;
    this.rop2 = rop2;
  }

  public void dispose(){};

  public void compose(Raster src1,Raster src2,WritableRaster dst) {
    // 描画するイメージ(src1)を変換する
    BufferedImage bi1 = new BufferedImage(cmsource,
        src1.createCompatibleWritableRaster(),false,null);
    // getRGB needs a BufferedImage, so each raster's data is copied into one built on its color
    // model.
    bi1.setData(src1);
    int pix1[] = new int[src1.getWidth()*src1.getHeight()];
    bi1.getRGB(src1.getMinX(),src1.getMinY(),
               src1.getWidth(),src1.getHeight(),
               pix1,0,src1.getWidth());

    // 描画先(src2)を変換する
    BufferedImage bi2 =  new BufferedImage(cmdest,
        src2.createCompatibleWritableRaster(),false,null);
    bi2.setData(src2);
    int[] pix2 = new int[src2.getWidth()*src2.getHeight()];
    bi2.getRGB(src2.getMinX(),src2.getMinY(),
               src2.getWidth(),src2.getHeight(),
               pix2,0,src2.getWidth());

    // それぞれのピクセルに演算を行う
    switch(rop2)
    {
      // Most cases OR in 0xff000000 because the bitwise operations also change the alpha byte;
      // this makes the result opaque. For XOR, 0xFFFF0000 with 0xFF00FF00 gives 0x00FFFF00, which
      // becomes 0xFFFFFF00. Case 11 copies the destination and case 13 keeps the source, each with
      // its own alpha. A number outside 1–16 also leaves the source as it is.
      case 1: // R2_BLACK
        for (int i = 0; i < pix1.length; i++) {
          pix1[i] = 0xff000000;
        }
        break;
      case 2: // R2_NOTMERGEPEN
        for (int i = 0; i < pix1.length; i++) {
          pix1[i] = ~(pix1[i] | pix2[i]) | 0xff000000;
        }
        break;
      case 3: // R2_MASKNOTPEN
        for (int i = 0; i < pix1.length; i++) {
          pix1[i] = (~pix1[i])&pix2[i] | 0xff000000;
        }
        break;
      case 4: // R2_NOTCOPYPEN
        for (int i = 0; i < pix1.length; i++) {
          pix1[i] = (~pix1[i]) | 0xff000000;
        }
        break;
      case 5: // R2_MASKPENNOT
        for (int i = 0; i < pix1.length; i++) {
          pix1[i] = (pix1[i])&(~pix2[i]) | 0xff000000;
        }
        break;
      case 6: // R2_NOT
        for (int i = 0; i < pix1.length; i++) {
          pix1[i] = (~pix2[i]) | 0xff000000;
        }
        break;
      case 7: // R2_XORPEN
        for (int i = 0; i < pix1.length; i++) {
          pix1[i] = (pix1[i])^pix2[i] | 0xff000000;
        }
        break;
      case 8: // R2_NOTMASKPEN
        for (int i = 0; i < pix1.length; i++) {
          pix1[i] = (~((pix1[i])&pix2[i])) | 0xff000000;
        }
        break;
      case 9: // R2_MASKPEN
        for (int i = 0; i < pix1.length; i++) {
          pix1[i] = (pix1[i])&pix2[i] | 0xff000000;
        }
        break;
      case 10: // R2_NOTXORPEN
        for (int i = 0; i < pix1.length; i++) {
          pix1[i] = (~((pix1[i])^pix2[i])) | 0xff000000;
        }
        break;
      case 11: // R2_NOP
        for (int i = 0; i < pix1.length; i++) {
          pix1[i] = pix2[i];
        }
        break;
      case 12: // R2_MERGENOTPEN
        for (int i = 0; i < pix1.length; i++) {
          pix1[i] = (~pix1[i])|pix2[i] | 0xff000000;
        }
        break;
      case 13: // R2_COPYPEN
        for (int i = 0; i < pix1.length; i++) {
          pix1[i] = pix1[i];
        }
        break;
      case 14: // R2_MERGEPENNOT
        for (int i = 0; i < pix1.length; i++) {
          pix1[i] = pix1[i]|(~pix2[i]) | 0xff000000;
        }
        break;
      case 15: // R2_MERGEPEN
        for (int i = 0; i < pix1.length; i++) {
          pix1[i] = pix1[i]|pix2[i] | 0xff000000;
        }
        break;
      case 16: // R2_WHITE
        for (int i = 0; i < pix1.length; i++) {
          pix1[i]=0xffffffff;
        }
        break;
    }

    // 変換したイメージを描画する
    BufferedImage bi3 = new BufferedImage(cmdest,dst,false,null);
    // bi3 wraps dst itself, so setRGB writes the combined pixels through cmdest into dst, using
    // src1's width as the row stride.
    bi3.setRGB(dst.getMinX(),dst.getMinY(),dst.getWidth(),dst.getHeight(),
               pix1,0,src1.getWidth());
    bi3.copyData(dst);

    bi1.flush();
    bi2.flush();
    bi3.flush();

  }


  int    rop2;
  ColorModel cmsource;
  ColorModel cmdest;
}
