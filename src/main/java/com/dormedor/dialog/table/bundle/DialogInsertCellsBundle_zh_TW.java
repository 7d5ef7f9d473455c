/*
 * Holds zh_TW text under the same keys as the _zh insert-cells bundle; a zh_TW lookup tries this
 * class first and moves to _zh only for a key missing here.
 */
package com.dormedor.dialog.table.bundle;

import java.util.ListResourceBundle;

public class DialogInsertCellsBundle_zh_TW extends ListResourceBundle
{
  protected Object[][] getContents()
  {
    return contents;
  }
  
  /**
   * This instance field is filled during construction, before ListResourceBundle calls getContents
   * on the first lookup, so that call returns the filled array.
   */
  private Object contents[][] = 
  {
			{ "title", "\u63d2\u5165\u8868\u683c" },
			{ "shiftRight", "\u8868\u683c\u5411\u53f3\u63a8(G)" },
			{ "shiftLeft", "\u8868\u683c\u5411\u5de6\u63a8(L)" },
			{ "insertRow", "\u63d2\u5165\u6574\u884c(R)" },
			{ "insertColumn", "\u63d2\u5165\u6574\u5217(C)" },
			{ "btnOk", "\u78ba\u8a8d" },
			{ "btnCancel", "\u53d6\u6d88" },
			{ "btnHelp", "\u8aaa\u660e(H)" }
  };
}
