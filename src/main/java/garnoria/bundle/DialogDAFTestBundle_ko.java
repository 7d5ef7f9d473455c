/*
 * Supplies Korean text for the two-sample F-test dialog. It holds captions keyed by control name,
 * with the title line and result labels as String arrays under str and str1.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class DialogDAFTestBundle_ko extends ListResourceBundle {

  protected Object[][] getContents() {

    return contents;

  }

  String titleText[] = {

    "F-검정: 분산에 대한 두 집단"
  };

  /**
   * Seven labels, matching the other locales in count and order, so positions line up across
   * languages.
   */
  String resultLabels[] = {

    "평균",
    "분산",
    "관측수",
    "자유도",
    "F비",
    "P(F<=f)단측검정",
    "F기각치:단측검정"
  };

  /**
   * This table must follow titleText and resultLabels, since it stores references to them and
   * initializers run in declaration order.
   */
  private Object[][] contents = {

    {"Title", "F-검정: 분산에 대한 두 집단"},
    {"panelInput", "입력"},
    {"labelInputRangeForVar1", "변수1 입력 범위:"},
    {"labelInputRangeForVar2", "변수2 입력 범위:"},
    {"chkBoxName", "이름표"},
    {"labelSignificantLevel", "유의 수준:"},
    {"panelOutputOption", "출력옵션"},
    {"radioBtnOuputRange", "출력 범위:"},
    {"radioNewWorkSheet", "새로운 워크시트"},
    {"more", "기타"},
    {"okBtn1", "확인"},
    {"cancelBtn1", "취소"},
    {"help", "도움말(H)"},
    {"str", titleText},
    {"str1", resultLabels}
  };

}
