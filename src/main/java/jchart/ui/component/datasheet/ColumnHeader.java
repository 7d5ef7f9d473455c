package jchart.ui.component.datasheet;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JTable;
import javax.swing.table.JTableHeader;

/**
 * Column header of a data sheet. Columns cannot be reordered, and a press on a column selects
 * that whole column, as RowHeader does for rows.
 */
public class ColumnHeader extends JTableHeader {

  public ColumnHeader(JTable table) {
    super(table.getColumnModel());
    setTable(table);
    setReorderingAllowed(false);
    addMouseListener(new MouseAdapter() {
      public void mousePressed(MouseEvent e) {
        header_mousePressed(e);
      }
    });
  }

  void header_mousePressed(MouseEvent e) {
    int column = columnAtPoint(e.getPoint());
    if (column < 0) {
      return;
    }
    JTable table = getTable();
    table.setColumnSelectionInterval(column, column);
    // All rows of the sheet: the edit actions take a 100-row selection for a column.
    table.setRowSelectionInterval(0, table.getRowCount() - 1);
  }
}
