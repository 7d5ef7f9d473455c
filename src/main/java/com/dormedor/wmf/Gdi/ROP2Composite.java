package com.dormedor.wmf.Gdi;

import java.awt.Composite;
import java.awt.CompositeContext;
import java.awt.RenderingHints;
import java.awt.image.ColorModel;

/**
 * Composite for a binary raster operation (R2_BLACK = 1 .. R2_WHITE = 16). The pixel work is done
 * by ROP2CompositeContext.
 */
public class ROP2Composite implements Composite {

  private int rop2;

  public ROP2Composite(int rop2) {
    this.rop2 = rop2;
  }

  public CompositeContext createContext(ColorModel srcColorModel, ColorModel dstColorModel, RenderingHints hints) {
    return new ROP2CompositeContext(srcColorModel, dstColorModel, rop2);
  }
}
