/*
 * Keeps a grid of strings, prefilled with a small localized sample table, and finds where its
 * values lie. Cells are read and written by row and column, and changeData swaps in a whole new
 * grid. The two position methods return a Point whose x is a row and y a column, bounding the
 * non-null, non-empty cells.
 */
package jchart.ui.component.datasheet;

import java.awt.Point;

import jchart.ui.ChartResource;

import org.openjoffice.util.ResourceBundle;

public class Data {
  /**
   * Declared before data because field initializers run in textual order, and data reads its
   * labels from this bundle.
   */
  java.util.ResourceBundle bundle = ResourceBundle.getBundle(
    "jchart/ui/component/datasheet/DataBundle", ChartResource.getLocale());
  /**
   * Row 0 holds the month headings and column 0 the region headings, with an empty corner cell:
   * four rows of five cells.
   */
  private String[][] data =
		  {
		    {"", bundle.getString("march"), bundle.getString("june"),
		        bundle.getString("september"), bundle.getString("december")},
		    {bundle.getString("northern"), "14.8", "24.1", "24.8", "8.4"},
		    {bundle.getString("central"), "16.5", "27.4", "22.9", "11.1"},
		    {bundle.getString("southern"), "18.1", "24.1", "21.5", "14.6"}};

  public Data() {
  }

  public String getData(int row, int col) {
    String str = data[row][col];

    if (str == null)
      str = "";

    return str;
  }

  public void setData(int row, int col, String value) {
    data[row][col] = value;
  }

  public int getRowLength() {
    return data.length;
  }

  /**
   * Reads the width of row 0 only, so the grid needs at least one row and is treated as
   * rectangular.
   */
  public int getColumnLength() {
    return data[0].length;
  }

  /**
   * Keeps the given array itself, so later changes the caller makes to that array show through
   * getData.
   */
  public void changeData(String[][] data) {
    this.data = data;
  }

  /**
   * With the sample grid, cell (0,0) is empty but (0,1) is not, so x is 0. Column 0 has a label in
   * row 1, so y is 0. In a grid with no values, both stay -1.
   */
  public Point getDataStartPosition() {
    Point startIndex = new Point(-1, -1);
    // These limits are this array's size.
    int rowCount = getRowLength();
    int colCount = getColumnLength();

    for (int i = 0; i < rowCount; i++) {
      for (int j = 0; j < colCount; j++) {
        Object temp = data[i][j];

        if ((temp != null) && !"".equals(temp)) {
          startIndex.x = i;

          break;
        }
      }

      if (startIndex.x != -1)
        break;
    }

    for (int i = 0; i < colCount; i++) {
      for (int j = 0; j < rowCount; j++) {
        Object temp = data[j][i];

        if ((temp != null) && !"".equals(temp)) {
          startIndex.y = i;

          break;
        }
      }

      if (startIndex.y != -1)
        break;
    }

    return startIndex;
  }

  /**
   * The same scans run from the far ends, so the sample grid gives (3, 4).
   */
  public Point getDataEndPosition() {
    Point endIndex = new Point(-1, -1);
    int rowCount = getRowLength();
    int colCount = getColumnLength();

    for (int i = rowCount - 1; i >= 0; i--) {
      for (int j = colCount - 1; j >= 0; j--) {
        Object temp = data[i][j];

        if ((temp != null) && !"".equals(temp)) {
          endIndex.x = i;

          break;
        }
      }

      if (endIndex.x != -1)
        break;
    }

    for (int i = colCount - 1; i >= 0; i--) {
      for (int j = rowCount - 1; j >= 0; j--) {
        Object temp = data[j][i];

        if ((temp != null) && !"".equals(temp)) {
          endIndex.y = i;

          break;
        }
      }

      if (endIndex.y != -1)
        break;
    }

    return endIndex;
  }
}
