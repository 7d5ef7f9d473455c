/*
 * Maps the insert-table keys (title, a group label, column and row labels, build and two buttons)
 * to English text.
 */
package com.dormedor.dialog.table.bundle;

import java.util.ListResourceBundle;

public class DialogInsertTableBundle_en extends ListResourceBundle
{
  protected Object[][] getContents()
  {
    return contents;
  }
  
  /**
   * There is no btnOk key here, so a btnOk lookup goes to a parent bundle if one exists, or else
   * throws MissingResourceException.
   */
  private Object contents[][] = 
  {
  		{ "title", "Insert Table" },
  		{ "numberOf", "Number of" },
  		{ "columns", "Columns:" },
  		{ "rows", "Rows:" },
  		{ "build", "Build" },
  		{ "btnCancel", "Cancel" },
  		{ "btnHelp", "Help" }
  };
}
