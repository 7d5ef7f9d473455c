/*
 * Supplies English labels for a chart popup menu, one per key, read through
 * ResourceBundle.getString. The other ChartPopupBundle files define this same key set, so callers
 * can use one key list for every locale. The superclass turns the array below into a key-to-value
 * map on first lookup.
 */
package jchart.bundle;

import java.util.ListResourceBundle;

public class ChartPopupBundle_en extends ListResourceBundle {
  /**
   * Returns the field itself rather than a copy, and ListResourceBundle reads it to build its
   * lookup table.
   */
  protected Object[][] getContents() {
    return contents;
  }
  
  /**
   * Rows are key then label, and their order has no effect on lookup. A key absent here makes
   * getString throw MissingResourceException unless a parent bundle has it.
   */
  private Object[][] contents = {
        { "cut", "Cut" },
        { "copy", "Copy" },
        { "paste", "Paste" },
        { "delete", "Delete" },
        { "axisFormat", "Format Axis..." },
        { "axisTitleFormat", "Format Axis Title..." },
        { "chartFormat", "Format Chart Area..." },
        { "chartType", "Chart Type..." },
        { "sourceData", "Source Data..." },
        { "chartOption", "Chart Option..." },
        { "location", "Location..." },
        { "3DView", "3-D View..." },
        { "chartWindow", "Chart Windows" },
        { "bringToFront", "Bring To Front" },
        { "sendToBack", "Send To Back" },
        { "assignMacro", "Assign Macro..." },
        { "chartTitleFormat", "Format Chart Title..." },
        { "dataElementViewFormat", "Format Data Point..." },
        { "dataSeriesViewFormat", "Format Data Series..." },
        { "addTrendLineView", "Add Trendline..." },
         { "dataTableFormat", "Format Data Table..." },
         { "dropLineViewFormat", "Format Drop Lines..." },
         { "yErrorBarFormat", "Format Y Error Bar..." },
         { "floorFormat", "Format Floor" },
         { "hiloLineFormat", "Format HiLolines..." },
         { "gridLineViewFormat", "Format Gridlines..." },
         { "pictureExtentFormat", "Format Plot Area..." },
         { "legendFormat", "Format Legend..." },
         { "legendItemFormat", "Format Legend Entry..." },
         { "legendItemSymbolFormat", "Format Legend Key..." },
          { "wallFormat", "Format Wall..." },
          { "trendLineViewFormat", "Format TrendLines..." },
		  { "datasheet", "Datasheet" }
  };
    
}
