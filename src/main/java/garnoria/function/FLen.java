/*
 * Implements a LEN-style function that returns the character count of a value's text form. call
 * either passes its one argument to calcLen or, in an array-formula cell, normalizes it and lets
 * calcLenArrayFormula apply calcLen to each element. The result is an array of lengths with the
 * same rows and columns.
 */
package garnoria.function;

import garnoria.Areable;
import garnoria.Array;
import garnoria.ArrayRow;
import garnoria.CellPosition;
import garnoria.Expression;
import garnoria.JError;
import garnoria.JNumber;
import garnoria.NumConversionException;
import garnoria.References;
import garnoria.Value;

public class FLen extends JFunction implements Function
{
	/**
	 * @param str   string to measure
	 * @return the length of str as a JNumber 
	 */
	public Value Len(String str)
	{
		return new JNumber(str.length());
	}
	
	Value calcLen(Value value)
	{
		// A range or other Areable value is reduced to its first value before measuring. An error
		// value is returned unchanged rather than measured.
		if (value instanceof Areable)
			value = FCup.getFirstValue(value);
	
		if (value instanceof JError)
			return value;
	
		return Len(value.toString());
	}
	
	Value calcLenArrayFormula(Value value)
	{
		Array rtnArray = new Array();
		Array array = FCup.getArray(value);
		
		int row = array.getRowSize();
		int column = array.getColumnSize();
		Value tmp;
		
		if (row == 1 && column == 1)
		{
			return calcLen(value);
		}
	
		for (int i = 0; i < row; i++) 
		{
			ArrayRow arrayRow = new ArrayRow();
			
			for (int j = 0; j < column; j++) 
			{
				tmp = calcLen(array.getValue(j,i));
				arrayRow.addValue(tmp);				
			}
		
			rtnArray.addArrayRow(arrayRow);
		}
	
		return rtnArray;
	}
	
	public Value call(Arguments arguments,
    			      CellPosition cellPosition,
			          boolean byReal,
    			      References references) throws Exception
	{
		arguments.sizeCheck(1, 1);
		arguments.calcAll(cellPosition,byReal,references);

		Value value = arguments.getValue(0);
		
		if (!Expression.isArrayFormula(cellPosition))
			return calcLen(value);
		else
		{
			try {
				value = Value.checkArrayFormula(value);
				return calcLenArrayFormula(value);
			} catch (NumConversionException e) {
				return e.getValue();
			}
		}
	}
}
