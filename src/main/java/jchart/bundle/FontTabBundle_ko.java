/*
 * Provides the Korean strings for the font tab under the same 22 keys as the English bundle.
 * getContents hands these rows to ListResourceBundle, which builds its lookup map from them on
 * first use.
 */
package jchart.bundle;

import java.util.ListResourceBundle;

public class FontTabBundle_ko extends ListResourceBundle{
   protected Object[][] getContents() {
      return contents;
   }

   /**
    * Four entries whose values equal the "Regular", "Italic", "Bold" and "Bold Italic" rows below.
    * The last entry holds an internal space, which is part of the string.
    */
   String[] fontStyleLstArray = { "\ubcf4\ud1b5", "\uae30\uc6b8\uc784\uaf34", "\uad75\uac8c",
                                  "\uad75\uac8c \uae30\uc6b8\uc784\uaf34" };

   String[] fontSizeLstArray = { "8", "9", "10", "11", "12", "14", "16",
                                 "18", "20", "22", "24", "26", "28", "36",
                                 "48", "72" };

   /**
    * Five entries split over two source lines, the same length as the other locales' underline
    * lists. Entry 0 equals the "none" value.
    */
   String[] underLineCboArray = { "\uc5c6\uc74c", "\uc2e4\uc120", "\uc774\uc911 \uc2e4\uc120",
                                  "\uc2e4\uc120 (\ud68c\uacc4\uc6a9)", "\uc774\uc911 \uc2e4\uc120 (\ud68c\uacc4\uc6a9)" };


   /**
    * Stored arrays are shared references, so changing an element changes what later getStringArray
    * calls return. "colorPopup" keeps the value "PopupMenu".
    */
   private Object[][] contents = { 
         { "fontStyleLst", fontStyleLstArray },
         { "fontSizeLst", fontSizeLstArray },
         { "underLineCbo", underLineCboArray },
         { "fontUnderLineLbl", "\ubc11\uc904:" },
         { "fontColorLbl", "\uc0c9:" },
         { "normalFont", "\uae30\ubcf8 \uae00\uaf34" },
         { "strikethroughChk", "\ucde8\uc18c\uc120" },
         { "superscriptChk", "\uc704 \ucca8\uc790" },
         { "subscriptChk", "\uc544\ub798 \ucca8\uc790" },
         { "Regular", "\ubcf4\ud1b5" },
         { "Italic", "\uae30\uc6b8\uc784\uaf34" },
         { "Bold", "\uad75\uac8c" },
         { "Bold Italic", "\uad75\uac8c \uae30\uc6b8\uc784\uaf34" },
         { "colorPopup", "PopupMenu" },
         { "moreColor", "\ub2e4\ub978 \uc0c9..." },
         { "effectsBorder", "\ud6a8\uacfc" },
         { "previewBorder", "\ubbf8\ub9ac \ubcf4\uae30" },
         { "font", "\uae00\uaf34" },
         { "fontStyle", "\uae00\uaf34 \uc2a4\ud0c0\uc77c" },
         { "size", "\ud06c\uae30" },
         { "none", "\uc5c6\uc74c" },
         { "text", "\ud14d\uc2a4\ud2b8" }
   };
}
