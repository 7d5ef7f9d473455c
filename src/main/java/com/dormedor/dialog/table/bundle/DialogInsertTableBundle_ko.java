/*
 * Supplies ko-locale text for the insert-table keys, with column and row labels whose
 * parenthesised letters stay part of the stored string.
 */
package com.dormedor.dialog.table.bundle;

import java.util.ListResourceBundle;

public class DialogInsertTableBundle_ko extends ListResourceBundle
{
  /**
   * ListResourceBundle calls this once, on the first lookup, and copies the pairs into a map; a
   * null key or value there would throw NullPointerException.
   */
  protected Object[][] getContents()
  {
    return contents;
  }
  
  private Object contents[][] = 
  {
		{ "title", "\ud45c \uc0bd\uc785" },
		{ "numberOf", "\uc5f4\uacfc \ud589" },
		{ "columns", "\uc5f4\uc758 \uac1c\uc218(C):" },
		{ "rows", "\ud589\uc758 \uac1c\uc218(R):" },
		{ "build", "\ud655\uc778" },
		{ "btnCancel", "\ucde8\uc18c" },
		{ "btnHelp", "\ub3c4\uc6c0\ub9d0(H)" }
  };
}
