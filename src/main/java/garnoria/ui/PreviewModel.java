/*
 * Table model over a String grid sized by setValueArray, which must run before the table reads any
 * cell; every cell is editable, and an edit stores data.toString() and notifies listeners.
 */
package garnoria.ui;

import javax.swing.table.AbstractTableModel;

public class PreviewModel extends AbstractTableModel {
	
	String[][] value;
	int rowCount;
	int columnCount;

	// set valueArray and column , row size
	public void setValueArray(int row, int column) {
		value = new String[row][column];
		rowCount = row;
		columnCount = column;	
	}
	public int getRowCount() {
		return rowCount;
	}

	public int getColumnCount() {
		return columnCount;
	}

	public Object getValueAt(int row, int col) {
		return value[row][col];
	}

	public String getColumnName(int col) {
		
		// Every column shows the same header text.
		return "Dorn";
	}
	
	public boolean isCellEditable(int row, int col) { return true; }
	

    public void setValueAt(Object data, int row, int col) {
    	
        value[row][col] = data.toString();
		fireTableCellUpdated(row, col);
		
    }

	
}
