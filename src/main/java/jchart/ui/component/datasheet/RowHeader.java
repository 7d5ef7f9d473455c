package jchart.ui.component.datasheet;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.AbstractListModel;
import javax.swing.JList;
import javax.swing.JTable;
import javax.swing.ListModel;

/**
 * Shows row numbers beside a table as a list, and pressing on it selects that table row. Each cell
 * matches the table's row height. The list model asks the table for its row count each time, so
 * the numbers follow the table as it grows.
 */
public class RowHeader extends JList implements MouseListener {
  protected JTable table;

  public RowHeader(JTable table) {
    this.table = table;
    setFixedCellWidth(51);
    setFixedCellHeight(table.getRowHeight() );
    setCellRenderer(new RowHeaderRenderer(table));
    createNumberModel();
    addMouseListener(this);
  }

  public void createNumberModel() {
    ListModel lm = new AbstractListModel() {
      public int getSize() {
        return table.getRowCount();
      }

      public Object getElementAt(int index) {
        // Index 0 shows 1, because rows are numbered from one.
        return new Integer(index + 1);
      }
    };

    setModel(lm);
  }

  public void mouseExited(MouseEvent e) {
  }

  public void mouseEntered(MouseEvent e) {
  }

  public void mouseClicked(MouseEvent e) {
  }

  public void mouseReleased(MouseEvent e) {
  }

  /**
   * Selects the list's selected row in the table across columns 0 to 99.
   */
  public void mousePressed(MouseEvent e) {
    int selectedIndex = getSelectedIndex();
    table.setRowSelectionInterval(selectedIndex, selectedIndex);
    table.setColumnSelectionInterval(0, 99);
  }
}
