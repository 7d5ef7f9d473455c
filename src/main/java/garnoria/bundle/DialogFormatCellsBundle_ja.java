package garnoria.bundle;

import java.util.ListResourceBundle;

/**
 * The purpose of this class is to provide immutable content to the format cells
 * dialog in Japanese.
 */
public class DialogFormatCellsBundle_ja extends ListResourceBundle {

  protected Object[][] getContents() {
    return contents;
  }
  /**
   * Keys stay the same across locales and only the values are translated. A null key or value
   * fails when the bundle loads.
   */
  private Object[][] contents = {
    {"Title", "セルの書式設定"},
    {"okBtn", "OK"},
    {"cancelBtn", "キャンセル"},
    {"help", "ヘルプ(H)"},
    {"Number", "表示形式"},
    {"Alignment", "配置"},
    {"Font", "フォント"},
    {"Border", "罫線"},
    {"Patterns", "塗りつぶし"},
    {"Protection", "保護"},};
}
