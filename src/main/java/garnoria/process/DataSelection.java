/*
 * Carries one string through the AWT clipboard under a single custom data flavor whose
 * representation class is String. xmlFlavor is the only flavor offered, checked and served; any
 * other flavor is rejected with UnsupportedFlavorException, and losing clipboard ownership
 * triggers nothing.
 */
package garnoria.process;

import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.ClipboardOwner;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;

public class DataSelection implements Transferable, ClipboardOwner {

    public static DataFlavor xmlFlavor = createConstant("shape/garnoriaAutoShape; class=java.lang.String", "shape/garnoriaAutoShape");
    
    private static DataFlavor supportFlavors[] = {xmlFlavor};
    
    private String string;
    
  public DataSelection(String theString) {
    string = theString;
  }

  private static DataFlavor createConstant(Class c, String s) {
    try {
      return new DataFlavor(c, s);
    } catch (Exception e) {
      return null;
    }
  }
  
  /**
   * Builds the flavor from a MIME type and display name; any exception during construction yields
   * null instead of failing class initialization.
   */
  private static DataFlavor createConstant(String rc, String prn) {
    try {
      return new DataFlavor(rc, prn);
    } catch (Exception e) {
      return null;
    }
  }

  public DataFlavor[] getTransferDataFlavors() {
    return supportFlavors;
  }

  public boolean isDataFlavorSupported(DataFlavor flavor) {
  	return flavor.equals(xmlFlavor);
  }

  public Object getTransferData(DataFlavor flavor) throws UnsupportedFlavorException {
    if (flavor.equals(xmlFlavor)) {
      return string;
    } else {
      throw new UnsupportedFlavorException(flavor);
    }
  }

  public void lostOwnership(Clipboard clipboard, Transferable contents)  {
  }
}
