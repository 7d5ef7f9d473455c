/*
 * Korean Chart menu labels under the same eight keys as the English and Japanese menu bundles;
 * only the menu title carries a mnemonic, (C).
 */
package jchart.bundle;

import java.util.ListResourceBundle;

public class ChartMenuBundle_ko extends ListResourceBundle {
  protected Object[][] getContents() {
    return contents;
  }

  private Object[][] contents = new Object[][] {
    {"menuChart","차트(C)"},
    {"chartType","차트 종류..."},
    {"chartSourceData","원본 데이터..."},
    {"chartOptions","차트 옵션..."},
    {"chartLocation","위치.."},
    {"chartAddData","데이터 추가..."},
    {"chartAddTrendLine","추세선 추가..."},
    {"chartView3D","3차원 보기..."},
  };
}
