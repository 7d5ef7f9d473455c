/*
 * Supplies Korean labels for the axis scale tab, using the same keys as the Japanese version.
 */
package jchart.bundle;

import java.util.ListResourceBundle;

public class AxisGridTabBundle_ko extends ListResourceBundle {

  protected Object[][] getContents() {
    return this.contents;
  }

  /**
   * Only seven rows, with codes 0, 1, 2, 3, 5, 7 and 9. From the fifth row on, a row's index no
   * longer equals its code, so looking up by position and looking up by code give different rows
   * here.
   */
  private String[][] displayUnits = {{"없음", "0"}, {"백", "1"}, {"천", "2"}, {"만", "3"},
      {"백만", "5"}, {"억", "7"}, {"조", "9"}};
  
  private Object[][] contents = { 
      {"valueAxisScale", "Y(값)축 눈금"},
      {"itemAxisScale", "X(항목)축 눈금"},
      {"auto", "자동"},
      {"minimum", "최소값:"}, 
      {"maximum", "최대값:"},
      {"majorUnit", "주 단위:"}, 
      {"minorUnit", "보조 단위:"},
      {"xAxisCrossesAt", "X(항목) 축 교점:"}, 
      {"crossesAtWithY", "Y(값) 축과 교차할 항목 번호:"},
      {"displayUnit", "표시 단위:"},
      {"displayUnits", displayUnits},
      {"showDisplayUnitLabelOnChart", "차트에 단위 레이블 표시"},
      {"tickLabelSpacing", "눈금 레이블 사이에 들어갈 항목 수"},
      {"tickMarkSpacing", "눈금 사이에 들어갈 항목 수"},
      {"axisBtwCategories", "항목 사이에 Y(값) 축 교차"},
      {"logarithmicScale", "로그 눈금 간격"},
      {"categoriesInReverseOrder", "축 반전"},
      {"xAxisCrossesAtMaxValue", "최대값에서 X(항목) 축 교차"},
      {"yAxisCrossesAtMaxValue", "최대값에서 Y(값) 축 교차"}
  }; 
}
