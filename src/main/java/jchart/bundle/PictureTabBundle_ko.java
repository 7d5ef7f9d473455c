/*
 * Korean labels for the picture tab, holding the same three keys as the other locales.
 */
package jchart.bundle;

import java.util.ListResourceBundle;

public class PictureTabBundle_ko
    extends ListResourceBundle {

  protected Object[][] getContents() {
    return contents;
  }

  private Object[][] contents = {
      {
      "selectPicture", "그림 선택"}
      , {
      "otherPicture", "그림 선택..."}
      , {
      "picture", "그림:"}
  };
}
