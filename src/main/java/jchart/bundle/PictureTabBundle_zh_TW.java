/*
 * Picture tab labels for zh_TW. All three keys are defined here, so lookups never fall back to
 * _zh.
 */
package jchart.bundle;

import java.util.ListResourceBundle;

public class PictureTabBundle_zh_TW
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
      "picture", "圖片:"}
  };
}
