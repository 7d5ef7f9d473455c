/*
 * Computes the AVERAGE spreadsheet function. call accepts 1 to 30 arguments and fills a list
 * through FCup.extractValidList. Only when that call returns JNull does it pass the list to
 * Average; any other value is returned directly.
 */
package garnoria.function;

import java.util.ArrayList;

import garnoria.CellPosition;
import garnoria.JErrorType;
import garnoria.JNull;
import garnoria.JNumber;
import garnoria.References;
import garnoria.Value;
import garnoria.ValueRegistry;

// Implements the AVERAGE function
public class FAverage extends JFunction implements Function
{

	// AVERAGE
	public static Value Average(ArrayList numbers)
	{

		double average = 0;
		int n;
		
		// Null entries are skipped in both the sum and the count; for example 1, null and 5 give n
		// = 2 and an average of 3.
		n = numbers.size();
		// add all numbers up
		for(int i = 0; i < numbers.size(); i++)
		{
			if(numbers.get(i) == null)
				n--;
			else
			{
				Double tmp = (Double) numbers.get(i);
				average = average + tmp;
			}
		}

		// handle error conditions
		if(n == 0)
			return ValueRegistry.getJError(JErrorType.DIV0);
		
		// calculate average
		average = average / n;
		
		// When n reaches 0, because the list is empty or holds only nulls, the DIV0 error above is
		// returned before this division.
		return (new JNumber(average));
		
	}

	//
	// Implements the interface
	//
	public Value call(Arguments arguments, CellPosition cellPosition,
			boolean c1style, References externalReferences) throws Exception
	{

		ArrayList numbers = new ArrayList();
		arguments.sizeCheck(1, 30);
		arguments.calcAll(cellPosition, c1style, externalReferences);
		Value resultValue = FCup.extractValidList(arguments, numbers);
		if (resultValue instanceof JNull)
		{
			return Average(numbers);
		}
		else
			return resultValue;

	}

}
