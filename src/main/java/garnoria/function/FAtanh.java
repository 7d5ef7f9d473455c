/*
 * Evaluates the ATANH spreadsheet function for exactly one argument. In an ordinary cell the
 * argument goes straight to calcAtanh. In an array formula cell it is converted with
 * checkArrayFormula and then mapped cell by cell. calcAtanh converts the Value to a double,
 * returns the conversion error if that fails, and lets only values strictly between -1 and 1 reach
 * Special.atanh.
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
//	Implements the ATANH function
//
public class FAtanh extends JFunction implements Function
{

	// ATANH
	public static Value Atanh(double number)
	{
		
		return(new JNumber(Special.atanh(number)));
		
	}
	
	Value calcAtanh(Value value)
	{

		double number;
		
		// Check and retrieve the double part from the given Values
		try 
		{
			number = Value.checkValue(value);
		} 
		catch (NumConversionException e)
		{
			return e.getValue();
		}

		// handle error conditions
		if(number <= -1 || number >= 1)
			return ValueRegistry.getJError(JErrorType.NUM);
		
		// Here number lies in the open range (-1, 1); for example 0.5 is computed, while 1 or -1
		// returns the NUM error above.
		return(Atanh(number));
		
	}
	//	Array Formula support
	Value calcAtanhArrayFormula(Value value)
	{
		Array rtnArray = new Array();
		Array array;

		// Retrieve the array from the given Value
		array = FCup.getArray(value);
		int row = array.getRowSize();
		int column = array.getColumnSize();

		if(row == 1 && column == 1)
		{
			// For a one-by-one array the original value is handed on rather than the single
			// element.
			return(calcAtanh(value));
		}

		for(int i = 0; i < row; i++)
		{
			ArrayRow arrayRow = new ArrayRow();
			for(int j = 0; j < column; j++)
			{
				// Array.getValue takes the column j first and the row i second.
				Value tmp = calcAtanh(array.getValue(j, i));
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

		arguments.sizeCheck(1, 1);
		arguments.calcAll(cellPosition, c1style, externalReferences);
		Value value = arguments.getValue(0);


		if (Expression.isArrayFormula(cellPosition) == false)
		{
			return(calcAtanh(value));
		}

		try
		{

			// A conversion failure here, or any NumConversionException thrown while the array is
			// being built, returns its error value as the whole result.
			value = Value.checkArrayFormula(value);
			return(calcAtanhArrayFormula(value));
		} 
		catch (NumConversionException e)
		{
			return (e.getValue());
		}


	}

}
