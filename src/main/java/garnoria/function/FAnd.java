/*
 * Evaluates a logical AND over up to 30 arguments. FCup.extractListWithBool flattens them into a
 * list of Double entries, some of which may be null, and any error it reports is returned instead.
 */
package garnoria.function;

import java.util.ArrayList;

import garnoria.CellPosition;
import garnoria.JError;
import garnoria.JErrorType;
import garnoria.References;
import garnoria.Value;
import garnoria.ValueRegistry;

public class FAnd
extends JFunction
implements Function
{
	/**
	 * Multiplies the entries, counting null as 1, and reports false if the product is 0. For
	 * example, [1.0, 0.0] gives false, [2.0, null] gives true, and a list holding only nulls gives
	 * false.
	 */
	public Value And(ArrayList list) {
		double temp = 1.0d;
		int nullCount = 0;
		
		for (int i=0; i<list.size(); i++) {
			double tmp;
			if ((Double) list.get(i) == null) {
				tmp = 1.0d;
				nullCount ++;
			} else {
				tmp = (Double) list.get(i);
			}
			temp *= tmp;
		}
		if (nullCount == list.size()) return ValueRegistry.getJBoolean(false);
		if (list.size() == 0) return ValueRegistry.getJError(JErrorType.VALUE);
		if (temp == 0) return ValueRegistry.getJBoolean(false);
		return ValueRegistry.getJBoolean(true);
	}

	public Value call(Arguments arguments, CellPosition fCell, boolean arrayFormulaFlag, 
	                             References references) throws Exception {

		ArrayList list = new ArrayList();
		
		arguments.sizeCheck(1, 30);
		arguments.calcAll(fCell, arrayFormulaFlag, references);

		Value temp = FCup.extractListWithBool(arguments, list);
		if (temp instanceof JError) return temp;
		return And(list);
	}
}
