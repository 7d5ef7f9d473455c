/*
 * Supplies Korean captions for the Fourier analysis dialog as key/value pairs that ResourceBundle
 * looks up by key.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class DialogDAFourierAnalysisBundle_ko extends ListResourceBundle {

  protected Object[][] getContents() {

    return contents;

  }

  /**
   * This table repeats the English bundle's eleven keys, so switching locale changes only the
   * text.
   */
  private Object[][] contents = {

    {"Title", "푸리에 분석"},
    {"panelInput", "입력"},
    {"labelInputRange", "입력 범위:"},
    {"chkBoxUseFirstRow", "첫째 행 이름표 사용"},
    {"panelOutputRange", "출력 옵션"},
    {"radioOutputRange", "출력 범위:"},
    {"radioNewWorkSheet", "새로운 워크시트:"},
    {"chkReverseChange", "역변환"},
    {"okBtn1", "확인"},
    {"cancelBtn1", "취소"},
    {"help", "도움말(H)"}
  };

}
