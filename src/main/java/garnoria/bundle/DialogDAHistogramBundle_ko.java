/*
 * Supplies Korean text for the histogram dialog: captions keyed by control name and four header
 * arrays under str through str3, holding 2, 4, 3 and 6 entries.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class DialogDAHistogramBundle_ko extends ListResourceBundle {

  protected Object[][] getContents() {

    return contents;

  }

  String basicHeaders[] = {

    "계급",
    "빈도수"
  };

  String doubleHeaders[] = {

    "계급",
    "빈도수",
    "계급",
    "빈도수"
  };

  String cumulativeHeaders[] = {

    "계급",
    "빈도수",
    "누적 %"
  };

  /**
   * This is cumulativeHeaders repeated, so 3+3=6 headers.
   */
  String fullHeaders[] = {

    "계급",
    "빈도수",
    "누적 %",
    "계급",
    "빈도수",
    "누적 %"
  };

  /**
   * This table is declared after the header arrays because its initializer reads them, and
   * instance fields are set in declaration order.
   */
  private Object[][] contents = {

    {"Title", "히스토그램"},
    {"panelInput", "입력"},
    {"labelInputRange", "입력 범위:"},
    {"labelRankSection", "계급 구간:"},
    {"chkBoxName", "이름표"},
    {"jPanel1", "출력 옵션"},
    {"radioOutputRange", "출력 범위:"},
    {"radioNewWorkSheet", "새로운 워크시트:"},
    {"chkBoxOrderHistogram", "파레토: 순차적 히스토그램"},
    {"chkBoxAccumulatePersentage", "누적 백분율"},
    {"chkBoxChart", "차트출력"},
    {"okBtn1", "확인"},
    {"cancelBtn1", "취소"},
    {"help", "도움말(H)"},
    {"more", "계"},
    {"str", basicHeaders},
    {"str1", doubleHeaders},
    {"str2", cumulativeHeaders},
    {"str3", fullHeaders}
  };

}
