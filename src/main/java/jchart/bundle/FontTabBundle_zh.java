/*
 * Provides the zh strings for the font tab with the same 22 keys as the English bundle. The three
 * arrays are returned as single values, and ListResourceBundle reads every row into its map on the
 * first lookup.
 */
package jchart.bundle;

import java.util.ListResourceBundle;

public class FontTabBundle_zh extends ListResourceBundle{
   protected Object[][] getContents() {
      return contents;
   }

   /**
    * Four style names. The fourth contains two spaces between its parts, and the "Bold Italic" row
    * below uses exactly the same string.
    */
   String[] fontStyleLstArray = { "\u5e38\u89c4", "\u503e\u659c", "\u52a0\u7c97",
                                  "\u52a0\u7c97  \u503e\u659c" };

   String[] fontSizeLstArray = { "8", "9", "10", "11", "12", "14", "16",
                                 "18", "20", "22", "24", "26", "28", "36",
                                 "48", "72" };

   /**
    * Five underline choices; index 0 equals the "none" row's value.
    */
   String[] underLineCboArray = { "\u65e0", "\u5355\u4e0b\u5212\u7ebf", "\u53cc\u4e0b\u5212\u7ebf", "\u4f1a\u8ba1\u7528\u5355\u4e0b\u5212\u7ebf", "\u4f1a\u8ba1\u7528\u53cc\u4e0b\u5212\u7ebf" };


   /**
    * The "font", "fontStyle" and "size" values here have no trailing colon, unlike the zh_TW
    * bundle's.
    */
   private Object[][] contents = { 
         { "fontStyleLst", fontStyleLstArray },
         { "fontSizeLst", fontSizeLstArray },
         { "underLineCbo", underLineCboArray },
         { "fontUnderLineLbl", "\u4e0b\u5212\u7ebf:" },
         { "fontColorLbl", "\u989c\u8272:" },
         { "normalFont", "\u666e\u901a\u5b57\u4f53" },
         { "strikethroughChk", "\u5220\u9664\u7ebf" },
         { "superscriptChk", "\u4e0a\u6807" },
         { "subscriptChk", "\u4e0b\u6807" },
         { "Regular", "\u5e38\u89c4" },
         { "Italic", "\u503e\u659c" },
         { "Bold", "\u52a0\u7c97" },
         { "Bold Italic", "\u52a0\u7c97  \u503e\u659c" },
         { "colorPopup", "PopupMenu" },
         { "moreColor", "\u5176\u4ed6\u989c\u8272..." },
         { "effectsBorder", "\u7279\u6b8a\u6548\u679c" },
         { "previewBorder", "\u9884\u89c8" },
         { "font", "\u5b57\u4f53" },
         { "fontStyle", "\u5b57\u5f62" },
         { "size", "\u5b57\u53f7" },
         { "none", "\u65e0" },
         { "text", "\u6587\u672c" }
   };
}
