/*
 * English labels for the legend placement tab: a heading plus one caption for each of the five
 * legendPosition keys, all looked up by exact key.
 */
package jchart.bundle;

import java.util.ListResourceBundle;

public class PlacementTabBundle_en
    extends ListResourceBundle {

  protected Object[][] getContents() {
    return contents;
  }

  private Object[][] contents = {
      {
      "placement", "Placement"}
      , {
      "legendPositionBottom", "Bottom"}
      , {
      "legendPositionCorner", "Corner"}
      , {
      "legendPositionTop", "Top"}
      , {
      "legendPositionRight", "Right"}
      , {
      "legendPositionLeft", "Left"}
  };
}
