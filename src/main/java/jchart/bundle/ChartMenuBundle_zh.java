/*
 * Supplies chart-menu labels for zh locales; ResourceBundle.getBundle loads this class for such a
 * locale, and getString returns the label stored under each key.
 */
package jchart.bundle;

import java.util.ListResourceBundle;

/**
 *   Chart Menu 选单标签资料
 */
public class ChartMenuBundle_zh extends ListResourceBundle {
  protected Object[][] getContents() {
    return contents;
  }
  
  /**
   * Each row is a key, then its label. A null key or null value makes the first lookup throw
   * NullPointerException.
   */
  private Object[][] contents = {
		{ "menuChart",       "图表 (H)" },
		{ "chartType",       "图表类型(Y)..." },
        { "chartSourceData", "数据源(S)..." },
        { "chartOptions",    "图表选项(I)..." },
        { "chartLocation",   "位置" },
        { "chartAddData",    "添加数据..." },
        { "chartAddTrendLine","添加趋势线(R)..." },
        {"chartView3D",      "设置三维视图格式(R)..." }
  };
    

}
