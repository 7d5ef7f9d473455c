/*
 * Provides Chinese strings for the create names dialog and serves as the zh parent that zh_TW
 * lookups fall back to.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class DialogCreateNamesBundle_zh extends ListResourceBundle {
  protected Object[][] getContents() {
    return contents;
  }
  private Object[][] contents = {
      {"Title", "建立名称"},
      {"createNamesInLabel", "名称创建于" },
      {"topRowcheckbox", "首行" },
      {"leftColumncheckbox", "最左列" },
      {"bottomRowcheckbox", "末行" },
      {"rightColumncheckbox", "最右列" } ,
      {"okBtn", "确定" },
      {"cancelBtn", "取消" },
      {"message", "您要取代现有定义吗? '" },
      {"help", "帮助(H)" }
  };
}
