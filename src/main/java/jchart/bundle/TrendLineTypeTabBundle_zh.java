/*
 * Supplies the Simplified Chinese labels for the trend line type tab as key and text pairs, which
 * ListResourceBundle looks up by key through getContents.
 */
package jchart.bundle;

import java.util.ListResourceBundle;

public class TrendLineTypeTabBundle_zh extends ListResourceBundle {
  protected Object[][] getContents() { return contents; }

  private Object[][] contents = {
      {"trType", "趋势预测/回归分析类型 "},
      {"liear", "线形"},
      {"log", "对数"},
      {"ploy", "多项式"},
      {"power", "乘幂"},
      {"exp", "指数"},
      {"movingAvg", "移动平均"},
      {"order", "阶数:"},
      {"period", "周期"},
      {"basedOnSeries", "选择数据系列:"}
  };
}
