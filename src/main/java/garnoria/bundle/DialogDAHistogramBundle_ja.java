/*
 * Supplies Japanese text for the histogram dialog: captions keyed by control name, plus four
 * String arrays of column headers under str, str1, str2 and str3, sized 2, 4, 3 and 6.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class DialogDAHistogramBundle_ja extends ListResourceBundle {

  protected Object[][] getContents() {

    return contents;

  }

  String basicHeaders[] = {
    "データ区間",
    "頻度"
  };

  String doubleHeaders[] = {
    "データ区間",
    "頻度",
    "データ区間",
    "頻度"
  };

  String cumulativeHeaders[] = {
    "データ区間",
    "頻度",
    "累積 %"
  };

  /**
   * Six headers in two groups of three. Each group is a bin, a frequency and a cumulative
   * percentage.
   */
  String fullHeaders[] = {
    "データ区間",
    "頻度",
    "累積 %",
    "階級",
    "頻度",
    "累積 %"
  };

  /**
   * This table must follow the four header arrays, since it stores references to them and fields
   * initialize top to bottom.
   */
  private Object[][] contents = {

    {"Title", "ヒストグラム"},
    {"panelInput", "入力元"},
    {"labelInputRange", "入力範囲:"},
    {"labelRankSection", "データ区間:"},
    {"chkBoxName", "ラベル"},
    {"jPanel1", "出力オプション"},
    {"radioOutputRange", "出力先:"},
    {"radioNewWorkSheet", "新規又は次のワークシート:"},
    {"chkBoxOrderHistogram", "パレート図"},
    {"chkBoxAccumulatePersentage", "累積度数分布の表示"},
    {"chkBoxChart", "グラグ作成"},
    {"okBtn1", "OK"},
    {"cancelBtn1", "キャンセル"},
    {"help", "ヘルプ(H)"},
    {"more", "係"},
    {"str", basicHeaders},
    {"str1", doubleHeaders},
    {"str2", cumulativeHeaders},
    {"str3", fullHeaders}
  };

}
