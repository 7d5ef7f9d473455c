/*
 * Legend placement captions for the zh_TW locale. All six keys are defined here, so no lookup
 * falls through to the _zh parent.
 */
package jchart.bundle;

import java.util.ListResourceBundle;

public class PlacementTabBundle_zh_TW
    extends ListResourceBundle {

  protected Object[][] getContents() {
    return contents;
  }

  private Object[][] contents = {
      {
      "placement", "位置"}
      , {
      "legendPositionBottom", "底部"}
      , {
      "legendPositionCorner", "右上角"}
      , {
      "legendPositionTop", "靠上"}
      , {
      "legendPositionRight", "靠右"}
      , {
      "legendPositionLeft", "靠左"}
  };
}
