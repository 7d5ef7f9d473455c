/*
 * Korean captions for the legend placement tab. They use the same six keys as the English bundle,
 * so getString calls resolve unchanged.
 */
package jchart.bundle;

import java.util.ListResourceBundle;

public class PlacementTabBundle_ko
    extends ListResourceBundle {

  protected Object[][] getContents() {
    return contents;
  }

  private Object[][] contents = {
      {
      "placement", "배치"}
      , {
      "legendPositionBottom", "아래쪽"}
      , {
      "legendPositionCorner", "모서리"}
      , {
      "legendPositionTop", "위쪽"}
      , {
      "legendPositionRight", "오른쪽"}
      , {
      "legendPositionLeft", "왼쪽"}
  };
}
