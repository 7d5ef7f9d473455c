/*
 * Holds one line of cells, a row or a column, that is sorted as a unit, with the cells placed in
 * slots by their sort key. compareTo ranks lines by up to three keys read from the static
 * SortedCells.criterion and sortOrder arrays. applyColumnBase and applyRowBase then move every
 * held cell to its new row or column and rewrite the references of any formulas. reCalc
 * recalculates the moved cells through the workbook's dependency graph.
 */
package garnoria;

public class CellSkewer implements Comparable{
	Cell[] cellArray;

	public CellSkewer(int skewerSize) {
		// One slot per criterion position; a criterion value c reads slot c - 1.
		cellArray = new Cell[(skewerSize + 1)];
	}

	/**
	 * criterion is a slot index here, not the 1-based value stored in SortedCells.criterion.
	 */
	public void add(Cell cell, int criterion) {
		cellArray[criterion] = cell;
	}

	public int compareTo(Object o) {
		int[] criterion = SortedCells.criterion;
		boolean[] sortOrder = SortedCells.sortOrder;

		// criterion[0] is always used; criterion[1] and criterion[2] take part only when greater
		// than zero, and each only breaks a tie left by the previous key.
		int rtn = subCompare(criterion[0] - 1, o);
		if (!sortOrder[0]) {
			//降順なら符号を反転する
			rtn *= -1;
		}
		if (rtn == 0) {
			if (criterion[1] > 0) {
				rtn = subCompare(criterion[1] - 1, o);
				if (!sortOrder[1]) {
					//降順なら符号を反転する
					rtn *= -1;
				}
				if (rtn == 0) {
					if (criterion[2] > 0) {
						rtn = subCompare(criterion[2] - 1, o);
						if (!sortOrder[2]) {
							//降順なら符号を反転する
							rtn *= -1;
						}
					}
				}
			} 
		}
		//等しい場合も1を返す: SortedCells is a TreeSet, so 0 would drop the row
		if(rtn == 0){
			return 1;
		}else{
			return rtn;
		}		
	}

	private int subCompare(int criterion, Object o) {
		CellSkewer cs = (CellSkewer)o;
		// An empty slot sorts before a filled one, and two empty slots are equal.
		if (cellArray[criterion] == null) {
			return cs.cellArray[criterion] == null ? 0 : -1;
		} else if (cs.cellArray[criterion] == null) {
			return 1;
		} else {
			// Two filled slots are ordered by Cell.compareTo.
			return cellArray[criterion].compareTo(cs.cellArray[criterion]);
		}
	}

	/**
	 * Moves every held cell into row "to", creating that row when it does not exist yet.
	 */
	public void applyColumnBase(Sheet workSheet, int to) {
		Row row = workSheet.rows.getRow(to);
		if(row == null){
			row = workSheet.rows.createRow(to);
		}
		for (int i = 0; i < cellArray.length; i++) {
			if(cellArray[i]!=null){
				resetColumn(workSheet, cellArray[i], row);
			}
		}
	}
	/**
	 * Moves every held cell into column "to", creating that column when it does not exist yet.
	 */
	public void applyRowBase(Sheet workSheet, int to) {
		Column column = workSheet.columns.getColumn(to);
		if(column == null){
			column = workSheet.columns.createColumn(to);
		}
		for (int i = 0; i < cellArray.length; i++) {
			if(cellArray[i]!=null){
				resetRow(workSheet, cellArray[i], column);
			}
		}
	}
	
	private void resetColumn(Sheet workSheet, Cell cell, Row newRow){
		cell.getCellPosition().setRow(newRow);
		workSheet.addCell(cell);
		
		// A failure while rewriting or recalculating one formula is caught and ignored, so the
		// loop in the caller still moves the remaining cells.
		try{
			if(cell.isExpression()){
				cell.expression.changeReference(true, cell.getColumnIndex(), newRow.getRowIndex());
				cell.calc();				
			}
		}catch(Exception ex){
		}
	}

	private void resetRow(Sheet workSheet, Cell cell, Column newColumn){
		cell.getCellPosition().setColumn(newColumn);
		workSheet.addCell(cell);
		
		try{
			if(cell.isExpression()){
				cell.expression.changeReference(true, newColumn.getColumnIndex(), cell.getRowIndex());
				cell.calc();
			}
		}catch(Exception ex){
		}
	}

	public void reCalc(){
		// initBinarySerch and initClear bracket the calcCells calls, which recalculate each held
		// cell; a failure on one cell is ignored and the loop continues.
		GarnoRia.getWorkBook().dependences.initBinarySerch();
		for (int i = 0; i < cellArray.length; i++) {
			if(cellArray[i]!=null){
				Cell cell = cellArray[i];
				try{
					GarnoRia.getWorkBook().dependences.calcCells(cell , cell, true , true);           
				}catch(Exception ex){
				}
			}
		}
		GarnoRia.getWorkBook().dependences.initClear();
	}

	public String toString() {
        // Shows the position of the cell in slot 0, or "null" when that slot is empty.
        if(cellArray[0] == null){
            return "null";
        }else{
	        return cellArray[0].cellPosition.toString();
        }
	}
}
