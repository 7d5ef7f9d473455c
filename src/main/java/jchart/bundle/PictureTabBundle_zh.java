/*
 * Simplified Chinese picture tab labels. This is also the parent bundle consulted when a zh_TW
 * lookup misses.
 */
package jchart.bundle;

import java.util.ListResourceBundle;

public class PictureTabBundle_zh
    extends ListResourceBundle {

  protected Object[][] getContents() {
    return contents;
  }

  private Object[][] contents = {
      {
      "selectPicture", "选择图片"}
      , {
      "otherPicture", "选择图片..."}
      , {
      "picture", "图片:"}
  };
}
