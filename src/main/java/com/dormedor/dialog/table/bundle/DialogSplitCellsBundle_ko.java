/*
 * Supplies ko-locale text for the split-cells keys, picked by getBundle through the _ko suffix.
 */
package com.dormedor.dialog.table.bundle;

import java.util.ListResourceBundle;

public class DialogSplitCellsBundle_ko extends ListResourceBundle
{
  protected Object[][] getContents()
  {
    return contents;
  }
  
  /**
   * The keys match the en split-cells bundle one for one, so the same lookups succeed here without
   * falling back to a parent.
   */
  private Object contents[][] = 
  {
		{ "title", "\uc140 \ubd84\ud560" },
		{ "columns", "\uc5f4\uc758 \uac1c\uc218(C):" },
		{ "rows", "\ud589\uc758 \uac1c\uc218(R):" },
		{ "mergeBefore", "\ubd84\ud560 \uc804 \uc140 \ubcd1\ud569(M)" },
		{ "btnOk", "\ud655\uc778" },
		{ "btnCancel", "\ucde8\uc18c" },
		{ "btnHelp", "\ub3c4\uc6c0\ub9d0(H)" }
  };
}
