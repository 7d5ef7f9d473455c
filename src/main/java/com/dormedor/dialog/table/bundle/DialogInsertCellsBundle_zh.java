/*
 * Maps the insert-cells keys (title, shift and whole-row or whole-column options, three buttons)
 * to zh-locale text that ResourceBundle.getBundle finds by the _zh suffix.
 */
package com.dormedor.dialog.table.bundle;

import java.util.ListResourceBundle;

public class DialogInsertCellsBundle_zh extends ListResourceBundle
{
  protected Object[][] getContents()
  {
    return contents;
  }
  
  /**
   * Values are Unicode escapes so the source stays ASCII, and keys must match lookups exactly,
   * case included.
   */
  private Object contents[][] = 
  {
  		{ "title", "\u63d2\u5165\u5355\u5143\u683c" },
  		{ "shiftRight", "\u5355\u5143\u683c\u53f3\u79fb(G)" },
  		{ "shiftLeft", "\u5355\u5143\u683c\u5de6\u79fb(L)" },
		  { "insertRow", "\u6574\u884c\u63d2\u5165(R)" },
		  { "insertColumn", "\u6574\u5217\u63d2\u5165(C)" },
			{ "btnOk", "\u786e\u5b9a" },
			{ "btnCancel", "\u53d6\u6d88" },
			{ "btnHelp", "\u5e2e\u52a9(H)" }
  };
}
