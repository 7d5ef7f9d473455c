/*
 * Simplified Chinese labels for a border settings panel, as a ListResourceBundle: each key maps to
 * a string, except borderStyle and borderWeight, which map to four-entry string arrays that must
 * be read with getStringArray.
 */
package jchart.bundle;

import java.util.ListResourceBundle;

public class BorderPanelBundle_zh extends ListResourceBundle {
  protected Object[][] getContents() {
    return contents;
  }

  /**
   * Declared above contents because instance initializers run in textual order and contents refers
   * to these arrays by name.
   */
  private String [] borderStyle = new String[] {"样式1","样式2","样式3",
          "样式4"};
  private String [] borderWeight = new String[] {"粗细1","粗细2","粗细3",
          "粗细4"};

  private Object[][] contents = new Object[][] {
      {"borderStyle",borderStyle},
      {"borderWeight",borderWeight},
      {"border","坐标轴"},
      {"borderAuto","自动"},
      {"borderNone","无"},
      {"borderCustom","自定义"},
      {"style","样式:"},
      {"borderColor","颜色:"},
      {"automatic","自动"},
      {"weight","粗细:"},
      {"shadow","阴影"},
  };
}
