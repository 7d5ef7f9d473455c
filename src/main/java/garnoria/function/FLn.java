/*
 * Implements an LN-style natural logarithm. call passes its one argument to calcLn, which converts
 * it to a number, rejects zero and negatives with NUM, and lets Ln compute Math.log. In an
 * array-formula cell, calcLnArrayFormula applies calcLn to each element, so a bad element gives an
 * error only in its own position.
 */
package garnoria.function;

import garnoria.Array;
import garnoria.ArrayRow;
import garnoria.CellPosition;
import garnoria.Expression;
import garnoria.JErrorType;
import garnoria.JNumber;
import garnoria.NumConversionException;
import garnoria.References;
import garnoria.Value;
import garnoria.ValueRegistry;

public class FLn extends JFunction implements Function
{

	public Value Ln(double num)
	{
		return new JNumber(Math.log(num));
	}
	
	Value calcLn(Value value)
	{
		double num;
		
		try {
			// A conversion failure returns the error value carried by the exception instead of a
			// number.
			num = Value.checkValue(value);
		} catch (NumConversionException e) {
			return e.getValue();
		}
		
		// Math.log would give -Infinity for 0 and NaN for negatives, so both are reported as NUM.
		// LN(2) passes and gives about 0.693.
		if (num <= 0)
			return ValueRegistry.getJError(JErrorType.NUM);
	
		return Ln(num);
	}
	
	Value calcLnArrayFormula(Value value)
	{
		Array rtnArray = new Array();
		Array array = FCup.getArray(value);
		
		int row = array.getRowSize();
		int column = array.getColumnSize();
		Value tmp;
		
		if (row == 1 && column == 1)
		{
			return calcLn(value);
		}
	
		for (int i = 0; i < row; i++) 
		{
			ArrayRow arrayRow = new ArrayRow();
			
			for (int j = 0; j < column; j++) 
			{
				tmp = calcLn(array.getValue(j,i));
				arrayRow.addValue(tmp);				
			}
		
			rtnArray.addArrayRow(arrayRow);
		}
	
		return rtnArray;
	}
	
	
	/**
	=LN(2)*/
	public Value call(Arguments arguments,
	                  CellPosition cellPosition,
			          boolean byReal,
	                  References references) throws Exception
	{
		arguments.sizeCheck(1, 1);
		arguments.calcAll(cellPosition,byReal,references);

		Value value = arguments.getValue(0);
	
		if (!Expression.isArrayFormula(cellPosition))
			return calcLn(value);
		else
		{
			try {
				value = Value.checkArrayFormula(value);
				return calcLnArrayFormula(value);
			} catch (NumConversionException e) {
				return e.getValue();
			}
		}
	}
}
