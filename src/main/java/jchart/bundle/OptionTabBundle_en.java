/*
 * Gives English labels for the chart option tab, one per key, covering overlap, gap, depth, pie
 * slice, split, doughnut and bubble settings. ListResourceBundle builds its key lookup from the
 * rows that getContents returns.
 */
package jchart.bundle;

import java.util.ListResourceBundle;

public class OptionTabBundle_en
    extends ListResourceBundle {

  protected Object[][] getContents() {
    return contents;
  }

  /**
   * Each row is {key, text}, and callers find a row by its exact key string. Renaming a key here
   * breaks lookups unless every locale file and every caller change with it.
   */
  private Object[][] contents = {
      {
      "overlap", "Overlap:"}
      , {
      "gapWidth", "Gap width:"}
      , {
      "hasSeriesLines", "Series Lines"}
      , {
      "varyByPoint", "Vary colors by point"}
      , {
      "dropLine", "DropLine"}
      , {
      "hiloLine", "HiloLine"}
      , {
      "gapDepth", "Gap depth:"}
      , {
      "chartDepth", "Chart Depth:"}
      , {
      "firstSliceAngle", "Angle of first slice:"}
      , {
      "varyBySlice", "Vary colors by slice)"}
      , {
      "spiltType", "Split series by:"}
      , {
      "splitValue", "Second plot contains the last:"}
      , {
      "secondPlotSize", "Size of second plot:"}
      , {
      "doughnutHoleSize", "Doughnut hole size:"}
      , {
      "radarAxisLables", "Category labels"}
      , {
      "size", "Size"}
      , {
      "sizeIsArea", "Area of bubbles"}
      , {
      "sizeIsWidth", "Width of bubbles"}
      , {
      "bubbleScale", "Scale bubble size to:"}
      , {
      "showNagativeBubbles", "Show negative bubbles"}

  };
}
