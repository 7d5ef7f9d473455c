/*
 * English texts for a Chart menu title and its seven items, handed to ResourceBundle as key/value
 * pairs from getContents.
 */
package jchart.bundle;

import java.util.ListResourceBundle;

public class ChartMenuBundle_en extends ListResourceBundle {
  protected Object[][] getContents() {
    return contents;
  }

  /**
   * The comma after the last row is legal Java and adds no entry.
   */
  private Object[][] contents = new Object[][] {
    {"menuChart","Chart"},
    {"chartType","Chart Type..."},
    {"chartSourceData","Source Data..."},
    {"chartOptions","Chart Options..."},
    {"chartLocation",""},
    {"chartAddData",""},
    {"chartAddTrendLine","Add Trendline..."},
    {"chartView3D","3-D View..."},
  };
}
