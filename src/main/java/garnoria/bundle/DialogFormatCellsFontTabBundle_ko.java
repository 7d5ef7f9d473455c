/*
 * Supplies the Korean text for the font tab of the format cells dialog under the same keys as the
 * other locale bundles. Array fields are built before contents, so the pairs hold the filled
 * arrays rather than null.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

/**
 * The purpose of this class is to provide immutable content to the font tab
 * of the format cells dialog in Korean.
 */
public class DialogFormatCellsFontTabBundle_ko extends ListResourceBundle {

  protected Object[][] getContents() {
    return contents;
  }
  String[] fontStyleLstArray = {"보통", "기울임", "굵게", "굵게 기울임"};
  /**
   * Sizes stay as digit strings identical in every locale shown, sixteen values from 8 to 72, so
   * only labels change between languages.
   */
  String[] fontSizeLstArray = {"8", "9", "10", "11", "12", "14", "16", "18", "20", "22",
    "24", "26", "28", "36", "48", "72"};
  String[] underLineCboArray = {"없음", "실선", "이중 실선", "실선 (회계용)", "이중 실선 (회계용)"};
  private Object[][] contents = {
    {"fontStyleLst", fontStyleLstArray},
    {"fontSizeLst", fontSizeLstArray},
    {"underLineCbo", underLineCboArray},
    {"fontUnderLineLbl", "밑줄:"},
    {"fontColorLbl", "색:"},
    {"normalFont", "기본 글꼴"},
    {"strikethroughChk", "취소선"},
    {"superscriptChk", "위 첨자"},
    {"subscriptChk", "아래 첨자"},
    {"Regular", "보통"},
    {"Italic", "기울임꼴"},
    {"Bold", "굵게"},
    {"Bold Italic", "굵게 기울임꼴"},
    {"colorPopup", "PopupMenu"},
    {"moreColor", "다른 색..."},
    {"effectsBorder", "효과"},
    {"previewBorder", "미리 보기"},
    {"font", "글꼴"},
    {"fontStyle", "글꼴 스타일"},
    {"size", "크기"},
    {"none", "없음"},
    {"text", "텍스트"},
    {"ok", "확인"},
    {"cancel", "취소"},};
}
