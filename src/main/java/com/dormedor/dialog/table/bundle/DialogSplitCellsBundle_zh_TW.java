/*
 * Holds zh_TW text for the split-cells keys; a zh_TW lookup finds these before it consults the _zh
 * bundle.
 */
package com.dormedor.dialog.table.bundle;

import java.util.ListResourceBundle;

public class DialogSplitCellsBundle_zh_TW extends ListResourceBundle
{
  protected Object[][] getContents()
  {
    return contents;
  }
  
  /**
   * Every key here also exists in the _zh bundle, so adding a new key to one without the other
   * changes which text a zh_TW lookup gets.
   */
  private Object contents[][] = 
  {
		{ "title", "\u5206\u5272\u5132\u5b58\u683c" },
		{ "columns", "\u5217\u6578(C):" },
		{ "rows", "\u884c\u6578(R):" },
		{ "mergeBefore", "\u5206\u6563\u524d\u5408\u4f75\u8868\u683c(M)" },
		{ "btnOk", "\u78ba\u8a8d" },
		{ "btnCancel", "\u53d6\u6d88" },
		{ "btnHelp", "\u8aaa\u660e(H)" }
  };
}
