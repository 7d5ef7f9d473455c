/*
 * Implements INDEX: the table argument becomes an array, and the row and column indexes are read
 * as integers and moved from 1-based to 0-based to pick one cell. In an array formula the two
 * index arguments are paired position by position, and each pair goes through the single-cell
 * path.
 */
package garnoria.function;

import garnoria.Areable;
import garnoria.Array;
import garnoria.ArrayRow;
import garnoria.CellPosition;
import garnoria.CellReference;
import garnoria.Expression;
import garnoria.JError;
import garnoria.JErrorType;
import garnoria.JNull;
import garnoria.JNumber;
import garnoria.NumConversionException;
import garnoria.References;
import garnoria.Value;
import garnoria.ValueRegistry;

public class FIndex extends JFunction implements Function {
	private Value Index(Value tableValue, int rowIndex, int colIndex){
		rowIndex--;
		colIndex--;
		
 		Array table = FCup.getArray(tableValue);
		int width = table.getColumnSize();
		int height = table.getRowSize();
		// An absent column and a column of 0 both arrive here as -1; e.g. row 3 of a 1x5 row gives
		// rowIndex 2, so colIndex becomes 2 and rowIndex 0. Width is tested first, so a 1x1 table
		// takes the column path.
		if (colIndex == -1) {
			// no column given: a single column or a single row is indexed directly
			if (width == 1) {
				colIndex = 0;
			}
			else if (height == 1) {
				colIndex = rowIndex;
				rowIndex = 0;
			}
			else
				return ValueRegistry.getJError(JErrorType.REF);
		}
		
		// Indexes past the table's end give #REF, while an index that is still negative, such as a
		// row of 0, gives #VALUE.
		if(rowIndex >= height)
			return new JError(JErrorType.REF);
		else if(colIndex >= width)
			return new JError(JErrorType.REF);
		else if(rowIndex < 0)
			return new JError(JErrorType.VALUE);
		else if(colIndex < 0)
			return new JError(JErrorType.VALUE);
		return table.getValue(colIndex,rowIndex);		
	}
	
	//for array formulas
	Value calcIndexArrayFormula(Value tableValue, Value rowIndexValue, Value columnIndexValue){
		Array rtnArray = new Array();
		Array rowIndexArray = FCup.getArray(rowIndexValue);
		Array columnIndexArray = FCup.getArray(columnIndexValue);
		// The result spans only the overlap of the two index arrays; getValueAnyway takes column
		// then row, the same order as Array.getValue.
		int rs = FCup.getSmallerRowSize(rowIndexArray, columnIndexArray);
		int cs = FCup.getSmallerColumnSize(rowIndexArray, columnIndexArray);
		
		/**
		 * If both has only 1 size, simply use it
		 * as a normal cell formula
		 */
		if(rs == 1 && cs == 1)
			return calcIndex(tableValue,rowIndexValue,columnIndexValue);
		
		for(int i = 0; i < rs ; i ++){
			ArrayRow arrayRow = new ArrayRow();
			for(int j = 0 ; j < cs; j++){
				Value rowIndex = FCup.getValueAnyway(rowIndexArray,j,i);
				Value columnIndex = FCup.getValueAnyway(columnIndexArray,j,i);
				Value tmp = calcIndex(tableValue,rowIndex,columnIndex);
				arrayRow.addValue(tmp);
			}
			rtnArray.addArrayRow(arrayRow);
		}
		return rtnArray;
		
	}

	public Value call(Arguments arguments,CellPosition cellPosition, 
			boolean isArrayFormula, References references) throws Exception{
		arguments.sizeCheck(2, 3);
		arguments.calcAll(cellPosition, isArrayFormula, references);
		Value colValue;
		// With two arguments a column of 0 is supplied, which Index treats as no column.
		if(arguments.getSize() == 2)
			colValue = new JNumber(0);
		else
			colValue = arguments.getValue(2);
		
		Value tableValue = arguments.getValue(0);
		Value rowValue = arguments.getValue(1);
		
		/**
		 * If it is a cell reference or a number, create a array to store this value
		 **/
		if ((arguments.getArgument(0).getExpression().value
             instanceof CellReference) || tableValue instanceof JNumber) {
             // A cell reference or a plain number becomes a 1x1 table, so it passes the Areable
             // test below.
             Array array = new Array();
             ArrayRow arrayRow = new ArrayRow();
             arrayRow.addValue(tableValue);
             array.addArrayRow(arrayRow);
             tableValue = array;
		}

		if(!(tableValue instanceof Areable))
			return new JError(JErrorType.VALUE);
		
		/**
		 * If it isn't array formula, return directly.
		 */
		if(!Expression.isArrayFormula(cellPosition))
			return calcIndex(tableValue, rowValue, colValue);
		
		try {
			rowValue = Value.checkArrayFormula(rowValue);
			colValue = Value.checkArrayFormula(colValue);
			return calcIndexArrayFormula(tableValue, rowValue, colValue);
		}
		catch(NumConversionException e){
			return e.getValue();
		}
		
	}
	
	public Value calcIndex(Value tableValue, Value rowIndexValue, Value columnIndexValue){
		// An empty index yields 0 instead of an error; other indexes are truncated by the int
		// cast, so 2.9 selects the second row.
		if (rowIndexValue instanceof JNull)
			return new JNumber(0);
		if (columnIndexValue instanceof JNull)
			return new JNumber(0);
		int rowIndex ;
		int columnIndex;
		try {
			rowIndex = (int) Value.checkValue(rowIndexValue);
			columnIndex = (int) Value.checkValue(columnIndexValue);
		} catch(NumConversionException e){
			return e.getValue();
		}
		return Index(tableValue, rowIndex, columnIndex);
	}
}
