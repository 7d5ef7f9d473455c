/*
 * Supplies Japanese text for the two-sample F-test dialog. It holds captions keyed by control name
 * and two String arrays returned under str and str1.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class DialogDAFTestBundle_ja extends ListResourceBundle {

  protected Object[][] getContents() {

    return contents;

  }

  String titleText[] = {

    "F-検定: ２標本を使った分散の検定"
  };

  /**
   * Seven entries in the same order as the other locales' str1 arrays, so an index picks the
   * matching row in any language.
   */
  String resultLabels[] = {

    "平均",
    "分散",
    "観測数",
    "自由度",
    "観測された分散比",
    "P(F<=f) 片側",
    "F 境界値 片側"
  };

  /**
   * This table is declared after both arrays because its initializer reads them, and field
   * initializers run top to bottom.
   */
  private Object[][] contents = {

    {"Title", "F-検定: ２標本を使った分散の検定"},
    {"panelInput", "入力元"},
    {"labelInputRangeForVar1", "変数1の入力範囲:"},
    {"labelInputRangeForVar2", "変数2の入力範囲:"},
    {"chkBoxName", "ラベル"},
    {"labelSignificantLevel", "α:"},
    {"panelOutputOption", "出力オプション"},
    {"radioBtnOuputRange", "出力先:"},
    {"radioNewWorkSheet", "新規又は次のワークシート"},
    {"more", "その他"},
    {"okBtn1", "OK"},
    {"cancelBtn1", "キャンセル"},
    {"help", "ヘルプ(H)"},
    {"str", titleText},
    {"str1", resultLabels}
  };

}
