/*
 * Provides Japanese strings for the correlation dialog. It uses the same fourteen keys as the
 * English bundle, so each lookup resolves in either locale.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class DialogDACorrelationBundle_ja extends ListResourceBundle {
  protected Object[][] getContents() {
    return contents;
  }
  private Object[][] contents = {
      {"Title", "相関"},
      {"jPanel1", "入力元"},
      {"inputRangeLabel", "入力範囲:"},
      {"dataLabel", "データ方向:"},
      {"colBtn", "列"},
      {"rowBtn", "行"},
      {"nameCheckBox1", "先頭行をラベルとして使用する"},
      {"nameCheckBox2", "先頭列をラベルとして使用する"},
      {"jPanel2", "出力オプション"},
      {"outputRangeLabel", "出力先:"},
      {"jRadioButton4", "新規又は次のワークシート:"},
      {"okBtn", "OK"},
      {"cancelBtn", "キャンセル" },
      {"help", "ヘルプ(H)" }
  };
}
