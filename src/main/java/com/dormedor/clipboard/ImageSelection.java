/*
 * Wraps one image as a clipboard transferable that offers only the image flavor: getTransferData
 * returns the stored image for that flavor and throws UnsupportedFlavorException for any other.
 * lostOwnership does nothing, so the selection stays as it is when another owner takes the
 * clipboard.
 */
package com.dormedor.clipboard;

import java.awt.Image;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.ClipboardOwner;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;

/**
 * A clipboard selection holding one image.
 */
public class ImageSelection
      implements Transferable, ClipboardOwner {
  public static DataFlavor imageFlavor = DataFlavor.imageFlavor;

  /**
   * getTransferDataFlavors returns this array itself, not a copy.
   */
  private DataFlavor[] supportedFlavors = {imageFlavor};
  private Image picture;

  public ImageSelection(Image picture) {
    this.picture = picture;
  }

  public synchronized DataFlavor[] getTransferDataFlavors() {
    return supportedFlavors;
  }

  public boolean isDataFlavorSupported(DataFlavor parFlavor) {
    return parFlavor.equals(imageFlavor);
  }

  public synchronized Object getTransferData(DataFlavor parFlavor) throws
        UnsupportedFlavorException {
    if (parFlavor.equals(imageFlavor)) {
      return picture;
    }
    throw new UnsupportedFlavorException(parFlavor);
  }

  public void lostOwnership(Clipboard clipboard, Transferable contents) {
  }
}
