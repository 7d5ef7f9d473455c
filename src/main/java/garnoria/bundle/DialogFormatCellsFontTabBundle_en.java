/*
 * Supplies the English text for the font tab of the format cells dialog as key/value pairs, which
 * ListResourceBundle reads once into its lookup table. Three keys map to String arrays for list
 * and combo contents, and the rest map to single labels.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

/**
 * The purpose of this class is to provide immutable content to the font tab
 * of the format cells dialog in English.
 */
public class DialogFormatCellsFontTabBundle_en extends ListResourceBundle {

  /**
   * ListResourceBundle calls this when it first builds its table and gets the field itself.
   */
  protected Object[][] getContents() {
    return contents;
  }
  /**
   * The arrays must be declared before contents because field initializers run in text order;
   * otherwise contents would capture null here.
   */
  String[] fontStyleLstArray = {"Plain", "Italic", "Bold", "Bold Italic"};
  String[] fontSizeLstArray = {"8", "9", "10", "11", "12", "14", "16", "18", "20", "22", 
                               "24", "26", "28", "36", "48", "72"};
  String[] underLineCboArray = {"None", "Single", "Double", "Single (Accounting)", "Double (Accounting)"};
  private Object[][] contents = {
    {"fontStyleLst", fontStyleLstArray},
    {"fontSizeLst", fontSizeLstArray},
    {"underLineCbo", underLineCboArray},
    {"fontUnderLineLbl", "Underline"},
    {"fontColorLbl", "Color"},
    {"normalFont", "Normal Font"},
    {"strikethroughChk", "Strikethrough"},
    {"superscriptChk", "Superscript"},
    {"subscriptChk", "Subscript"},
    {"Regular", "Plain"},
    {"Italic", "Italic"},
    {"Bold", "Bold"},
    {"Bold Italic", "Bold Italic"},
    {"colorPopup", "PopupMenu"},
    {"moreColor", "More Color..."},
    {"effectsBorder", "Effects"},
    {"previewBorder", "Preview"},
    {"font", "Font(F):"},
    {"fontStyle", "Font style:"},
    {"size", "Size:"},
    {"none", "None"},
    {"text", "Text"},
    {"ok", "OK"},
    {"cancel", "Cancel"},};
}
