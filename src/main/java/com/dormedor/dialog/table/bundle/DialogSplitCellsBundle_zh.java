/*
 * Maps the split-cells keys to zh-locale text and serves as the parent that the _zh_TW split-cells
 * bundle falls back to.
 */
package com.dormedor.dialog.table.bundle;

import java.util.ListResourceBundle;

public class DialogSplitCellsBundle_zh extends ListResourceBundle
{
  protected Object[][] getContents()
  {
    return contents;
  }
  
  /**
   * Values are Unicode escapes; key spelling and case must match the caller's lookup strings
   * exactly.
   */
  private Object contents[][] = 
  {
		{ "title", "\u62c6\u5206\u5355\u5143\u683c" },
		{ "columns", "\u5217\u6570(C):" },
		{ "rows", "\u884c\u6570(R):" },
		{ "mergeBefore", "\u62c6\u5206\u524d\u5408\u5e76\u5355\u5143\u683c(M)" },
		{ "btnOk", "\u786e\u5b9a" },
		{ "btnCancel", "\u53d6\u6d88" },
		{ "btnHelp", "\u5e2e\u52a9(H)" }
  };
}
