/*
 * English labels for the pattern tab, covering border and area settings, tick mark options, legend
 * keys and orientation, all looked up by key.
 */
package jchart.bundle;

import java.util.ListResourceBundle;

public class PatternTabBundle_en
    extends ListResourceBundle {

  protected Object[][] getContents() {
    return contents;
  }

  /**
   * Ten key/text rows. getContents hands back this array itself rather than a copy.
   */
  private Object[][] contents = {
      {
      "border", "Border"}
      , {
      "area", "Area"}
      , {
      "sample", "Sample"}
      , {
      "majorTickMark", "Major tick mark type"}
      , {
      "minorTickMark", "Minor tick mark type"}
      , {
      "tickLabel", "Tick mark labels"}
      , {
      "showLegendKey", "Show legend keys"}
      , {
      "horizontal", "Horizontal"}
      , {
      "vertical", "Vertical"}
      , {
      "outLine", "OutLine"}

  };
}
