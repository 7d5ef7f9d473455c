/*
 * Japanese captions for the legend placement tab. They use the same six keys as the English
 * bundle, so getString calls resolve unchanged.
 */
package jchart.bundle;

import java.util.ListResourceBundle;

public class PlacementTabBundle_ja
    extends ListResourceBundle {

  protected Object[][] getContents() {
    return contents;
  }

  private Object[][] contents = {
      {
      "placement", "表示位置"}
      , {
      "legendPositionBottom", "下端"}
      , {
      "legendPositionCorner", "右上隅"}
      , {
      "legendPositionTop", "上端"}
      , {
      "legendPositionRight", "右端"}
      , {
      "legendPositionLeft", "左端"}
  };
}
