/*
 * Provides Japanese strings for the create names dialog under the same keys as the English bundle,
 * returned through getContents for ListResourceBundle.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class DialogCreateNamesBundle_ja extends ListResourceBundle {
  protected Object[][] getContents() {
    return contents;
  }
  private Object[][] contents = {
      {"Title", "名前の作成"},
      {"createNamesInLabel", "名前の作成先" },
      {"topRowcheckbox", "上端行" },
      {"leftColumncheckbox", "左端列" },
      {"bottomRowcheckbox", "最下行" },
      {"rightColumncheckbox", "右端列" } ,
      {"okBtn", "OK" },
      {"cancelBtn", "キャンセル" },
      {"message", "現在の設定と置き換えますか？" },
      {"help", "ヘルプ(H)" }
  };
}
