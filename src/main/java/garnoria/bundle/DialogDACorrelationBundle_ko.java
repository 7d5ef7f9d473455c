/*
 * Provides Korean strings for the correlation dialog. It uses the same fourteen keys as the other
 * locale bundles, returned through getContents.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class DialogDACorrelationBundle_ko extends ListResourceBundle {
  protected Object[][] getContents() {
    return contents;
  }
  private Object[][] contents = {
      {"Title", "상관 분석"},
      {"jPanel1", "입력"},
      {"inputRangeLabel", "입력 범위:"},
      {"dataLabel", "데이터 방향:"},
      {"colBtn", "열"},
      {"rowBtn", "행"},
      {"nameCheckBox1", "첫째 행 이름표 사용"},
      {"nameCheckBox2", "첫째 열 이름표 사용"},
      {"jPanel2", "출력옵션"},
      {"outputRangeLabel", "출력 범위:"},
      {"jRadioButton4", "새로운 워크시트:"},
      {"okBtn", "확인"},
      {"cancelBtn", "취소" },
      {"help", "도움말(H)" }
  };
}
