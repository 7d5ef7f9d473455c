/*
 * Simplified Chinese captions for the legend placement tab. This bundle is also the parent that
 * zh_TW lookups fall back to.
 */
package jchart.bundle;

import java.util.ListResourceBundle;

public class PlacementTabBundle_zh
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
