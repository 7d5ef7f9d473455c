/*
 * Japanese Chart menu labels under the same eight keys as the English bundle; each label carries
 * its mnemonic letter in parentheses, such as (H) for the menu itself.
 */
package jchart.bundle;

import java.util.ListResourceBundle;

public class ChartMenuBundle_ja extends ListResourceBundle {
  protected Object[][] getContents() {
    return contents;
  }

  private Object[][] contents = new Object[][] {
      {"menuChart","グラフ(H)"},
      {"chartType","グラフの種類(Y)…"},
      {"chartSourceData","元のグラフ(S)…"},
      {"chartOptions","グラフのオプション(I)…"},
      {"chartLocation",""},
      {"chartAddData",""},
      {"chartAddTrendLine","近似曲線の追加(R)…"},
      {"chartView3D","3D グラフ(R)…"},
  };
}
