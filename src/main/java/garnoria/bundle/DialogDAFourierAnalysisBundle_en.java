/*
 * Supplies English captions for the Fourier analysis dialog. getContents returns them as key/value
 * pairs that ResourceBundle looks up by key.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class DialogDAFourierAnalysisBundle_en extends ListResourceBundle {

  protected Object[][] getContents() {

    return contents;

  }

  /**
   * Each key must match the name the dialog asks for. A key missing from every bundle in the chain
   * makes the lookup throw MissingResourceException.
   */
  private Object[][] contents = {

    {"Title", "Fourier Analysis"},
    {"panelInput", " Input "},
    {"labelInputRange", "Input Range:"},
    {"chkBoxUseFirstRow", "Labels in First Row"},
    {"panelOutputRange", " Output options "},
    {"radioOutputRange", "Output Range:"},
    {"radioNewWorkSheet", "New Worksheet Ply:"},
    {"chkReverseChange", "Inverse"},
    {"okBtn1", "Ok"},
    {"cancelBtn1", "Cancel"},
    {"help", "Help"}
  };

}
