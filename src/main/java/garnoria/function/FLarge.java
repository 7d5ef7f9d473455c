/*
 * Picks the entry at a given position of a sorted number list for a LARGE-style function. call
 * takes exactly two arguments and fills the list from the first via FCup.extractSortedList. It
 * passes the position to calcLarge, which validates it and lets Large index the list. In an
 * array-formula cell the position may be an array; calcLargeArrayFormula then evaluates each
 * position against the same list and returns results laid out in the positions' rows and columns.
 */
package garnoria.function;

import java.util.ArrayList;

import garnoria.Array;
import garnoria.ArrayRow;
import garnoria.CellPosition;
import garnoria.Expression;
import garnoria.JErrorType;
import garnoria.JNull;
import garnoria.JNumber;
import garnoria.NumConversionException;
import garnoria.References;
import garnoria.Value;
import garnoria.ValueRegistry;

public class FLarge extends JFunction implements Function
{
	/**
	 * @param numbers : A sorted ArrayList of double numbers
	 * @param order : 1-based position of the number to get
	 * @return the number at that position, as a JNumber
	 */
	public static Value Large(ArrayList numbers, int order)
	{
			// Converts the 1-based position to a list index; calcLarge has already ensured it lies
			// in 1..size.
			order-- ;
			return new JNumber(((Double)numbers.get(order)).doubleValue());
	}

	public static Value calcLarge(ArrayList numbers, Value order)
	{
		int true_order = 0;
		
		try {
			// The cast truncates, so a position of 2.9 selects the second entry. A conversion
			// failure comes back as the exception's error value.
			true_order = (int)Value.checkValue(order);		
		} catch (NumConversionException e) {
			return e.getValue();
		}
		
		if (numbers.size() == 0)			
			return ValueRegistry.getJError(JErrorType.NUM);
		if ( true_order<=0 || true_order>numbers.size() )
			return ValueRegistry.getJError(JErrorType.NUM);
			
		return Large(numbers, true_order);
	}	
	
	
	Value calcLargeArrayFormula(ArrayList numbers, Value order)
	{
		Array rtnArray = new Array();
		Array orderArray = FCup.getArray(order);
		
		int row = orderArray.getRowSize();
		int column = orderArray.getColumnSize();
		Value tmp;
		
		// A single position needs no array wrapper, so the plain scalar result is returned.
		if (row == 1 && column == 1)
		{
			return calcLarge(numbers, order);
		}
	
		for (int i = 0; i < row; i++) 
		{
			ArrayRow arrayRow = new ArrayRow();
			
			for (int j = 0; j < column; j++) 
			{
				// Every position is looked up in the same list; an invalid one gives NUM only in
				// its own cell of the result.
				tmp = calcLarge(numbers, orderArray.getValue(j,i));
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
		ArrayList numbers = new ArrayList();
		arguments.sizeCheck(2, 2);
		arguments.calcAll(cellPosition,byReal,references);

		Value order = arguments.getValue(1);

		// Errors found while extracting the list take precedence over any problem with the
		// position.
		Value flagRtn = FCup.extractSortedList(arguments.getArgument(0), numbers);

		if (flagRtn instanceof JNull)
		{
			if (!Expression.isArrayFormula(cellPosition))
				return calcLarge(numbers, order);
			else
			{
				try {
					order = Value.checkArrayFormula(order);
					return calcLargeArrayFormula(numbers, order);
				} catch (NumConversionException e) {
					return e.getValue();
				}
			}
		}
		else
			return flagRtn;
	}
}
