/*
 * Supplies Traditional Chinese labels for the axis scale tab, with the same key set as the other
 * versions.
 */
package jchart.bundle;

import java.util.ListResourceBundle;

public class AxisGridTabBundle_zh_TW extends ListResourceBundle {

  protected Object[][] getContents() {
    return this.contents;
  }

  /**
   * Ten label-and-code rows with codes 0 to 9 in order; read it through getObject as String[][].
   */
  private String[][] displayUnits = { {"無", "0"}, {"百", "1"}, {"千", "2"}, {"萬", "3"},
      {"十萬", "4"}, {"百萬", "5"}, {"千萬", "6"}, {"億", "7"}, {"十億", "8"}, {"兆", "9"}};
  
  /**
   * The key order differs from the other locales, which does no harm because ListResourceBundle
   * finds entries by key, not by position.
   */
  private Object[][] contents = { 
      {"valueAxisScale", "Y(值)軸 尺規"},
      {"itemAxisScale", "X(項目)軸 尺規"}, 
      {"auto", "自動"},
      {"minimum", "最小值:"}, 
      {"maximum", "最大值:"},
      {"majorUnit", "主要刻度間距:"}, 
      {"minorUnit", "次要刻度間距:"},
      {"xAxisCrossesAt", "X(項目) 軸 交點:"}, 
      {"crossesAtWithY", "與Y(值)交叉的專案編號:"},
      {"displayUnit", "顯示單位:"},
      {"displayUnits", displayUnits},
      {"tickLabelSpacing", "尺規標籤項目數"},
      {"tickMarkSpacing", "尺規項目數"},
      {"axisBtwCategories", "類別 Y(值)軸交叉於"},
      {"showDisplayUnitLabelOnChart", "在圖表標籤上顯示刻度"},
      {"logarithmicScale", "對數刻度"},
      {"categoriesInReverseOrder", "數列次序反轉"},
      {"xAxisCrossesAtMaxValue", "類別 X(項目) 軸z置於最大值"},
      {"yAxisCrossesAtMaxValue", "類別Y(值)置於最大值"}
  };
}
