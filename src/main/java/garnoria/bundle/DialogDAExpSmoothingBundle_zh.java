/*
 * Supplies Simplified Chinese captions for the exponential smoothing dialog as key/value pairs
 * that ResourceBundle looks up by key.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class DialogDAExpSmoothingBundle_zh extends ListResourceBundle {

  protected Object[][] getContents() {

    return contents;

  }

  /**
   * Each key appears once; renaming one breaks every lookup made by that name.
   */
  private Object[][] contents = {

    {"Title", "指数平滑"},
    {"panelInput", "输入"},
    {"lebelInputRange", "输入区域:"},
    {"labelDecreseArgument", "阻尼系数:"},
    {"chkBoxName", "标志"},
    {"panelOutputOption", "输出选项"},
    {"labelOutputRange", "输出区域:"},
    {"lebelNewWorkSheet", "新工作表组:"},
    {"chkBoxChart", "图表输出"},
    {"chkBoxError", "标准误差"},
    {"okBtn1", "确定"},
    {"cancelBtn1", "取消"},
    {"help", "帮助(H)"}
  };

}
