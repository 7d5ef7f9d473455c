/*
 * Supplies the same keys with Traditional Chinese labels; ResourceBundle picks this class over the
 * zh bundle when the locale is zh_TW.
 */
package jchart.bundle;

import java.util.ListResourceBundle;

public class TrendLineTypeTabBundle_zh_TW extends ListResourceBundle {
  protected Object[][] getContents() { return contents; }

  private Object[][] contents = {
      {"trType", "趨勢預測/回歸分析類型 "},
      {"liear", "線形"},
      {"log", "對數"},
      {"ploy", "多項式"},
      {"power", "乘冪"},
      {"exp", "指數"},
      {"movingAvg", "移動平均"},
      {"order", " 阶数:"},
      {"period", "週期"},
      {"basedOnSeries", "选择数据系列:"}
  };
}
