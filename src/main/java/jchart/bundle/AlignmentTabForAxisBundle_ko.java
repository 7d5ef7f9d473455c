/*
 * Korean labels for the axis alignment tab, using the same three keys as English.
 */
package jchart.bundle;

import java.util.ListResourceBundle;

public class AlignmentTabForAxisBundle_ko extends ListResourceBundle {

  protected Object[][] getContents() {
    return this.contents;
  }

  private Object[][] contents = {
      {"auto", "자동"}, 
      {"orientation", "방향"}, 
      {"degrees", "도"}};
}
