/*
 * Provides the conditional formatting strings for the zh_TW locale. Keys that are absent here
 * resolve through the zh parent bundle.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class DialogConditionalCellFormatBundle_zh_TW extends ListResourceBundle {
  protected Object[][] getContents() {
    return contents;
  }

  /**
   * Must be declared above contents, which refers to it; field initializers run in declaration
   * order.
   */
  String[] type = {
      "儲存格的值", "公式為"
  };

  /**
   * Same eight comparisons, in the same positions as the other locales.
   */
  String[] conditionType = {
      "介於", "不介於", "等於", "不等於", "大於", "小於", "大於或等於", "小於或等於"
  };

  private Object[][] contents = {
      {"type", type},
      {"conditionType", conditionType},
      {"title", "設定格式化的條件"},
      {"conditionalFormatPanel1", "條件1"},
      {"conditionalFormatPanel2", "條件2"},
      {"conditionalFormatPanel3", "條件3"},
      {"buttonAdd", "新增(A) >>"},
      {"buttonDelete", "刪除(D)..."},
      {"buttonOK", "確定"},
      {"buttonCancel", "取消"},
      {"titledBorder1", "條件"},
      {"labePreview", "預覽:"},
      {"labelFrom", "在"},
      {"labelInfo", "當以上條件為真時，設定儲存格格式為:"},
      {"buttonFormat", "格式(F)..."},
      {"noFormatSet", "未設定格式"},
      {"labelInfo2", "選取您要刪除的條件:"},
      {"title2", "刪除條件格式"},
      {"help", "說明(H)"},
  };
}
