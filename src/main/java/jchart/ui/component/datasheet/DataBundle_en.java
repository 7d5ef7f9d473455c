/*
 * Supplies the English month and region labels for the keys that Data looks up when it builds its
 * sample table.
 */
package jchart.ui.component.datasheet;

import java.util.ListResourceBundle;

public class DataBundle_en extends ListResourceBundle {
  protected Object[][] getContents() {
    return contents;
  }

  private Object[][] contents =
    {
      {"march", "Mar."},
      {"june", "Jun."},
      {"september", "Sep."},
      {"december", "Dec."},
      {"northern", "Northern"},
      {"central", "Central"},
      {"southern", "Southern"}
    };
}
