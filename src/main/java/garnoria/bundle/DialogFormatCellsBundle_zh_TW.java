package garnoria.bundle;

import java.util.ListResourceBundle;

/**
 * The purpose of this class is to provide immutable content to the format cells
 * dialog in Traditional Chinese.
 */
public class DialogFormatCellsBundle_zh_TW extends ListResourceBundle {

  protected Object[][] getContents() {
    return contents;
  }
  /**
   * A key missing here falls back to the parent bundle, such as the _zh one, before lookup fails.
   */
  private Object[][] contents = {
    {"Title", "儲存格格式"},
    {"okBtn", "確定"},
    {"cancelBtn", "取消"},
    {"help", "說明(H)"},
    {"Number", "數值"},
    {"Alignment", "對齊方式"},
    {"Font", "字型"},
    {"Border", "外框"},
    {"Patterns", "圖樣"},
    {"Protection", "保護"},};
}
