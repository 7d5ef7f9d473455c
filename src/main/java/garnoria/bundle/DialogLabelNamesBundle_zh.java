/*
 * Supplies Simplified Chinese strings for a label-range dialog through ListResourceBundle. That
 * class maps each key in the contents table to the text it displays.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class DialogLabelNamesBundle_zh extends ListResourceBundle
{

  protected Object[][] getContents()
  {
    return contents;
  }

  private Object contents[][] =
  {
    {"Title", "标签范围"},
    {"addLabel", "新增标签范围"},
    {"rowRadio", "行标签(O)"},
    {"columnRadio", "列标签(C)"},
    {"existingLabel", "现有标签范围"},
    {"addBtn", "添加(A)"},
    {"okBtn", "确定"},
    {"cancelBtn", "取消"},
    {"removeBtn", "删除(R)"}
  };
}
