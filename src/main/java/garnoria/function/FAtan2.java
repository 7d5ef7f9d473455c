/*
 * Evaluates the ATAN2 spreadsheet function. call requires exactly two arguments and evaluates
 * them. In an ordinary cell it passes both values to calcAtan2. In an array formula cell it first
 * converts both values with checkArrayFormula and then builds a result array cell by cell through
 * calcAtan2ArrayFormula. calcAtan2 turns each Value into a double, returns any conversion error as
 * the result, and rejects the pair 0,0 before Atan2 does the math.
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

//
//	Implements the ATAN2 function
//
public class FAtan2 extends JFunction implements Function
{

	// ATAN2
	public Value Atan2(double number1, double number2)
	{
		
		// The arguments are swapped relative to Math.atan2(y, x), so the first value acts as x and
		// the second as y; for example Atan2(0, 2) computes Math.atan2(2, 0), which is pi/2.
		return (new JNumber(Math.atan2(number2, number1)));
		
	}
	
	Value calcAtan2(Value value1, Value value2)
	{

		double number1;
		double number2;
		
		// Check and retrieve the double part from the given Values
		try 
		{
			number1 = Value.checkValue(value1);
		} 
		catch (NumConversionException e)
		{
			return e.getValue();
		}
		
		try 
		{
			number2 = Value.checkValue(value2);
		} 
		catch (NumConversionException e)
		{
			return e.getValue();
		}
		
		// one error condition
		if(number1 == 0 && number2 == 0)
			return ValueRegistry.getJError(JErrorType.DIV0);
		
		// Only a pair that converted cleanly and is not 0,0 reaches here, because both values at 0
		// return the DIV0 error above.
		return(Atan2(number1, number2));
		
	}

	//	Array Formula support
	Value calcAtan2ArrayFormula(Value value1, Value value2)
	{

		Array rtnArray = new Array();
		Array array1;
		Array array2;

		array1 = FCup.getArray(value1);
		array2 = FCup.getArray(value2);
		// The loop bounds come from the FCup helpers applied to both arrays, and the loops only
		// read cells within these bounds.
		int row = FCup.getSmallerRowSize(array1, array2);
		int column = FCup.getSmallerColumnSize(array1, array2);

		// A one-by-one shape yields a plain value rather than a one-cell array.
		if(row == 1 && column == 1)
		{
			return(calcAtan2(array1, array2));
		}

		for(int i = 0; i < row; i++)
		{
			ArrayRow arrayRow = new ArrayRow();
			for(int j = 0; j < column; j++)
			{
				
				// getValueAnyway takes the column index j before the row index i.
				Value tmp = calcAtan2(FCup.getValueAnyway(array1, j, i), FCup.getValueAnyway(array2, j, i));
				arrayRow.addValue(tmp);
			}
			rtnArray.addArrayRow(arrayRow);
		}
		return(rtnArray);
	}

	//
	// Implements the interface
	//
	public Value call(Arguments arguments, CellPosition cellPosition,
			boolean c1style, References externalReferences) throws Exception
	{

		arguments.sizeCheck(2, 2);
		arguments.calcAll(cellPosition, c1style, externalReferences);
		Value value1 = arguments.getValue(0);
		Value value2 = arguments.getValue(1);

		if (Expression.isArrayFormula(cellPosition) == false)
		{
			return (calcAtan2(value1, value2));
		}
		else
		{
			try
			{
				// If converting either argument fails, its error value becomes the result of the
				// whole formula and no cell is computed.
				value1 = Value.checkArrayFormula(value1);
				value2 = Value.checkArrayFormula(value2);
			} 
			catch (NumConversionException e)
			{
				return (e.getValue());
			}
			return (calcAtan2ArrayFormula(value1, value2));
		}

	}

}
