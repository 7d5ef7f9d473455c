/*
 * English labels for the picture tab: three key/text pairs that ListResourceBundle serves when a
 * caller looks them up by key.
 */
package jchart.bundle;

import java.util.ListResourceBundle;

public class PictureTabBundle_en
    extends ListResourceBundle {

  protected Object[][] getContents() {
    return contents;
  }

  private Object[][] contents = {
      {
      "selectPicture", "Select Picture"}
      , {
      "otherPicture", "Select Picure..."}
      , {
      "picture", "Picture:"}
  };
}
