/*
 * Provides Korean strings for the conditional formatting dialog, with the same keys as the other
 * locales and two array-valued entries for the option lists.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class DialogConditionalCellFormatBundle_ko extends ListResourceBundle {
  protected Object[][] getContents() {
    return contents;
  }

  /**
   * Must be declared before contents, because contents refers to it and instance field
   * initializers run in declaration order.
   */
  String[] type = {
      "셀 값이", "수식이"
  };

  /**
   * Lists the eight comparisons in the same positions as the other locale bundles.
   */
  String[] conditionType = {
      "다음 값의 사이에 있음", "다음 값의 사이에 있지 않음", "다음 값과 같음",
      "다음 값과 같지 않음", "다음 값보다 큼", "다음 값보다 작음",
      "다음 값보다 크거나 같음", "다음 값보다 작거나 같음"
  };

  /**
   * The trailing comma after the last entry is legal in a Java array initializer.
   */
  private Object[][] contents = {
      {"type", type},
      {"conditionType", conditionType},
      {"title", "조건부 서식"},
      {"conditionalFormatPanel1", "조건 1"},
      {"conditionalFormatPanel2", "조건 2"},
      {"conditionalFormatPanel3", "조건 3"},
      {"buttonAdd", "추가(A) >>"},
      {"buttonDelete", "삭제(D)..."},
      {"buttonOK", "확인"},
      {"buttonCancel", "취소"},
      {"titledBorder1", "조건 "},
      {"labePreview", "미리 보기 :"},
      {"labelFrom", "에서"},
      {"labelInfo", "조건에 맞으면 적용할 서식 미리 보기 :"},
      {"buttonFormat", "서식(F)..."},
      {"noFormatSet", "설정된 서식 없음"},
      {"labelInfo2", "삭제할 조건을 선택하십시오:"},
      {"title2", "조건부 서식 삭제"},
      {"help", "도움말(H)"},
  };
}
