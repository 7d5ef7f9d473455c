/*
 * Supplies Simplified Chinese labels for the axis scale tab, keyed like the other locale versions.
 */
package jchart.bundle;

import java.util.ListResourceBundle;

public class AxisGridTabBundle_zh extends ListResourceBundle {

  protected Object[][] getContents() {
    return this.contents;
  }

  /**
   * Ten rows with codes 0 to 9 in order, so the index matches the code. Like every array value
   * here, it needs getObject and a cast.
   */
  private String[][] displayUnits = { {"無", "0"}, {"百", "1"}, {"千", "2"}, {"萬", "3"},
      {"十萬", "4"}, {"百萬", "5"}, {"千萬", "6"}, {"億", "7"}, {"十億", "8"}, {"兆", "9"}};
  
  /**
   * Each key must match the ones the tab looks up; a missing key makes lookups fall back to the
   * parent bundle or throw MissingResourceException.
   */
  private Object[][] contents = { 
      {"valueAxisScale", "数值(Y)轴刻度"},
      {"itemAxisScale", "分类(X)轴刻度"},
      {"auto", "自动设置"},
      {"minimum", "最小值:"}, 
      {"maximum", "最大值:"},
      {"majorUnit", "主要刻度单位:"}, 
      {"minorUnit", "次要刻度单位:"},
      {"xAxisCrossesAt", "分类(X)轴交叉于:"}, 
      {"crossesAtWithY", "与数值(Y)轴交叉的类别编号:"},
      {"displayUnit", "顯示單位:"},
      {"displayUnits", displayUnits},
      {"showDisplayUnitLabelOnChart", "在圖表上顯示單位標籤"},
      {"tickLabelSpacing", "分类轴刻度线之间的分类数"},
      {"tickMarkSpacing", "分类标志之间的分类数"},
      {"axisBtwCategories", "数值(Y)轴置于分类之间"},
      {"logarithmicScale", "对数刻度"},
      {"categoriesInReverseOrder", "分类次序反转"},
      {"xAxisCrossesAtMaxValue", "分类(X)轴交叉于最大值"},
      {"yAxisCrossesAtMaxValue", "数值(Y)轴交叉于最大值"}
  }; 
}
