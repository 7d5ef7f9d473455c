/*
 * Renders each list row label with the look of a table column header. The border comes from the
 * look and feel's header cell border, and the colours and font are copied once from the table's
 * header. Each call only swaps the text on the one shared label.
 */
package jchart.ui.component.datasheet;

import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JTable;
import javax.swing.ListCellRenderer;
import javax.swing.UIManager;
import javax.swing.table.JTableHeader;

/**
 * Draws a row number of a data sheet like a column header cell.
 */
public class RowHeaderRenderer extends JLabel implements ListCellRenderer {

  public RowHeaderRenderer(JTable table) {
    JTableHeader header = table.getTableHeader();
    setOpaque(true);
    setBorder(UIManager.getBorder("TableHeader.cellBorder"));
    setHorizontalAlignment(CENTER);
    // A table without a header keeps the label's default colours and font.
    if (header != null) {
      setForeground(header.getForeground());
      setBackground(header.getBackground());
      setFont(header.getFont());
    }
  }

  public Component getListCellRendererComponent(JList list, Object value, int index,
      boolean isSelected, boolean cellHasFocus) {
    setText(value == null ? "" : value.toString());
    return this;
  }
}
