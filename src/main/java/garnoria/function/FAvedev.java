/*
 * Computes AVEDEV, the mean absolute deviation from the average. call accepts 1 to 29 arguments,
 * evaluates them, and lets FCup.extractValidList fill the list. Only when that call returns JNull
 * does it call Avedev with the list; any other value is returned as the result.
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

//
//	Implements the AVEDEV function
//
public class FAvedev extends JFunction implements Function
{

	// AVEDEV
	public static Value Avedev(ArrayList numbers)
	{

		double sum = 0;
		double dev = 0;
		int n;
		double average;
		
		// n starts at the list length and drops by one for each null entry, so nulls count toward
		// neither the sum nor the divisor.
		n = numbers.size();
		// add all numbers up
		for(int i = 0; i < numbers.size(); i++)
		{
			if(numbers.get(i) == null)
				n--;
			else
			{
				Double tmp = (Double) numbers.get(i);
				sum = sum + tmp;
			}
		}

		// An empty list, or one holding only nulls, returns the NUM error.
		if(n==0)
			return ValueRegistry.getJError(JErrorType.NUM);
		
		
		average = sum / n;
		for(int i = 0; i < numbers.size(); i++)
		{
			if(numbers.get(i) != null)
				dev += Math.abs(((Double) (numbers.get(i))).doubleValue() - average);
		}
				
		// Example: with entries 2, 4, null and 6, n is 3 and the average is 4; the deviations 2, 0
		// and 2 sum to 4, so the result is 4/3.
		dev = dev / n;
		
		return (new JNumber(dev));
		
	}

	//
	// Implements the interface
	//
	public Value call(Arguments arguments, CellPosition cellPosition,
			boolean c1style, References externalReferences) throws Exception
	{

		ArrayList numbers = new ArrayList();
		arguments.sizeCheck(1, 29);
		arguments.calcAll(cellPosition, c1style, externalReferences);
		Value resultValue = FCup.extractValidList(arguments, numbers);
		if (resultValue instanceof JNull)
		{
			return Avedev(numbers);
		}
		else
			return resultValue;

	}

}
