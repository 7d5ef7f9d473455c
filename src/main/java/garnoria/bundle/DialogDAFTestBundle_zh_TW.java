/*
 * Supplies Traditional Chinese text for the two-sample F-test dialog. It holds keyed captions,
 * with the title line and result labels as String arrays under str and str1.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class DialogDAFTestBundle_zh_TW extends ListResourceBundle {

  protected Object[][] getContents() {

    return contents;

  }

  String titleText[] = {

    "F-檢定:兩個常態母體變異數的檢定"
  };

  /**
   * Seven labels; their count and order match the other locales, so positions correspond across
   * languages.
   */
  String resultLabels[] = {

    "平均數",
    "變異數",
    "觀察值個數",
    "自由度",
    "F",
    "P(F<=f) 單尾",
    "F臨界值：單尾"
  };

  /**
   * This table is declared after the arrays it stores, because field initializers run top to
   * bottom.
   */
  private Object[][] contents = {

    {"Title", "F-檢定:兩個常態母體變異數的檢定"},
    {"panelInput", "輸入"},
    {"labelInputRangeForVar1", "變數1的範圍:"},
    {"labelInputRangeForVar2", "變數2的範圍:"},
    {"chkBoxName", "標記"},
    {"labelSignificantLevel", "a(A):"},
    {"panelOutputOption", "輸出選項"},
    {"radioBtnOuputRange", "輸出範圍:"},
    {"radioNewWorkSheet", "新工作表"},
    {"more", "其他"},
    {"okBtn1", "確定"},
    {"cancelBtn1", "取消"},
    {"help", "說明(H)"},
    {"str", titleText},
    {"str1", resultLabels}
  };

}
