/*
 * Pattern tab labels for the zh_TW locale, which getBundle chooses ahead of the _zh bundle.
 */
package jchart.bundle;

import java.util.ListResourceBundle;

public class PatternTabBundle_zh_TW
    extends ListResourceBundle {

  protected Object[][] getContents() {
    return contents;
  }

  /**
   * All ten keys are present, so no lookup here falls through to the parent.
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
      "outLine", "輪廓線"}

  };
}
