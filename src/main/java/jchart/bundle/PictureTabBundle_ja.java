/*
 * Japanese labels for the picture tab, holding the same three keys as the English bundle.
 */
package jchart.bundle;

import java.util.ListResourceBundle;

public class PictureTabBundle_ja
    extends ListResourceBundle {

  protected Object[][] getContents() {
    return contents;
  }

  private Object[][] contents = {
      {
      "selectPicture", "図の選択"}
      , {
      "otherPicture", "図の選択..."}
      , {
      "picture", "図:"}
  };
}
