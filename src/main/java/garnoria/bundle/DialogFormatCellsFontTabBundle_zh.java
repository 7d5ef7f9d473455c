/*
 * Supplies the Simplified Chinese text for the font tab as key/value pairs for ListResourceBundle.
 * The two lists keep the English entry order, four styles and five underline choices.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

/**
 * The purpose of this class is to provide immutable content to the font tab
 * of the format cells dialog in Simplified Chinese.
 */
public class DialogFormatCellsFontTabBundle_zh extends ListResourceBundle {

  protected Object[][] getContents() {
    return contents;
  }
  String[] fontStyleLstArray = {"常规", "倾斜", "加粗", "倾斜 加粗"};
  String[] fontSizeLstArray = {"8", "9", "10", "11", "12", "14", "16", "18", "20", "22",
    "24", "26", "28", "36", "48", "72"};
  String[] underLineCboArray = {"无", "单下划线", "双下划线", "会计用单下划线", "会计用双下划线"};
  /**
   * Keys not listed here are looked up in the parent bundles before getString throws
   * MissingResourceException, so each key the dialog reads should appear in this table or a
   * parent.
   */
  private Object[][] contents = {
    {"fontStyleLst", fontStyleLstArray},
    {"fontSizeLst", fontSizeLstArray},
    {"underLineCbo", underLineCboArray},
    {"fontUnderLineLbl", "下划线:"},
    {"fontColorLbl", "颜色:"},
    {"normalFont", "普通字体"},
    {"strikethroughChk", "删除线"},
    {"superscriptChk", "上标"},
    {"subscriptChk", "下标"},
    {"Regular", "常规"},
    {"Italic", "倾斜"},
    {"Bold", "加粗"},
    {"Bold Italic", "倾斜 加粗"},
    {"colorPopup", "快捷菜单"},
    {"moreColor", "其它颜色..."},
    {"effectsBorder", "特殊效果"},
    {"previewBorder", "预览"},
    {"font", "字体"},
    {"fontStyle", "字形"},
    {"size", "字号"},
    {"none", "无"},
    {"text", "文本"},
    {"ok", "确定"},
    {"cancel", "取消"},};
}
