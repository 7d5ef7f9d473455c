/*
 * Computes a sum of squares: call accepts 1 to 29 arguments, evaluates them, and has
 * FCup.extractValidList collect their numbers into a list, returning any error it finds; Sumsq
 * then adds the squares.
 */
package garnoria.function;

import java.util.ArrayList;

import garnoria.CellPosition;
import garnoria.JNull;
import garnoria.JNumber;
import garnoria.References;
import garnoria.Value;

public class FSumsq extends JFunction implements Function
{

	public static Value Sumsq(ArrayList numbers)
	{
		double sum = 0,tmp;
		for (int i = 0; i < numbers.size(); i++)
		{
			// A null entry counts as 0, e.g. [3, null, 4] gives 9 + 0 + 16 = 25.
			if (numbers.get(i) == null)
			{
				tmp = 0.0;
			}
			else
			{
				tmp = ((Double) (numbers.get(i))).doubleValue();
			}

			sum += Math.pow(tmp, 2);
		}
		return new JNumber(sum);
	}

	public Value call(Arguments arguments, CellPosition cellPosition, boolean byReal, References references) throws Exception
	{
		ArrayList numbers = new ArrayList();
		arguments.sizeCheck(1, 29);
		arguments.calcAll(cellPosition, byReal, references);

		Value resultValue;
		resultValue = FCup.extractValidList(arguments, numbers);
		/* Any error found while collecting the numbers is returned as is.
		*/
		if (!(resultValue instanceof JNull))
			return resultValue;

		return Sumsq(numbers);

	}
}
