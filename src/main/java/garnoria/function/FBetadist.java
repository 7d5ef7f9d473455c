/*
 * Evaluates BETADIST. call takes 3 to 5 arguments and fills in the bounds A = 0 and B = 1 when
 * they are omitted. calcBetadist converts all five values, returns the first conversion error, and
 * applies range checks. Betadist then rescales f from [A, B] onto [0, 1] and evaluates
 * Statistics.beta_incomplete with alpha and beta. In an array formula cell, every argument is
 * converted with checkArrayFormula, and calcArrayFormula runs calcBetadist on corresponding cells
 * of the five arrays.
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
//	Implements the BETADIST function
//
public class FBetadist extends JFunction implements Function
{

	// BETADIST
	public Value Betadist(double f, double alpha, double beta, double A, double B)
	{
		double d;
		
		// calc scale
		d = B - A;

		// move value to be at the start
		f = f - A;

		// scale it
		f = f / d;
		

		// Example: f = 3, A = 2, B = 6 gives d = 4 and the scaled value (3-2)/4 = 0.25, which is
		// passed on.
		f = Statistics.beta_incomplete(f, alpha, beta);
		
		return(new JNumber(f));
		
	}

	//
	// This Calculates the result of the operation
	//
	Value calcBetadist(Value value1, Value value2, Value value3, 
					Value value4, Value value5)
	{
		double f;
		double alpha;
		double beta;
		double a;
		double b;
		
		// Check and retrieve the double parts from the given Values
		try 
		{
			f     = Value.checkValue(value1);
			alpha = Value.checkValue(value2);
			beta  = Value.checkValue(value3);
			a     = Value.checkValue(value4);
			b     = Value.checkValue(value5);
		} 
		catch (NumConversionException e)
		{
			return e.getValue();
		}
		
		// Handle an error condition
		if(f < a || f > b || a == b)
			return ValueRegistry.getJError(JErrorType.NUM);
		// The check above keeps f inside [A, B] and rejects A equal to B, so d is never zero in
		// Betadist; this check also requires both shape parameters to be positive.
		if(alpha <= 0 || beta <= 0)
			return ValueRegistry.getJError(JErrorType.NUM);
		
		return(Betadist(f, alpha, beta, a, b));
		
	}

	//	Array Formula support
	Value calcArrayFormula(Value value1, Value value2, Value value3, 
			Value value4, Value value5)
	{

		Array rtnArray = new Array();
		Array array1;
		Array array2;
		Array array3;
		Array array4;
		Array array5;

		array1 = FCup.getArray(value1);
		array2 = FCup.getArray(value2);
		array3 = FCup.getArray(value3);
		array4 = FCup.getArray(value4);
		array5 = FCup.getArray(value5);

		int row = FCup.getSmallerRowSize(array1, array2, array3, array4, array5);
		int column = FCup.getSmallerColumnSize(array1, array2, array3, array4, array5);

		if(row == 1 && column == 1)
		{
			// For a one-by-one shape the original arguments are passed rather than array elements.
			return(calcBetadist(value1, value2, value3, value4, value5));
		}

		for(int i = 0; i < row; i++)
		{
			ArrayRow arrayRow = new ArrayRow();
			for(int j = 0; j < column; j++)
			{
				
				// Each argument array is read at column j and row i, so all five inputs come from
				// the same position.
				Value tmp = calcBetadist(FCup.getValueAnyway(array1, j, i),
										 FCup.getValueAnyway(array2, j, i),
										 FCup.getValueAnyway(array3, j, i),
										 FCup.getValueAnyway(array4, j, i),
										 FCup.getValueAnyway(array5, j, i));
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

		arguments.sizeCheck(3, 5);
		arguments.calcAll(cellPosition, c1style, externalReferences);
		Value value1 = arguments.getValue(0);
		Value value2 = arguments.getValue(1);
		Value value3 = arguments.getValue(2);
		// These defaults stand for A and B when only three arguments are given.
		Value value4 = new JNumber(0);
		Value value5 = new JNumber(1);

		// deal with defaults
		if(arguments.getSize() == 4)
			value4 = arguments.getValue(3);
		// With four arguments only A is replaced and B stays 1; with five both are replaced.
		if(arguments.getSize() == 5)
		{
			value4 = arguments.getValue(3);
			value5 = arguments.getValue(4);
		}

		if (Expression.isArrayFormula(cellPosition) == false)
		{
			return (calcBetadist(value1, value2, value3, value4, value5));
		}
		else
		{
			try
			{
				// If converting any argument fails, that error is returned before any cell is
				// computed.
				value1 = Value.checkArrayFormula(value1);
				value2 = Value.checkArrayFormula(value2);
				value3 = Value.checkArrayFormula(value3);
				value4 = Value.checkArrayFormula(value4);
				value5 = Value.checkArrayFormula(value5);
			} 
			catch (NumConversionException e)
			{
				return (e.getValue());
			}
			return (calcArrayFormula(value1, value2, value3, value4, value5));
		}

	}

}
