/*
 * Simplified Chinese labels for the pattern tab. This bundle is also the fallback parent for any
 * zh_TW lookup of a key that the zh_TW bundle lacks.
 */
package jchart.bundle;

import java.util.ListResourceBundle;

public class PatternTabBundle_zh
    extends ListResourceBundle {

  protected Object[][] getContents() {
    return contents;
  }

  /**
   * Ten rows, matching the English key set.
   */
  private Object[][] contents = {
      {
      "border", "边框"}
      , {
      "area", "区域"}
      , {
      "sample", "示例"}
      , {
      "majorTickMark", "主要刻度线类型"}
      , {
      "minorTickMark", "次要刻度线类型"}
      , {
      "tickLabel", "刻度线标志"}
      , {
      "showLegendKey", "显示图例项标识"}
      , {
      "horizontal", "水平"}
      , {
      "vertical", "垂直"}
      , {
      "outLine", "轮廓线"}

  };
}
