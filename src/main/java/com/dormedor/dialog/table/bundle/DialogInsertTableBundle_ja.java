/*
 * Gives ja-locale text for the same insert-table keys as the en bundle, chosen by getBundle
 * through the _ja suffix.
 */
package com.dormedor.dialog.table.bundle;

import java.util.ListResourceBundle;

public class DialogInsertTableBundle_ja extends ListResourceBundle
{
  protected Object[][] getContents()
  {
    return contents;
  }
  
  /**
   * numberOf maps to an empty string, which is non-null, so a lookup returns it and never falls
   * back to a parent bundle.
   */
  private Object contents[][] = 
  {
		{ "title", "\u8868\u306e\u633f\u5165" },
		{ "numberOf", "" },
		{ "columns", "\u5217\u6570(C):" },
		{ "rows", "\u884c\u6570(R):" },
		{ "build", "OK" },
		{ "btnCancel", "\u30AD\u30E3\u30F3\u30BB\u30EB" },
		{ "btnHelp", "\u30D8\u30EB\u30D7(H)" }
  };
}
