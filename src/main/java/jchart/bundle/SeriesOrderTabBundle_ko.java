/*
 * Korean labels for the series order tab, using the same three keys as the English bundle.
 */
package jchart.bundle;

import java.util.ListResourceBundle;

public class SeriesOrderTabBundle_ko
    extends ListResourceBundle {

  protected Object[][] getContents() {
    return contents;
  }

  private Object[][] contents = {
      {
      "seriesOrder", "계열 순서 : "}
      , {
      "moveUp", "위로 이동"}
      , {
      "moveDown", "아래로 이동"}
  };
}
