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
//	Implements the AVERAGEA function
//		null entries are skipped rather than counted
//
public class FAveragea extends JFunction implements Function
{

	// AVERAGEA
	public Value Averagea(ArrayList numbers)
	{
		double average = 0;
		int n;
		
		// Nulls are left out of the count, so 1, null, 2 gives 1.5.
		n = numbers.size();
		// add all numbers up
		for(int i = 0; i < numbers.size(); i++)
		{
			// Entries must be Double or null; any other element type fails this cast with
			// ClassCastException.
			if((Double) numbers.get(i) == null)
				n--;
			else
				average = average + (Double) numbers.get(i);
		}

		// handle error conditions
		if(n == 0)
			return ValueRegistry.getJError(JErrorType.DIV0);
		
		// calculate average
		average = average / n;
		
		return (new JNumber(average));
		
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
		// Values come from extractListWithBool rather than extractValidList, and only a JNull
		// result lets the average run.
		Value resultValue = FCup.extractListWithBool(arguments, numbers);
		if (resultValue instanceof JNull)
		{
			return Averagea(numbers);
		}
		else
			return resultValue;

	}

}
