/*
 * English labels for the series order tab: a caption plus move-up and move-down texts. The
 * caption's trailing space is part of its value.
 */
package jchart.bundle;

import java.util.ListResourceBundle;

public class SeriesOrderTabBundle_en
    extends ListResourceBundle {

  protected Object[][] getContents() {
    return contents;
  }

  private Object[][] contents = {
      {
      "seriesOrder", "SeriesOrder : "}
      , {
      "moveUp", "MoveUp"}
      , {
      "moveDown", "MoveDown"}
  };
}
