/*
 * Supplies Japanese captions for the Fourier analysis dialog as key/value pairs that
 * ResourceBundle looks up by key.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class DialogDAFourierAnalysisBundle_ja extends ListResourceBundle {

  protected Object[][] getContents() {

    return contents;

  }

  /**
   * This table has the same eleven keys as the English bundle, so every lookup finds a Japanese
   * value.
   */
  private Object[][] contents = {

    {"Title", "フーリエ分析"},
    {"panelInput", "入力元"},
    {"labelInputRange", "入力範囲:"},
    {"chkBoxUseFirstRow", "先頭行をラベルとして使用する"},
    {"panelOutputRange", "出力オプション"},
    {"radioOutputRange", "出力先:"},
    {"radioNewWorkSheet", "新規又は次のワークシート:"},
    {"chkReverseChange", "逆変換"},
    {"okBtn1", "OK"},
    {"cancelBtn1", "キャンセル"},
    {"help", "ヘルプ(H)"}
  };

}
