/*
 * English labels for an axis alignment tab: the auto, orientation and degrees keys only.
 */
package jchart.bundle;

import java.util.ListResourceBundle;

public class AlignmentTabForAxisBundle_en extends ListResourceBundle {

  protected Object[][] getContents() {
    return this.contents;
  }

  private Object[][] contents = {
      {"auto", "Auto"}, 
      {"orientation", "Orientation"}, 
      {"degrees", "Degrees"}};
}
