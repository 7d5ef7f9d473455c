/*
 * Holds zh_TW text for the insert-table keys and falls back to the _zh bundle only for keys it
 * lacks.
 */
package com.dormedor.dialog.table.bundle;

import java.util.ListResourceBundle;

public class DialogInsertTableBundle_zh_TW extends ListResourceBundle
{
  protected Object[][] getContents()
  {
    return contents;
  }
  
  /**
   * Every key in the _zh bundle is present here too, so zh_TW lookups of these keys never reach
   * the _zh text.
   */
  private Object contents[][] = 
  {
		{ "title", "\u63d2\u5165\u8868\u683c" },
		{ "numberOf", "\u5217\u8207\u884c" },
		{ "columns", "\u5217\u6578(C):" },
		{ "rows", "\u884c\u6578(R):" },
		{ "build", "\u78ba\u8a8d" },
		{ "btnCancel", "\u53d6\u6d88" },
		{ "btnHelp", "\u8aaa\u660e(H)" }
  };
}
