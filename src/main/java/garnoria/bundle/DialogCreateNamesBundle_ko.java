/*
 * Provides Korean strings for the create names dialog, keyed exactly as the other locale bundles
 * so ResourceBundle lookups match.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class DialogCreateNamesBundle_ko extends ListResourceBundle {
  protected Object[][] getContents() {
    return contents;
  }
  private Object[][] contents = {
      {"Title", "이름 만들기"},
      {"createNamesInLabel", "이름 만들기" },
      {"topRowcheckbox", "첫 행" },
      {"leftColumncheckbox", "왼쪽 열" },
      {"bottomRowcheckbox", "끝 행" },
      {"rightColumncheckbox", "오른쪽 열" } ,
      {"okBtn", "확인" },
      {"cancelBtn", "취소" },
      {"message", "기존의 정의를 바꾸시겠습니까? '" },
      {"help", "도움말(H)" }
  };
}
