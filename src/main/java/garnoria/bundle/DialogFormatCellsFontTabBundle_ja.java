/*
 * Supplies the Japanese text for the font tab under the same keys as the English bundle, so
 * lookups by key are the same for either language. The style array keeps the English order over
 * four entries, so entry i is the counterpart of English entry i.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

/**
 * The purpose of this class is to provide immutable content to the font tab
 * of the format cells dialog in Japanese.
 */
public class DialogFormatCellsFontTabBundle_ja extends ListResourceBundle {

  protected Object[][] getContents() {
    return contents;
  }
  String[] fontStyleLstArray = {"標準", "斜体", "太字", "太字 斜体"};
  String[] fontSizeLstArray = {"8", "9", "10", "11", "12", "14", "16", "18", "20", "22",
    "24", "26", "28", "36", "48", "72"};
  /**
   * Five entries in the English order, from no underline through the two accounting styles.
   */
  String[] underLineCboArray = {"なし", "下線", "二重下線", "下線 (会計)", "二重下線 (会計)"};
  private Object[][] contents = {
    {"fontStyleLst", fontStyleLstArray},
    {"fontSizeLst", fontSizeLstArray},
    {"underLineCbo", underLineCboArray},
    {"fontUnderLineLbl", "下線:"},
    {"fontColorLbl", "色:"},
    {"normalFont", "標準フォント"},
    {"strikethroughChk", "取り消し線"},
    {"superscriptChk", "上付き"},
    {"subscriptChk", "下付き"},
    {"Regular", "標準"},
    {"Italic", "斜体"},
    {"Bold", "太字"},
    {"Bold Italic", "太字斜体"},
    {"colorPopup", "ポップアップメニュー"},
    {"moreColor", "その他の色.."},
    {"effectsBorder", "効果"},
    {"previewBorder", "プレビュー"},
    {"font", "フォント名"},
    {"fontStyle", "スタイル"},
    {"size", "サイズ"},
    {"none", "なし"},
    {"text", "文字列"},
    {"ok", "OK"},
    {"cancel", "キャンセル"},};
}
