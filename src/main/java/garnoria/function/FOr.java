/*
 * Evaluates the spreadsheet OR function over 1 to 30 arguments. `FCup.extractListWithBool` fills a
 * list from the evaluated arguments and may return an error value, which is passed back unchanged.
 * `Or` then reads each entry as a `Double`, with null counting as 0, and gives TRUE if any entry
 * is non-zero.
 */
package garnoria.function;

import java.util.ArrayList;

import garnoria.CellPosition;
import garnoria.JError;
import garnoria.JErrorType;
import garnoria.References;
import garnoria.Value;
import garnoria.ValueRegistry;

public class FOr extends JFunction implements Function {
	
//	OR(bool, bool, ...)


	public Value Or(ArrayList list)
	{

		boolean isTrue = false;
		int nullCount = 0;
		
		for(int i = 0; i < list.size(); i++)
		{
			
			double tmp;
			
			// A null entry counts as false and is tallied, so a list made only of nulls returns
			// FALSE below.
			if((Double) list.get(i) == null)
			{
				tmp = 0d;
				nullCount++;
			}
			else
			{
				tmp = (Double) list.get(i);
			}
			
			if(tmp != 0d)
				isTrue = true;
					
		}
		
		if(nullCount == list.size())
			return ValueRegistry.getJBoolean(false);
		
		if(list.size() == 0)
			return ValueRegistry.getJError(JErrorType.VALUE);
		
		if(isTrue)
			return ValueRegistry.getJBoolean(true);
		
		return ValueRegistry.getJBoolean(false);

		
	}


		
	public Value call(Arguments arguments, CellPosition cellPosition, boolean byReal, References references)
		throws Exception {


	
		ArrayList list = new ArrayList();

		arguments.sizeCheck(1, 30);
		arguments.calcAll(cellPosition, byReal, references);

		// The helper fills `list` in place; its return value is used only to detect an error.
		Value value = FCup.extractListWithBool(arguments, list);
		
		if(value instanceof JError)
			return value;
		
		return Or(list);

	}

}
