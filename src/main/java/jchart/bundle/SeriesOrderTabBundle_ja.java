/*
 * Japanese labels for the series order tab, using the same three keys as the English bundle.
 */
package jchart.bundle;

import java.util.ListResourceBundle;

public class SeriesOrderTabBundle_ja
    extends ListResourceBundle {

  protected Object[][] getContents() {
    return contents;
  }

  private Object[][] contents = {
      {
      "seriesOrder", "系列の順序 : "}
      , {
      "moveUp", "上へ移動"}
      , {
      "moveDown", "下へ移動"}
  };
}
