/*
 * Simplified Chinese labels for the axis alignment tab, with the three shared keys.
 */
package jchart.bundle;

import java.util.ListResourceBundle;

public class AlignmentTabForAxisBundle_zh extends ListResourceBundle {

  protected Object[][] getContents() {
    return this.contents;
  }

  private Object[][] contents = {
      {"auto", "自动"}, 
      {"orientation", "方向"}, 
      {"degrees", "度"}};
}
