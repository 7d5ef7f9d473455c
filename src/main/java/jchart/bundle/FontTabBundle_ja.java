/*
 * Provides the Japanese strings for the font tab under the same 22 keys as the English bundle.
 * ListResourceBundle builds its map from these rows on the first lookup, and getStringArray serves
 * the three list keys.
 */
package jchart.bundle;

import java.util.ListResourceBundle;

public class FontTabBundle_ja extends ListResourceBundle{
   /**
    * Returns the table itself; the base class copies the row references into its map once and does
    * not call this again for that instance.
    */
   protected Object[][] getContents() {
      return contents;
   }

   /**
    * Four entries, the same count as the English style list, whose values equal those under
    * "Regular", "Italic", "Bold" and "Bold Italic" below.
    */
   String[] fontStyleLstArray = { "\u6a19\u6e96", "\u659c\u4f53", "\u592a\u5b57",
                                  "\u592a\u5b57\u659c\u4f53" };

   String[] fontSizeLstArray = { "8", "9", "10", "11", "12", "14", "16",
                                 "18", "20", "22", "24", "26", "28", "36",
                                 "48", "72" };

   /**
    * Five entries, matching the English underline list in length. The first one is also the value
    * of the "none" key.
    */
   String[] underLineCboArray = { "\u306a\u3057", "\u5b9f\u7dda", "\u4e8c\u91cd\u5b9f\u7dda", "\u5b9f\u7dda (\u4f1a\u8a08\u7528)", "\u4e8c\u91cd\u5b9f\u7dda (\u4f1a\u8a08\u7528)" };


   /**
    * The "colorPopup" row keeps the same value, "PopupMenu", as the English bundle.
    */
   private Object[][] contents = { 
         { "fontStyleLst", fontStyleLstArray },
         { "fontSizeLst", fontSizeLstArray },
         { "underLineCbo", underLineCboArray },
         { "fontUnderLineLbl", "\u4e0b\u7dda:" },
         { "fontColorLbl", "\u8272:" },
         { "normalFont", "\u57fa\u672c\u30d5\u30a9\u30f3\u30c8" },
         { "strikethroughChk", "\u53d6\u308a\u6d88\u3057\u7dda" },
         { "superscriptChk", "\u4e0a\u4ed8\u304d" },
         { "subscriptChk", "\u4e0b\u4ed8\u304d" },
         { "Regular", "\u6a19\u6e96" },
         { "Italic", "\u659c\u4f53" },
         { "Bold", "\u592a\u5b57" },
         { "Bold Italic", "\u592a\u5b57\u659c\u4f53" },
         { "colorPopup", "PopupMenu" },
         { "moreColor", "\u8272..." },
         { "effectsBorder", "\u6587\u5b57\u98fe\u308a" },
         { "previewBorder", "\u30d7\u30ec\u30d3\u30e5\u30fc" },
         { "font", "\u30d5\u30a9\u30f3\u30c8\u306e\u540d" },
         { "fontStyle", "\u30b9\u30bf\u30a4\u30eb" },
         { "size", "\u30b5\u30a4\u30ba" },
         { "none", "\u306a\u3057" },
         { "text", "\u30c6\u30ad\u30b9\u30c8" }
   };
}
