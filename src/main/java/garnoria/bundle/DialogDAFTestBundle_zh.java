/*
 * Supplies Simplified Chinese text for the two-sample F-test dialog. It holds keyed captions plus
 * String arrays for the title line (str) and the result labels (str1).
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class DialogDAFTestBundle_zh extends ListResourceBundle {

  protected Object[][] getContents() {

    return contents;

  }

  String titleText[] = {

    "F-检验:双样本方差"
  };

  /**
   * Seven entries, in the same order as every other F-test locale, so an index means the same row
   * in each.
   */
  String resultLabels[] = {

    "平均",
    "方差",
    "观测值",
    "df",
    "F ",
    "P(F<=f) 单尾",
    "F单尾临界"
  };

  /**
   * This table stays below both arrays because it references them and instance fields initialize
   * in textual order.
   */
  private Object[][] contents = {

    {"Title", "F-检验 双样本方差"},
    {"panelInput", "输入"},
    {"labelInputRangeForVar1", "变量1的区域:"},
    {"labelInputRangeForVar2", "变量2的区域:"},
    {"chkBoxName", "标志"},
    {"labelSignificantLevel", "α"},
    {"panelOutputOption", "输出选向"},
    {"radioBtnOuputRange", "输出区域:"},
    {"radioNewWorkSheet", "新工作表组"},
    {"more", "其它"},
    {"okBtn1", "确定"},
    {"cancelBtn1", "取消"},
    {"help", "帮助(H)"},
    {"str", titleText},
    {"str1", resultLabels}
  };

}
