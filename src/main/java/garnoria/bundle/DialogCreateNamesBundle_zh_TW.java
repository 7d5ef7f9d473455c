/*
 * Provides the create names dialog strings for the zh_TW locale, with any key missing here
 * resolved from the zh bundle.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class DialogCreateNamesBundle_zh_TW extends ListResourceBundle {
  protected Object[][] getContents() {
    return contents;
  }
  private Object[][] contents = {
      {"Title", "建立名稱"},
      {"createNamesInLabel", "建立名稱" },
      {"topRowcheckbox", "頂端行" },
      {"leftColumncheckbox", "最左欄" },
      {"bottomRowcheckbox", "底端列" },
      {"rightColumncheckbox", "最右欄" } ,
      {"okBtn", "確定" },
      {"cancelBtn", "取消" },
      {"message", "您要取代現有定義嗎? " },
      {"help", "說明(H)" }
  };
}
