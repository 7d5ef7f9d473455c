/*
 * Supplies the Chinese month and region labels for the keys that Data looks up when it builds its
 * sample table.
 */
package jchart.ui.component.datasheet;

import java.util.ListResourceBundle;

public class DataBundle_zh extends ListResourceBundle {
  protected Object[][] getContents() {
    return contents;
  }

  private Object[][] contents =
    {
      {"march", "3月"},
      {"june", "6月"},
      {"september", "9月"},
      {"december", "12月"},
      {"northern", "北部"},
      {"central", "中部"},
      {"southern", "南部"}
    };
}
