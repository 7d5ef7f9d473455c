/*
 * Traditional Chinese border panel labels under the same keys as the zh bundle; for zh_TW lookups
 * ResourceBundle tries this class first and falls back to the zh bundle only for keys missing
 * here.
 */
package jchart.bundle;

import java.util.ListResourceBundle;

public class BorderPanelBundle_zh_TW extends ListResourceBundle {
  protected Object[][] getContents() {
    return contents;
  }

  private String [] borderStyle = new String[] {"樣式1","樣式2","樣式3",
          "樣式4"};
  private String [] borderWeight = new String[] {"厚度1","厚度2","厚度3",
          "厚度4"};

  /**
   * Row order is free, since lookup goes by key; here automatic comes before borderColor.
   */
  private Object[][] contents = new Object[][] {
    {"borderStyle",borderStyle},
    {"borderWeight",borderWeight},
    {"border","框線"},
    {"borderAuto","自動"},
    {"borderNone","無"},
    {"borderCustom","自定"},
    {"style","樣式:"},
    {"automatic","自動"},
    {"borderColor","色彩:"},
    {"weight","粗細:"},
    {"shadow","陰影"},
  };
}
