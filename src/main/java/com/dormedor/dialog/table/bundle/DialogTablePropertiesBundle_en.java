/*
 * Maps the table-properties keys to English text. They cover size and width, row height and page
 * breaks, row and column stepping, cell vertical alignment, table alignment and text wrapping,
 * positioning, section titles, and the OK, Cancel and Help buttons.
 */
package com.dormedor.dialog.table.bundle;

import java.util.ListResourceBundle;

/**
 * Extends ListResourceBundle, whose getBundle naming rule ties this class to the en locale through
 * its _en suffix.
 */
public class DialogTablePropertiesBundle_en extends ListResourceBundle
{
  /**
   * Returns the array itself; ListResourceBundle reads it once into a lookup map, so later edits
   * to the array would not change lookups.
   */
  protected Object[][] getContents()
  {
    return contents;
  }
  
  /**
   * Some keys share a text: preferredWidth, columnWidth and cellWidth all give "Preferred width:",
   * so each can be translated apart, as the ja bundle does with (W), (R) and (D). row and column
   * end in a space, so appending 3 to "Row: " yields "Row: 3".
   */
  private Object contents[][] = 
  {
  		{ "title", "Table Properties" },
  		{ "size", "Size" },
  		{ "preferredWidth", "Preferred width:" },
  		{ "btnOption", "Options..." },
  		{ "table", "Table" },
  		{ "borders&Shading", "Borders and Shading..." },
  		{ "tbRow", "Row" },
  		{ "row", "Row: " },
  		{ "specifyHeight", "Specify height:" },
  		{ "options", "Options" },
  		{ "breakRow", "Allow row to break across pages" },
  		{ "previousRow", "Previous Row" },
  		{ "nextRow", "Next Row" },
  		{ "tbColumn", "Column" },
  		{ "column", "Column: " },
  		{ "previousColumn", "Previous Column" },
  		{ "nextColumn", "Next Column" },
  		{ "cell", "Cell" },
  		{ "vAlignment", "Vertical alignment" },
  		{ "top", "Top" },
  		{ "center", "Center" },
  		{ "bottom", "Bottom" },
  		{ "table&Text", "Table & Text" },
  		{ "alignment", "Alignment" },
  		{ "left", "Left" },
  		{ "right", "Right" },
  		{ "indentFromLeft", "Indent from left" },
  		{ "textWrapping", "Text Wrapping" },
  		{ "none", "None" },
  		{ "around", "Around" },
  		{ "positioning", "Positioning..." },
  		{ "titleTable", "Table" },
  		{ "titleRow", "Row" },
  		{ "titleColumn", "Column" },
  		{ "titleCell", "Cell" },
  		{ "columnWidth", "Preferred width:" },
  		{ "cellWidth", "Preferred width:" },
  		{ "columnPrevious", "Previous Column" },
  		{ "columnNext", "Next Column" },
  		{ "btnOk", "OK" },
  		{ "btnCancel", "Cancel" },
  		{ "btnHelp", "Help" }
  };
}
