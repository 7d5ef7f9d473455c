/*
 * Supplies the Korean month and region labels for the keys that Data looks up when it builds its
 * sample table.
 */
package jchart.ui.component.datasheet;

import java.util.ListResourceBundle;

public class DataBundle_ko extends ListResourceBundle {
  protected Object[][] getContents() {
    return contents;
  }

  private Object[][] contents =
    {
      {"march", "3월"},
      {"june", "6월"},
      {"september", "9월"},
      {"december", "12월"},
      {"northern", "북부"},
      {"central", "중부"},
      {"southern", "남부"}
    };
}
