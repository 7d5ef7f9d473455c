/*
 * English labels of a border panel: four style and four weight choices as String arrays, plus
 * single-string captions.
 */
package jchart.bundle;

import java.util.ListResourceBundle;

public class BorderPanelBundle_en extends ListResourceBundle {
  protected Object[][] getContents() {
    return contents;
  }

  private String [] borderStyle = new String[] {"Style 1","Style 2","Style 3",
          "Style 4"};
  private String [] borderWeight = new String[] {"Weight 1","Weight 2","Weight 3",
          "Weight 4"};

  /**
   * Kept after borderStyle and borderWeight, which must already be set when this initializer runs,
   * or their keys hold null.
   */
  private Object[][] contents = new Object[][] {
      {"borderStyle",borderStyle},
      {"borderWeight",borderWeight},
      {"border","Border"},
      {"borderAuto","Automatic"},
      {"borderNone","None"},
      {"borderCustom","Custom"},
      {"style","Style:"},
      {"borderColor","Color:"},
      {"automatic","Automatic"},
      {"weight","Weight:"},
      {"shadow","Shadow"},
  };
}
