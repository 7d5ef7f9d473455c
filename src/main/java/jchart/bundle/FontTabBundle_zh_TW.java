/*
 * Provides the zh_TW strings for the font tab with the same 22 keys as the other font bundles. The
 * rows are handed to ListResourceBundle, which turns them into its lookup map on first access.
 */
package jchart.bundle;

import java.util.ListResourceBundle;

public class FontTabBundle_zh_TW extends ListResourceBundle{
   protected Object[][] getContents() {
      return contents;
   }

   /**
    * Four entries identical to the zh bundle's style array, including the two spaces inside the
    * fourth.
    */
   String[] fontStyleLstArray = { "\u5e38\u89c4", "\u503e\u659c", "\u52a0\u7c97",
                                  "\u52a0\u7c97  \u503e\u659c" };

   String[] fontSizeLstArray = { "8", "9", "10", "11", "12", "14", "16",
                                 "18", "20", "22", "24", "26", "28", "36",
                                 "48", "72" };

   /**
    * Entry 0 differs from the zh bundle's and equals the "none" row here. The remaining four
    * entries are the same strings as in zh.
    */
   String[] underLineCboArray = { "\u7121", "\u5355\u4e0b\u5212\u7ebf", "\u53cc\u4e0b\u5212\u7ebf", "\u4f1a\u8ba1\u7528\u5355\u4e0b\u5212\u7ebf", "\u4f1a\u8ba1\u7528\u53cc\u4e0b\u5212\u7ebf" };


   /**
    * The "font", "fontStyle" and "size" values end with a colon. The superscript, subscript,
    * preview, text and none labels differ from zh.
    */
   private Object[][] contents = { 
         { "fontStyleLst", fontStyleLstArray },
         { "fontSizeLst", fontSizeLstArray },
         { "underLineCbo", underLineCboArray },
         { "fontUnderLineLbl", "\u4e0b\u5212\u7ebf:" },
         { "fontColorLbl", "\u989c\u8272:" },
         { "normalFont", "\u666e\u901a\u5b57\u4f53" },
         { "strikethroughChk", "\u5220\u9664\u7ebf" },
         { "superscriptChk", "\u4e0a\u6a19" },
         { "subscriptChk", "\u4e0b\u6a19" },
         { "Regular", "\u5e38\u89c4" },
         { "Italic", "\u503e\u659c" },
         { "Bold", "\u52a0\u7c97" },
         { "Bold Italic", "\u52a0\u7c97  \u503e\u659c" },
         { "colorPopup", "PopupMenu" },
         { "moreColor", "\u5176\u4ed6\u989c\u8272..." },
         { "effectsBorder", "\u7279\u6b8a\u6548\u679c" },
         { "previewBorder", "\u9810\u89bd" },
         { "font", "\u5b57\u4f53:" },
         { "fontStyle", "\u5b57\u5f62:" },
         { "size", "\u5b57\u53f7:" },
         { "none", "\u7121" },
         { "text", "\u6587\u5b57" }
   };
}
