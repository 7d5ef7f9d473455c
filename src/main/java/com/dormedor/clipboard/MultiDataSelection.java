/*
 * Holds one payload per supported flavor and offers them through the AWT Transferable and
 * ClipboardOwner interfaces. Callers fill the payloads with the addContentData overloads and then
 * place the object on a Clipboard. Readers get each payload back from getTransferData by the
 * flavor they ask for. Every flavor is advertised whether or not its payload was set, and an unset
 * payload comes back as null.
 */
package com.dormedor.clipboard;

import java.awt.Image;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.ClipboardOwner;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.util.Vector;

public class MultiDataSelection
      implements Transferable, ClipboardOwner {
  public static DataFlavor imageFlavor = DataFlavor.imageFlavor;
  public static DataFlavor stringFlavor = DataFlavor.stringFlavor;
  public static DataFlavor dormedorImageFlavor =
        createConstant(
        "shape/dormedorImage; class=java.util.Vector", "shape/dormedorImage");
  public static DataFlavor xmlFlavor =
        createConstant(
        "shape/dormedorAutoShape; class=java.lang.String",
        "shape/dormedorAutoShape");
  public static DataFlavor dormedorFlavor =
        createConstant(
        "dormedor/dormedorClipBoard; class=java.lang.String",
        "dormedor/dormedorClipBoard");

  /**
   * DataFlavor loads the class named in the MIME type's class parameter, and any failure there
   * makes the constant null instead of failing class loading.
   */
  private static DataFlavor createConstant(String mt, String prn)
  {
    try
    {
      return new DataFlavor(mt, prn);
    }
    catch(Exception e)
    {
      return null;
    }
  }

  /**
   * The array is returned as is, so a caller that changes its elements changes what every later
   * call reports.
   */
  private DataFlavor[] supportedFlavors = {imageFlavor, dormedorImageFlavor,
                                          xmlFlavor, dormedorFlavor, stringFlavor};
  private Image picture = null;
  private Vector dormedorPicture = null;
  private String xmlString = null;
  private String clipFileName = null;
  private String text = null;
  private int count = 0;

  public MultiDataSelection() {
  }

  public synchronized DataFlavor[] getTransferDataFlavors() {
    return supportedFlavors;
  }

  public boolean isDataFlavorSupported(DataFlavor parFlavor) {
    // A null argument throws NullPointerException here, because equals is called on it.
    if (parFlavor.equals(imageFlavor) ||
        parFlavor.equals(dormedorImageFlavor) ||
        parFlavor.equals(xmlFlavor) ||
        parFlavor.equals(dormedorFlavor) ||
        parFlavor.equals(stringFlavor)) {
      return true;
    }
    else {
      return false;
    }
  }

  public synchronized Object getTransferData(DataFlavor parFlavor) throws
        UnsupportedFlavorException {
    // The flavors are distinct, so the order of these tests does not change which payload is
    // returned.
    if (parFlavor.equals(dormedorImageFlavor)) {
      return dormedorPicture;
    }
    else if(parFlavor.equals(imageFlavor)){
      return picture;
    }
    else if(parFlavor.equals(xmlFlavor)){
      return xmlString;
    }
    else if(parFlavor.equals(dormedorFlavor)){
      return clipFileName;
    }
    else if(parFlavor.equals(stringFlavor)){
      return text;
    }
    else {
      throw new UnsupportedFlavorException(parFlavor);
    }
  }

  /**
   * Losing ownership keeps all stored payloads, so this object can still be read afterwards.
   */
  public void lostOwnership(Clipboard parClipboard, Transferable
                            parTransferable) {
    return;
  }

  /**
   * Only imageFlavor is stored; any other flavor is dropped without error.
   */
  public void addContentData(Image image, DataFlavor flavor) {
    if (flavor.equals(imageFlavor)) {
      picture = image;
    }
  }
  /**
   * Flavors other than string, xml and dormedor are ignored without error.
   */
  public void addContentData(String string, DataFlavor flavor) {
    // A second call with the same flavor replaces the earlier value.
    if (flavor.equals(stringFlavor)) {
      text = string;
    }
    else if(flavor.equals(dormedorFlavor)){
      clipFileName = string;
    }
    else if(flavor.equals(xmlFlavor)){
      xmlString = string;
    }
  }

}
