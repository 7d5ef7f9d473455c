/*
 * Supplies Traditional Chinese captions for the exponential smoothing dialog;
 * ResourceBundle.getBundle tries this class for the zh_TW locale before the zh one.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class DialogDAExpSmoothingBundle_zh_TW extends ListResourceBundle {

  protected Object[][] getContents() {

    return contents;

  }

  /**
   * The key set matches the zh bundle, so both locales answer the same lookups.
   */
  private Object[][] contents = {

    {"Title", "指數平滑法"},
    {"panelInput", "輸入"},
    {"lebelInputRange", "輸入範圍:"},
    {"labelDecreseArgument", "阻尼因數"},
    {"chkBoxName", "標記"},
    {"panelOutputOption", "輸出選項"},
    {"labelOutputRange", "輸出範圍:"},
    {"lebelNewWorkSheet", "新工作表:"},
    {"chkBoxChart", "圖表輸出"},
    {"chkBoxError", "標準誤差"},
    {"okBtn1", "確定"},
    {"cancelBtn1", "取消"},
    {"help", "說明(H)"}
  };

}
