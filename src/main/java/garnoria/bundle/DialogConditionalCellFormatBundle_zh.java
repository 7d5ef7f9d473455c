/*
 * Provides Chinese strings for the conditional formatting dialog. ResourceBundle also uses this
 * bundle as the parent for zh_TW, so it covers any key missing there.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class DialogConditionalCellFormatBundle_zh extends ListResourceBundle {
  protected Object[][] getContents() {
    return contents;
  }

  /**
   * Initialized before contents, because contents refers to it and fields initialize in textual
   * order.
   */
  String[] type = {
      "单元格数值", "公式"
  };

  /**
   * Eight comparisons in the shared order used by every locale bundle.
   */
  String[] conditionType = {
      "介于", "不介于", "等于", "不等于", "大于", "小于", "大于或等于", "小于或等于"
  };

  private Object[][] contents = {
      {"type", type},
      {"conditionType", conditionType},
      {"title", "条件格式"},
      {"conditionalFormatPanel1", "条件1"},
      {"conditionalFormatPanel2", "条件2"},
      {"conditionalFormatPanel3", "条件3"},
      {"buttonAdd", "新增(A)>>"},
      {"buttonDelete", "删除(D)..."},
      {"buttonOK", "确定"},
      {"buttonCancel", "取消"},
      {"titledBorder1", "条件"},
      {"labePreview", "预览:"},
      {"labelFrom", "与"},
      {"labelInfo", "条件为真时，待用格式如右图所示："},
      {"buttonFormat", "格式(F)..."},
      {"noFormatSet", "未设定格式"},
      {"labelInfo2", "选定要删除的条件"},
      {"title2", "删除条件格式"},
      {"help", "帮助(H)"},
  };
}
