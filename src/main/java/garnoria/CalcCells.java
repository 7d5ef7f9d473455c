/*
 * Collects CalcCell entries for one sheet, skipping cells already recorded, and can write each
 * backup snapshot back into its sheet. Duplicates are judged by isSameReal on the live cells, and
 * carbonCopy rebuilds expressions against this collection's sheet field.
 */
package garnoria;

import java.util.Vector;

public class CalcCells extends Vector {
  public Sheet sheet;
  
	public CalcCells(Sheet sheet) { 
	  this.sheet = sheet;
	} 
	
	public void addCalcCell(CalcCell calcCell){addElement(calcCell);}
  public CalcCell getCalcCell(int index)    { return (CalcCell)elementAt(index); }
	/**
	 * A cell not yet stored gives a null key and is always appended; otherwise the existing
	 * entry's key is found in the list and the new entry is dropped.
	 */
	public void addNotDuple(CalcCell calcCell) {
	  Reference beforeKey = getReference(calcCell.getCell()); 
	  
	  if (beforeKey != null) {
		  for (int i = 0; i < size(); i++) {
		    if (getCalcCell(i).getReference().equals(beforeKey) == true) {
		      return;
	      }
      }
	  }
    addCalcCell(calcCell);
	}
	
	/**
	 * Linear scan returning the key of the first entry whose cell isSameReal the given one, or
	 * null when none matches.
	 */
	public Reference getReference(Cell keyCell) {
	   for (int i = 0; i < size(); i++) {
       Cell cell =	getCalcCell(i).getCell();
	     if (cell.isSameReal(keyCell) == true) { 
	       return getReference(i); 
	     }
	   }
	   return null;
	}
	
	public Reference getReference(int index) { return getCalcCell(index).getReference(); }

	public void addNotDuple(CalcCells calcCells) {
	 
		for (int i = 0; i < calcCells.size(); i++) {
		  addNotDuple(calcCells.getCalcCell(i));
    }
	}

	public void carbonCopy() {
	  for (int i = 0 ; i < size(); i++) {
	    Cell sourceCell = getCalcCell(i).getBackupCell();
	    // The target is located by the backup's own sheet and position and is created when no cell
	    // exists there.
	    Cell targetCell = sourceCell.getSheet().getCell(sourceCell.getColumnIndex(), sourceCell.getRowIndex());
	    
	    if (targetCell == null) {
	      targetCell = sourceCell.getSheet().createCell(sourceCell.getColumnIndex(), sourceCell.getRowIndex());
	    }  
	    
	    // An existing formula's reference links are removed and reapplied before the cell is
	    // overwritten.
	    if (targetCell.isExpression()) {
	      targetCell.references.removeAll();
	      targetCell.references.applyAll();
	    }
	    
      targetCell.isSingleQuoted = sourceCell.isSingleQuoted;
	    if (sourceCell.autoFormat != null) {
	      targetCell.setAutoFormat(new String(sourceCell.autoFormat));
	    }
	    
	    if (sourceCell.isExpression()) {
	      targetCell.expression    = sourceCell.expression.getClone(sheet, (byte) 2);
        try {
          targetCell.setCellForCopy(sourceCell.toString());
          if (Expression.isArrayFormula(targetCell)) {
            RangeReference range = targetCell.expression.getArrayRange();
            OperatorReduce.finalArrayExtension(targetCell, range.getSelectedRange());
            range.getSelectedRange().setArrayFormula(targetCell);
          }
        } catch (Exception e) {
        }
	    }
	  }
	}
}
