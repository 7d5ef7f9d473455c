/*
 * Maps the split-cells keys (title, column and row labels, merge option, three buttons) to English
 * text.
 */
package com.dormedor.dialog.table.bundle;

import java.util.ListResourceBundle;

public class DialogSplitCellsBundle_en extends ListResourceBundle
{
  protected Object[][] getContents()
  {
    return contents;
  }
  
  /**
   * Unlike the ja, ko and zh split-cells bundles, these values carry no parenthesised letters.
   */
  private Object contents[][] = 
  {
  		{ "title", "Split Cells" },
  		{ "columns", "Columns:" },
  		{ "rows", "Rows:" },
  		{ "mergeBefore", "Merge cells before split" },
  		{ "btnOk", "OK" },
  		{ "btnCancel", "Cancel" },
  		{ "btnHelp", "Help" }
  };
}
