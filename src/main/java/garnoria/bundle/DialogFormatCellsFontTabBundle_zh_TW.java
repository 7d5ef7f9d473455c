/*
 * Supplies the Traditional Chinese text for the font tab, and ResourceBundle lookup falls back
 * from this zh_TW bundle to the zh one before the base. The table lists ok and cancel early, but
 * the order of pairs does not affect lookups.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

/**
 * The purpose of this class is to provide immutable content to the font tab
 * of the format cells dialog in Traditional Chinese.
 */
public class DialogFormatCellsFontTabBundle_zh_TW extends ListResourceBundle {

  protected Object[][] getContents() {
    return contents;
  }
  String[] fontStyleLstArray = {"標準", "斜體", "粗體", "粗斜體"};
  String[] fontSizeLstArray = {"8", "9", "10", "11", "12", "14", "16", "18", "20", "22",
    "24", "26", "28", "36", "48", "72"};
  String[] underLineCboArray = {"無", "單線", "雙線", "會計用單線", "會計用雙線"};
  /**
   * The pairs go into a hash map, so a repeated key would keep only its last value.
   */
  private Object[][] contents = {
    {"fontStyleLst", fontStyleLstArray},
    {"fontSizeLst", fontSizeLstArray},
    {"underLineCbo", underLineCboArray},
    {"ok", "確定"},
    {"cancel", "取消"},
    {"fontUnderLineLbl", "底線"},
    {"fontColorLbl", "色彩:"},
    {"normalFont", "一般字型"},
    {"strikethroughChk", "刪除線"},
    {"superscriptChk", "上標"},
    {"subscriptChk", "下標"},
    {"Regular", "標準"},
    {"Italic", "斜體"},
    {"Bold", "粗體"},
    {"Bold Italic", "粗斜體"},
    {"colorPopup", "快顯功能表"},
    {"moreColor", "其他色彩..."},
    {"effectsBorder", "特殊效果"},
    {"previewBorder", "預覽"},
    {"font", "字型:"},
    {"fontStyle", "字型樣式"},
    {"size", "大小"},
    {"none", "無色彩"},
    {"text", "文字"},};
}
