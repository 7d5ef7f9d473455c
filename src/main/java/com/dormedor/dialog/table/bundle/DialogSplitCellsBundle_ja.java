/*
 * Gives ja-locale text for the split-cells keys, under the same key names as the en bundle.
 */
package com.dormedor.dialog.table.bundle;

import java.util.ListResourceBundle;

public class DialogSplitCellsBundle_ja extends ListResourceBundle
{
  protected Object[][] getContents()
  {
    return contents;
  }
  
  /**
   * Letters such as (C), (R), (M) and (H) are part of each stored value, so any reader of the
   * string gets them too; btnOk stays the plain text OK.
   */
  private Object contents[][] = 
  {
		{ "title", "\u30BB\u30EB\u306E\u5206\u5272" },
		{ "columns", "\u5217\u6570(C):" },
		{ "rows", "\u884C\u6570(R):" },
		{ "mergeBefore", "\u5206\u5272\u3059\u308B\u524D\u306B\u30BB\u30EB\u3092\u7D50\u5408\u3059\u308B(M)" },
		{ "btnOk", "OK" },
		{ "btnCancel", "\u30AD\u30E3\u30F3\u30BB\u30EB" },
		{ "btnHelp", "\u30D8\u30EB\u30D7(H)" }
  };
}
