/*
 * Implements a LOG-style logarithm with an optional base that defaults to 10. call either
 * evaluates the pair through calcLog or, in an array-formula cell, normalizes both arguments and
 * lets calcLogArrayFormula pair them element by element. calcLog converts and range-checks both
 * numbers, and Log applies the change-of-base rule ln(num)/ln(base).
 */
package garnoria.function;

import garnoria.Array;
import garnoria.ArrayRow;
import garnoria.CellPosition;
import garnoria.Expression;
import garnoria.JError;
import garnoria.JErrorType;
import garnoria.JNumber;
import garnoria.NumConversionException;
import garnoria.References;
import garnoria.Value;
import garnoria.ValueRegistry;

public class FLog extends JFunction implements Function
{
    
	public Value Log(double num, double base)
	{
		// Base 1 has a natural log of 0, so LOG(1,1) or LOG(5,1) returns DIV0 instead of dividing
		// by zero; LOG(100) gives 2.
		double baseNum = Math.log(base);
		if (baseNum==0) 
			return new JError(JErrorType.DIV0);
		return new JNumber(Math.log(num)/baseNum);
	}
	
	Value calcLog(Value value, Value baseValue)
	{
		double num;
		double base;
		
		// Both values are converted before any range check, and a failure in the number is
		// reported before one in the base.
		try {
			num = Value.checkValue(value);
			base = Value.checkValue(baseValue);
		} catch (NumConversionException e) {
			return e.getValue();
		}
		
		// Zero or negative numbers and bases give NUM, so LOG(0), LOG(1,0) and LOG(16,-1) are all
		// errors.
		if (num <= 0)
			return ValueRegistry.getJError(JErrorType.NUM);
		if (base <= 0)
			return ValueRegistry.getJError(JErrorType.NUM);
	
		return Log(num,base);
	}
	
	Value calcLogArrayFormula(Value value, Value baseValue)
	{
		Array rtnArray = new Array();
		Array valueArray = FCup.getArray(value);
		Array baseArray = FCup.getArray(baseValue);
		
		int row = FCup.getSmallerRowSize(valueArray,baseArray);
		int column = FCup.getSmallerColumnSize(valueArray,baseArray);
		Value tmp;
		
		if (row == 1 && column == 1)
		{
			return calcLog(value,baseValue);
		}
	
		for (int i = 0; i < row; i++) 
		{
			ArrayRow arrayRow = new ArrayRow();
			
			for (int j = 0; j < column; j++) 
			{
				tmp = calcLog(FCup.getValueAnyway(valueArray, j, i), FCup.getValueAnyway(baseArray, j, i));
				arrayRow.addValue(tmp);				
			}
		
			rtnArray.addArrayRow(arrayRow);
		}
	
		return rtnArray;
	}
	
	/**
	=LOG(0)
	=LOG(1)
	=LOG(1,0)
	=LOG(1,1)
	=LOG(16,-1)
	*/
	public Value call(Arguments arguments,
	                  CellPosition cellPosition,
			          boolean byReal,
	                  References references) throws Exception
	{
		arguments.sizeCheck(1, 2);
		arguments.calcAll(cellPosition,byReal,references);

		Value value = arguments.getValue(0);
		Value baseValue;
		if (arguments.getSize()==2)
			baseValue = arguments.getValue(1);
		else
			baseValue = new JNumber(10);

		if (!Expression.isArrayFormula(cellPosition))
			return calcLog(value, baseValue);
		else
		{
			try {
				value = Value.checkArrayFormula(value);
				baseValue = Value.checkArrayFormula(baseValue);
				return calcLogArrayFormula(value, baseValue);
			} catch (NumConversionException e) {
				return e.getValue();
			}
		}
	}
}
