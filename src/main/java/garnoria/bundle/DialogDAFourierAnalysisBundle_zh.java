/*
 * Supplies Simplified Chinese captions for the Fourier analysis dialog as key/value pairs that
 * ResourceBundle looks up by key.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class DialogDAFourierAnalysisBundle_zh extends ListResourceBundle {

  protected Object[][] getContents() {

    return contents;

  }

  /**
   * This table has the same eleven keys as the other locales, so lookups behave identically.
   */
  private Object[][] contents = {

    {"Title", "傅利叶分析"},
    {"panelInput", "输入"},
    {"labelInputRange", "输入区域:"},
    {"chkBoxUseFirstRow", "标志位于第一行"},
    {"panelOutputRange", "输出选项"},
    {"radioOutputRange", "输出区域:"},
    {"radioNewWorkSheet", "新工作表组:"},
    {"chkReverseChange", "逆变换"},
    {"okBtn1", "确定"},
    {"cancelBtn1", "取消"},
    {"help", "帮助(H)"}
  };

}
