package garnoria.bundle;

import java.util.ListResourceBundle;

/**
 * The purpose of this class is to provide immutable content to the format cells
 * dialog in Simplified Chinese.
 */
public class DialogFormatCellsBundle_zh extends ListResourceBundle {

  protected Object[][] getContents() {
    return contents;
  }
  /**
   * Row order doesn't matter because lookup is by key. A repeated key would override the earlier
   * row.
   */
  private Object[][] contents = {
    {"Title", "单元格格式"},
    {"okBtn", "确定"},
    {"cancelBtn", "取消"},
    {"help", "帮助(H)"},
    {"Number", "数字"},
    {"Alignment", "对齐"},
    {"Font", "字体"},
    {"Border", "边框"},
    {"Patterns", "图案"},
    {"Protection", "保护"},};
}
