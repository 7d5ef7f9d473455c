/*
 * Provides Japanese strings for the conditional formatting dialog. It uses the same keys and the
 * same two option arrays as the English bundle, and getContents hands them to ListResourceBundle.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class DialogConditionalCellFormatBundle_ja extends ListResourceBundle {
  protected Object[][] getContents() {
    return contents;
  }

  /**
   * Must stay above contents, since field initializers run top to bottom and contents refers to
   * this array.
   */
  String[] type = {
      "セルの値が", "数式が"
  };

  /**
   * Keeps the English order of the eight comparisons, so each position names the same condition.
   */
  String[] conditionType = {
      "次の値の間", "次の値の間以外", "次の値に等しい",
      "次の値に等しくない", "次の値より大きい", "次の値より小さい",
      "次の値以上", "次の値以下"
  };

  private Object[][] contents = {
      {"type", type},
      {"conditionType", conditionType},
      {"title", "条件付き書式"},
      {"conditionalFormatPanel1", "条件 1"},
      {"conditionalFormatPanel2", "条件 2"},
      {"conditionalFormatPanel3", "条件 3"},
      {"buttonAdd", "追加(A) >>"},
      {"buttonDelete", "削除(D)..."},
      {"buttonOK", "OK"},
      {"buttonCancel", "キャンセル"},
      {"titledBorder1", "条件 "},
      {"labePreview", "プレビュー :"},
      {"labelFrom", "から"},
      {"labelInfo", "条件が正しい時に使用する書式のプレビュー:"},
      {"buttonFormat", "書式(F)..."},
      {"noFormatSet", "書式が設定されていません"},
      {"labelInfo2", "削除する条件を選択してください:"},
      {"title2", "条件付き書式の削除"},
      {"help", "ヘルプ(H)"},
  };
}
