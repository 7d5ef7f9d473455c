/*
 * Supplies zh_TW chart-menu labels under the same keys as ChartMenuBundle_zh. The default
 * getBundle lookup makes that class this bundle's parent for any key missing here.
 */
package jchart.bundle;

import java.util.ListResourceBundle;

/**
 *   Chart Menu 功能表的標籤資料
 */
public class ChartMenuBundle_zh_TW extends ListResourceBundle {
  protected Object[][] getContents() {
    return contents;
  }
  
  /**
   * Unlike the zh labels, these carry no parenthesized letters, so getString("menuChart") returns
   * just "圖表".
   */
  private Object[][] contents = {
		{ "menuChart",       "圖表" },
		{ "chartType",       "圖表種類" },
        { "chartSourceData", "原本資料" },
        { "chartOptions",    "圖表選項" },
        { "chartLocation",   "位置" },
        { "chartAddData",    "新增資料" },
        { "chartAddTrendLine",  "增加趨勢線" },
        {"chartView3D",      "立體檢視" }
  };
    

}
