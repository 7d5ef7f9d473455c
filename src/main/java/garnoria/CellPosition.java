/*
 * Ties a column and a row of one sheet into a cell address and compares such addresses. The
 * index-based constructor fetches the sheet's column and row objects and creates them when they
 * are absent. getCell resolves the actual cell through the sheet. The index setters change the
 * held Column or Row object in place rather than swapping in a new one.
 */
package garnoria;

public class CellPosition {
	private Sheet sheet;
	public Column column;
	public Row row;

	public CellPosition(Sheet sheet, Column column, Row row) {
		this.sheet = sheet;
		this.column = column;
		this.row = row;
	}
	
	public CellPosition(Sheet sheet, int columnIndex, int rowIndex) {
		this.sheet = sheet;
		this.column = sheet.columns.getColumn(columnIndex);
		// Absent columns and rows are created, so this constructor never leaves either of them
		// null.
		if (this.column == null) {
			this.column = sheet.columns.createColumn(columnIndex);
		}
		this.row = sheet.rows.getRow(rowIndex);
		if (this.row == null) {
			this.row = sheet.rows.createRow(rowIndex);
		}
	}

	public Cell getCell() {
		return sheet.getCell(column, row);
	}
	
	public CellPosition getClone() {
		return new CellPosition(sheet, column.getClone(), row.getClone());
	}
	
	public Sheet getSheet() {
		return sheet;
	}

	public Column getColumn() {
		return column;
	}

	public Row getRow() {
		return row;
	}

	public int getColumnIndex() {
		return getColumn().getColumnIndex();
	}

	public int getRowIndex() {
		return getRow().getRowIndex();
	}
	
	public void setColumn(Column column) {
		this.column = column;
	}

	public void setRow(Row row) {
		this.row = row;
	}

	/**
	 * Changes the index on the Column object itself, so any other holder of that same object sees
	 * the new index too.
	 */
	public void setColumnIndex(int index) {
		getColumn().setColumnIndex(index);
	}

	public void setRowIndex(int index) {
		getRow().setRowIndex(index);
	}

	public boolean isSamePosition(CellPosition cellPosition) {
		if (this.sheet.equals(cellPosition.sheet)
				&& this.getColumnIndex() == cellPosition.getColumnIndex() 
				&& this.getRowIndex() == cellPosition.getRowIndex()) {
			return true;
		}
		return false;
	}
	
	/**
	 * Ignores the sheet, unlike the overload that takes a CellPosition.
	 */
	public boolean isSamePosition(int columnIndex, int rowIndex) {
		if (this.getColumnIndex() == columnIndex 
				&& this.getRowIndex() == rowIndex) {
			return true;
		}
		return false;
	}
	
	/**
	 * Overloads Object.equals rather than overriding it, so collections and hash lookups do not
	 * call it.
	 */
	public boolean equals(CellPosition cellPosition) {
		if (this.sheet.equals(cellPosition.sheet)
				&& this.getColumnIndex() == cellPosition.getColumnIndex() 
				&& this.getRowIndex() == cellPosition.getRowIndex()) {
			return true;
		}
		return false;
	}
	
	public boolean equals(int columnIndex, int rowIndex) {
		if (this.getColumnIndex() == columnIndex 
				&& this.getRowIndex() == rowIndex) {
			return true;
		}
		return false;
	}
	
	public String toString()
	{
		return this.column.toString() + this.row.pos;
	}
	
	/**
	 * Orders by sheet serialNo, then column index, then row index; on one sheet, column 2 compared
	 * with column 5 gives -3.
	 */
	public int compareTo(CellPosition cellPosition) {
		if (this.equals(cellPosition)) {
			return 0;
		}
		if (this.sheet.serialNo != cellPosition.sheet.serialNo) {
			return this.sheet.serialNo - cellPosition.sheet.serialNo;
		}
		
		if (this.getColumnIndex() != cellPosition.getColumnIndex()) {
			return this.getColumnIndex() - cellPosition.getColumnIndex();
		}
		if (this.getRowIndex() != cellPosition.getRowIndex()) {
			return this.getRowIndex() - cellPosition.getRowIndex();
		}
		return 0;
	}
}
