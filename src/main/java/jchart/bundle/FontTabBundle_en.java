/*
 * Provides the English strings for a font settings tab. There are three String[] lists for style,
 * size and underline choices, plus nineteen single labels, all handed to ListResourceBundle as
 * key/value rows. The arrays are instance fields declared ahead of contents so that its
 * initializer can refer to them.
 */
package jchart.bundle;

import java.util.ListResourceBundle;

public class FontTabBundle_en extends ListResourceBundle{
   protected Object[][] getContents() {
      return contents;
   }

   /**
    * Four style names. The keys "Regular", "Italic", "Bold" and "Bold Italic" in contents map to
    * these same four strings, with "Regular" giving "Plain".
    */
   String[] fontStyleLstArray = { "Plain", "Italic", "Bold",
                                  "Bold Italic" };

   /**
    * Sixteen point sizes kept as ascending decimal strings from "8" to "72". The other font
    * bundles in this package repeat the list unchanged.
    */
   String[] fontSizeLstArray = { "8", "9", "10", "11", "12", "14", "16",
                                 "18", "20", "22", "24", "26", "28", "36",
                                 "48", "72" };

   String[] underLineCboArray = { "None", "Single", "Double", "Single Accounting", "Double Accounting" };


   /**
    * The "none" row and the first underline entry are the same string, "None".
    */
   private Object[][] contents = { 
         { "fontStyleLst", fontStyleLstArray },
         { "fontSizeLst", fontSizeLstArray },
         { "underLineCbo", underLineCboArray },
         { "fontUnderLineLbl", "Underline" },
         { "fontColorLbl", "Color" },
         { "normalFont", "Normal Font" },
         { "strikethroughChk", "Strikethrough" },
         { "superscriptChk", "Superscript" },
         { "subscriptChk", "Subscript" },
         { "Regular", "Plain" },
         { "Italic", "Italic" },
         { "Bold", "Bold" },
         { "Bold Italic", "Bold Italic" },
         { "colorPopup", "PopupMenu" },
         { "moreColor", "More Color..." },
         { "effectsBorder", "Effects" },
         { "previewBorder", "Preview" },
         { "font", "Font(F):" },
         { "fontStyle", "Font style:" },
         { "size", "Size:" },
         { "none", "None" },
         { "text", "Text" }
   };
   
}
