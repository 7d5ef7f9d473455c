package garnoria.bundle;

import java.util.ListResourceBundle;

/**
 * The purpose of this class is to provide immutable content to the format cells
 * dialog in Korean.
 */
public class DialogFormatCellsBundle_ko extends ListResourceBundle {

  /**
   * ListResourceBundle calls this on first lookup and caches the rows, so later changes to
   * contents go unnoticed.
   */
  protected Object[][] getContents() {
    return contents;
  }
  private Object[][] contents = {
    {"Title", "셀 서식"},
    {"okBtn", "확인"},
    {"cancelBtn", "취소"},
    {"help", "도움말(H)"},
    {"Number", "표시 형식"},
    {"Alignment", "맞춤"},
    {"Font", "글꼴"},
    {"Border", "테두리"},
    {"Patterns", "채우기"},
    {"Protection", "보호"},};
}
