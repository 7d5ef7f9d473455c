/*
 * Simplified Chinese labels for the series order tab, holding the same three keys as the other
 * locales.
 */
package jchart.bundle;

import java.util.ListResourceBundle;

public class SeriesOrderTabBundle_zh
    extends ListResourceBundle {

  protected Object[][] getContents() {
    return contents;
  }

  private Object[][] contents = {
      {
      "seriesOrder", "系列次序: "}
      , {
      "moveUp", "上移"}
      , {
      "moveDown", "下移"}
  };
}
