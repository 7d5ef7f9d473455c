package jchart.ui.component.datasheet;

import java.awt.Point;

import javax.swing.table.AbstractTableModel;

/**
 * The 100 by 100 grid of a data sheet. Every cell holds a String (null while never written) and
 * is editable; column names are the default "A", "B", ...
 */
public class DataSheetTableModel extends AbstractTableModel {

  private String[][] cells = new String[DataSheet.DATASHEET_ROW_SIZE][DataSheet.DATASHEET_COLUMN_SIZE];

  public DataSheetTableModel() {
  }

  public int getRowCount() {
    return cells.length;
  }

  public int getColumnCount() {
    return cells[0].length;
  }

  public Object getValueAt(int row, int column) {
    return cells[row][column];
  }

  public boolean isCellEditable(int row, int column) {
    return true;
  }

  /**
   * Stores the value as text and tells the listeners.
   */
  public void setValueAt(Object value, int row, int column) {
    cells[row][column] = value == null ? null : value.toString();
    fireTableCellUpdated(row, column);
  }

  private boolean isEmpty(int row, int column) {
    String value = cells[row][column];
    return value == null || value.length() == 0;
  }

  /**
   * x holds the first non-empty row and y the first non-empty column; either stays -1 when the
   * grid is empty.
   */
  public Point getDataStartPosition() {
    Point startIndex = new Point(-1, -1);
    int rowCount = getRowCount();
    int colCount = getColumnCount();

    for (int i = 0; i < rowCount && startIndex.x == -1; i++) {
      for (int j = 0; j < colCount; j++) {
        if (!isEmpty(i, j)) {
          startIndex.x = i;
          break;
        }
      }
    }

    for (int i = 0; i < colCount && startIndex.y == -1; i++) {
      for (int j = 0; j < rowCount; j++) {
        if (!isEmpty(j, i)) {
          startIndex.y = i;
          break;
        }
      }
    }

    return startIndex;
  }

  /**
   * Same scan walking backwards: x and y give the last non-empty row and column, -1 when the grid
   * is empty.
   */
  public Point getDataEndPosition() {
    Point endIndex = new Point(-1, -1);
    int rowCount = getRowCount();
    int colCount = getColumnCount();

    for (int i = rowCount - 1; i >= 0 && endIndex.x == -1; i--) {
      for (int j = colCount - 1; j >= 0; j--) {
        if (!isEmpty(i, j)) {
          endIndex.x = i;
          break;
        }
      }
    }

    for (int i = colCount - 1; i >= 0 && endIndex.y == -1; i--) {
      for (int j = rowCount - 1; j >= 0; j--) {
        if (!isEmpty(j, i)) {
          endIndex.y = i;
          break;
        }
      }
    }

    return endIndex;
  }
}
