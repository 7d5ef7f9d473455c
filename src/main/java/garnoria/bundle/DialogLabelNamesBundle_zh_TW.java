/*
 * Supplies Traditional Chinese strings for the same dialog keys; for the zh_TW locale,
 * ResourceBundle picks this class before a plain zh bundle.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class DialogLabelNamesBundle_zh_TW extends ListResourceBundle
{

  protected Object[][] getContents()
  {
    return contents;
  }

  private Object contents[][] =
  {
    {"Title", "標籤範圍"},
    {"addLabel", "新增標籤範圍"},
    {"rowRadio", "列標籤(O)"},
    {"columnRadio", "欄標籤(C)"},
    {"existingLabel", "現有標籤範圍"},
    {"addBtn", "新增(A)"},
    {"okBtn", "確定"},
    {"cancelBtn", "取消"},
    {"removeBtn", "刪除(R)"}
  };
}
