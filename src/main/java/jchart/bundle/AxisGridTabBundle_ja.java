/*
 * Supplies Japanese labels for an axis scale tab. The keys match the Korean and Chinese versions,
 * and the display unit choices are stored as one table-valued entry.
 */
package jchart.bundle;

import java.util.ListResourceBundle;

public class AxisGridTabBundle_ja extends ListResourceBundle {

  protected Object[][] getContents() {
    return this.contents;
  }

  /**
   * Each row pairs a shown label with a code string. The codes run 0 to 9 in order, so a row's
   * index equals its code. Read it with getObject and a String[][] cast, because getString and
   * getStringArray would fail the cast.
   */
  private String[][] displayUnits = { {"なし", "0"}, {"百", "1"}, {"千", "2"}, {"万", "3"},
      {"十万", "4"}, {"百万", "5"}, {"千万", "6"}, {"億", "7"}, {"十億", "8"}, {"兆", "9"}};
  
  private Object[][] contents = { 
      {"valueAxisScale", "Y/数値軸目盛"},
      {"itemAxisScale", "X/項目軸目盛"},
      {"auto", "自動"},
      {"minimum", "最小値:"}, 
      {"maximum", "最大値:"},
      {"majorUnit", "目盛間隔:"}, 
      {"minorUnit", "補助目盛間隔:"},
      {"xAxisCrossesAt", "X/項目軸交点:"}, 
      {"crossesAtWithY", "Y/数値軸との交点"},
      {"displayUnit", "表示単位:"},
      {"displayUnits", displayUnits},
      {"showDisplayUnitLabelOnChart", "表示単位のラベルをグラフに表示する"},
      {"tickLabelSpacing", "目盛ラベルの間隔"},
      {"tickMarkSpacing", "目盛の間隔"},
      {"axisBtwCategories", "項目境界で交差する"},
      {"logarithmicScale", "ログ目盛の間隔"},
      {"categoriesInReverseOrder", "軸を反転する"},
      {"xAxisCrossesAtMaxValue", "最大値で X/数値軸と交差する"},
      {"yAxisCrossesAtMaxValue", "最大値で Y/数値軸と交差する"}
  };
}
