/*
 * Supplies Traditional Chinese captions for the Fourier analysis dialog; getBundle tries this
 * class before the zh bundle for zh_TW.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class DialogDAFourierAnalysisBundle_zh_TW extends ListResourceBundle {

  protected Object[][] getContents() {

    return contents;

  }

  /**
   * This table keeps the same eleven keys as the zh bundle, so either locale answers the same
   * lookups.
   */
  private Object[][] contents = {

    {"Title", "傅立葉分析"},
    {"panelInput", "輸入"},
    {"labelInputRange", "輸入範圍:"},
    {"chkBoxUseFirstRow", "類別軸標記是在第一列上"},
    {"panelOutputRange", "輸出選項"},
    {"radioOutputRange", "輸出範圍:"},
    {"radioNewWorkSheet", "新工作表:"},
    {"chkReverseChange", "倒轉"},
    {"okBtn1", "確定"},
    {"cancelBtn1", "取消"},
    {"help", "說明(H)"}
  };

}
